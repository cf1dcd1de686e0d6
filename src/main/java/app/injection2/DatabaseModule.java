/*
 * Supplies the Room database and each DAO taken from it. Every DAO method only forwards to the
 * matching accessor on the AppDatabase it receives. No method caches anything, so
 * AppComponentImpl's DoubleCheck wrapping is what keeps a single database per component.
 */
package app.injection2;

import androidx.room.Room;

import app.accounts.AccountDao;
import app.accounts.CompanyDao;
import app.accounts.DutyDepartmentDao;
import app.accounts.ServiceInfoDao;
import app.accounts.TemplateDao;
import app.accounts.TemplateLocalStore;
import app.accounts.UploadErrorDao;
import app.accounts.UserDao;
import app.context.AppContextProvider;

import ua.renlalix.cb.data.disk.AppDatabase;

/**
 * Opens the Room database and exposes its DAOs.
 */
public class DatabaseModule {
    AccountDao provideAccountDao(AppDatabase database) {
        return database.accountDao();
    }

    /**
     * Builds the database under the fixed file name "offline-mode" from the context provider's
     * Context. Each call returns a new instance, even when a previous one was opened on the same
     * file.
     */
    AppDatabase provideDatabase(AppContextProvider contextProvider) {
        return Room.databaseBuilder(contextProvider.getContext(), AppDatabase.class, "offline-mode").build();
    }

    CompanyDao provideCompanyDao(AppDatabase database) {
        return database.companyDao();
    }

    DutyDepartmentDao provideDutyDepartmentDao(AppDatabase database) {
        return database.dutyDepartmentDao();
    }

    ServiceInfoDao provideServiceInfoDao(AppDatabase database) {
        return database.serviceInfoDao();
    }

    TemplateDao provideTemplateDao(AppDatabase database) {
        return database.templateDao();
    }

    /**
     * The TemplateLocalStore is read from the database's templateLocalDao() accessor.
     */
    TemplateLocalStore provideTemplateLocalStore(AppDatabase database) {
        return database.templateLocalDao();
    }

    UploadErrorDao provideUploadErrorDao(AppDatabase database) {
        return database.uploadErrorDao();
    }

    UserDao provideUserDao(AppDatabase database) {
        return database.userDao();
    }
}
