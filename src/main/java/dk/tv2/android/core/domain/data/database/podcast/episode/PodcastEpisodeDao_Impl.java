/*
 * Stores and reads podcast episodes in the podcast_episode table through Room, exposing suspend
 * calls and a Flow. Writes go through one upsert adapter, built in the constructor, that pairs an
 * INSERT with an UPDATE keyed on episode_id and runs inside a transaction. Reads either fetch a
 * single episode once or expose a Flow of the ten newest episodes that is re-queried whenever the
 * table changes. Both read paths find each column's index by name and pass the values to the
 * PodcastEpisodeEntity constructor in a fixed order, matching the order the write side binds them.
 */
package dk.tv2.android.core.domain.data.database.podcast.episode;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PodcastEpisodeDao_Impl implements PodcastEpisodeDao {
  // Single database handle shared by every method for its queries and transactions.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every upsertEpisode call; its insert half and
  // update half bind the same eleven columns in the same order.
  private final EntityUpsertionAdapter<PodcastEpisodeEntity> __upsertionAdapterOfPodcastEpisodeEntity;

  public PodcastEpisodeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room's upsert first tries the INSERT and, if that fails with a unique-constraint conflict,
    // runs the UPDATE for the same entity instead, so writing an existing episode_id overwrites
    // that row rather than adding a second one.
    this.__upsertionAdapterOfPodcastEpisodeEntity = new EntityUpsertionAdapter<PodcastEpisodeEntity>(new EntityInsertionAdapter<PodcastEpisodeEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PodcastEpisodeEntity entity) {
        // Placeholder numbers follow the column list in createQuery, from 1 for episode_id to 11
        // for podcast_name; reordering only one side would store values in the wrong columns
        // without any error.
        statement.bindString(1, entity.getEpisodeId());
        // episode_podcast_id is the only column given a null branch; every other getter is bound
        // directly.
        if (entity.getEpisodePodcastId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEpisodePodcastId());
        }
        statement.bindString(3, entity.getTitle());
        statement.bindDouble(4, entity.getProgressRatio());
        statement.bindLong(5, entity.getDate());
        statement.bindString(6, entity.getDescription());
        statement.bindLong(7, entity.getDuration());
        statement.bindLong(8, entity.getFileLength());
        statement.bindString(9, entity.getImageUrl());
        statement.bindString(10, entity.getMediaUrl());
        statement.bindString(11, entity.getPodcastName());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `podcast_episode` (`episode_id`,`episode_podcast_id`,`title`,`progress_ratio`,`date`,`description`,`duration`,`file_length`,`image_url`,`media_url`,`podcast_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<PodcastEpisodeEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PodcastEpisodeEntity entity) {
        // Bindings 1 to 11 are the SET values and repeat the insert half's order exactly.
        statement.bindString(1, entity.getEpisodeId());
        if (entity.getEpisodePodcastId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEpisodePodcastId());
        }
        statement.bindString(3, entity.getTitle());
        statement.bindDouble(4, entity.getProgressRatio());
        statement.bindLong(5, entity.getDate());
        statement.bindString(6, entity.getDescription());
        statement.bindLong(7, entity.getDuration());
        statement.bindLong(8, entity.getFileLength());
        statement.bindString(9, entity.getImageUrl());
        statement.bindString(10, entity.getMediaUrl());
        statement.bindString(11, entity.getPodcastName());
        // The twelfth placeholder is the WHERE key and reuses the entity's own episode_id, so the
        // update rewrites every column of the row with that id, e.g. an entity with id "ep1"
        // replaces all eleven values of row "ep1".
        statement.bindString(12, entity.getEpisodeId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `podcast_episode` SET `episode_id` = ?,`episode_podcast_id` = ?,`title` = ?,`progress_ratio` = ?,`date` = ?,`description` = ?,`duration` = ?,`file_length` = ?,`image_url` = ?,`media_url` = ?,`podcast_name` = ? WHERE `episode_id` = ?";
      }
    });
  }

  @Override
  public Object upsertEpisode(final PodcastEpisodeEntity episode,
      final Continuation<? super Unit> $completion) {
    // true runs the callable in Room's transaction context and suspends the caller until it
    // finishes; the explicit begin, setTransactionSuccessful and end below commit only if upsert
    // returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPodcastEpisodeEntity.upsert(episode);
          // Must follow upsert: if upsert throws, this line is skipped and endTransaction rolls
          // the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEpisodeById(final String id,
      final Continuation<? super PodcastEpisodeEntity> $completion) {
    final String _sql = "SELECT * FROM podcast_episode WHERE episode_id = ?";
    // Pooled query with one argument slot, bound before execution and released in the finally
    // below after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Lets coroutine cancellation abort the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PodcastEpisodeEntity>() {
      @Override
      @Nullable
      public PodcastEpisodeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name and throw if a column is missing, so a renamed or
          // dropped column fails here instead of yielding wrong data.
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
          final int _cursorIndexOfEpisodePodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_podcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfProgressRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_ratio");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "file_length");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "media_url");
          final int _cursorIndexOfPodcastName = CursorUtil.getColumnIndexOrThrow(_cursor, "podcast_name");
          final PodcastEpisodeEntity _result;
          // Only the first matching row is read; with no match the call resolves to null rather
          // than throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpEpisodePodcastId;
            // Mirrors the null branch in bind so a stored NULL for episode_podcast_id comes back
            // as null.
            if (_cursor.isNull(_cursorIndexOfEpisodePodcastId)) {
              _tmpEpisodePodcastId = null;
            } else {
              _tmpEpisodePodcastId = _cursor.getString(_cursorIndexOfEpisodePodcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final float _tmpProgressRatio;
            _tmpProgressRatio = _cursor.getFloat(_cursorIndexOfProgressRatio);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpFileLength;
            _tmpFileLength = _cursor.getInt(_cursorIndexOfFileLength);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpMediaUrl;
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            final String _tmpPodcastName;
            _tmpPodcastName = _cursor.getString(_cursorIndexOfPodcastName);
            // Argument order must match the entity constructor, which mirrors the write side's
            // column order.
            _result = new PodcastEpisodeEntity(_tmpEpisodeId,_tmpEpisodePodcastId,_tmpTitle,_tmpProgressRatio,_tmpDate,_tmpDescription,_tmpDuration,_tmpFileLength,_tmpImageUrl,_tmpMediaUrl,_tmpPodcastName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query object serves a single execution, so it is released together with the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PodcastEpisodeEntity>> observeLatestPodcastEpisodes() {
    // Newest ten by date; rows with equal dates have no defined order among themselves.
    final String _sql = "SELECT * FROM podcast_episode ORDER BY date DESC LIMIT 10";
    // No arguments to bind, so the same statement can be rerun unchanged on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the callable when collected and again whenever Room sees the podcast_episode
    // table invalidated by a write such as upsertEpisode, emitting a fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"podcast_episode"}, new Callable<List<PodcastEpisodeEntity>>() {
      @Override
      @NonNull
      public List<PodcastEpisodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
          final int _cursorIndexOfEpisodePodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_podcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfProgressRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_ratio");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "file_length");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "media_url");
          final int _cursorIndexOfPodcastName = CursorUtil.getColumnIndexOrThrow(_cursor, "podcast_name");
          // Capacity is the row count, at most 10 because of LIMIT; an empty table yields an empty
          // list, never null.
          final List<PodcastEpisodeEntity> _result = new ArrayList<PodcastEpisodeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PodcastEpisodeEntity _item;
            final String _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
            final String _tmpEpisodePodcastId;
            if (_cursor.isNull(_cursorIndexOfEpisodePodcastId)) {
              _tmpEpisodePodcastId = null;
            } else {
              _tmpEpisodePodcastId = _cursor.getString(_cursorIndexOfEpisodePodcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final float _tmpProgressRatio;
            _tmpProgressRatio = _cursor.getFloat(_cursorIndexOfProgressRatio);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpFileLength;
            _tmpFileLength = _cursor.getInt(_cursorIndexOfFileLength);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpMediaUrl;
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            final String _tmpPodcastName;
            _tmpPodcastName = _cursor.getString(_cursorIndexOfPodcastName);
            _item = new PodcastEpisodeEntity(_tmpEpisodeId,_tmpEpisodePodcastId,_tmpTitle,_tmpProgressRatio,_tmpDate,_tmpDescription,_tmpDuration,_tmpFileLength,_tmpImageUrl,_tmpMediaUrl,_tmpPodcastName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open because each later
          // emission reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only once this callable is garbage collected, after the
        // Flow no longer holds it.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every field maps directly to a string, integer or real
    // column.
    return Collections.emptyList();
  }
}
