/*
 * Stores and reads user records in the `user` table through Room. A nested DocInfoModel is
 * flattened into three `document_info_*` columns, and `key` is held as a public field instead of a
 * constructor argument. insert binds one UserModel into a single-statement transaction. findByKey
 * binds its key at once, runs the query on each subscription, and rebuilds one UserModel from the
 * first matching row. deleteAll empties the table inside a transaction.
 */
package app.accounts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.DocInfoModel;
import ua.renlalix.cb.data.disk.models.UserModel;
import io.reactivex.Maybe;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class UserDaoImpl implements UserDao {
  /**
   * Database that every statement is compiled against and every transaction runs on.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused; binds a UserModel into the 14 placeholders and runs INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter<UserModel> __insertionAdapterOfUserModel;

  /**
   * Cached compiled DELETE; each use needs acquire() before and release() after.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        // The 14 placeholders bind in this column order. Adding a column means updating the list,
        // the placeholder count and every index in bind() together.
        return "INSERT OR REPLACE INTO `user` (`id`,`clientId`,`fio`,`believer`,`inn`,`idPassport`,`passportSerial`,`passportNumber`,`phone`,`country`,`key`,`document_info_series`,`document_info_number`,`document_info_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserModel value) {
        // Each nullable string goes through bindNull when absent, because bindString takes only
        // non-null text.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getClientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClientId());
        }
        if (value.getFio() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFio());
        }
        // believer is stored as an integer: true binds 1 and false binds 0. findByKey reads any
        // nonzero value back as true.
        final int _tmp;
        _tmp = value.isBeliever() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getInn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getInn());
        }
        if (value.getIdPassport() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIdPassport());
        }
        if (value.getPassportSerial() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPassportSerial());
        }
        if (value.getPassportNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPassportNumber());
        }
        if (value.getPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPhone());
        }
        if (value.getCountry() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCountry());
        }
        // key is read as a public field, unlike the getters above; findByKey sets it the same way
        // after construction.
        if (value.key == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.key);
        }
        // The three DocInfoModel fields fill placeholders 12 to 14 directly in the user row.
        final DocInfoModel _tmpDocInfo = value.getDocInfo();
        if (_tmpDocInfo != null) {
          if (_tmpDocInfo.getSeries() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpDocInfo.getSeries());
          }
          if (_tmpDocInfo.getNumber() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpDocInfo.getNumber());
          }
          if (_tmpDocInfo.getType() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpDocInfo.getType());
          }
        } else {
          // With no DocInfoModel all three columns are NULL, which findByKey reads back as a null
          // DocInfoModel. A DocInfoModel whose three fields are all null also comes back as null.
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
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

  @Override
  public void insert(final UserModel user) {
    // If the adapter throws, setTransactionSuccessful() is skipped, so ending the transaction
    // rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserModel.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The table is cleared whole. The statement is returned through release() in finally, after
    // __db.endTransaction().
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
  public Maybe<UserModel> findByKey(final String key) {
    // LIMIT 1 returns at most one row even when several rows share a key; the query does not fix
    // which one.
    final String _sql = "SELECT * FROM user WHERE `key`=? LIMIT 1";
    // Takes a pooled query with one argument slot, which finalize() returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and `key`=NULL is never true, so the Maybe completes empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Nothing runs until subscription, and each subscription runs the query again; a null result
    // completes the Maybe without a value.
    return  Maybe.fromCallable(new Callable<UserModel>() {
      @Override
      public UserModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up all 14 column indices by name first makes a missing column throw before any
          // mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfFio = CursorUtil.getColumnIndexOrThrow(_cursor, "fio");
          final int _cursorIndexOfBeliever = CursorUtil.getColumnIndexOrThrow(_cursor, "believer");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfIdPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "idPassport");
          final int _cursorIndexOfPassportSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "passportSerial");
          final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passportNumber");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "document_info_series");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_info_number");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "document_info_type");
          final UserModel _result;
          // Only the first row is mapped; an empty cursor leaves _result null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpFio;
            if (_cursor.isNull(_cursorIndexOfFio)) {
              _tmpFio = null;
            } else {
              _tmpFio = _cursor.getString(_cursorIndexOfFio);
            }
            final boolean _tmpBeliever;
            final int _tmp;
            // Any nonzero integer becomes true: 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfBeliever);
            _tmpBeliever = _tmp != 0;
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            final String _tmpIdPassport;
            if (_cursor.isNull(_cursorIndexOfIdPassport)) {
              _tmpIdPassport = null;
            } else {
              _tmpIdPassport = _cursor.getString(_cursorIndexOfIdPassport);
            }
            final String _tmpPassportSerial;
            if (_cursor.isNull(_cursorIndexOfPassportSerial)) {
              _tmpPassportSerial = null;
            } else {
              _tmpPassportSerial = _cursor.getString(_cursorIndexOfPassportSerial);
            }
            final String _tmpPassportNumber;
            if (_cursor.isNull(_cursorIndexOfPassportNumber)) {
              _tmpPassportNumber = null;
            } else {
              _tmpPassportNumber = _cursor.getString(_cursorIndexOfPassportNumber);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final DocInfoModel _tmpDocInfo;
            // A DocInfoModel is built unless all three columns are NULL. For example, series "A"
            // with number and type NULL gives a DocInfoModel of ("A", null, null).
            if (! (_cursor.isNull(_cursorIndexOfSeries) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfType))) {
              final String _tmpSeries;
              if (_cursor.isNull(_cursorIndexOfSeries)) {
                _tmpSeries = null;
              } else {
                _tmpSeries = _cursor.getString(_cursorIndexOfSeries);
              }
              final String _tmpNumber;
              if (_cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _tmpDocInfo = new DocInfoModel(_tmpSeries,_tmpNumber,_tmpType);
            }  else  {
              _tmpDocInfo = null;
            }
            // The constructor takes eleven values and no key, so key is assigned to the field just
            // after.
            _result = new UserModel(_tmpId,_tmpClientId,_tmpFio,_tmpBeliever,_tmpInn,_tmpIdPassport,_tmpPassportSerial,_tmpPassportNumber,_tmpPhone,_tmpCountry,_tmpDocInfo);
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _result.key = null;
            } else {
              _result.key = _cursor.getString(_cursorIndexOfKey);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for finalization because each resubscription reuses the bound query.
        _statement.release();
      }
    });
  }
}
