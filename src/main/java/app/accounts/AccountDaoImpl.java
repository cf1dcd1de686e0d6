/*
 * Stores and reads account rows in a Room-managed SQLite table named account, where every column
 * is held as text. Each write method first asserts it is not inside a suspending transaction. It
 * then runs its statement in its own transaction and ends that transaction in a finally block, so
 * a failure rolls the change back. The two delete statements are compiled once and reused through
 * acquire and release. getAccounts binds a pooled query that runs only when the returned Single is
 * subscribed.
 */
package app.accounts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.AccountModel;
import io.reactivex.Single;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class AccountDaoImpl implements AccountDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AccountModel> insertionAdapter;

  private final SharedSQLiteStatement deleteByCompanyStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public AccountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Inserts use OR REPLACE, so a row that clashes with an existing key or unique constraint
    // overwrites the old row instead of failing the batch.
    this.insertionAdapter = new EntityInsertionAdapter<AccountModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `account` (`number`,`name`,`amount`,`currency`,`accountMask`,`accountState`,`state`,`mfo`,`companyId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binds the nine AccountModel fields to placeholders 1 to 9 in the order of the column list
      // in createQuery, so the two must change together.
      @Override
      public void bind(SupportSQLiteStatement statement, AccountModel entity) {
        // A null field is bound as SQL NULL rather than skipped, which keeps every later position
        // aligned; the same pattern repeats for each column.
        if (entity.number == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.number);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.amount == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.amount);
        }
        if (entity.currency == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.currency);
        }
        if (entity.accountMask == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.accountMask);
        }
        if (entity.accountState == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.accountState);
        }
        if (entity.state == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.state);
        }
        if (entity.mfo == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.mfo);
        }
        if (entity.companyId == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.companyId);
        }
      }
    };
    // A shared statement is compiled on first acquire and handed out again after release, so each
    // caller releases it in a finally block.
    this.deleteByCompanyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account WHERE companyId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to a String field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearAccounts() {
    // Room raises an error here when the caller is inside a suspending transaction, since this
    // method blocks the calling thread.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // Removes every row, whatever its company.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Release comes after endTransaction, so the statement returns to the pool even when the
      // delete throws.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAccountsByCompany(String companyId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByCompanyStatement.acquire();
    // A null id is bound as NULL, and because NULL never equals anything in SQL, such a call
    // deletes no rows.
    if (companyId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, companyId);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteByCompanyStatement.release(_stmt);
    }
  }

  @Override
  public void insertAccounts(List<AccountModel> accounts) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list is written inside one transaction, so either every row is stored or, if one
      // fails, none is; an empty list commits an empty transaction.
      insertionAdapter.insert(accounts);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Single<List<AccountModel>> getAccounts(String companyId) {
    // With a null companyId the comparison matches nothing, and the Single emits an empty list.
    final String _sql = "SELECT * FROM account WHERE companyId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (companyId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, companyId);
    }
    // The callable runs on each subscription, not here, on whatever scheduler the caller
    // subscribes on; an exception thrown inside it reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<AccountModel>>() {
      @Override
      public List<AccountModel> call() throws Exception {
        // Runs the query with no cancellation signal and without copying the cursor into memory
        // first.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up once by name before iterating, and a missing column
          // throws rather than reading the wrong field.
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAccountMask = CursorUtil.getColumnIndexOrThrow(_cursor, "accountMask");
          final int _cursorIndexOfAccountState = CursorUtil.getColumnIndexOrThrow(_cursor, "accountState");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mfo");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          // Presized to the row count; no rows yields an empty list, never null.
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
            // Values are passed in the same column order that the insert query uses.
            _item = new AccountModel(_tmpNumber,_tmpName,_tmpAmount,_tmpCurrency,_tmpAccountMask,_tmpAccountState,_tmpState,_tmpMfo,_tmpCompanyId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failing row read still frees the cursor.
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
