/*
 * Persists CompanyModel records in the company table of a Room database and reads them back.
 * Saving goes through one insertion adapter that flattens each model into twenty bound columns.
 * List and map fields are stored as JSON text via JsonHelper, and the nested DocInfoModel is
 * spread over three document_info columns. The two read methods rebuild models from those same
 * columns, undoing both steps. Writes and the delete-all run inside a transaction on the shared
 * database, and the reusable DELETE statement is taken and handed back around each use.
 * getCompanies defers its query into an RxJava Single, while getCompany queries at once on the
 * calling thread.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.json.JsonHelper;
import ua.renlalix.cb.data.disk.models.CompanyModel;
import ua.renlalix.cb.data.disk.models.DocInfoModel;
import io.reactivex.Single;
import androidx.room.RxRoom;

/**
 * Instances hold only final references to the database and two statement helpers, so one instance
 * can serve every caller of this DAO.
 */
@SuppressWarnings({"all", "unchecked"})
public final class CompanyDaoImpl implements CompanyDao {
  // Every query, transaction and statement in this class runs against this one database.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for each CompanyModel written by
  // insertCompanies.
  private final EntityInsertionAdapter<CompanyModel> __insertionAdapterOfCompanyModel;

  // One compiled DELETE reused across clearCompanies calls; it must be acquired before use and
  // released afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearCompanyStatement;

  public CompanyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyModel = new EntityInsertionAdapter<CompanyModel>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions below: the nth column in the list is bound at
        // index n, so attributes179 is 1 and document_info_type is 20. On a key or uniqueness
        // conflict the old row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `company` (`attributes179`,`signLevelRole`,`name`,`edrpou`,`positionName`,`signScheme`,`isReligious`,`idPassport`,`passportSerial`,`passportNumber`,`typeRestriction`,`id`,`type`,`role`,`clientLinkAttributes`,`accountUpdateLastTime`,`templateUpdateLastTime`,`document_info_series`,`document_info_number`,`document_info_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every one of the twenty slots is bound on each call, with NULL where a value is missing,
      // so no value from the previous model can linger when the statement is reused across a list.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyModel value) {
        // List and map fields are stored as JSON text; if the helper yields null the column gets
        // NULL instead.
        final String _tmp = JsonHelper.serializeList(value.attributes179);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = JsonHelper.serializeMap(value.signLevelRole);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.edrpou == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.edrpou);
        }
        if (value.positionName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.positionName);
        }
        final String _tmp_2 = JsonHelper.serializeMap(value.signScheme);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // The boolean is stored as an integer, true as 1 and false as 0, and is read back as true
        // for any nonzero value.
        final int _tmp_3 = value.isReligious ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.idPassport == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.idPassport);
        }
        if (value.passportSerial == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.passportSerial);
        }
        if (value.passportNumber == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.passportNumber);
        }
        if (value.typeRestriction == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.typeRestriction);
        }
        if (value.id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.id);
        }
        if (value.type == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.type);
        }
        if (value.role == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.role);
        }
        final String _tmp_4 = JsonHelper.serializeMap(value.clientLinkAttributes);
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        // Copied to a local so the boxed value is checked once and then unboxed for bindLong; a
        // null time is stored as NULL, not as 0.
        final Long _tmp_5 = value.accountUpdateLastTime;
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_5);
        }
        if (value.getTemplateUpdateLastTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTemplateUpdateLastTime());
        }
        // The embedded document info is flattened into three columns. For example, series "AB"
        // with null number and type binds "AB", NULL, NULL.
        final DocInfoModel _tmp_6 = value.getDocInfoModel();
        if (_tmp_6 != null) {
          if (_tmp_6.getSeries() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_6.getSeries());
          }
          if (_tmp_6.getNumber() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_6.getNumber());
          }
          if (_tmp_6.getType() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_6.getType());
          }
        } else {
          // Writing NULL to all three makes the row read back with a null DocInfoModel; an object
          // whose three fields are all null is stored the same way, so it also comes back as null.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // DELETE without a WHERE clause, so clearCompanies empties the whole table.
    this.__preparedStmtOfClearCompanyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM company";
        return _query;
      }
    };
  }

  // Empty because no Room type converters are registered; list and map fields are converted inline
  // through JsonHelper instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes every company row in its own transaction; if the delete throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the change back.
  @Override
  public void clearCompanies() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block, so the shared
    // statement is handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCompanyStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCompanyStatement.release(_stmt);
    }
  }

  // Nothing is read until the Single is subscribed; each subscription runs the query again and
  // emits the whole table as a list, which is empty when the table has no rows.
  @Override
  public Single<List<CompanyModel>> getCompanies() {
    // The three document_info columns come first, shifting every company column by three from its
    // insert position: attributes179 is cursor index 3, and id, twelfth in the insert list, is
    // index 14. The reads below use these fixed indexes, so reordering this select list means
    // renumbering all of them.
    final String _sql = "SELECT `document_info_series`, `document_info_number`, `document_info_type`, `company`.`attributes179` AS `attributes179`, `company`.`signLevelRole` AS `signLevelRole`, `company`.`name` AS `name`, `company`.`edrpou` AS `edrpou`, `company`.`positionName` AS `positionName`, `company`.`signScheme` AS `signScheme`, `company`.`isReligious` AS `isReligious`, `company`.`idPassport` AS `idPassport`, `company`.`passportSerial` AS `passportSerial`, `company`.`passportNumber` AS `passportNumber`, `company`.`typeRestriction` AS `typeRestriction`, `company`.`id` AS `id`, `company`.`type` AS `type`, `company`.`role` AS `role`, `company`.`clientLinkAttributes` AS `clientLinkAttributes`, `company`.`accountUpdateLastTime` AS `accountUpdateLastTime`, `company`.`templateUpdateLastTime` AS `templateUpdateLastTime` FROM company";
    // The pooled query is released only in finalize, not after each run, so every subscription
    // reuses it; there are no arguments to rebind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CompanyModel>>() {
      @Override
      public List<CompanyModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count up front so adding rows does not have to grow the list.
          final List<CompanyModel> _result = new ArrayList<CompanyModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompanyModel _item;
            final List<String> _tmpAttributes179;
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            // Parsed whether or not the column was NULL, so the model receives whatever JsonHelper
            // returns for a null input.
            _tmpAttributes179 = JsonHelper.parseList(_tmp);
            final Map<String, String> _tmpSignLevelRole;
            final String _tmp_1;
            if (_cursor.isNull(4)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(4);
            }
            _tmpSignLevelRole = JsonHelper.parseMap(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(5)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(5);
            }
            final String _tmpEdrpou;
            if (_cursor.isNull(6)) {
              _tmpEdrpou = null;
            } else {
              _tmpEdrpou = _cursor.getString(6);
            }
            final String _tmpPositionName;
            if (_cursor.isNull(7)) {
              _tmpPositionName = null;
            } else {
              _tmpPositionName = _cursor.getString(7);
            }
            final Map<String, String> _tmpSignScheme;
            final String _tmp_2;
            if (_cursor.isNull(8)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(8);
            }
            _tmpSignScheme = JsonHelper.parseMap(_tmp_2);
            final boolean _tmpIsReligious;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(9);
            _tmpIsReligious = _tmp_3 != 0;
            final String _tmpIdPassport;
            if (_cursor.isNull(10)) {
              _tmpIdPassport = null;
            } else {
              _tmpIdPassport = _cursor.getString(10);
            }
            final String _tmpPassportSerial;
            if (_cursor.isNull(11)) {
              _tmpPassportSerial = null;
            } else {
              _tmpPassportSerial = _cursor.getString(11);
            }
            final String _tmpPassportNumber;
            if (_cursor.isNull(12)) {
              _tmpPassportNumber = null;
            } else {
              _tmpPassportNumber = _cursor.getString(12);
            }
            final String _tmpTypeRestriction;
            if (_cursor.isNull(13)) {
              _tmpTypeRestriction = null;
            } else {
              _tmpTypeRestriction = _cursor.getString(13);
            }
            final String _tmpId;
            if (_cursor.isNull(14)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(14);
            }
            final String _tmpType;
            if (_cursor.isNull(15)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(15);
            }
            final String _tmpRole;
            if (_cursor.isNull(16)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(16);
            }
            final Map<String, String> _tmpClientLinkAttributes;
            final String _tmp_4;
            if (_cursor.isNull(17)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(17);
            }
            _tmpClientLinkAttributes = JsonHelper.parseMap(_tmp_4);
            final Long _tmpAccountUpdateLastTime;
            if (_cursor.isNull(18)) {
              _tmpAccountUpdateLastTime = null;
            } else {
              _tmpAccountUpdateLastTime = _cursor.getLong(18);
            }
            final Long _tmpTemplateUpdateLastTime;
            if (_cursor.isNull(19)) {
              _tmpTemplateUpdateLastTime = null;
            } else {
              _tmpTemplateUpdateLastTime = _cursor.getLong(19);
            }
            final DocInfoModel _tmpDocInfoModel;
            // A DocInfoModel is built when at least one of the three columns holds a value. Only
            // when all three are NULL does the field stay null, which matches how bind writes a
            // null object.
            if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2))) {
              final String _tmpSeries;
              if (_cursor.isNull(0)) {
                _tmpSeries = null;
              } else {
                _tmpSeries = _cursor.getString(0);
              }
              final String _tmpNumber;
              if (_cursor.isNull(1)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = _cursor.getString(1);
              }
              final String _tmpType_1;
              if (_cursor.isNull(2)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(2);
              }
              _tmpDocInfoModel = new DocInfoModel(_tmpSeries,_tmpNumber,_tmpType_1);
            } else {
              _tmpDocInfoModel = null;
            }
            // The constructor takes id, type and role first, in a different order from the
            // columns, so arguments must be matched by variable name, not by position.
            _item = new CompanyModel(_tmpId,_tmpType,_tmpRole,_tmpSignLevelRole,_tmpName,_tmpEdrpou,_tmpPositionName,_tmpSignScheme,_tmpIsReligious,_tmpIdPassport,_tmpPassportSerial,_tmpPassportNumber,_tmpClientLinkAttributes,_tmpAttributes179,_tmpTypeRestriction,_tmpAccountUpdateLastTime,_tmpTemplateUpdateLastTime,_tmpDocInfoModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, even on error, while the statement is kept for
          // later subscriptions.
          _cursor.close();
        }
      }

      // Hands the pooled query back once the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes the whole list in one transaction, so either every model is stored or, if any insert
  // throws, none are. Models that conflict on a key overwrite the existing rows.
  @Override
  public void insertCompanies(List<CompanyModel> companyModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyModel.insert(companyModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs synchronously on the calling thread and returns the first matching row, or null when no
  // row matches.
  @Override
  public CompanyModel getCompany(final String id) {
    final String _sql = "SELECT * FROM company WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id=NULL is never true in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so every index is looked up by name; a missing
      // column throws instead of reading the wrong one.
      final int _cursorIndexOfAttributes179 = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes179");
      final int _cursorIndexOfSignLevelRole = CursorUtil.getColumnIndexOrThrow(_cursor, "signLevelRole");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEdrpou = CursorUtil.getColumnIndexOrThrow(_cursor, "edrpou");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfSignScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "signScheme");
      final int _cursorIndexOfIsReligious = CursorUtil.getColumnIndexOrThrow(_cursor, "isReligious");
      final int _cursorIndexOfIdPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "idPassport");
      final int _cursorIndexOfPassportSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "passportSerial");
      final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passportNumber");
      final int _cursorIndexOfTypeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "typeRestriction");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfClientLinkAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLinkAttributes");
      final int _cursorIndexOfAccountUpdateLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUpdateLastTime");
      final int _cursorIndexOfTemplateUpdateLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "templateUpdateLastTime");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "document_info_series");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_info_number");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "document_info_type");
      final CompanyModel _result;
      // Only the first row is read; any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final List<String> _tmpAttributes179;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAttributes179)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttributes179);
        }
        _tmpAttributes179 = JsonHelper.parseList(_tmp);
        final Map<String, String> _tmpSignLevelRole;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSignLevelRole)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSignLevelRole);
        }
        _tmpSignLevelRole = JsonHelper.parseMap(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpEdrpou;
        if (_cursor.isNull(_cursorIndexOfEdrpou)) {
          _tmpEdrpou = null;
        } else {
          _tmpEdrpou = _cursor.getString(_cursorIndexOfEdrpou);
        }
        final String _tmpPositionName;
        if (_cursor.isNull(_cursorIndexOfPositionName)) {
          _tmpPositionName = null;
        } else {
          _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
        }
        final Map<String, String> _tmpSignScheme;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSignScheme)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSignScheme);
        }
        _tmpSignScheme = JsonHelper.parseMap(_tmp_2);
        final boolean _tmpIsReligious;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReligious);
        _tmpIsReligious = _tmp_3 != 0;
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
        final String _tmpTypeRestriction;
        if (_cursor.isNull(_cursorIndexOfTypeRestriction)) {
          _tmpTypeRestriction = null;
        } else {
          _tmpTypeRestriction = _cursor.getString(_cursorIndexOfTypeRestriction);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final Map<String, String> _tmpClientLinkAttributes;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClientLinkAttributes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfClientLinkAttributes);
        }
        _tmpClientLinkAttributes = JsonHelper.parseMap(_tmp_4);
        final Long _tmpAccountUpdateLastTime;
        if (_cursor.isNull(_cursorIndexOfAccountUpdateLastTime)) {
          _tmpAccountUpdateLastTime = null;
        } else {
          _tmpAccountUpdateLastTime = _cursor.getLong(_cursorIndexOfAccountUpdateLastTime);
        }
        final Long _tmpTemplateUpdateLastTime;
        if (_cursor.isNull(_cursorIndexOfTemplateUpdateLastTime)) {
          _tmpTemplateUpdateLastTime = null;
        } else {
          _tmpTemplateUpdateLastTime = _cursor.getLong(_cursorIndexOfTemplateUpdateLastTime);
        }
        final DocInfoModel _tmpDocInfoModel;
        // Same rule as in getCompanies: the embedded object is null only when all three
        // document_info columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfSeries) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfType_1))) {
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
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
          }
          _tmpDocInfoModel = new DocInfoModel(_tmpSeries,_tmpNumber,_tmpType_1);
        } else {
          _tmpDocInfoModel = null;
        }
        _result = new CompanyModel(_tmpId,_tmpType,_tmpRole,_tmpSignLevelRole,_tmpName,_tmpEdrpou,_tmpPositionName,_tmpSignScheme,_tmpIsReligious,_tmpIdPassport,_tmpPassportSerial,_tmpPassportNumber,_tmpClientLinkAttributes,_tmpAttributes179,_tmpTypeRestriction,_tmpAccountUpdateLastTime,_tmpTemplateUpdateLastTime,_tmpDocInfoModel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the Single queries, this statement is released right after its single use.
      _cursor.close();
      _statement.release();
    }
  }
}
