/*
 * Stores DutyDepartmentModel records in the duty_department table, each as a region string plus a
 * branches list kept as JSON text. insertAll binds models through a reusable INSERT OR REPLACE
 * adapter inside one transaction. clear empties the table with a shared DELETE statement. getAll
 * defers its select into an RxJava Single that rebuilds models from both columns.
 */
package app.accounts;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.json.JsonHelper;
import ua.renlalix.cb.data.disk.models.DutyDepartmentModel;
import io.reactivex.Single;
import androidx.room.RxRoom;

@SuppressWarnings({"all", "unchecked"})
public final class DutyDepartmentDaoImpl implements DutyDepartmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DutyDepartmentModel> __insertionAdapterOfDutyDepartmentModel;

  private final SharedSQLiteStatement __preparedStmtOfClearDutyDepartmentStatement;

  public DutyDepartmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDutyDepartmentModel = new EntityInsertionAdapter<DutyDepartmentModel>(__db) {
      @Override
      public String createQuery() {
        // Region binds at index 1 and the serialized branches at index 2; a row that conflicts on
        // a key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `duty_department` (`region`,`branches`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DutyDepartmentModel value) {
        if (value.region == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.region);
        }
        // If JsonHelper yields null for the list, NULL is stored in its place.
        final String _tmp = JsonHelper.serializeList(value.branches);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // No WHERE clause, so every row is removed.
    this.__preparedStmtOfClearDutyDepartmentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM duty_department";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The DELETE runs in a transaction, and the shared statement is released in finally even when
  // the delete throws.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDutyDepartmentStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDutyDepartmentStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<DutyDepartmentModel>> getAll() {
    // Region is cursor index 0 and branches index 1, matching the fixed reads below.
    final String _sql = "SELECT `duty_department`.`region` AS `region`, `duty_department`.`branches` AS `branches` FROM duty_department";
    // Released only when the Callable is garbage-collected, so each subscription reruns the same
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DutyDepartmentModel>>() {
      @Override
      public List<DutyDepartmentModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DutyDepartmentModel> _result = new ArrayList<DutyDepartmentModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DutyDepartmentModel _item;
            final String _tmpRegion;
            if (_cursor.isNull(0)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(0);
            }
            final List<String> _tmpBranches;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            // The branches text is parsed even when the column was NULL, leaving that case to
            // JsonHelper.
            _tmpBranches = JsonHelper.parseList(_tmp);
            _item = new DutyDepartmentModel(_tmpRegion,_tmpBranches);
            _result.add(_item);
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

  // One transaction for the whole list: if any insert throws, endTransaction rolls all of them
  // back.
  @Override
  public void insertAll(List<DutyDepartmentModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDutyDepartmentModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
