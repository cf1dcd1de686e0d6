package app.accounts;

import android.database.Cursor;

import androidx.room.h0_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.DocInfoModel;
import ua.renlalix.cb.data.disk.models.UserModel;

public final class UserDaoImpl implements UserDao {
  private final h0_2 __db;

  private final z0.g_2<UserModel> __insertionAdapterOfUserModel;

  private final z0.n_2 __preparedStmtOfDeleteAll;

  public UserDaoImpl(h0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserModel = new z0.g_2<UserModel>(__db) {
      @Override
      public String d() {
        // The 14 placeholders bind in this column order. Adding a column means updating the list,
        // the placeholder count and every index in g() together.
        return "INSERT OR REPLACE INTO `user` (`id`,`clientId`,`fio`,`believer`,`inn`,`idPassport`,`passportSerial`,`passportNumber`,`phone`,`country`,`key`,`document_info_series`,`document_info_number`,`document_info_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(d1.k_2 statement, UserModel value) {
        if (value.getId() == null) {
          statement.H0(1);
        } else {
          statement.x(1, value.getId());
        }
        if (value.getClientId() == null) {
          statement.H0(2);
        } else {
          statement.x(2, value.getClientId());
        }
        if (value.getFio() == null) {
          statement.H0(3);
        } else {
          statement.x(3, value.getFio());
        }
        // The boolean is stored as 1 or 0. findByKey reads any nonzero value back as true.
        final int _tmp;
        _tmp = value.isBeliever() ? 1 : 0;
        statement.b0(4, _tmp);
        if (value.getInn() == null) {
          statement.H0(5);
        } else {
          statement.x(5, value.getInn());
        }
        if (value.getIdPassport() == null) {
          statement.H0(6);
        } else {
          statement.x(6, value.getIdPassport());
        }
        if (value.getPassportSerial() == null) {
          statement.H0(7);
        } else {
          statement.x(7, value.getPassportSerial());
        }
        if (value.getPassportNumber() == null) {
          statement.H0(8);
        } else {
          statement.x(8, value.getPassportNumber());
        }
        if (value.getPhone() == null) {
          statement.H0(9);
        } else {
          statement.x(9, value.getPhone());
        }
        if (value.getCountry() == null) {
          statement.H0(10);
        } else {
          statement.x(10, value.getCountry());
        }
        // key is a public field rather than a getter. findByKey sets it after construction,
        // because the constructor does not take it.
        if (value.key == null) {
          statement.H0(11);
        } else {
          statement.x(11, value.key);
        }
        // The nested doc info is flattened into three document_info_* columns. A null doc info
        // writes NULL to all three.
        final DocInfoModel _tmpDocInfo = value.getDocInfo();
        if (_tmpDocInfo != null) {
          if (_tmpDocInfo.getSeries() == null) {
            statement.H0(12);
          } else {
            statement.x(12, _tmpDocInfo.getSeries());
          }
          if (_tmpDocInfo.getNumber() == null) {
            statement.H0(13);
          } else {
            statement.x(13, _tmpDocInfo.getNumber());
          }
          if (_tmpDocInfo.getType() == null) {
            statement.H0(14);
          } else {
            statement.x(14, _tmpDocInfo.getType());
          }
        } else {
          statement.H0(12);
          statement.H0(13);
          statement.H0(14);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new z0.n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * INSERT OR REPLACE means a user with a clashing key replaces the stored row.
   */
  @Override
  public void insert(final UserModel user) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfUserModel.i(user);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteAll() {
    // The table is cleared whole. The statement is returned through f() in finally, after
    // __db.i().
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

  @Override
  public ub.g_2<UserModel> findByKey(final String key) {
    // LIMIT 1 with moveToFirst returns one user even if several share a key. A null key binds NULL
    // and matches nothing.
    final String _sql = "SELECT * FROM user WHERE `key`=? LIMIT 1";
    final z0.l_2 _statement = z0.l_2.d(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.H0(_argIndex);
    } else {
      _statement.x(_argIndex, key);
    }
    return  ub.g_2.e(new Callable<UserModel>() {
      @Override
      public UserModel call() throws Exception {
        final Cursor _cursor = b1.c_2.b(__db, _statement, false, null);
        try {
          // Columns are found by name, so a column reorder in the table does not break reading.
          final int _cursorIndexOfId = b1.b_2.e(_cursor, "id");
          final int _cursorIndexOfClientId = b1.b_2.e(_cursor, "clientId");
          final int _cursorIndexOfFio = b1.b_2.e(_cursor, "fio");
          final int _cursorIndexOfBeliever = b1.b_2.e(_cursor, "believer");
          final int _cursorIndexOfInn = b1.b_2.e(_cursor, "inn");
          final int _cursorIndexOfIdPassport = b1.b_2.e(_cursor, "idPassport");
          final int _cursorIndexOfPassportSerial = b1.b_2.e(_cursor, "passportSerial");
          final int _cursorIndexOfPassportNumber = b1.b_2.e(_cursor, "passportNumber");
          final int _cursorIndexOfPhone = b1.b_2.e(_cursor, "phone");
          final int _cursorIndexOfCountry = b1.b_2.e(_cursor, "country");
          final int _cursorIndexOfKey = b1.b_2.e(_cursor, "key");
          final int _cursorIndexOfSeries = b1.b_2.e(_cursor, "document_info_series");
          final int _cursorIndexOfNumber = b1.b_2.e(_cursor, "document_info_number");
          final int _cursorIndexOfType = b1.b_2.e(_cursor, "document_info_type");
          final UserModel _result;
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
            // Doc info is rebuilt unless all three columns are NULL. A stored DocInfoModel whose
            // three fields were all null therefore reads back as a null docInfo, not an empty
            // object.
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
            // The key is filled in after construction, as noted in insert.
            _result = new UserModel(_tmpId,_tmpClientId,_tmpFio,_tmpBeliever,_tmpInn,_tmpIdPassport,_tmpPassportSerial,_tmpPassportNumber,_tmpPhone,_tmpCountry,_tmpDocInfo);
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _result.key = null;
            } else {
              _result.key = _cursor.getString(_cursorIndexOfKey);
            }
          } else {
            // An empty result yields null rather than throwing.
            _result = null;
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
}
