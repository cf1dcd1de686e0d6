package app.accounts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.AccountModel;

/**
 * Room-style DAO: each write runs in its own transaction and must not be called from inside a
 * suspending transaction.
 */
public final class AccountDaoImpl implements AccountDao {
  private final RoomDatabase database;

  private final z0.g_2<AccountModel> insertionAdapter;

  private final z0.n_2 deleteByCompanyStatement;

  private final z0.n_2 deleteAllStatement;

  public AccountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Binds the nine columns in the same order as the column list in the SQL; a null field binds
    // SQL NULL.
    this.insertionAdapter = new z0.g_2<AccountModel>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes a re-insert of an existing key overwrite the row instead of failing.
        return "INSERT OR REPLACE INTO `account` (`number`,`name`,`amount`,`currency`,`accountMask`,`accountState`,`state`,`mfo`,`companyId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(d1.k_2 statement, AccountModel entity) {
        if (entity.number == null) {
          statement.H0(1);
        } else {
          statement.x(1, entity.number);
        }
        if (entity.name == null) {
          statement.H0(2);
        } else {
          statement.x(2, entity.name);
        }
        if (entity.amount == null) {
          statement.H0(3);
        } else {
          statement.x(3, entity.amount);
        }
        if (entity.currency == null) {
          statement.H0(4);
        } else {
          statement.x(4, entity.currency);
        }
        if (entity.accountMask == null) {
          statement.H0(5);
        } else {
          statement.x(5, entity.accountMask);
        }
        if (entity.accountState == null) {
          statement.H0(6);
        } else {
          statement.x(6, entity.accountState);
        }
        if (entity.state == null) {
          statement.H0(7);
        } else {
          statement.x(7, entity.state);
        }
        if (entity.mfo == null) {
          statement.H0(8);
        } else {
          statement.x(8, entity.mfo);
        }
        if (entity.companyId == null) {
          statement.H0(9);
        } else {
          statement.x(9, entity.companyId);
        }
      }
    };
    this.deleteByCompanyStatement = new z0.n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM account WHERE companyId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new z0.n_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM account";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearAccounts() {
    this.database.assertNotSuspendingTransaction();
    // The statement is borrowed from a shared pool and handed back in finally, after the
    // transaction ends, even when execution throws.
    final d1.k_2 _stmt = deleteAllStatement.a();
    this.database.beginTransaction();
    try {
      // Without setTransactionSuccessful before endTransaction the delete would be rolled back.
      _stmt.E();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteAllStatement.f(_stmt);
    }
  }

  @Override
  public void deleteAccountsByCompany(String companyId) {
    this.database.assertNotSuspendingTransaction();
    final d1.k_2 _stmt = deleteByCompanyStatement.a();
    // A null id binds NULL, and companyId=NULL matches no row, so nothing is deleted.
    if (companyId == null) {
      _stmt.H0(1);
    } else {
      _stmt.x(1, companyId);
    }
    this.database.beginTransaction();
    try {
      _stmt.E();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteByCompanyStatement.f(_stmt);
    }
  }

  @Override
  public void insertAccounts(List<AccountModel> accounts) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All accounts of the list go in one transaction, so a failure part way leaves none of them
      // stored.
      insertionAdapter.h(accounts);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public ub.p_2<List<AccountModel>> getAccounts(String companyId) {
    // A null company id binds NULL and yields an empty list, since = never matches NULL.
    final String _sql = "SELECT * FROM account WHERE companyId=?";
    final z0.l_2 _statement = z0.l_2.d(_sql, 1);
    if (companyId == null) {
      _statement.H0(1);
    } else {
      _statement.x(1, companyId);
    }
    // The query is bound now but runs only when the callable is invoked, so each run sees the
    // table at that moment.
    return z0.m_2.a(new Callable<List<AccountModel>>() {
      @Override
      public List<AccountModel> call() throws Exception {
        final Cursor _cursor = b1.c_2.b(database, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, so column order in the table does
          // not matter.
          final int _cursorIndexOfNumber = b1.b_2.e(_cursor, "number");
          final int _cursorIndexOfName = b1.b_2.e(_cursor, "name");
          final int _cursorIndexOfAmount = b1.b_2.e(_cursor, "amount");
          final int _cursorIndexOfCurrency = b1.b_2.e(_cursor, "currency");
          final int _cursorIndexOfAccountMask = b1.b_2.e(_cursor, "accountMask");
          final int _cursorIndexOfAccountState = b1.b_2.e(_cursor, "accountState");
          final int _cursorIndexOfState = b1.b_2.e(_cursor, "state");
          final int _cursorIndexOfMfo = b1.b_2.e(_cursor, "mfo");
          final int _cursorIndexOfCompanyId = b1.b_2.e(_cursor, "companyId");
          // Presizes the list to the row count; an empty result gives an empty list, never null.
          final List<AccountModel> _result = new ArrayList<AccountModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountModel _item;
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpAccountMask;
            if (_cursor.isNull(_cursorIndexOfAccountMask)) {
              _tmpAccountMask = null;
            } else {
              _tmpAccountMask = _cursor.getString(_cursorIndexOfAccountMask);
            }
            final String _tmpAccountState;
            if (_cursor.isNull(_cursorIndexOfAccountState)) {
              _tmpAccountState = null;
            } else {
              _tmpAccountState = _cursor.getString(_cursorIndexOfAccountState);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpMfo;
            if (_cursor.isNull(_cursorIndexOfMfo)) {
              _tmpMfo = null;
            } else {
              _tmpMfo = _cursor.getString(_cursorIndexOfMfo);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            _item = new AccountModel(_tmpNumber,_tmpName,_tmpAmount,_tmpCurrency,_tmpAccountMask,_tmpAccountState,_tmpState,_tmpMfo,_tmpCompanyId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building a model throws.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
