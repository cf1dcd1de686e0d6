package app.accounts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.TemplateLocalModel;

/**
 * DAO for the `template_local` table. It mirrors TemplateDao2 but adds the integer `localId`
 * column first.
 */
public final class TemplateLocalDao implements TemplateLocalStore {
    private final RoomDatabase database;
    private final z0.g_2<TemplateLocalModel> insertAdapter;
    private final z0.n_2 deleteByCompanyIdQuery;
    private final z0.n_2 deleteAllQuery;

    /**
     * No type converters are needed, because all columns are Strings or integers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public TemplateLocalDao(RoomDatabase database) {
        this.database = database;
        // The column list in d() and the placeholder indexes in g() must stay in step. `localId`
        // is at position 1, which shifts every other field up by one compared with TemplateDao2.
        this.insertAdapter = new z0.g_2<TemplateLocalModel>(database) {
            @Override
            public String d() {
                // `nullif(?, 0)` stores a localId of 0 as NULL. For example, localId 0 becomes
                // NULL and localId 7 stays 7. If localId is the integer primary key, SQLite then
                // assigns a fresh id for 0, while 7 replaces any existing row 7.
                return "INSERT OR REPLACE INTO `template_local` (`localId`,`id`,`myUserId`,`userId`,`copyFromId`,`name`,`type`,`payerAccount`,`recipientAccount`,`recipientEdrpou`,`recipientCard`,`recipientDocumentSeries`,`recipientDocumentNumber`,`recipientDocumentIdNumber`,`bankMfo`,`bankName`,`paymentName`,`paymentAmount`,`paymentDestination`,`paymentCurrency`,`updateDate`,`structCode`,`structCategory`,`structType`,`isFavorite`,`companyId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(d1.k_2 statement, TemplateLocalModel templateLocalModel) {
                // localId is a primitive, so it is always bound as a number and never takes a null
                // branch. A model that has not been saved yet carries 0.
                statement.b0(1, templateLocalModel.localId);
                if (templateLocalModel.id == null) {
                    statement.H0(2);
                } else {
                    statement.x(2, templateLocalModel.id);
                }
                if (templateLocalModel.myUserId == null) {
                    statement.H0(3);
                } else {
                    statement.x(3, templateLocalModel.myUserId);
                }
                if (templateLocalModel.userId == null) {
                    statement.H0(4);
                } else {
                    statement.x(4, templateLocalModel.userId);
                }
                if (templateLocalModel.copyFromId == null) {
                    statement.H0(5);
                } else {
                    statement.x(5, templateLocalModel.copyFromId);
                }
                if (templateLocalModel.name == null) {
                    statement.H0(6);
                } else {
                    statement.x(6, templateLocalModel.name);
                }
                if (templateLocalModel.type == null) {
                    statement.H0(7);
                } else {
                    statement.x(7, templateLocalModel.type);
                }
                if (templateLocalModel.payerAccount == null) {
                    statement.H0(8);
                } else {
                    statement.x(8, templateLocalModel.payerAccount);
                }
                if (templateLocalModel.recipientAccount == null) {
                    statement.H0(9);
                } else {
                    statement.x(9, templateLocalModel.recipientAccount);
                }
                if (templateLocalModel.recipientEdrpou == null) {
                    statement.H0(10);
                } else {
                    statement.x(10, templateLocalModel.recipientEdrpou);
                }
                if (templateLocalModel.recipientCard == null) {
                    statement.H0(11);
                } else {
                    statement.x(11, templateLocalModel.recipientCard);
                }
                if (templateLocalModel.recipientDocumentSeries == null) {
                    statement.H0(12);
                } else {
                    statement.x(12, templateLocalModel.recipientDocumentSeries);
                }
                if (templateLocalModel.recipientDocumentNumber == null) {
                    statement.H0(13);
                } else {
                    statement.x(13, templateLocalModel.recipientDocumentNumber);
                }
                if (templateLocalModel.recipientDocumentIdNumber == null) {
                    statement.H0(14);
                } else {
                    statement.x(14, templateLocalModel.recipientDocumentIdNumber);
                }
                if (templateLocalModel.bankMfo == null) {
                    statement.H0(15);
                } else {
                    statement.x(15, templateLocalModel.bankMfo);
                }
                if (templateLocalModel.bankName == null) {
                    statement.H0(16);
                } else {
                    statement.x(16, templateLocalModel.bankName);
                }
                if (templateLocalModel.paymentName == null) {
                    statement.H0(17);
                } else {
                    statement.x(17, templateLocalModel.paymentName);
                }
                if (templateLocalModel.paymentAmount == null) {
                    statement.H0(18);
                } else {
                    statement.x(18, templateLocalModel.paymentAmount);
                }
                if (templateLocalModel.paymentDestination == null) {
                    statement.H0(19);
                } else {
                    statement.x(19, templateLocalModel.paymentDestination);
                }
                if (templateLocalModel.paymentCurrency == null) {
                    statement.H0(20);
                } else {
                    statement.x(20, templateLocalModel.paymentCurrency);
                }
                if (templateLocalModel.updateDate == null) {
                    statement.H0(21);
                } else {
                    statement.x(21, templateLocalModel.updateDate);
                }
                if (templateLocalModel.structCode == null) {
                    statement.H0(22);
                } else {
                    statement.x(22, templateLocalModel.structCode);
                }
                if (templateLocalModel.structCategory == null) {
                    statement.H0(23);
                } else {
                    statement.x(23, templateLocalModel.structCategory);
                }
                if (templateLocalModel.structType == null) {
                    statement.H0(24);
                } else {
                    statement.x(24, templateLocalModel.structType);
                }
                // The boolean is stored as 1 or 0. The reader treats any non-zero value as true.
                statement.b0(25, templateLocalModel.isFavorite ? 1L : 0L);
                if (templateLocalModel.companyId == null) {
                    statement.H0(26);
                } else {
                    statement.x(26, templateLocalModel.companyId);
                }
            }
        };
        // Despite the field name, this statement matches on both companyId and localId, so it
        // deletes at most the one row that has that pair.
        this.deleteByCompanyIdQuery = new z0.n_2(database) {
            @Override
            public String d() {
                return "DELETE FROM template_local WHERE companyId=? AND localId=?";
            }
        };
        // Clears the table for all companies.
        this.deleteAllQuery = new z0.n_2(database) {
            @Override
            public String d() {
                return "DELETE FROM template_local";
            }
        };
    }

    /**
     * The statement is returned in finally after i(), so it is released even if E() throws.
     */
    @Override
    public void deleteAll() {
        this.database.d();
        d1.k_2 statement = this.deleteAllQuery.a();
        this.database.e();
        try {
            statement.E();
            this.database.A();
        } finally {
            this.database.i();
            this.deleteAllQuery.f(statement);
        }
    }

    /**
     * Writes one row between one e()/i() pair. A localId of 0 becomes a new row, and an existing
     * localId replaces that row.
     */
    @Override
    public void insert(TemplateLocalModel templateLocalModel) {
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.i(templateLocalModel);
            this.database.A();
        } finally {
            this.database.i();
        }
    }

    /**
     * Returns the local templates of one company. The rows are read only when call() runs.
     */
    @Override
    public ub.p_2<List<TemplateLocalModel>> getAllByCompanyId(String companyId) {
        // The second argument, 1, must equal the number of `?` placeholders in the SQL.
        final z0.l_2 query = z0.l_2.d("SELECT * FROM template_local WHERE companyId=?", 1);
        // If SQL NULL is bound for companyId, `companyId=?` never matches, so the list comes back
        // empty.
        if (companyId == null) {
            query.H0(1);
        } else {
            query.x(1, companyId);
        }
        return z0.m_2.a(new Callable<List<TemplateLocalModel>>() {
            // Returns the pooled query once this callable is no longer referenced.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<TemplateLocalModel> call() throws Exception {
                Cursor cursor = b1.c_2.b(TemplateLocalDao.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the column order produced by `SELECT *`
                    // does not matter.
                    int localIdIndex = b1.b_2.e(cursor, "localId");
                    int idIndex = b1.b_2.e(cursor, "id");
                    int myUserIdIndex = b1.b_2.e(cursor, "myUserId");
                    int userIdIndex = b1.b_2.e(cursor, "userId");
                    int copyFromIdIndex = b1.b_2.e(cursor, "copyFromId");
                    int nameIndex = b1.b_2.e(cursor, "name");
                    int typeIndex = b1.b_2.e(cursor, "type");
                    int payerAccountIndex = b1.b_2.e(cursor, "payerAccount");
                    int recipientAccountIndex = b1.b_2.e(cursor, "recipientAccount");
                    int recipientEdrpouIndex = b1.b_2.e(cursor, "recipientEdrpou");
                    int recipientCardIndex = b1.b_2.e(cursor, "recipientCard");
                    int recipientDocumentSeriesIndex = b1.b_2.e(cursor, "recipientDocumentSeries");
                    int recipientDocumentNumberIndex = b1.b_2.e(cursor, "recipientDocumentNumber");
                    int recipientDocumentIdNumberIndex = b1.b_2.e(cursor, "recipientDocumentIdNumber");
                    int bankMfoIndex = b1.b_2.e(cursor, "bankMfo");
                    int bankNameIndex = b1.b_2.e(cursor, "bankName");
                    int paymentNameIndex = b1.b_2.e(cursor, "paymentName");
                    int paymentAmountIndex = b1.b_2.e(cursor, "paymentAmount");
                    int paymentDestinationIndex = b1.b_2.e(cursor, "paymentDestination");
                    int paymentCurrencyIndex = b1.b_2.e(cursor, "paymentCurrency");
                    int updateDateIndex = b1.b_2.e(cursor, "updateDate");
                    int structCodeIndex = b1.b_2.e(cursor, "structCode");
                    int structCategoryIndex = b1.b_2.e(cursor, "structCategory");
                    int structTypeIndex = b1.b_2.e(cursor, "structType");
                    int isFavoriteIndex = b1.b_2.e(cursor, "isFavorite");
                    int companyIdIndex = b1.b_2.e(cursor, "companyId");
                    // The list is pre-sized from the row count. An empty result gives an empty
                    // list, not null.
                    ArrayList<TemplateLocalModel> templates = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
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
                        // The constructor does not take localId or id, so both are assigned after
                        // the model is built.
                        TemplateLocalModel templateLocalModel = new TemplateLocalModel(myUserId, userId, copyFromId, name, type, payerAccount, recipientAccount, recipientEdrpou, recipientCard, recipientDocumentSeries, recipientDocumentNumber, recipientDocumentIdNumber, cursor.isNull(bankMfoIndex) ? null : cursor.getString(bankMfoIndex), cursor.isNull(bankNameIndex) ? null : cursor.getString(bankNameIndex), cursor.isNull(paymentNameIndex) ? null : cursor.getString(paymentNameIndex), cursor.isNull(paymentAmountIndex) ? null : cursor.getString(paymentAmountIndex), cursor.isNull(paymentDestinationIndex) ? null : cursor.getString(paymentDestinationIndex), cursor.isNull(paymentCurrencyIndex) ? null : cursor.getString(paymentCurrencyIndex), cursor.isNull(updateDateIndex) ? null : cursor.getString(updateDateIndex), cursor.isNull(structCodeIndex) ? null : cursor.getString(structCodeIndex), cursor.isNull(structCategoryIndex) ? null : cursor.getString(structCategoryIndex), cursor.isNull(structTypeIndex) ? null : cursor.getString(structTypeIndex), cursor.getInt(isFavoriteIndex) != 0, cursor.isNull(companyIdIndex) ? null : cursor.getString(companyIdIndex));
                        // localId is read as an int, and the value the table assigned on insert is
                        // carried back into the model.
                        templateLocalModel.localId = cursor.getInt(localIdIndex);
                        // id can be NULL in storage and stays null in the model, unlike localId.
                        if (cursor.isNull(idIndex)) {
                            templateLocalModel.id = null;
                        } else {
                            templateLocalModel.id = cursor.getString(idIndex);
                        }
                        templates.add(templateLocalModel);
                    }
                    return templates;
                } finally {
                    // The cursor is closed in finally, so it is released even if building a model
                    // throws.
                    cursor.close();
                }
            }
        });
    }

    /**
     * Deletes one row, identified by the company and local id pair. It never deletes more than
     * that pair matches.
     */
    @Override
    public void deleteByCompanyIdAndLocalId(String companyId, int localId) {
        this.database.d();
        d1.k_2 statement = this.deleteByCompanyIdQuery.a();
        // If companyId binds as SQL NULL, no row matches and nothing is deleted.
        if (companyId == null) {
            statement.H0(1);
        } else {
            statement.x(1, companyId);
        }
        // localId is bound second, matching its position in `companyId=? AND localId=?`.
        statement.b0(2, localId);
        this.database.e();
        try {
            statement.E();
            this.database.A();
        } finally {
            this.database.i();
            this.deleteByCompanyIdQuery.f(statement);
        }
    }
}
