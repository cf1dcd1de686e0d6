package app.accounts;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.renlalix.cb.data.disk.models.TemplateModel;

/**
 * Room-style DAO for the `template` table. Writes go through the statements built in the
 * constructor, and reads are handed to z0.m_2.a as a Callable.
 */
public final class TemplateDao2 implements TemplateDao {
    private final RoomDatabase database;
    private final z0.g_2<TemplateModel> insertAdapter;
    private final z0.n_2 deleteByCompanyIdQuery;
    private final z0.n_2 deleteAllQuery;

    /**
     * No type converters are needed, because every column is a String except isFavorite, which is
     * stored as a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public TemplateDao2(RoomDatabase database) {
        this.database = database;
        // The order of the column list in d() and the placeholder indexes used in g() must match
        // exactly. If a column is added or moved, both must change together, or values land in the
        // wrong columns.
        this.insertAdapter = new z0.g_2<TemplateModel>(database) {
            @Override
            public String d() {
                // With INSERT OR REPLACE, a row whose key conflicts with an existing one replaces
                // it instead of failing. Inserting the same template twice leaves a single row
                // with the newer values.
                return "INSERT OR REPLACE INTO `template` (`id`,`myUserId`,`userId`,`copyFromId`,`name`,`type`,`payerAccount`,`recipientAccount`,`recipientEdrpou`,`recipientCard`,`recipientDocumentSeries`,`recipientDocumentNumber`,`recipientDocumentIdNumber`,`bankMfo`,`bankName`,`paymentName`,`paymentAmount`,`paymentDestination`,`paymentCurrency`,`updateDate`,`structCode`,`structCategory`,`structType`,`isFavorite`,`companyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(d1.k_2 statement, TemplateModel templateModel) {
                if (templateModel.id == null) {
                    statement.H0(1);
                } else {
                    statement.x(1, templateModel.id);
                }
                if (templateModel.myUserId == null) {
                    statement.H0(2);
                } else {
                    statement.x(2, templateModel.myUserId);
                }
                if (templateModel.userId == null) {
                    statement.H0(3);
                } else {
                    statement.x(3, templateModel.userId);
                }
                if (templateModel.copyFromId == null) {
                    statement.H0(4);
                } else {
                    statement.x(4, templateModel.copyFromId);
                }
                if (templateModel.name == null) {
                    statement.H0(5);
                } else {
                    statement.x(5, templateModel.name);
                }
                if (templateModel.type == null) {
                    statement.H0(6);
                } else {
                    statement.x(6, templateModel.type);
                }
                if (templateModel.payerAccount == null) {
                    statement.H0(7);
                } else {
                    statement.x(7, templateModel.payerAccount);
                }
                if (templateModel.recipientAccount == null) {
                    statement.H0(8);
                } else {
                    statement.x(8, templateModel.recipientAccount);
                }
                if (templateModel.recipientEdrpou == null) {
                    statement.H0(9);
                } else {
                    statement.x(9, templateModel.recipientEdrpou);
                }
                if (templateModel.recipientCard == null) {
                    statement.H0(10);
                } else {
                    statement.x(10, templateModel.recipientCard);
                }
                if (templateModel.recipientDocumentSeries == null) {
                    statement.H0(11);
                } else {
                    statement.x(11, templateModel.recipientDocumentSeries);
                }
                if (templateModel.recipientDocumentNumber == null) {
                    statement.H0(12);
                } else {
                    statement.x(12, templateModel.recipientDocumentNumber);
                }
                if (templateModel.recipientDocumentIdNumber == null) {
                    statement.H0(13);
                } else {
                    statement.x(13, templateModel.recipientDocumentIdNumber);
                }
                if (templateModel.bankMfo == null) {
                    statement.H0(14);
                } else {
                    statement.x(14, templateModel.bankMfo);
                }
                if (templateModel.bankName == null) {
                    statement.H0(15);
                } else {
                    statement.x(15, templateModel.bankName);
                }
                if (templateModel.paymentName == null) {
                    statement.H0(16);
                } else {
                    statement.x(16, templateModel.paymentName);
                }
                if (templateModel.paymentAmount == null) {
                    statement.H0(17);
                } else {
                    statement.x(17, templateModel.paymentAmount);
                }
                if (templateModel.paymentDestination == null) {
                    statement.H0(18);
                } else {
                    statement.x(18, templateModel.paymentDestination);
                }
                if (templateModel.paymentCurrency == null) {
                    statement.H0(19);
                } else {
                    statement.x(19, templateModel.paymentCurrency);
                }
                if (templateModel.updateDate == null) {
                    statement.H0(20);
                } else {
                    statement.x(20, templateModel.updateDate);
                }
                if (templateModel.structCode == null) {
                    statement.H0(21);
                } else {
                    statement.x(21, templateModel.structCode);
                }
                if (templateModel.structCategory == null) {
                    statement.H0(22);
                } else {
                    statement.x(22, templateModel.structCategory);
                }
                if (templateModel.structType == null) {
                    statement.H0(23);
                } else {
                    statement.x(23, templateModel.structType);
                }
                // The boolean is stored as a number, 1 for true and 0 for false. The read path
                // turns any non-zero value back into true.
                statement.b0(24, templateModel.isFavorite ? 1L : 0L);
                if (templateModel.companyId == null) {
                    statement.H0(25);
                } else {
                    statement.x(25, templateModel.companyId);
                }
            }
        };
        // Removes every template for one company in a single statement.
        this.deleteByCompanyIdQuery = new z0.n_2(database) {
            @Override
            public String d() {
                return "DELETE FROM template WHERE companyId=?";
            }
        };
        // Removes every row in the table, whatever the company.
        this.deleteAllQuery = new z0.n_2(database) {
            @Override
            public String d() {
                return "DELETE FROM template";
            }
        };
    }

    /**
     * Wipes the whole table. The statement is returned to deleteAllQuery in the finally block, so
     * it goes back even when E() throws.
     */
    @Override
    public void clear() {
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
     * Deletes all templates for the given company.
     */
    @Override
    public void deleteByKey(String companyId) {
        this.database.d();
        d1.k_2 statement = this.deleteByCompanyIdQuery.a();
        // If a SQL NULL is bound here, `companyId=?` matches no row, because NULL never compares
        // equal. A null companyId deletes nothing.
        if (companyId == null) {
            statement.H0(1);
        } else {
            statement.x(1, companyId);
        }
        // The statement is fully bound before e() is called. It is returned in finally after i(),
        // so it is released on both success and failure.
        this.database.e();
        try {
            statement.E();
            this.database.A();
        } finally {
            this.database.i();
            this.deleteByCompanyIdQuery.f(statement);
        }
    }

    /**
     * Writes the whole list between one e()/i() pair, so either all rows are written or none are.
     * Duplicate keys within the list follow the OR REPLACE rule, so the last one wins.
     */
    @Override
    public void insertAll(List<TemplateModel> list) {
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.h(list);
            this.database.A();
        } finally {
            this.database.i();
        }
    }

    /**
     * Single-row version of insertAll, with the same replace-on-conflict behaviour.
     */
    @Override
    public void insert(TemplateModel templateModel) {
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.i(templateModel);
            this.database.A();
        } finally {
            this.database.i();
        }
    }

    /**
     * Returns the templates of one company, wrapped by z0.m_2.a. The query is prepared here, but
     * the rows are only read when call() runs.
     */
    @Override
    public ub.p_2<List<TemplateModel>> getTemplates(String companyId) {
        // The second argument, 1, is the number of `?` placeholders in the SQL. It must change if
        // placeholders are added.
        final z0.l_2 query = z0.l_2.d("SELECT * FROM template WHERE companyId=?", 1);
        // A null companyId takes the other binding branch. If that binds SQL NULL, the result is
        // always empty, because `companyId=NULL` is never true.
        if (companyId == null) {
            query.H0(1);
        } else {
            query.x(1, companyId);
        }
        return z0.m_2.a(new Callable<List<TemplateModel>>() {
            // Returns the pooled query once this callable is no longer referenced.
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<TemplateModel> call() throws Exception {
                // The query is only bound, not copied, so call() can run any number of times
                // against the same bound value.
                Cursor cursor = b1.c_2.b(TemplateDao2.this.database, query, false, null);
                try {
                    // Columns are looked up by name rather than position, so the column order
                    // produced by `SELECT *` does not matter here.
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
                    // The list is pre-sized from the row count so it never regrows. An empty
                    // result gives an empty list, never null.
                    ArrayList<TemplateModel> templates = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Every String column maps SQL NULL to a Java null. isFavorite is read as
                        // a number, and anything other than 0 means true.
                        templates.add(new TemplateModel(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(myUserIdIndex) ? null : cursor.getString(myUserIdIndex), cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.isNull(copyFromIdIndex) ? null : cursor.getString(copyFromIdIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(payerAccountIndex) ? null : cursor.getString(payerAccountIndex), cursor.isNull(recipientAccountIndex) ? null : cursor.getString(recipientAccountIndex), cursor.isNull(recipientEdrpouIndex) ? null : cursor.getString(recipientEdrpouIndex), cursor.isNull(recipientCardIndex) ? null : cursor.getString(recipientCardIndex), cursor.isNull(recipientDocumentSeriesIndex) ? null : cursor.getString(recipientDocumentSeriesIndex), cursor.isNull(recipientDocumentNumberIndex) ? null : cursor.getString(recipientDocumentNumberIndex), cursor.isNull(recipientDocumentIdNumberIndex) ? null : cursor.getString(recipientDocumentIdNumberIndex), cursor.isNull(bankMfoIndex) ? null : cursor.getString(bankMfoIndex), cursor.isNull(bankNameIndex) ? null : cursor.getString(bankNameIndex), cursor.isNull(paymentNameIndex) ? null : cursor.getString(paymentNameIndex), cursor.isNull(paymentAmountIndex) ? null : cursor.getString(paymentAmountIndex), cursor.isNull(paymentDestinationIndex) ? null : cursor.getString(paymentDestinationIndex), cursor.isNull(paymentCurrencyIndex) ? null : cursor.getString(paymentCurrencyIndex), cursor.isNull(updateDateIndex) ? null : cursor.getString(updateDateIndex), cursor.isNull(structCodeIndex) ? null : cursor.getString(structCodeIndex), cursor.isNull(structCategoryIndex) ? null : cursor.getString(structCategoryIndex), cursor.isNull(structTypeIndex) ? null : cursor.getString(structTypeIndex), cursor.getInt(isFavoriteIndex) != 0, cursor.isNull(companyIdIndex) ? null : cursor.getString(companyIdIndex)));
                    }
                    return templates;
                } finally {
                    // The cursor is closed in finally, so a failure while building a model still
                    // releases it.
                    cursor.close();
                }
            }
        });
    }
}
