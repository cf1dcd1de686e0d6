/*
 * Supplies a CompanyListPresenter through CompanyModule.createCompanyPresenter, holding the module
 * instance and five dependency providers. On each get() it resolves all five providers in field
 * order and passes them with the module to the static provide, which rejects a null presenter.
 * Nothing is cached, so every request yields a new presenter.
 */
package app.di2;

import app.account.Privat24Api;
import app.config.SessionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import data.repository.OfflineStorage;
import javax.inject.Provider;
import app.mapper.CompanyMapper;
import payments.CompanyListPresenter;
import ua.renlalix.cb.ui.companies.CompaniesHelper;

public final class CompanyPresenterFactory implements Factory<CompanyListPresenter> {
  private final CompanyModule module;

  private final Provider<Privat24Api> api;

  private final Provider<CompaniesHelper> companiesHelper;

  private final Provider<SessionData> sessionData;

  private final Provider<OfflineStorage> offlineStorage;

  private final Provider<CompanyMapper> companyMapper;

  public CompanyPresenterFactory(CompanyModule module, Provider<Privat24Api> api,
      Provider<CompaniesHelper> companiesHelper, Provider<SessionData> sessionData,
      Provider<OfflineStorage> offlineStorage, Provider<CompanyMapper> companyMapper) {
    this.module = module;
    this.api = api;
    this.companiesHelper = companiesHelper;
    this.sessionData = sessionData;
    this.offlineStorage = offlineStorage;
    this.companyMapper = companyMapper;
  }

  public static CompanyPresenterFactory create(CompanyModule module,
      Provider<Privat24Api> api, Provider<CompaniesHelper> companiesHelper,
      Provider<SessionData> sessionData, Provider<OfflineStorage> offlineStorage,
      Provider<CompanyMapper> companyMapper) {
    return new CompanyPresenterFactory(module, api, companiesHelper, sessionData, offlineStorage, companyMapper);
  }

  /**
   * Callers that already hold the resolved values can use this directly; the companyMapper field
   * arrives here as companiesMapper, the name the module method uses, in the last position.
   */
  public static CompanyListPresenter provide(CompanyModule module, Privat24Api api,
      CompaniesHelper companiesHelper, SessionData sessionData, OfflineStorage offlineStorage,
      CompanyMapper companiesMapper) {
    return Preconditions.checkNotNull(module.createCompanyPresenter(api, companiesHelper, sessionData, offlineStorage, companiesMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompanyListPresenter get() {
    // Any provider that throws ends the call before the module is reached, so no presenter is
    // built from partial inputs.
    return provide(module, api.get(), companiesHelper.get(), sessionData.get(), offlineStorage.get(), companyMapper.get());
  }
}
