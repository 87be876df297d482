/*
 * Stores and reads Section rows in the appservice_section table of a Room database, as the
 * implementation of SectionDao. Writes go through three entity adapters (insert-or-ignore, delete
 * by section_id, update-or-abort) and one shared statement that marks every row selected, and each
 * write runs in its own transaction on Room's coroutine executor. Reads run a SELECT and map each
 * cursor row to a Section column by column, converting the chartbeat section and the two tab lists
 * through SectionTypeConverters and turning integer flags into booleans. The one-shot reads are
 * suspend calls with a cancellation signal, while observeOnAllSections returns a Flow that reruns
 * its query whenever the table changes. The constructor builds the adapters and the shared
 * statement once, and every call reuses them against the same database.
 */
package dk.tv2.android.core.domain.data.database.section;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.tv2.android.core.domain.entity.section.ChartbeatSection;
import dk.tv2.android.core.domain.entity.section.appservice.Section;
import dk.tv2.android.core.domain.entity.section.appservice.UrlTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl implements SectionDao {
  // The single database that every adapter, shared statement and query below is built on; all
  // transactions begin and end on this instance.
  private final RoomDatabase db;

  // Adapter whose INSERT uses OR IGNORE. A row that conflicts with a table constraint is skipped
  // without an error and the stored row stays unchanged, so changing an existing section has to go
  // through updateSection.
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  // Adapter that deletes by section_id alone. The other fields of the Section passed in play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<Section> __deletionAdapterOfSection;

  // Adapter whose UPDATE uses OR ABORT. A constraint conflict raises an error, which makes the
  // surrounding transaction end without being marked successful.
  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  // Reusable statement with no parameters behind setAllSectionSelected. It is acquired and
  // released on each call rather than compiled each time.
  private final SharedSQLiteStatement __preparedStmtOfSetAllSectionSelected;

  // Builds all four write helpers up front from the same database. The SQL text is only asked for
  // through createQuery, so nothing runs against the database here.
  public SectionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the meaning of each placeholder index used in bind below.
        // Adding, removing or reordering a column means changing both the list and the bindX
        // indices together.
        return "INSERT OR IGNORE INTO `appservice_section` (`section_id`,`sectionName`,`title`,`type`,`color`,`iconUrl`,`chartbeatSection`,`sort_order`,`contentURL`,`associatedSport`,`url_tabs`,`sectionTabs`,`hasBeenShown`,`is_selected`,`nav_bg_url`,`nav_logo_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Section value) {
        // Only sectionName (index 2) gets a null branch. Every other String is handed straight to
        // bindString, so those getters are expected to return non-null values for an insert to
        // succeed.
        stmt.bindString(1, value.getSectionId());
        if (value.getSectionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSectionName());
        }
        stmt.bindString(3, value.getTitle());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getColor());
        stmt.bindString(6, value.getIconUrl());
        // The ChartbeatSection object is flattened to a String by SectionTypeConverters, and the
        // read side reverses this with stringToChartbeatSection on the same column.
        stmt.bindString(7, SectionTypeConverters.chartbeatSectionToString(value.getChartbeatSection()));
        // sort_order is written as a long and read back with getInt, so values outside the int
        // range would not round-trip.
        stmt.bindLong(8, value.getSortOrder());
        stmt.bindString(9, value.getContentURL());
        stmt.bindString(10, value.getAssociatedSport());
        // url_tabs and sectionTabs (index 12) both use urlTabsToString, so the two columns share
        // one text format and are both parsed back by stringToUrlTabs.
        stmt.bindString(11, SectionTypeConverters.urlTabsToString(value.getUrlTabs()));
        stmt.bindString(12, SectionTypeConverters.urlTabsToString(value.getSectionTabs()));
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
        // treat any nonzero value as true.
        _tmp = value.getHasBeenShown() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        // The navigation background and logo URLs fill the last two placeholders, matching
        // nav_bg_url and nav_logo_url in the column list.
        stmt.bindString(15, value.getNavigationBackgroundUrl());
        stmt.bindString(16, value.getNavigationLogoUrl());
      }
    };
    this.__deletionAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      protected String createQuery() {
        // Removes at most the rows whose section_id equals the bound value. A Section whose id is
        // not stored deletes nothing and raises no error.
        return "DELETE FROM `appservice_section` WHERE `section_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Section value) {
        // One placeholder only, and it is filled from the Section's id.
        stmt.bindString(1, value.getSectionId());
      }
    };
    this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      protected String createQuery() {
        // Every column, section_id included, is rewritten from the Section, and the WHERE clause
        // picks the row by the same id. That gives 17 placeholders in total.
        return "UPDATE OR ABORT `appservice_section` SET `section_id` = ?,`sectionName` = ?,`title` = ?,`type` = ?,`color` = ?,`iconUrl` = ?,`chartbeatSection` = ?,`sort_order` = ?,`contentURL` = ?,`associatedSport` = ?,`url_tabs` = ?,`sectionTabs` = ?,`hasBeenShown` = ?,`is_selected` = ?,`nav_bg_url` = ?,`nav_logo_url` = ? WHERE `section_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Section value) {
        // Indices 1 to 16 mirror the insert binding exactly, so a column change must be made in
        // both adapters.
        stmt.bindString(1, value.getSectionId());
        if (value.getSectionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSectionName());
        }
        stmt.bindString(3, value.getTitle());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getColor());
        stmt.bindString(6, value.getIconUrl());
        stmt.bindString(7, SectionTypeConverters.chartbeatSectionToString(value.getChartbeatSection()));
        stmt.bindLong(8, value.getSortOrder());
        stmt.bindString(9, value.getContentURL());
        stmt.bindString(10, value.getAssociatedSport());
        stmt.bindString(11, SectionTypeConverters.urlTabsToString(value.getUrlTabs()));
        stmt.bindString(12, SectionTypeConverters.urlTabsToString(value.getSectionTabs()));
        final int _tmp;
        _tmp = value.getHasBeenShown() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindString(15, value.getNavigationBackgroundUrl());
        stmt.bindString(16, value.getNavigationLogoUrl());
        // The 17th placeholder is the WHERE key. Because it takes the same getSectionId value as
        // index 1, an update never changes a row's id. If no stored row has this id, zero rows
        // change and no error follows.
        stmt.bindString(17, value.getSectionId());
      }
    };
    this.__preparedStmtOfSetAllSectionSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table gets is_selected set to 1, and nothing here
        // ever sets it back to 0.
        final String _query = "UPDATE appservice_section SET is_selected = 1";
        return _query;
      }
    };
  }

  // Returns Object because this is the Java side of a suspend function. CoroutinesRoom.execute
  // runs the Callable off the caller with the transaction flag true and resumes $completion with
  // Unit.
  @Override
  public Object insertSection(final Section section, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is only reached if the insert returns normally. If insert
        // throws, endTransaction in the finally block closes the transaction without success and
        // the change is not kept.
        db.beginTransaction();
        try {
          __insertionAdapterOfSection.insert(section);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list is inserted inside one transaction, so a thrown error rolls back every row of
  // the batch. Rows skipped by OR IGNORE do not count as failures, and an empty list commits
  // nothing.
  @Override
  public Object insertAllSections(final List<Section> sections,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfSection.insert(sections);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes one row matched by section_id inside its own transaction. A missing row leaves the
  // table as it was and still completes with Unit.
  @Override
  public Object deleteSection(final Section section, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfSection.handle(section);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the stored row whose section_id matches. A conflict under OR ABORT throws out of the
  // Callable, which skips setTransactionSuccessful and rolls the update back.
  @Override
  public Object updateSection(final Section section, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfSection.handle(section);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Marks every stored section as selected in one statement. After it completes,
  // getSelectedSections returns the same rows as getAllSections.
  @Override
  public Object setAllSectionSelected(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally block, so it goes back to the shared pool even when the update or the commit
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllSectionSelected.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetAllSectionSelected.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every row once as a suspend call. The SQL has no ORDER BY, so the result follows the
  // database's own order and sort_order is not applied here.
  @Override
  public Object getAllSections(final Continuation<? super List<Section>> $completion) {
    final String _sql = "SELECT * FROM appservice_section";
    // The second argument is the number of bind parameters, and this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine cancel the database work started by
    // execute.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs outside a transaction, unlike the write methods above.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        // The cursor stays open until the finally block below, so each row is read straight from
        // it.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop. getColumnIndexOrThrow
          // fails the whole read if the table lacks any of these columns, so a column rename must
          // be mirrored in every reader.
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfChartbeatSection = CursorUtil.getColumnIndexOrThrow(_cursor, "chartbeatSection");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "contentURL");
          final int _cursorIndexOfAssociatedSport = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedSport");
          final int _cursorIndexOfUrlTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "url_tabs");
          final int _cursorIndexOfSectionTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTabs");
          final int _cursorIndexOfHasBeenShown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenShown");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfNavigationBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bg_url");
          final int _cursorIndexOfNavigationLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_logo_url");
          // Sized from the row count so the list does not grow while filling. An empty table
          // yields an empty list, never null.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Section _item;
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            final String _tmpSectionName;
            // sectionName is the one column checked with isNull, matching the null branch used
            // when binding. The other columns are read as they are.
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            final ChartbeatSection _tmpChartbeatSection;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChartbeatSection);
            // The text column is parsed back into a ChartbeatSection by the same converter class
            // that wrote it.
            _tmpChartbeatSection = SectionTypeConverters.stringToChartbeatSection(_tmp);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpContentURL;
            _tmpContentURL = _cursor.getString(_cursorIndexOfContentURL);
            final String _tmpAssociatedSport;
            _tmpAssociatedSport = _cursor.getString(_cursorIndexOfAssociatedSport);
            final List<UrlTab> _tmpUrlTabs;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUrlTabs);
            _tmpUrlTabs = SectionTypeConverters.stringToUrlTabs(_tmp_1);
            final List<UrlTab> _tmpSectionTabs;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSectionTabs);
            _tmpSectionTabs = SectionTypeConverters.stringToUrlTabs(_tmp_2);
            final boolean _tmpHasBeenShown;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasBeenShown);
            // Any nonzero integer reads as true, for example a stored 1 or 2 both give true, and 0
            // gives false.
            _tmpHasBeenShown = _tmp_3 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_4 != 0;
            final String _tmpNavigationBackgroundUrl;
            _tmpNavigationBackgroundUrl = _cursor.getString(_cursorIndexOfNavigationBackgroundUrl);
            final String _tmpNavigationLogoUrl;
            _tmpNavigationLogoUrl = _cursor.getString(_cursorIndexOfNavigationLogoUrl);
            // Arguments are passed by position, so their order must stay in step with the Section
            // constructor and with the column list used when writing.
            _item = new Section(_tmpSectionId,_tmpSectionName,_tmpTitle,_tmpType,_tmpColor,_tmpIconUrl,_tmpChartbeatSection,_tmpSortOrder,_tmpContentURL,_tmpAssociatedSport,_tmpUrlTabs,_tmpSectionTabs,_tmpHasBeenShown,_tmpIsSelected,_tmpNavigationBackgroundUrl,_tmpNavigationLogoUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen in finally, so both happen even
          // if mapping a row throws. The statement is released because this query object is used
          // for one read only.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a single section by id and resumes with null when no row matches. Only the first
  // matching row is turned into a Section.
  @Override
  public Object getSectionFromId(final String id, final Continuation<? super Section> $completion) {
    final String _sql = "SELECT * FROM appservice_section WHERE section_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id goes into the query's only placeholder, so it is compared as a bound value and not
    // pasted into the SQL text.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Section>() {
      @Override
      public Section call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfChartbeatSection = CursorUtil.getColumnIndexOrThrow(_cursor, "chartbeatSection");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "contentURL");
          final int _cursorIndexOfAssociatedSport = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedSport");
          final int _cursorIndexOfUrlTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "url_tabs");
          final int _cursorIndexOfSectionTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTabs");
          final int _cursorIndexOfHasBeenShown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenShown");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfNavigationBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bg_url");
          final int _cursorIndexOfNavigationLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_logo_url");
          final Section _result;
          // moveToFirst returns false on an empty result, which leads to the null branch. Further
          // matching rows, if any, are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            final ChartbeatSection _tmpChartbeatSection;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChartbeatSection);
            _tmpChartbeatSection = SectionTypeConverters.stringToChartbeatSection(_tmp);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpContentURL;
            _tmpContentURL = _cursor.getString(_cursorIndexOfContentURL);
            final String _tmpAssociatedSport;
            _tmpAssociatedSport = _cursor.getString(_cursorIndexOfAssociatedSport);
            final List<UrlTab> _tmpUrlTabs;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUrlTabs);
            _tmpUrlTabs = SectionTypeConverters.stringToUrlTabs(_tmp_1);
            final List<UrlTab> _tmpSectionTabs;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSectionTabs);
            _tmpSectionTabs = SectionTypeConverters.stringToUrlTabs(_tmp_2);
            final boolean _tmpHasBeenShown;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasBeenShown);
            _tmpHasBeenShown = _tmp_3 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_4 != 0;
            final String _tmpNavigationBackgroundUrl;
            _tmpNavigationBackgroundUrl = _cursor.getString(_cursorIndexOfNavigationBackgroundUrl);
            final String _tmpNavigationLogoUrl;
            _tmpNavigationLogoUrl = _cursor.getString(_cursorIndexOfNavigationLogoUrl);
            // The same field-by-field mapping as in getAllSections, built once instead of inside a
            // loop.
            _result = new Section(_tmpSectionId,_tmpSectionName,_tmpTitle,_tmpType,_tmpColor,_tmpIconUrl,_tmpChartbeatSection,_tmpSortOrder,_tmpContentURL,_tmpAssociatedSport,_tmpUrlTabs,_tmpSectionTabs,_tmpHasBeenShown,_tmpIsSelected,_tmpNavigationBackgroundUrl,_tmpNavigationLogoUrl);
          } else {
            // No row has this id, so callers receive null instead of an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns only rows whose is_selected column holds exactly 1. A row stored with some other
  // nonzero value would read as selected in the other queries but is left out here.
  @Override
  public Object getSelectedSections(final Continuation<? super List<Section>> $completion) {
    // The filter is written into the SQL with no placeholder, so the statement is acquired with
    // zero arguments.
    final String _sql = "SELECT * FROM appservice_section WHERE is_selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfChartbeatSection = CursorUtil.getColumnIndexOrThrow(_cursor, "chartbeatSection");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "contentURL");
          final int _cursorIndexOfAssociatedSport = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedSport");
          final int _cursorIndexOfUrlTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "url_tabs");
          final int _cursorIndexOfSectionTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTabs");
          final int _cursorIndexOfHasBeenShown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenShown");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfNavigationBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bg_url");
          final int _cursorIndexOfNavigationLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_logo_url");
          // An empty list comes back when no section is selected, for example before
          // setAllSectionSelected or any selected insert has run.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Section _item;
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            final ChartbeatSection _tmpChartbeatSection;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChartbeatSection);
            _tmpChartbeatSection = SectionTypeConverters.stringToChartbeatSection(_tmp);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpContentURL;
            _tmpContentURL = _cursor.getString(_cursorIndexOfContentURL);
            final String _tmpAssociatedSport;
            _tmpAssociatedSport = _cursor.getString(_cursorIndexOfAssociatedSport);
            final List<UrlTab> _tmpUrlTabs;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUrlTabs);
            _tmpUrlTabs = SectionTypeConverters.stringToUrlTabs(_tmp_1);
            final List<UrlTab> _tmpSectionTabs;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSectionTabs);
            _tmpSectionTabs = SectionTypeConverters.stringToUrlTabs(_tmp_2);
            final boolean _tmpHasBeenShown;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasBeenShown);
            _tmpHasBeenShown = _tmp_3 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Every row returned here has is_selected equal to 1, so this flag always comes out
            // true in this method.
            _tmpIsSelected = _tmp_4 != 0;
            final String _tmpNavigationBackgroundUrl;
            _tmpNavigationBackgroundUrl = _cursor.getString(_cursorIndexOfNavigationBackgroundUrl);
            final String _tmpNavigationLogoUrl;
            _tmpNavigationLogoUrl = _cursor.getString(_cursorIndexOfNavigationLogoUrl);
            _item = new Section(_tmpSectionId,_tmpSectionName,_tmpTitle,_tmpType,_tmpColor,_tmpIconUrl,_tmpChartbeatSection,_tmpSortOrder,_tmpContentURL,_tmpAssociatedSport,_tmpUrlTabs,_tmpSectionTabs,_tmpHasBeenShown,_tmpIsSelected,_tmpNavigationBackgroundUrl,_tmpNavigationLogoUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow instead of suspending. CoroutinesRoom.createFlow runs the Callable when the
  // flow is collected, and again after each change to appservice_section, emitting a fresh list
  // every time.
  @Override
  public Flow<List<Section>> observeOnAllSections() {
    // The SQL is the same as in getAllSections, so every emission is the full table in the
    // database's own order.
    final String _sql = "SELECT * FROM appservice_section";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch for changes. A change to any other table does not
    // trigger a new emission.
    return CoroutinesRoom.createFlow(db, false, new String[]{"appservice_section"}, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfChartbeatSection = CursorUtil.getColumnIndexOrThrow(_cursor, "chartbeatSection");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
          final int _cursorIndexOfContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "contentURL");
          final int _cursorIndexOfAssociatedSport = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedSport");
          final int _cursorIndexOfUrlTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "url_tabs");
          final int _cursorIndexOfSectionTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTabs");
          final int _cursorIndexOfHasBeenShown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenShown");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfNavigationBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_bg_url");
          final int _cursorIndexOfNavigationLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_logo_url");
          // A new list is built for each emission, so earlier emitted lists are not changed by
          // later queries.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Section _item;
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpIconUrl;
            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            final ChartbeatSection _tmpChartbeatSection;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfChartbeatSection);
            _tmpChartbeatSection = SectionTypeConverters.stringToChartbeatSection(_tmp);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpContentURL;
            _tmpContentURL = _cursor.getString(_cursorIndexOfContentURL);
            final String _tmpAssociatedSport;
            _tmpAssociatedSport = _cursor.getString(_cursorIndexOfAssociatedSport);
            final List<UrlTab> _tmpUrlTabs;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUrlTabs);
            _tmpUrlTabs = SectionTypeConverters.stringToUrlTabs(_tmp_1);
            final List<UrlTab> _tmpSectionTabs;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSectionTabs);
            // Both tab columns go through the same parser, just as they share one writer on insert
            // and update.
            _tmpSectionTabs = SectionTypeConverters.stringToUrlTabs(_tmp_2);
            final boolean _tmpHasBeenShown;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasBeenShown);
            _tmpHasBeenShown = _tmp_3 != 0;
            final boolean _tmpIsSelected;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_4 != 0;
            final String _tmpNavigationBackgroundUrl;
            _tmpNavigationBackgroundUrl = _cursor.getString(_cursorIndexOfNavigationBackgroundUrl);
            final String _tmpNavigationLogoUrl;
            _tmpNavigationLogoUrl = _cursor.getString(_cursorIndexOfNavigationLogoUrl);
            // Each row becomes a Section by the same positional constructor call used in the
            // suspend readers.
            _item = new Section(_tmpSectionId,_tmpSectionName,_tmpTitle,_tmpType,_tmpColor,_tmpIconUrl,_tmpChartbeatSection,_tmpSortOrder,_tmpContentURL,_tmpAssociatedSport,_tmpUrlTabs,_tmpSectionTabs,_tmpHasBeenShown,_tmpIsSelected,_tmpNavigationBackgroundUrl,_tmpNavigationLogoUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is not released, because the same query
          // is run again on every change for as long as the flow lives.
          _cursor.close();
        }
      }

      // Releases the shared query statement when this Callable is finalized, since the flow's
      // reruns have kept it in use until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists no converter classes to supply. The SectionTypeConverters methods used above are called
  // statically, with no instance needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
