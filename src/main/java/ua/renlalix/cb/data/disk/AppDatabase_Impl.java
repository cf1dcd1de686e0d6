/*
 * Implements the app's Room database over eight tables: user, company, account, template,
 * template_local, duty_department, service_info and template_upload_error. Each DAO getter builds
 * its DAO once, on first call, and then hands back that same instance; every DAO receives this
 * database as its constructor argument. createOpenHelper installs a RoomOpenHelper whose delegate
 * creates, drops and validates the tables and forwards lifecycle events to the registered
 * callbacks. The table list is written out separately in clearAllTables,
 * createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema, so a table added
 * or renamed in one place must change in all of them.
 */
package ua.renlalix.cb.data.disk;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.accounts.AccountDao;
import app.accounts.AccountDaoImpl;
import app.accounts.CompanyDao;
import app.accounts.CompanyDaoImpl;
import app.accounts.DutyDepartmentDao;
import app.accounts.DutyDepartmentDaoImpl;
import app.accounts.ServiceInfoDao;
import app.accounts.ServiceInfoDaoImpl;
import app.accounts.TemplateDao;
import app.accounts.TemplateDao2;
import app.accounts.TemplateLocalDao;
import app.accounts.TemplateLocalStore;
import app.accounts.UploadErrorDao;
import app.accounts.UploadErrorDaoImpl;
import app.accounts.UserDao;
import app.accounts.UserDaoImpl;

/**
 * Holds one lazily built DAO per volatile field; all getters synchronize on this same instance, so
 * building two different DAOs at once on two threads is serialized, while reads of an already
 * built DAO take no lock.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Starts null and is assigned only inside userDao() under the lock; volatile lets the unlocked
     * fast path see a fully built DAO once another thread has published it.
     */
    private volatile UserDao _userDao;

    private volatile CompanyDao _companyDao;

    private volatile AccountDao _accountDao;

    private volatile TemplateDao _templateDao;

    private volatile TemplateLocalStore _templateLocalDao;

    private volatile DutyDepartmentDao _dutyDepartmentDao;

    private volatile ServiceInfoDao _serviceInfoDao;

    private volatile UploadErrorDao _uploadErrorDao;

    /**
     * Uses double-checked locking: an unlocked read returns the cached DAO when present, otherwise
     * the lock is taken and the field checked again, so concurrent first callers build
     * AccountDaoImpl at most once and all receive the same object.
     */
    @Override
    public AccountDao accountDao() {
        AccountDao accountDao;
        // Fast path: after the first successful call this branch always returns, so no lock is
        // taken.
        if (this._accountDao != null) {
            return this._accountDao;
        }
        synchronized (this) {
            // Second check under the lock: a thread that waited here while another thread built
            // the DAO must reuse that instance, not build a second one.
            if (this._accountDao == null) {
                this._accountDao = new AccountDaoImpl(this);
            }
            // Copies the field into a local while still holding the lock, so the method returns
            // the value it saw under the lock.
            accountDao = this._accountDao;
        }
        return accountDao;
    }

    /**
     * Same lazy, build-once pattern as accountDao(), producing a CompanyDaoImpl bound to this
     * database.
     */
    @Override
    public CompanyDao companyDao() {
        CompanyDao companyDao;
        if (this._companyDao != null) {
            return this._companyDao;
        }
        synchronized (this) {
            if (this._companyDao == null) {
                this._companyDao = new CompanyDaoImpl(this);
            }
            companyDao = this._companyDao;
        }
        return companyDao;
    }

    /**
     * Same lazy, build-once pattern, producing a DutyDepartmentDaoImpl.
     */
    @Override
    public DutyDepartmentDao dutyDepartmentDao() {
        DutyDepartmentDao dutyDepartmentDao;
        if (this._dutyDepartmentDao != null) {
            return this._dutyDepartmentDao;
        }
        synchronized (this) {
            if (this._dutyDepartmentDao == null) {
                this._dutyDepartmentDao = new DutyDepartmentDaoImpl(this);
            }
            dutyDepartmentDao = this._dutyDepartmentDao;
        }
        return dutyDepartmentDao;
    }

    /**
     * Same lazy, build-once pattern, producing a ServiceInfoDaoImpl.
     */
    @Override
    public ServiceInfoDao serviceInfoDao() {
        ServiceInfoDao serviceInfoDao;
        if (this._serviceInfoDao != null) {
            return this._serviceInfoDao;
        }
        synchronized (this) {
            if (this._serviceInfoDao == null) {
                this._serviceInfoDao = new ServiceInfoDaoImpl(this);
            }
            serviceInfoDao = this._serviceInfoDao;
        }
        return serviceInfoDao;
    }

    /**
     * Same lazy, build-once pattern; the object built for the TemplateDao interface is a
     * TemplateDao2, the same class whose converters are registered for TemplateDao in
     * getRequiredTypeConverters.
     */
    @Override
    public TemplateDao templateDao() {
        TemplateDao templateDao;
        if (this._templateDao != null) {
            return this._templateDao;
        }
        synchronized (this) {
            if (this._templateDao == null) {
                this._templateDao = new TemplateDao2(this);
            }
            templateDao = this._templateDao;
        }
        return templateDao;
    }

    /**
     * The field is named for a DAO, but its type is TemplateLocalStore and the instance comes from
     * TemplateLocalDao. Keep the field type, this getter and the converter map in step with
     * each other.
     */
    @Override
    public TemplateLocalStore templateLocalDao() {
        TemplateLocalStore templateLocalStore;
        if (this._templateLocalDao != null) {
            return this._templateLocalDao;
        }
        synchronized (this) {
            // The field is only written here and only while it is still null, so after the first
            // call the same TemplateLocalDao instance is shared.
            if (this._templateLocalDao == null) {
                this._templateLocalDao = new TemplateLocalDao(this);
            }
            templateLocalStore = this._templateLocalDao;
        }
        return templateLocalStore;
    }

    /**
     * Same lazy, build-once pattern, producing an UploadErrorDaoImpl for the template_upload_error
     * table.
     */
    @Override
    public UploadErrorDao uploadErrorDao() {
        UploadErrorDao uploadErrorDao;
        if (this._uploadErrorDao != null) {
            return this._uploadErrorDao;
        }
        synchronized (this) {
            if (this._uploadErrorDao == null) {
                this._uploadErrorDao = new UploadErrorDaoImpl(this);
            }
            uploadErrorDao = this._uploadErrorDao;
        }
        return uploadErrorDao;
    }

    /**
     * Same lazy, build-once pattern, producing a UserDaoImpl.
     */
    @Override
    public UserDao userDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    /**
     * Empties all eight tables in a single transaction, then checkpoints the write-ahead log and
     * compacts the file. The rows are removed but the schema and room_master_table are kept, so
     * the database still validates on the next open.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM below do blocking
        // disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Opening the transaction through the RoomDatabase methods instead of directly on db
            // lets Room also carry out its own work around the transaction, such as the
            // invalidation tracking set up in createInvalidationTracker.
            super.beginTransaction();
            // No foreign keys are declared (the validation expects empty foreign-key sets), so the
            // order of these deletes does not matter.
            db.execSQL("DELETE FROM `user`");
            db.execSQL("DELETE FROM `company`");
            db.execSQL("DELETE FROM `account`");
            db.execSQL("DELETE FROM `template`");
            db.execSQL("DELETE FROM `template_local`");
            db.execSQL("DELETE FROM `duty_department`");
            db.execSQL("DELETE FROM `service_info`");
            db.execSQL("DELETE FROM `template_upload_error`");
            // Only reached when every delete succeeded; if one throws, endTransaction in the
            // finally block rolls back all of them and no table is left half cleared.
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, so the transaction is always closed before the
            // maintenance steps below.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so that freed pages reach the main database
            // file before VACUUM; the returned cursor is closed at once because only the side
            // effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open, for example when the caller had already started one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lists the tables whose changes Room tracks for observers; both maps are empty because no
     * shadow tables or views are declared. The names must match the tables created in
     * createAllTables exactly, or changes to a table would go unnoticed.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "user", "company", "account", "template", "template_local", "duty_department", "service_info", "template_upload_error");
    }

    /**
     * Builds the SQLite open helper from the factory in the given configuration, using its context
     * and database name, with a RoomOpenHelper callback that drives creating, opening, migrating
     * and validating the schema described by the delegate below.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 passed to the delegate is the schema version. The two strings passed after the
        // delegate are compared with the hash stored in room_master_table when an existing file is
        // opened, and must be changed together with the schema.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // user is keyed by key, not by id; id is only NOT NULL, so two rows may share an
                // id as long as their keys differ.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `clientId` TEXT, `fio` TEXT, `believer` INTEGER NOT NULL, `inn` TEXT, `idPassport` TEXT, `passportSerial` TEXT, `passportNumber` TEXT, `phone` TEXT, `country` TEXT, `key` TEXT NOT NULL, `document_info_series` TEXT, `document_info_number` TEXT, `document_info_type` TEXT, PRIMARY KEY(`key`))");
                // company is keyed by id; the two update-time columns are nullable INTEGERs, while
                // the role, type, sign and name columns are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`attributes179` TEXT NOT NULL, `signLevelRole` TEXT NOT NULL, `name` TEXT NOT NULL, `edrpou` TEXT NOT NULL, `positionName` TEXT, `signScheme` TEXT NOT NULL, `isReligious` INTEGER NOT NULL, `idPassport` TEXT, `passportSerial` TEXT, `passportNumber` TEXT, `typeRestriction` TEXT, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `role` TEXT NOT NULL, `clientLinkAttributes` TEXT, `accountUpdateLastTime` INTEGER, `templateUpdateLastTime` INTEGER, `document_info_series` TEXT, `document_info_number` TEXT, `document_info_type` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`number` TEXT NOT NULL, `name` TEXT, `amount` TEXT, `currency` TEXT, `accountMask` TEXT, `accountState` TEXT, `state` TEXT, `mfo` TEXT, `companyId` TEXT, PRIMARY KEY(`number`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `template` (`id` TEXT NOT NULL, `myUserId` TEXT, `userId` TEXT, `copyFromId` TEXT, `name` TEXT, `type` TEXT, `payerAccount` TEXT, `recipientAccount` TEXT, `recipientEdrpou` TEXT, `recipientCard` TEXT, `recipientDocumentSeries` TEXT, `recipientDocumentNumber` TEXT, `recipientDocumentIdNumber` TEXT, `bankMfo` TEXT, `bankName` TEXT, `paymentName` TEXT, `paymentAmount` TEXT, `paymentDestination` TEXT, `paymentCurrency` TEXT, `updateDate` TEXT, `structCode` TEXT, `structCategory` TEXT, `structType` TEXT, `isFavorite` INTEGER NOT NULL, `companyId` TEXT, PRIMARY KEY(`id`))");
                // template_local repeats the template columns but adds an AUTOINCREMENT localId as
                // its key, so unlike template it can hold several rows with the same id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `template_local` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `myUserId` TEXT, `userId` TEXT, `copyFromId` TEXT, `name` TEXT, `type` TEXT, `payerAccount` TEXT, `recipientAccount` TEXT, `recipientEdrpou` TEXT, `recipientCard` TEXT, `recipientDocumentSeries` TEXT, `recipientDocumentNumber` TEXT, `recipientDocumentIdNumber` TEXT, `bankMfo` TEXT, `bankName` TEXT, `paymentName` TEXT, `paymentAmount` TEXT, `paymentDestination` TEXT, `paymentCurrency` TEXT, `updateDate` TEXT, `structCode` TEXT, `structCategory` TEXT, `structType` TEXT, `isFavorite` INTEGER NOT NULL, `companyId` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `duty_department` (`region` TEXT NOT NULL, `branches` TEXT NOT NULL, PRIMARY KEY(`region`))");
                // service_info gets its INTEGER id from AUTOINCREMENT, so inserts can leave id
                // unset; every other column is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `service_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyId` TEXT NOT NULL, `serviceName` TEXT NOT NULL, `accessDenied` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `template_upload_error` (`id` TEXT NOT NULL, `message` TEXT, PRIMARY KEY(`id`))");
                // Room's bookkeeping table; INSERT OR REPLACE keeps it at a single row under id
                // 42, holding the same hash literal that is passed to RoomOpenHelper below.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '582a39be19d889dd6dae13c7ed36c03d')");
            }

            // Drops every table without migrating data, then tells each registered callback that a
            // destructive migration happened. room_master_table is not dropped here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `company`");
                db.execSQL("DROP TABLE IF EXISTS `account`");
                db.execSQL("DROP TABLE IF EXISTS `template`");
                db.execSQL("DROP TABLE IF EXISTS `template_local`");
                db.execSQL("DROP TABLE IF EXISTS `duty_department`");
                db.execSQL("DROP TABLE IF EXISTS `service_info`");
                db.execSQL("DROP TABLE IF EXISTS `template_upload_error`");
                // mCallbacks may be null when no callbacks were registered, so each dispatch loop
                // checks it first.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Table creation happens in createAllTables; this hook only forwards the creation
            // event to the registered callbacks.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            // Runs each time the database is opened.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database in the RoomDatabase base state.
                AppDatabase_Impl.this.mDatabase = db;
                // Sets up the invalidation tracker on this connection before any callback runs, so
                // callbacks that query or observe tables find tracking already in place.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Removes any full-text-search sync triggers before migrations run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks each table against the expected layout and stops at the first mismatch,
            // returning a failed result whose message shows both the expected and the found
            // layout. A successful result is returned only when all eight tables match.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity equals the column count, here 14, the same number of columns as in
                // the CREATE TABLE for user.
                HashMap userColumns = new HashMap(14);
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key (0 when not part of it), default value and a source marker; here id is NOT
                // NULL with position 0, so it is not a key column.
                userColumns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                userColumns.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, 1));
                userColumns.put("fio", new TableInfo.Column("fio", "TEXT", false, 0, null, 1));
                userColumns.put("believer", new TableInfo.Column("believer", "INTEGER", true, 0, null, 1));
                userColumns.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, 1));
                userColumns.put("idPassport", new TableInfo.Column("idPassport", "TEXT", false, 0, null, 1));
                userColumns.put("passportSerial", new TableInfo.Column("passportSerial", "TEXT", false, 0, null, 1));
                userColumns.put("passportNumber", new TableInfo.Column("passportNumber", "TEXT", false, 0, null, 1));
                userColumns.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                userColumns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                // Position 1 marks key as the first and only primary-key column, matching PRIMARY
                // KEY(`key`) in createAllTables.
                userColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                userColumns.put("document_info_series", new TableInfo.Column("document_info_series", "TEXT", false, 0, null, 1));
                userColumns.put("document_info_number", new TableInfo.Column("document_info_number", "TEXT", false, 0, null, 1));
                userColumns.put("document_info_type", new TableInfo.Column("document_info_type", "TEXT", false, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected; a table
                // that has either on disk would fail the comparison below.
                TableInfo expectedUser = new TableInfo("user", userColumns, new HashSet(0), new HashSet(0));
                // Reads the table as it actually exists in the database file, for comparison with
                // the expected layout.
                TableInfo foundUser = TableInfo.read(db, "user");
                // Any difference in column name, type, nullability or key position, or in the
                // foreign keys or indices, makes the comparison fail.
                if (!expectedUser.equals(foundUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(ua.renlalix.cb.data.disk.models.UserModel).\n Expected:\n" + expectedUser + "\n Found:\n" + foundUser);
                }
                HashMap companyColumns = new HashMap(20);
                companyColumns.put("attributes179", new TableInfo.Column("attributes179", "TEXT", true, 0, null, 1));
                companyColumns.put("signLevelRole", new TableInfo.Column("signLevelRole", "TEXT", true, 0, null, 1));
                companyColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                companyColumns.put("edrpou", new TableInfo.Column("edrpou", "TEXT", true, 0, null, 1));
                companyColumns.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, 1));
                companyColumns.put("signScheme", new TableInfo.Column("signScheme", "TEXT", true, 0, null, 1));
                companyColumns.put("isReligious", new TableInfo.Column("isReligious", "INTEGER", true, 0, null, 1));
                companyColumns.put("idPassport", new TableInfo.Column("idPassport", "TEXT", false, 0, null, 1));
                companyColumns.put("passportSerial", new TableInfo.Column("passportSerial", "TEXT", false, 0, null, 1));
                companyColumns.put("passportNumber", new TableInfo.Column("passportNumber", "TEXT", false, 0, null, 1));
                companyColumns.put("typeRestriction", new TableInfo.Column("typeRestriction", "TEXT", false, 0, null, 1));
                companyColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                companyColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                companyColumns.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
                companyColumns.put("clientLinkAttributes", new TableInfo.Column("clientLinkAttributes", "TEXT", false, 0, null, 1));
                companyColumns.put("accountUpdateLastTime", new TableInfo.Column("accountUpdateLastTime", "INTEGER", false, 0, null, 1));
                companyColumns.put("templateUpdateLastTime", new TableInfo.Column("templateUpdateLastTime", "INTEGER", false, 0, null, 1));
                companyColumns.put("document_info_series", new TableInfo.Column("document_info_series", "TEXT", false, 0, null, 1));
                companyColumns.put("document_info_number", new TableInfo.Column("document_info_number", "TEXT", false, 0, null, 1));
                companyColumns.put("document_info_type", new TableInfo.Column("document_info_type", "TEXT", false, 0, null, 1));
                TableInfo expectedCompany = new TableInfo("company", companyColumns, new HashSet(0), new HashSet(0));
                TableInfo foundCompany = TableInfo.read(db, "company");
                if (!expectedCompany.equals(foundCompany)) {
                    return new RoomOpenHelper.ValidationResult(false, "company(ua.renlalix.cb.data.disk.models.CompanyModel).\n Expected:\n" + expectedCompany + "\n Found:\n" + foundCompany);
                }
                HashMap accountColumns = new HashMap(9);
                accountColumns.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, 1));
                accountColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                accountColumns.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
                accountColumns.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                accountColumns.put("accountMask", new TableInfo.Column("accountMask", "TEXT", false, 0, null, 1));
                accountColumns.put("accountState", new TableInfo.Column("accountState", "TEXT", false, 0, null, 1));
                accountColumns.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                accountColumns.put("mfo", new TableInfo.Column("mfo", "TEXT", false, 0, null, 1));
                accountColumns.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, 1));
                TableInfo expectedAccount = new TableInfo("account", accountColumns, new HashSet(0), new HashSet(0));
                TableInfo foundAccount = TableInfo.read(db, "account");
                if (!expectedAccount.equals(foundAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, "account(ua.renlalix.cb.data.disk.models.AccountModel).\n Expected:\n" + expectedAccount + "\n Found:\n" + foundAccount);
                }
                HashMap templateColumns = new HashMap(25);
                templateColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                templateColumns.put("myUserId", new TableInfo.Column("myUserId", "TEXT", false, 0, null, 1));
                templateColumns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                templateColumns.put("copyFromId", new TableInfo.Column("copyFromId", "TEXT", false, 0, null, 1));
                templateColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                templateColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                templateColumns.put("payerAccount", new TableInfo.Column("payerAccount", "TEXT", false, 0, null, 1));
                templateColumns.put("recipientAccount", new TableInfo.Column("recipientAccount", "TEXT", false, 0, null, 1));
                templateColumns.put("recipientEdrpou", new TableInfo.Column("recipientEdrpou", "TEXT", false, 0, null, 1));
                templateColumns.put("recipientCard", new TableInfo.Column("recipientCard", "TEXT", false, 0, null, 1));
                templateColumns.put("recipientDocumentSeries", new TableInfo.Column("recipientDocumentSeries", "TEXT", false, 0, null, 1));
                templateColumns.put("recipientDocumentNumber", new TableInfo.Column("recipientDocumentNumber", "TEXT", false, 0, null, 1));
                templateColumns.put("recipientDocumentIdNumber", new TableInfo.Column("recipientDocumentIdNumber", "TEXT", false, 0, null, 1));
                templateColumns.put("bankMfo", new TableInfo.Column("bankMfo", "TEXT", false, 0, null, 1));
                templateColumns.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, 1));
                templateColumns.put("paymentName", new TableInfo.Column("paymentName", "TEXT", false, 0, null, 1));
                templateColumns.put("paymentAmount", new TableInfo.Column("paymentAmount", "TEXT", false, 0, null, 1));
                templateColumns.put("paymentDestination", new TableInfo.Column("paymentDestination", "TEXT", false, 0, null, 1));
                templateColumns.put("paymentCurrency", new TableInfo.Column("paymentCurrency", "TEXT", false, 0, null, 1));
                templateColumns.put("updateDate", new TableInfo.Column("updateDate", "TEXT", false, 0, null, 1));
                templateColumns.put("structCode", new TableInfo.Column("structCode", "TEXT", false, 0, null, 1));
                templateColumns.put("structCategory", new TableInfo.Column("structCategory", "TEXT", false, 0, null, 1));
                templateColumns.put("structType", new TableInfo.Column("structType", "TEXT", false, 0, null, 1));
                templateColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                templateColumns.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, 1));
                TableInfo expectedTemplate = new TableInfo("template", templateColumns, new HashSet(0), new HashSet(0));
                TableInfo foundTemplate = TableInfo.read(db, "template");
                if (!expectedTemplate.equals(foundTemplate)) {
                    return new RoomOpenHelper.ValidationResult(false, "template(ua.renlalix.cb.data.disk.models.TemplateModel).\n Expected:\n" + expectedTemplate + "\n Found:\n" + foundTemplate);
                }
                HashMap templateLocalColumns = new HashMap(26);
                // localId is the only primary-key column of template_local; unlike in template, id
                // below has position 0.
                templateLocalColumns.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                templateLocalColumns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                templateLocalColumns.put("myUserId", new TableInfo.Column("myUserId", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("copyFromId", new TableInfo.Column("copyFromId", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("payerAccount", new TableInfo.Column("payerAccount", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("recipientAccount", new TableInfo.Column("recipientAccount", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("recipientEdrpou", new TableInfo.Column("recipientEdrpou", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("recipientCard", new TableInfo.Column("recipientCard", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("recipientDocumentSeries", new TableInfo.Column("recipientDocumentSeries", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("recipientDocumentNumber", new TableInfo.Column("recipientDocumentNumber", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("recipientDocumentIdNumber", new TableInfo.Column("recipientDocumentIdNumber", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("bankMfo", new TableInfo.Column("bankMfo", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("paymentName", new TableInfo.Column("paymentName", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("paymentAmount", new TableInfo.Column("paymentAmount", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("paymentDestination", new TableInfo.Column("paymentDestination", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("paymentCurrency", new TableInfo.Column("paymentCurrency", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("updateDate", new TableInfo.Column("updateDate", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("structCode", new TableInfo.Column("structCode", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("structCategory", new TableInfo.Column("structCategory", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("structType", new TableInfo.Column("structType", "TEXT", false, 0, null, 1));
                templateLocalColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                templateLocalColumns.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, 1));
                TableInfo expectedTemplateLocal = new TableInfo("template_local", templateLocalColumns, new HashSet(0), new HashSet(0));
                TableInfo foundTemplateLocal = TableInfo.read(db, "template_local");
                if (!expectedTemplateLocal.equals(foundTemplateLocal)) {
                    return new RoomOpenHelper.ValidationResult(false, "template_local(ua.renlalix.cb.data.disk.models.TemplateLocalModel).\n Expected:\n" + expectedTemplateLocal + "\n Found:\n" + foundTemplateLocal);
                }
                HashMap dutyDepartmentColumns = new HashMap(2);
                dutyDepartmentColumns.put("region", new TableInfo.Column("region", "TEXT", true, 1, null, 1));
                dutyDepartmentColumns.put("branches", new TableInfo.Column("branches", "TEXT", true, 0, null, 1));
                TableInfo expectedDutyDepartment = new TableInfo("duty_department", dutyDepartmentColumns, new HashSet(0), new HashSet(0));
                TableInfo foundDutyDepartment = TableInfo.read(db, "duty_department");
                if (!expectedDutyDepartment.equals(foundDutyDepartment)) {
                    return new RoomOpenHelper.ValidationResult(false, "duty_department(ua.renlalix.cb.data.disk.models.DutyDepartmentModel).\n Expected:\n" + expectedDutyDepartment + "\n Found:\n" + foundDutyDepartment);
                }
                // service_info has four columns, all NOT NULL, with id as the single INTEGER
                // primary key.
                HashMap serviceInfoColumns = new HashMap(4);
                serviceInfoColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                serviceInfoColumns.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, 1));
                serviceInfoColumns.put("serviceName", new TableInfo.Column("serviceName", "TEXT", true, 0, null, 1));
                serviceInfoColumns.put("accessDenied", new TableInfo.Column("accessDenied", "INTEGER", true, 0, null, 1));
                TableInfo expectedServiceInfo = new TableInfo("service_info", serviceInfoColumns, new HashSet(0), new HashSet(0));
                TableInfo foundServiceInfo = TableInfo.read(db, "service_info");
                if (!expectedServiceInfo.equals(foundServiceInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "service_info(ua.renlalix.cb.data.disk.models.ServiceInfoModel).\n Expected:\n" + expectedServiceInfo + "\n Found:\n" + foundServiceInfo);
                }
                HashMap uploadErrorColumns = new HashMap(2);
                uploadErrorColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                uploadErrorColumns.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                TableInfo expectedUploadError = new TableInfo("template_upload_error", uploadErrorColumns, new HashSet(0), new HashSet(0));
                TableInfo foundUploadError = TableInfo.read(db, "template_upload_error");
                // This is the last table checked, so the check is inverted: a match means all
                // eight tables passed and the schema is accepted with no message.
                if (expectedUploadError.equals(foundUploadError)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Reached only when template_upload_error alone differs, since any earlier
                // mismatch already returned.
                return new RoomOpenHelper.ValidationResult(false, "template_upload_error(ua.renlalix.cb.data.disk.models.UploadErrorModel).\n Expected:\n" + expectedUploadError + "\n Found:\n" + foundUploadError);
            }

            // No work runs after migrations finish.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, "582a39be19d889dd6dae13c7ed36c03d", "88f040a4bf2c22bd56d53704888abde1")).build());
    }

    /**
     * Returns a new list of three migration objects on every call; no AutoMigrationSpec instance
     * is needed to build them.
     */
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration1To2(), new Migration2To3(), new Migration3To4());
    }

    /**
     * A new empty set, meaning no auto-migration in this database needs a spec class supplied to
     * the builder.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each DAO interface to the type converters its implementation needs, so Room can check
     * them against the converters given to the database builder. TemplateLocalStore is paired with
     * TemplateLocalDao, the same class that templateLocalDao() creates.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each key is a DAO interface and each value is the list returned by the static
        // getRequiredConverters of the class that the matching getter builds.
        HashMap hashMap = new HashMap();
        hashMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        hashMap.put(CompanyDao.class, CompanyDaoImpl.getRequiredConverters());
        hashMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
        // Keyed by the TemplateDao interface but filled from TemplateDao2, the class that
        // templateDao() builds.
        hashMap.put(TemplateDao.class, TemplateDao2.getRequiredConverters());
        hashMap.put(TemplateLocalStore.class, TemplateLocalDao.getRequiredConverters());
        hashMap.put(DutyDepartmentDao.class, DutyDepartmentDaoImpl.getRequiredConverters());
        hashMap.put(ServiceInfoDao.class, ServiceInfoDaoImpl.getRequiredConverters());
        hashMap.put(UploadErrorDao.class, UploadErrorDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
