/*
 * Keeps locally created payment templates in the `template_local` table, which has an integer
 * localId column ahead of the same 25 columns as `template`. The constructor compiles an upsert
 * adapter and two deletes once, one filtered by companyId and localId together and one unfiltered;
 * each write method runs one of them in its own transaction on the calling thread.
 * getAllByCompanyId returns a Single that queries when subscribed and rebuilds each
 * TemplateLocalModel, assigning localId and id after construction because the constructor takes
 * neither. On insert, the SQL itself turns a localId of 0 into NULL.
 */
package app.accounts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.TemplateLocalModel;
import io.reactivex.Single;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements TemplateLocalStore over one RoomDatabase; its three statement fields are built once
 * in the constructor and shared by every later call.
 */
public final class TemplateLocalDao implements TemplateLocalStore {
    private final RoomDatabase database;
    /**
     * Used only by insert(), binding 26 placeholders per model.
     */
    private final EntityInsertionAdapter<TemplateLocalModel> insertAdapter;
    /**
     * Filters on companyId and localId together, not on companyId alone; only
     * deleteByCompanyIdAndLocalId() uses it.
     */
    private final SharedSQLiteStatement deleteByCompanyIdQuery;
    /**
     * Takes no arguments; deleteAll() acquires, runs and releases it.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    /**
     * Empty because every column is text or an integer converted by hand in bind() and the reader,
     * so no type converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public TemplateLocalDao(RoomDatabase database) {
        this.database = database;
        // The column list in createQuery() and the placeholder indexes in bind() must stay in step. `localId`
        // is at position 1, which shifts every other field up by one compared with TemplateDao2.
        this.insertAdapter = new EntityInsertionAdapter<TemplateLocalModel>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) yields SQL NULL when the bound localId equals 0 and the value
                // itself otherwise: localId 0 goes in as NULL, localId 12 goes in as 12. OR
                // REPLACE then overwrites any existing row that clashes on a key.
                return "INSERT OR REPLACE INTO `template_local` (`localId`,`id`,`myUserId`,`userId`,`copyFromId`,`name`,`type`,`payerAccount`,`recipientAccount`,`recipientEdrpou`,`recipientCard`,`recipientDocumentSeries`,`recipientDocumentNumber`,`recipientDocumentIdNumber`,`bankMfo`,`bankName`,`paymentName`,`paymentAmount`,`paymentDestination`,`paymentCurrency`,`updateDate`,`structCode`,`structCategory`,`structType`,`isFavorite`,`companyId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TemplateLocalModel templateLocalModel) {
                // Bound with bindLong and no null branch, unlike the text fields. A value of 0
                // here is what the nullif in createQuery() maps to NULL.
                statement.bindLong(1, templateLocalModel.localId);
                // From here on the text fields use the null-to-NULL pattern, each at an index one
                // higher than in TemplateDao2's bind().
                if (templateLocalModel.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, templateLocalModel.id);
                }
                if (templateLocalModel.myUserId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, templateLocalModel.myUserId);
                }
                if (templateLocalModel.userId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, templateLocalModel.userId);
                }
                if (templateLocalModel.copyFromId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, templateLocalModel.copyFromId);
                }
                if (templateLocalModel.name == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, templateLocalModel.name);
                }
                if (templateLocalModel.type == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, templateLocalModel.type);
                }
                if (templateLocalModel.payerAccount == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, templateLocalModel.payerAccount);
                }
                if (templateLocalModel.recipientAccount == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, templateLocalModel.recipientAccount);
                }
                if (templateLocalModel.recipientEdrpou == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, templateLocalModel.recipientEdrpou);
                }
                if (templateLocalModel.recipientCard == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, templateLocalModel.recipientCard);
                }
                if (templateLocalModel.recipientDocumentSeries == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, templateLocalModel.recipientDocumentSeries);
                }
                if (templateLocalModel.recipientDocumentNumber == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, templateLocalModel.recipientDocumentNumber);
                }
                if (templateLocalModel.recipientDocumentIdNumber == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, templateLocalModel.recipientDocumentIdNumber);
                }
                if (templateLocalModel.bankMfo == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, templateLocalModel.bankMfo);
                }
                if (templateLocalModel.bankName == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, templateLocalModel.bankName);
                }
                if (templateLocalModel.paymentName == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, templateLocalModel.paymentName);
                }
                if (templateLocalModel.paymentAmount == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, templateLocalModel.paymentAmount);
                }
                if (templateLocalModel.paymentDestination == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, templateLocalModel.paymentDestination);
                }
                if (templateLocalModel.paymentCurrency == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, templateLocalModel.paymentCurrency);
                }
                if (templateLocalModel.updateDate == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, templateLocalModel.updateDate);
                }
                if (templateLocalModel.structCode == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, templateLocalModel.structCode);
                }
                if (templateLocalModel.structCategory == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, templateLocalModel.structCategory);
                }
                if (templateLocalModel.structType == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, templateLocalModel.structType);
                }
                // isFavorite is stored as 1 or 0, and getAllByCompanyId() reads any nonzero value
                // back as true.
                statement.bindLong(25, templateLocalModel.isFavorite ? 1L : 0L);
                if (templateLocalModel.companyId == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, templateLocalModel.companyId);
                }
            }
        };
        // Placeholder 1 is companyId and placeholder 2 is localId; a row is removed only when both
        // match.
        this.deleteByCompanyIdQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM template_local WHERE companyId=? AND localId=?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM template_local";
            }
        };
    }

    /**
     * The statement is returned in finally after endTransaction(), so it is released even if executeUpdateDelete() throws.
     */
    @Override
    public void deleteAll() {
        // Room check that throws if this thread is inside a suspending transaction, before any
        // statement is acquired.
        this.database.assertNotSuspendingTransaction();
        // Hands out the shared compiled statement when it is free, or compiles a separate one if
        // another caller holds it.
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Skipped when the delete throws, so endTransaction() then rolls back and the table
            // keeps its rows.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    /**
     * Writes one row between one beginTransaction()/endTransaction() pair. A localId of 0 becomes a new row, and an existing
     * localId replaces that row.
     */
    @Override
    public void insert(TemplateLocalModel templateLocalModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter runs bind() above and then the shared insert once for this model; a
            // throw skips setTransactionSuccessful() and nothing is kept.
            this.insertAdapter.insert(templateLocalModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<TemplateLocalModel>> getAllByCompanyId(String companyId) {
        // Borrowed from Room's shared query pool with one argument slot. It is not released after
        // call(); finalize() below returns it, so every subscription reuses the same bound query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM template_local WHERE companyId=?", 1);
        // NULL in companyId=? matches no row, so a null companyId emits an empty list, not the
        // rows whose companyId is NULL.
        if (companyId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, companyId);
        }
        // Deferred: createSingle runs call() on each subscription, so each subscriber reads the
        // table as it is at that moment.
        return RxRoom.createSingle(new Callable<List<TemplateLocalModel>>() {
            // Returns the pooled query once this callable is no longer referenced.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<TemplateLocalModel> call() throws Exception {
                // false asks for the live cursor rather than a copy, and null means no
                // cancellation signal.
                Cursor cursor = DBUtil.query(TemplateLocalDao.this.database, query, false, null);
                try {
                    // Indexes are found by name once, before the loop, so SELECT * column order
                    // does not matter; a missing column throws before any row is read.
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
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
                    // Pre-sized to the matched row count; no matches gives an empty list, never
                    // null.
                    ArrayList<TemplateLocalModel> templates = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns are read into locals in the constructor's argument order,
                        // each checked with isNull() so SQL NULL becomes null.
                        String myUserId = cursor.isNull(myUserIdIndex) ? null : cursor.getString(myUserIdIndex);
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String copyFromId = cursor.isNull(copyFromIdIndex) ? null : cursor.getString(copyFromIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String payerAccount = cursor.isNull(payerAccountIndex) ? null : cursor.getString(payerAccountIndex);
                        String recipientAccount = cursor.isNull(recipientAccountIndex) ? null : cursor.getString(recipientAccountIndex);
                        String recipientEdrpou = cursor.isNull(recipientEdrpouIndex) ? null : cursor.getString(recipientEdrpouIndex);
                        String recipientCard = cursor.isNull(recipientCardIndex) ? null : cursor.getString(recipientCardIndex);
                        String recipientDocumentSeries = cursor.isNull(recipientDocumentSeriesIndex) ? null : cursor.getString(recipientDocumentSeriesIndex);
                        String recipientDocumentNumber = cursor.isNull(recipientDocumentNumberIndex) ? null : cursor.getString(recipientDocumentNumberIndex);
                        String recipientDocumentIdNumber;
                        if (cursor.isNull(recipientDocumentIdNumberIndex)) {
                            recipientDocumentIdNumber = null;
                        } else {
                            recipientDocumentIdNumber = cursor.getString(recipientDocumentIdNumberIndex);
                        }
                        // The constructor receives the 22 text fields from myUserId to structType,
                        // then isFavorite (nonzero means true) and companyId; localId and id are
                        // not among its arguments.
                        TemplateLocalModel templateLocalModel = new TemplateLocalModel(myUserId, userId, copyFromId, name, type, payerAccount, recipientAccount, recipientEdrpou, recipientCard, recipientDocumentSeries, recipientDocumentNumber, recipientDocumentIdNumber, cursor.isNull(bankMfoIndex) ? null : cursor.getString(bankMfoIndex), cursor.isNull(bankNameIndex) ? null : cursor.getString(bankNameIndex), cursor.isNull(paymentNameIndex) ? null : cursor.getString(paymentNameIndex), cursor.isNull(paymentAmountIndex) ? null : cursor.getString(paymentAmountIndex), cursor.isNull(paymentDestinationIndex) ? null : cursor.getString(paymentDestinationIndex), cursor.isNull(paymentCurrencyIndex) ? null : cursor.getString(paymentCurrencyIndex), cursor.isNull(updateDateIndex) ? null : cursor.getString(updateDateIndex), cursor.isNull(structCodeIndex) ? null : cursor.getString(structCodeIndex), cursor.isNull(structCategoryIndex) ? null : cursor.getString(structCategoryIndex), cursor.isNull(structTypeIndex) ? null : cursor.getString(structTypeIndex), cursor.getInt(isFavoriteIndex) != 0, cursor.isNull(companyIdIndex) ? null : cursor.getString(companyIdIndex));
                        // Set after construction from the column read as an int, so the returned
                        // model carries the key that deleteByCompanyIdAndLocalId() expects.
                        templateLocalModel.localId = cursor.getInt(localIdIndex);
                        // id is also not a constructor argument and is assigned here, with SQL
                        // NULL giving null.
                        if (cursor.isNull(idIndex)) {
                            templateLocalModel.id = null;
                        } else {
                            templateLocalModel.id = cursor.getString(idIndex);
                        }
                        templates.add(templateLocalModel);
                    }
                    return templates;
                } finally {
                    // Closed in finally so the cursor is freed even if a lookup or a read throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteByCompanyIdAndLocalId(String companyId, int localId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByCompanyIdQuery.acquire();
        if (companyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, companyId);
        }
        // The int localId widens to long without loss for placeholder 2.
        statement.bindLong(2, localId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction() on both success and failure, so the next caller can
            // reuse the compiled statement.
            this.deleteByCompanyIdQuery.release(statement);
        }
    }
}
