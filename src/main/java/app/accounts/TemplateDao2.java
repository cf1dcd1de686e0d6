/*
 * Keeps payment templates in the `template` table and reads them back per company. The constructor
 * compiles three reusable statements once: an upsert adapter for TemplateModel, a delete filtered
 * by companyId and an unfiltered delete. Each write method runs one of them inside its own
 * transaction on the calling thread, so a failure rolls back only that call's work. Reads are
 * deferred: getTemplates binds its filter into a pooled query and returns a Single whose Callable
 * maps cursor rows to TemplateModel objects when subscribed. The insert column list, the bind()
 * indexes and the cursor mapping all describe the same 25 columns.
 */
package app.accounts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.TemplateModel;
import io.reactivex.Single;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room-style DAO for the `template` table. Writes go through the statements built in the
 * constructor, and reads are handed to RxRoom.createSingle as a Callable.
 */
public final class TemplateDao2 implements TemplateDao {
    /**
     * Every statement, query and transaction in this class goes through this one database, and the
     * write methods call beginTransaction() and endTransaction() on it directly.
     */
    private final RoomDatabase database;
    /**
     * Shared by insert() and insertAll(), so both write exactly the same columns under the same OR
     * REPLACE rule.
     */
    private final EntityInsertionAdapter<TemplateModel> insertAdapter;
    /**
     * Reused across deleteByKey() calls; each call must acquire it, bind placeholder 1, run it and
     * then release it.
     */
    private final SharedSQLiteStatement deleteByCompanyIdQuery;
    /**
     * Takes no arguments; clear() acquires, runs and releases it.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    /**
     * Empty because every column is stored as text or, for isFavorite, as an integer that bind()
     * and the reader convert by hand, so no type converter is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public TemplateDao2(RoomDatabase database) {
        this.database = database;
        // The order of the column list in createQuery() and the placeholder indexes used in bind() must match
        // exactly. If a column is added or moved, both must change together, or values land in the
        // wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<TemplateModel>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: if the new row clashes with an existing one on a primary or unique
                // key, SQLite deletes the old row and inserts this one, so the adapter acts as an
                // upsert instead of failing.
                return "INSERT OR REPLACE INTO `template` (`id`,`myUserId`,`userId`,`copyFromId`,`name`,`type`,`payerAccount`,`recipientAccount`,`recipientEdrpou`,`recipientCard`,`recipientDocumentSeries`,`recipientDocumentNumber`,`recipientDocumentIdNumber`,`bankMfo`,`bankName`,`paymentName`,`paymentAmount`,`paymentDestination`,`paymentCurrency`,`updateDate`,`structCode`,`structCategory`,`structType`,`isFavorite`,`companyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TemplateModel templateModel) {
                // Every nullable String field uses this same pattern: null is bound as SQL NULL,
                // and getTemplates() turns SQL NULL back into null, so null values survive a write
                // and a later read.
                if (templateModel.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, templateModel.id);
                }
                if (templateModel.myUserId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, templateModel.myUserId);
                }
                if (templateModel.userId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, templateModel.userId);
                }
                if (templateModel.copyFromId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, templateModel.copyFromId);
                }
                if (templateModel.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, templateModel.name);
                }
                if (templateModel.type == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, templateModel.type);
                }
                if (templateModel.payerAccount == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, templateModel.payerAccount);
                }
                if (templateModel.recipientAccount == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, templateModel.recipientAccount);
                }
                if (templateModel.recipientEdrpou == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, templateModel.recipientEdrpou);
                }
                if (templateModel.recipientCard == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, templateModel.recipientCard);
                }
                if (templateModel.recipientDocumentSeries == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, templateModel.recipientDocumentSeries);
                }
                if (templateModel.recipientDocumentNumber == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, templateModel.recipientDocumentNumber);
                }
                if (templateModel.recipientDocumentIdNumber == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, templateModel.recipientDocumentIdNumber);
                }
                if (templateModel.bankMfo == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, templateModel.bankMfo);
                }
                if (templateModel.bankName == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, templateModel.bankName);
                }
                if (templateModel.paymentName == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, templateModel.paymentName);
                }
                if (templateModel.paymentAmount == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, templateModel.paymentAmount);
                }
                if (templateModel.paymentDestination == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, templateModel.paymentDestination);
                }
                if (templateModel.paymentCurrency == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, templateModel.paymentCurrency);
                }
                if (templateModel.updateDate == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, templateModel.updateDate);
                }
                if (templateModel.structCode == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, templateModel.structCode);
                }
                if (templateModel.structCategory == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, templateModel.structCategory);
                }
                if (templateModel.structType == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, templateModel.structType);
                }
                // isFavorite has no null branch. True is stored as 1 and false as 0, and
                // getTemplates() reads any nonzero value as true, so the flag round-trips.
                statement.bindLong(24, templateModel.isFavorite ? 1L : 0L);
                if (templateModel.companyId == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, templateModel.companyId);
                }
            }
        };
        // One placeholder, bound anew on each deleteByKey() call; a companyId shared by several
        // rows deletes all of them.
        this.deleteByCompanyIdQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM template WHERE companyId=?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM template";
            }
        };
    }

    /**
     * Wipes the whole table. The statement is returned to deleteAllQuery in the finally block, so
     * it goes back even when executeUpdateDelete() throws.
     */
    @Override
    public void clear() {
        // Room check run before any blocking work; it throws if this thread is inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // acquire() hands out the shared compiled statement when it is free and compiles a
        // separate one when another caller holds it, so concurrent calls never share bindings.
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marked only after the delete returns; if executeUpdateDelete() throws, this line is
            // skipped and endTransaction() in finally rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    /**
     * Deletes every row whose companyId equals the argument. Passing null binds NULL, and
     * companyId=NULL is never true in SQL, so a null key deletes nothing rather than the rows
     * whose companyId is NULL.
     */
    @Override
    public void deleteByKey(String companyId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByCompanyIdQuery.acquire();
        if (companyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, companyId);
        }
        // The statement is fully bound before beginTransaction() is called. It is returned in finally after endTransaction(),
        // so it is released on both success and failure.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByCompanyIdQuery.release(statement);
        }
    }

    /**
     * Writes the whole list between one beginTransaction()/endTransaction() pair, so either all rows are written or none are.
     * Duplicate keys within the list follow the OR REPLACE rule, so the last one wins.
     */
    @Override
    public void insertAll(List<TemplateModel> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds and runs the same compiled insert once per element in list order,
            // so a later duplicate overwrites an earlier one; an empty list writes nothing and the
            // transaction still commits.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Single-row upsert using the same adapter and OR REPLACE rule as insertAll(), in its own
     * transaction, so a throw leaves the table as it was.
     */
    @Override
    public void insert(TemplateModel templateModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(templateModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the templates of one company, wrapped by RxRoom.createSingle. The query is prepared here, but
     * the rows are only read when call() runs.
     */
    @Override
    public Single<List<TemplateModel>> getTemplates(String companyId) {
        // Borrowed from Room's shared query pool with one argument slot. It is not released when
        // call() returns; finalize() below hands it back, so it stays bound for every subscription
        // of the returned Single.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM template WHERE companyId=?", 1);
        if (companyId == null) {
            // NULL in companyId=? matches no row, so getTemplates(null) emits an empty list, not
            // the rows whose companyId is NULL.
            query.bindNull(1);
        } else {
            query.bindString(1, companyId);
        }
        // Nothing is read yet; createSingle runs call() on each subscription, so every subscriber
        // sees the table as it is at that moment.
        return RxRoom.createSingle(new Callable<List<TemplateModel>>() {
            // Returns the pooled query once this callable is no longer referenced.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<TemplateModel> call() throws Exception {
                // false asks for the live cursor rather than a copied one, and null means no
                // cancellation signal.
                Cursor cursor = DBUtil.query(TemplateDao2.this.database, query, false, null);
                try {
                    // Indexes are looked up by name once, before the loop, so the column order of
                    // SELECT * does not matter; a missing column throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int myUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "myUserId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int copyFromIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copyFromId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int payerAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payerAccount");
                    int recipientAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientAccount");
                    int recipientEdrpouIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientEdrpou");
                    int recipientCardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientCard");
                    int recipientDocumentSeriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientDocumentSeries");
                    int recipientDocumentNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientDocumentNumber");
                    int recipientDocumentIdNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientDocumentIdNumber");
                    int bankMfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankMfo");
                    int bankNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
                    int paymentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentName");
                    int paymentAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentAmount");
                    int paymentDestinationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentDestination");
                    int paymentCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentCurrency");
                    int updateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateDate");
                    int structCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "structCode");
                    int structCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "structCategory");
                    int structTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "structType");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int companyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
                    // Pre-sized to the matched row count; with no matching rows the result is an
                    // empty list, never null.
                    ArrayList<TemplateModel> templates = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow TemplateModel's constructor order, which is also the
                        // insert column order. Each text column is checked with isNull() first so
                        // SQL NULL becomes null. isFavorite is read as an int and compared with
                        // zero: a stored 1 gives true and a stored 0 gives false.
                        templates.add(new TemplateModel(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(myUserIdIndex) ? null : cursor.getString(myUserIdIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(copyFromIdIndex) ? null : cursor.getString(copyFromIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(payerAccountIndex) ? null : cursor.getString(payerAccountIndex), cursor.isNull(recipientAccountIndex) ? null : cursor.getString(recipientAccountIndex), cursor.isNull(recipientEdrpouIndex) ? null : cursor.getString(recipientEdrpouIndex), cursor.isNull(recipientCardIndex) ? null : cursor.getString(recipientCardIndex), cursor.isNull(recipientDocumentSeriesIndex) ? null : cursor.getString(recipientDocumentSeriesIndex), cursor.isNull(recipientDocumentNumberIndex) ? null : cursor.getString(recipientDocumentNumberIndex), cursor.isNull(recipientDocumentIdNumberIndex) ? null : cursor.getString(recipientDocumentIdNumberIndex), cursor.isNull(bankMfoIndex) ? null : cursor.getString(bankMfoIndex), cursor.isNull(bankNameIndex) ? null : cursor.getString(bankNameIndex), cursor.isNull(paymentNameIndex) ? null : cursor.getString(paymentNameIndex), cursor.isNull(paymentAmountIndex) ? null : cursor.getString(paymentAmountIndex), cursor.isNull(paymentDestinationIndex) ? null : cursor.getString(paymentDestinationIndex), cursor.isNull(paymentCurrencyIndex) ? null : cursor.getString(paymentCurrencyIndex), cursor.isNull(updateDateIndex) ? null : cursor.getString(updateDateIndex), cursor.isNull(structCodeIndex) ? null : cursor.getString(structCodeIndex), cursor.isNull(structCategoryIndex) ? null : cursor.getString(structCategoryIndex), cursor.isNull(structTypeIndex) ? null : cursor.getString(structTypeIndex), cursor.getInt(isFavoriteIndex) != 0, cursor.isNull(companyIdIndex) ? null : cursor.getString(companyIdIndex)));
                    }
                    return templates;
                } finally {
                    // Runs even when a column lookup or a read throws, so the cursor is never left
                    // open.
                    cursor.close();
                }
            }
        });
    }
}
