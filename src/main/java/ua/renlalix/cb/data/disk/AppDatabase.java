/*
 * Room database entry point whose concrete subclass Room supplies. Each abstract method hands out
 * one DAO bound to this database, so callers reach every table through a single instance.
 */
package ua.renlalix.cb.data.disk;

import androidx.room.RoomDatabase;

import app.accounts.AccountDao;
import app.accounts.CompanyDao;
import app.accounts.DutyDepartmentDao;
import app.accounts.ServiceInfoDao;
import app.accounts.TemplateDao;
import app.accounts.TemplateLocalStore;
import app.accounts.UploadErrorDao;
import app.accounts.UserDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();
    public abstract UploadErrorDao uploadErrorDao();
    public abstract CompanyDao companyDao();
    public abstract AccountDao accountDao();
    public abstract ServiceInfoDao serviceInfoDao();
    public abstract TemplateDao templateDao();
    /**
     * Returns TemplateLocalStore rather than a type named Dao, though it is obtained the same way.
     */
    public abstract TemplateLocalStore templateLocalDao();
    public abstract DutyDepartmentDao dutyDepartmentDao();
}
