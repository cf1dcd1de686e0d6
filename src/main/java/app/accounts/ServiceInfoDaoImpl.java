/*
 * Persists ServiceInfoModel records in the service_info table as an id, a company id, a service
 * name and an access-denied flag. insert writes one model through a reusable INSERT OR REPLACE
 * adapter inside a transaction. clear deletes every row through a shared statement.
 * getByCompanyAndServiceName binds both keys at once but runs its select only when the returned
 * Single is subscribed.
 */
package app.accounts;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.ServiceInfoModel;
import io.reactivex.Single;
import androidx.room.RxRoom;
import androidx.room.EmptyResultSetException;

@SuppressWarnings({"all", "unchecked"})
public final class ServiceInfoDaoImpl implements ServiceInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServiceInfoModel> __insertionAdapterOfServiceInfoModel;

  private final SharedSQLiteStatement __preparedStmtOfClearServiceInfoStatement;

  public ServiceInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceInfoModel = new EntityInsertionAdapter<ServiceInfoModel>(__db) {
      @Override
      public String createQuery() {
        // an id of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `service_info` (`id`,`companyId`,`serviceName`,`accessDenied`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceInfoModel value) {
        // The id is a primitive, so this slot is always bound and has no null case.
        stmt.bindLong(1, value.id);
        if (value.companyId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.companyId);
        }
        if (value.serviceName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.serviceName);
        }
        // true is stored as 1 and false as 0; reads treat any nonzero value as true.
        final int _tmp = value.accessDenied ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // No WHERE clause, so rows of every company are removed.
    this.__preparedStmtOfClearServiceInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM service_info";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Same order as the other clear methods: acquire the statement, delete in a transaction, then
  // end the transaction and release the statement in finally.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearServiceInfoStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearServiceInfoStatement.release(_stmt);
    }
  }

  @Override
  public Single<ServiceInfoModel> getByCompanyAndServiceName(final String companyId,
      final String serviceName) {
    // SQL equality never matches NULL, so a null companyId or serviceName yields no row.
    final String _sql = "SELECT * FROM service_info WHERE companyId=? AND serviceName=?";
    // Both arguments are bound here, before subscription, and the pooled statement is released
    // only in finalize, so every subscription repeats the lookup with the same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    _argIndex = 2;
    if (serviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceName);
    }
    return RxRoom.createSingle(new Callable<ServiceInfoModel>() {
      @Override
      public ServiceInfoModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so columns are found by name and a missing one
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceName");
          final int _cursorIndexOfAccessDenied = CursorUtil.getColumnIndexOrThrow(_cursor, "accessDenied");
          final ServiceInfoModel _result;
          // If several rows share the company and service name, only the first is returned.
          if (_cursor.moveToFirst()) {
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpServiceName;
            if (_cursor.isNull(_cursorIndexOfServiceName)) {
              _tmpServiceName = null;
            } else {
              _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
            }
            final boolean _tmpAccessDenied;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAccessDenied);
            _tmpAccessDenied = _tmp != 0;
            // The constructor does not take the id, so it is set on the built object afterwards
            // from its own column.
            _result = new ServiceInfoModel(_tmpCompanyId,_tmpServiceName,_tmpAccessDenied);
            _result.id = _cursor.getInt(_cursorIndexOfId);
          } else {
            _result = null;
          }
          // Zero matching rows end with EmptyResultSetException being thrown rather than a null result, so callers
          // must handle that failure and not test for null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes one model in a transaction; a row that conflicts on a key is replaced.
  @Override
  public void insert(ServiceInfoModel serviceInfoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceInfoModel.insert(serviceInfoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
