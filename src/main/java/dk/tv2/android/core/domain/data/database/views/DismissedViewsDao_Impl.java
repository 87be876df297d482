/*
 * Reads and writes the dismissedViews table, where each row holds a single referenceId string,
 * through Room on coroutines. insert writes one row inside a write transaction using the insertion
 * adapter built in the constructor. getDismissedViews runs an unparameterised select and turns
 * each cursor row into a DismissedViews. Both methods hand their work to CoroutinesRoom.execute
 * and return its suspended result.
 */
package dk.tv2.android.core.domain.data.database.views;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DismissedViewsDao_Impl implements DismissedViewsDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; it prepares its statement against
  // the same __db.
  private final EntityInsertionAdapter<DismissedViews> __insertionAdapterOfDismissedViews;

  public DismissedViewsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDismissedViews = new EntityInsertionAdapter<DismissedViews>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final DismissedViews entity) {
        // Index 1 fills the only placeholder in the insert query, binding the reference id as
        // text.
        statement.bindString(1, entity.getReferenceId());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing key overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `dismissedViews` (`referenceId`) VALUES (?)";
      }
    };
  }

  @Override
  public Object insert(final DismissedViews dismissedViews,
      final Continuation<? super Unit> $completion) {
    // The second argument is true because the callable opens its own transaction and writes to the
    // table.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDismissedViews.insert(dismissedViews);
          // Without this mark, endTransaction in the finally block rolls the insert back; if
          // insert throws, this line is skipped and the write is discarded.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDismissedViews(final Continuation<? super List<DismissedViews>> $completion) {
    final String _sql = "SELECT * FROM dismissedViews";
    // Zero bind arguments, since the select has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the calling coroutine can stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DismissedViews>>() {
      @Override
      public List<DismissedViews> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column index is looked up once by name and throws if the column is missing, so the
          // loop reads by index.
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<DismissedViews> _result = new ArrayList<DismissedViews>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            final DismissedViews _item = new DismissedViews(_tmpReferenceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement sit in finally, so both happen
          // even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
