/*
 * Creates payment-side objects: a CompanyListPresenter from five collaborators and a SettingsCache
 * from a LoginRepository. Both are instance methods, so their factories hold a CompanyModule, and
 * each call returns a new object.
 */
package app.di2;

import app.account.Privat24Api;
import app.account.LoginRepository;
import app.config.SessionData;
import data.repository.OfflineStorage;
import app.mapper.CompanyMapper;
import payments.CompanyListPresenter;
import payments.SettingsCache;
import ua.renlalix.cb.ui.companies.CompaniesHelper;

public class CompanyModule {

    CompanyListPresenter createCompanyPresenter(Privat24Api api, CompaniesHelper companiesHelper, SessionData sessionData, OfflineStorage offlineStorage, CompanyMapper companiesMapper) {
        return new CompanyListPresenter(api, companiesHelper, sessionData, offlineStorage, companiesMapper);
    }

    SettingsCache createActionHelper(LoginRepository loginRepository) {
        return new SettingsCache(loginRepository);
    }

}
