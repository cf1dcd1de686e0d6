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
 * Opens the Room database and exposes its DAOs. Method names and DAO types do not line up one to
 * one, so check the return type when wiring.
 */
public class DatabaseModule {
    AccountDao provideCardDao(AppDatabase database) {
        return database.accountDao();
    }

    AppDatabase provideDatabase(AppContextProvider name) {
        // The file name is fixed, so every component opens the same on-disk database. Calling this
        // twice opens a second handle; the DoubleCheck wrapper in the component prevents that.
        return Room.databaseBuilder(name.getContext(), AppDatabase.class, "offline-mode").build();
    }

    CompanyDao provideDocumentDao(AppDatabase database) {
        return database.companyDao();
    }

    DutyDepartmentDao provideCompanyDao(AppDatabase database) {
        return database.dutyDepartmentDao();
    }

    ServiceInfoDao provideUserDao(AppDatabase database) {
        return database.serviceInfoDao();
    }

    TemplateDao provideTemplateDao(AppDatabase database) {
        return database.templateDao();
    }

    TemplateLocalStore provideDutyDao(AppDatabase database) {
        return database.templateLocalDao();
    }

    UploadErrorDao providePendingDao(AppDatabase database) {
        // UploadErrorDao comes from uploadErrorDao here.
        return database.uploadErrorDao();
    }

    UserDao provideSyncDao(AppDatabase database) {
        // UserDao comes from userDao here.
        return database.userDao();
    }
}
