/*
 * A Dagger Factory that builds a new OfflineDataRepository on each get(), pulling the eight stores
 * and six mappers from their Providers. The providers are only held, never resolved, until get()
 * is called. Whether two repositories share a store therefore depends on how each provider is
 * scoped, not on this class. The static create() method is a shortcut to the constructor, for
 * wiring code that prefers a factory method.
 */
package app.offline;

import app.accounts.AccountDao;
import app.accounts.CompanyDao;
import app.accounts.DutyDepartmentDao;
import app.accounts.ServiceInfoDao;
import app.accounts.TemplateDao;
import app.accounts.TemplateLocalStore;
import app.accounts.UploadErrorDao;
import app.accounts.UserDao;

import dagger.internal.Factory;

import ua.renlalix.cb.data.disk.mappers.AccountModelMapper;
import ua.renlalix.cb.data.disk.mappers.CompanyModelMapper;
import ua.renlalix.cb.data.disk.mappers.DutyDepartmentModelMapper;
import ua.renlalix.cb.data.disk.mappers.TemplateLocalModelMapper;
import ua.renlalix.cb.data.disk.mappers.TemplateModelMapper;
import ua.renlalix.cb.data.disk.mappers.UserModelMapper;

import javax.inject.Provider;

/**
 * Each field keeps the Provider for one constructor argument of OfflineDataRepository. All
 * fourteen are final and set once in the constructor.
 */
public final class OfflineDataRepositoryFactory implements Factory<OfflineDataRepository> {
  private final Provider<UserDao> userRemoteProvider;

  private final Provider<CompanyDao> companyStoreProvider;

  private final Provider<AccountDao> accountStoreProvider;

  private final Provider<TemplateDao> templateStoreProvider;

  private final Provider<TemplateLocalStore> templateRemoteProvider;

  private final Provider<DutyDepartmentDao> dutyStoreProvider;

  private final Provider<ServiceInfoDao> serviceStoreProvider;

  private final Provider<UploadErrorDao> uploadStoreProvider;

  private final Provider<UserModelMapper> userMapperProvider;

  private final Provider<CompanyModelMapper> companyMapperProvider;

  private final Provider<AccountModelMapper> accountMapperProvider;

  private final Provider<TemplateModelMapper> templateMapperProvider;

  private final Provider<TemplateLocalModelMapper> templateLocalMapperProvider;

  private final Provider<DutyDepartmentModelMapper> dutyMapperProvider;

  /**
   * Only stores the providers; nothing is fetched here. The dependency graph can therefore be
   * assembled before any DAO or mapper exists, and a failing provider only surfaces when get() is
   * called.
   */
  public OfflineDataRepositoryFactory(Provider<UserDao> userRemoteProvider,
      Provider<CompanyDao> companyStoreProvider, Provider<AccountDao> accountStoreProvider,
      Provider<TemplateDao> templateStoreProvider,
      Provider<TemplateLocalStore> templateRemoteProvider,
      Provider<DutyDepartmentDao> dutyStoreProvider, Provider<ServiceInfoDao> serviceStoreProvider,
      Provider<UploadErrorDao> uploadStoreProvider, Provider<UserModelMapper> userMapperProvider,
      Provider<CompanyModelMapper> companyMapperProvider,
      Provider<AccountModelMapper> accountMapperProvider,
      Provider<TemplateModelMapper> templateMapperProvider,
      Provider<TemplateLocalModelMapper> templateLocalMapperProvider,
      Provider<DutyDepartmentModelMapper> dutyMapperProvider) {
    this.userRemoteProvider = userRemoteProvider;
    this.companyStoreProvider = companyStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.templateStoreProvider = templateStoreProvider;
    this.templateRemoteProvider = templateRemoteProvider;
    this.dutyStoreProvider = dutyStoreProvider;
    this.serviceStoreProvider = serviceStoreProvider;
    this.uploadStoreProvider = uploadStoreProvider;
    this.userMapperProvider = userMapperProvider;
    this.companyMapperProvider = companyMapperProvider;
    this.accountMapperProvider = accountMapperProvider;
    this.templateMapperProvider = templateMapperProvider;
    this.templateLocalMapperProvider = templateLocalMapperProvider;
    this.dutyMapperProvider = dutyMapperProvider;
  }

  /**
   * Calls all fourteen providers in the order OfflineDataRepository's constructor expects. A
   * provider that throws aborts construction, and no repository is returned.
   */
  @Override
  public OfflineDataRepository get() {
    // All fourteen parameter types are distinct, so putting two arguments in the wrong order fails
    // to compile rather than wiring the wrong store or mapper.
    return new OfflineDataRepository(
        userRemoteProvider.get(), companyStoreProvider.get(), accountStoreProvider.get(), templateStoreProvider.get(), templateRemoteProvider.get(), dutyStoreProvider.get(), serviceStoreProvider.get(), uploadStoreProvider.get(), userMapperProvider.get(), companyMapperProvider.get(), accountMapperProvider.get(), templateMapperProvider.get(), templateLocalMapperProvider.get(), dutyMapperProvider.get());
  }

  /**
   * Takes the same providers in the same order as the constructor and simply passes them on. No
   * validation or caching is done here.
   */
  public static OfflineDataRepositoryFactory create(Provider<UserDao> userRemoteProvider,
      Provider<CompanyDao> companyStoreProvider, Provider<AccountDao> accountStoreProvider,
      Provider<TemplateDao> templateStoreProvider,
      Provider<TemplateLocalStore> templateRemoteProvider,
      Provider<DutyDepartmentDao> dutyStoreProvider, Provider<ServiceInfoDao> serviceStoreProvider,
      Provider<UploadErrorDao> uploadStoreProvider, Provider<UserModelMapper> userMapperProvider,
      Provider<CompanyModelMapper> companyMapperProvider,
      Provider<AccountModelMapper> accountMapperProvider,
      Provider<TemplateModelMapper> templateMapperProvider,
      Provider<TemplateLocalModelMapper> templateLocalMapperProvider,
      Provider<DutyDepartmentModelMapper> dutyMapperProvider) {
    return new OfflineDataRepositoryFactory(
        userRemoteProvider, companyStoreProvider, accountStoreProvider, templateStoreProvider, templateRemoteProvider, dutyStoreProvider, serviceStoreProvider, uploadStoreProvider, userMapperProvider, companyMapperProvider, accountMapperProvider, templateMapperProvider, templateLocalMapperProvider, dutyMapperProvider);
  }
}
