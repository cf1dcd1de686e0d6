/*
 * Stores and reads upload error records in the `template_upload_error` table, one row per id with
 * a message, using Room. The insert adapter and both delete statements are built once in the
 * constructor and reused on every call. Each write method first asserts that no suspending
 * transaction is open. getErrors binds its key at once but runs the query only when the returned
 * Maybe is subscribed.
 */
package app.accounts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.UploadErrorModel;
import io.reactivex.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Each write runs its statement between __db.beginTransaction() and __db.endTransaction(), with
 * __db.setTransactionSuccessful() reached only when the
 * statement did not throw.
 */
public final class UploadErrorDaoImpl implements UploadErrorDao {
  /**
   * Database that every statement below is compiled against and every transaction runs on.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE once; a row that hits a uniqueness conflict replaces the stored
   * one instead of failing.
   */
  private final EntityInsertionAdapter<UploadErrorModel> __insertionAdapterOfUploadErrorModel;

  /**
   * Shared statements hand out one cached compiled statement; each acquire() must be paired with
   * release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UploadErrorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadErrorModel = new EntityInsertionAdapter<UploadErrorModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `template_upload_error` (`id`,`message`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UploadErrorModel value) {
        // Null fields are bound with bindNull, since bindString takes only non-null text; indices
        // 1 and 2 follow the column list in createQuery().
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.message == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.message);
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM template_upload_error WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM template_upload_error";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * __db.endTransaction() sits in finally so it runs even when the insert throws.
   * __db.setTransactionSuccessful() is skipped in that case.
   */
  @Override
  public void insert(final UploadErrorModel error) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadErrorModel.insert(error);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    // A null key binds NULL, and `id=NULL` is never true in SQL, so nothing is deleted.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete() returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back through release() after __db.endTransaction(), even when execution threw.
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Maybe<UploadErrorModel> getErrors(final String errorKey) {
    final String _sql = "SELECT * FROM template_upload_error WHERE id=?";
    // Takes a pooled query with one argument slot; it goes back to the pool in finalize() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null errorKey matches no row, so the Maybe completes empty.
    if (errorKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, errorKey);
    }
    // Each subscription calls call() again on the subscribing thread, and a null result makes the
    // Maybe complete without a value.
    return  Maybe.fromCallable(new Callable<UploadErrorModel>() {
      @Override
      public UploadErrorModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final UploadErrorModel _result;
          // Only the first row is read; no row yields null, which is an empty Maybe.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result = new UploadErrorModel(_tmpId,_tmpMessage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for finalization, since every new subscription runs the same bound query
        // again.
        _statement.release();
      }
    });
  }
}
