/*
 * Records which promos have been shown by keeping their reference ids in the shownPromos table,
 * with suspend calls to add one or many, remove one and look one up. Inserts use INSERT OR
 * REPLACE, so writing an id that conflicts with an existing row replaces it instead of failing,
 * and deletion matches on referenceId alone. Each write runs in its own transaction through
 * CoroutinesRoom, and the lookup resolves to null when the id is absent.
 */
package dk.tv2.android.core.domain.data.database.promo;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoDao_Impl implements PromoDao {
  private final RoomDatabase __db;

  // Reused by insert and InsertAll; binds referenceId as the only column.
  private final EntityInsertionAdapter<ShownPromo> __insertionAdapterOfShownPromo;

  private final EntityDeletionOrUpdateAdapter<ShownPromo> __deletionAdapterOfShownPromo;

  public PromoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShownPromo = new EntityInsertionAdapter<ShownPromo>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShownPromo entity) {
        statement.bindString(1, entity.getReferenceId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a conflicting id into a row replacement rather than a constraint error,
        // so recording the same promo twice leaves a single row.
        return "INSERT OR REPLACE INTO `shownPromos` (`referenceId`) VALUES (?)";
      }
    };
    // Used only by deletePromo.
    this.__deletionAdapterOfShownPromo = new EntityDeletionOrUpdateAdapter<ShownPromo>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShownPromo entity) {
        statement.bindString(1, entity.getReferenceId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Only referenceId is matched, so any ShownPromo with the same id removes the row; an id
        // not in the table deletes nothing and raises no error.
        return "DELETE FROM `shownPromos` WHERE `referenceId` = ?";
      }
    };
  }

  @Override
  public Object insert(final ShownPromo promoId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShownPromo.insert(promoId);
          // Reached only when the insert succeeded; otherwise endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object InsertAll(final List<ShownPromo> promos,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element runs the same INSERT OR REPLACE; since all run in one transaction, a
          // failure partway also rolls back the earlier rows, and an empty list commits an empty
          // transaction.
          __insertionAdapterOfShownPromo.insert(promos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePromo(final ShownPromo promo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for this entity and returns the affected row count, which is
          // discarded here.
          __deletionAdapterOfShownPromo.handle(promo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPromo(final String promoId, final Continuation<? super ShownPromo> $completion) {
    // In SQLite, == is the same equality test as =.
    final String _sql = "SELECT * FROM shownPromos WHERE referenceId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, promoId);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShownPromo>() {
      @Override
      @Nullable
      public ShownPromo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final ShownPromo _result;
          // With no matching row the call resolves to null, which is how callers can tell a promo
          // has not been recorded.
          if (_cursor.moveToFirst()) {
            final String _tmpReferenceId;
            _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            _result = new ShownPromo(_tmpReferenceId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Single-use query, so it is released together with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // ShownPromo holds only a string id, so no type converters are required.
    return Collections.emptyList();
  }
}
