package app.accounts;

import android.database.Cursor;

import androidx.room.h0_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.UploadErrorModel;

/**
 * Each write runs its statement between __db.e() and __db.i(), with __db.A() reached only when the
 * statement did not throw.
 */
public final class UploadErrorDaoImpl implements UploadErrorDao {
  private final h0_2 __db;

  /**
   * Writes replace rather than fail on a clashing row, per the INSERT OR REPLACE in its SQL.
   */
  private final z0.g_2<UploadErrorModel> __insertionAdapterOfUploadErrorModel;

  private final z0.n_2 __preparedStmtOfDeleteByKey;

  private final z0.n_2 __preparedStmtOfDeleteAll;

  public UploadErrorDaoImpl(h0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadErrorModel = new z0.g_2<UploadErrorModel>(__db) {
      @Override
      public String d() {
        // On a key clash, INSERT OR REPLACE deletes the old row and inserts the new one, so
        // repeated errors for one id keep only the latest message.
        return "INSERT OR REPLACE INTO `template_upload_error` (`id`,`message`) VALUES (?,?)";
      }

      @Override
      public void g(d1.k_2 statement, UploadErrorModel value) {
        // A null field is bound as SQL NULL. Placeholder 1 is id and 2 is message, matching the
        // column list order.
        if (value.id == null) {
          statement.H0(1);
        } else {
          statement.x(1, value.id);
        }
        if (value.message == null) {
          statement.H0(2);
        } else {
          statement.x(2, value.message);
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new z0.n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM template_upload_error WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new z0.n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM template_upload_error";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * __db.i() sits in finally so it runs even when the insert throws. __db.A() is skipped in that
   * case.
   */
  @Override
  public void insert(final UploadErrorModel error) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfUploadErrorModel.i(error);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteByKey(final String key) {
    __db.d();
    final d1.k_2 _stmt = __preparedStmtOfDeleteByKey.a();
    // A null key binds NULL, and id=NULL is never true in SQL, so a null key deletes nothing
    // rather than rows with a null id.
    if (key == null) {
      _stmt.H0(1);
    } else {
      _stmt.x(1, key);
    }
    __db.e();
    try {
      _stmt.E();
      __db.A();
    } finally {
      __db.i();
      // The statement is handed back through f() after __db.i(), even when execution threw.
      __preparedStmtOfDeleteByKey.f(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    final d1.k_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.e();
    try {
      _stmt.E();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  /**
   * The query is bound now but runs only inside the Callable. It yields null when no row matches,
   * and a null errorKey never matches, because id=NULL is never true.
   */
  @Override
  public ub.g_2<UploadErrorModel> getErrors(final String errorKey) {
    final String _sql = "SELECT * FROM template_upload_error WHERE id=?";
    final z0.l_2 _statement = z0.l_2.d(_sql, 1);
    int _argIndex = 1;
    if (errorKey == null) {
      _statement.H0(_argIndex);
    } else {
      _statement.x(_argIndex, errorKey);
    }
    return  ub.g_2.e(new Callable<UploadErrorModel>() {
      @Override
      public UploadErrorModel call() throws Exception {
        final Cursor _cursor = b1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfMessage = b1.b_2.e(_cursor, "message");
          final UploadErrorModel _result;
          // Only the first matching row is read. Any further rows with the same id are ignored.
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
          // The cursor is closed even if building the model throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
