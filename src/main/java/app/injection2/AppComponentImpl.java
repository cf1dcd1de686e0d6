package app.injection2;

import app.accounts.AccountDao;
import app.accounts.CompanyDao;
import app.accounts.DutyDepartmentDao;
import app.accounts.ServiceInfoDao;
import app.accounts.TemplateDao;
import app.accounts.TemplateLocalStore;
import app.accounts.UploadErrorDao;
import app.accounts.UserDao;
import app.context.AppContextProvider;
import app.di3.CreditRequestComponent;
import app.di3.FinanceComponent;
import app.di3.NetworkComponent;
import app.offline.OfflineDataRepository;
import app.offline.OfflineDataRepositoryFactory;
import data.repository.OfflineStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.data.disk.AppDatabase;
import ua.renlalix.cb.data.disk.mappers.AccountModelMapper_Factory;
import ua.renlalix.cb.data.disk.mappers.CompanyModelMapper;
import ua.renlalix.cb.data.disk.mappers.CompanyModelMapper_Factory;
import ua.renlalix.cb.data.disk.mappers.DocInfoModelMapper_Factory;
import ua.renlalix.cb.data.disk.mappers.DutyDepartmentModelMapper_Factory;
import ua.renlalix.cb.data.disk.mappers.TemplateLocalModelMapper;
import ua.renlalix.cb.data.disk.mappers.TemplateLocalModelMapper_Factory;
import ua.renlalix.cb.data.disk.mappers.TemplateModelMapper_Factory;
import ua.renlalix.cb.data.disk.mappers.UserModelMapper;
import ua.renlalix.cb.data.disk.mappers.UserModelMapper_Factory;

/**
 * Wires the offline repository graph. Each DAO and the database are wrapped in DoubleCheck, so
 * each is created at most once per component.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<AppContextProvider> configProvider;

  private Provider<OfflineDataRepository> syncRepository;

  private Provider<AppDatabase> databaseProvider;

  private Provider<OfflineStorage> repositoryProvider;

  private Provider<TemplateLocalStore> dutyDaoProvider;

  private Provider<DutyDepartmentDao> companyDaoProvider;

  private Provider<TemplateLocalModelMapper> templateLocalModelMapper;

  private Provider<CompanyDao> documentDaoProvider;

  private Provider<ServiceInfoDao> userDaoProvider;

  private Provider<TemplateDao> templateDaoProvider;

  private Provider<UploadErrorDao> pendingDaoProvider;

  private Provider<CompanyModelMapper> companyModelMapper;

  private Provider<UserDao> syncDaoProvider;

  private Provider<AccountDao> cardDaoProvider;

  private Provider<UserModelMapper> userModelMapper;

  private AppComponentImpl(DatabaseModule databaseModuleParam, FinanceComponent networkModuleParam,
      CreditRequestComponent storageModuleParam, NetworkComponent appModuleParam) {
    // All providers are assigned here once; none are reassigned later.
    initialize(databaseModuleParam, networkModuleParam, storageModuleParam, appModuleParam);
  }

  public static AppComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(final DatabaseModule databaseModuleParam,
      final FinanceComponent networkModuleParam,
      final CreditRequestComponent storageModuleParam,
      final NetworkComponent appModuleParam) {
    // The database provider must exist before any DAO provider, since every DAO reads it. It is
    // assigned inline so the later lines can reuse the same scoped instance and share one
    // database.
    this.syncDaoProvider = DoubleCheck.provider(SyncDaoProvider.create(databaseModuleParam, databaseProvider = DoubleCheck.provider(DatabaseProvider.create(databaseModuleParam, configProvider = new ConfigProvider(networkModuleParam)))));
    this.documentDaoProvider = DoubleCheck.provider(DocumentDaoProvider.create(databaseModuleParam, databaseProvider));
    this.cardDaoProvider = DoubleCheck.provider(CardDaoProvider.create(databaseModuleParam, databaseProvider));
    this.templateDaoProvider = DoubleCheck.provider(TemplateDaoProvider.create(databaseModuleParam, databaseProvider));
    this.dutyDaoProvider = DoubleCheck.provider(DutyDaoProvider.create(databaseModuleParam, databaseProvider));
    this.companyDaoProvider = DoubleCheck.provider(CompanyDaoProvider.create(databaseModuleParam, databaseProvider));
    this.userDaoProvider = DoubleCheck.provider(UserDaoProvider.create(databaseModuleParam, databaseProvider));
    this.pendingDaoProvider = DoubleCheck.provider(PendingDaoProvider.create(databaseModuleParam, databaseProvider));
    // Mappers are not wrapped in DoubleCheck, so a new instance is made on each request.
    this.userModelMapper = UserModelMapper_Factory.create(DocInfoModelMapper_Factory.create());
    this.companyModelMapper = CompanyModelMapper_Factory.create(DocInfoModelMapper_Factory.create());
    this.templateLocalModelMapper = TemplateLocalModelMapper_Factory.create(TemplateModelMapper_Factory.create());
    // Unscoped factory; the repository is only shared through the DoubleCheck wrapper assigned on
    // the next line.
    this.syncRepository = OfflineDataRepositoryFactory.create(syncDaoProvider, documentDaoProvider, cardDaoProvider, templateDaoProvider, dutyDaoProvider, companyDaoProvider, userDaoProvider, pendingDaoProvider, userModelMapper, companyModelMapper, AccountModelMapper_Factory.create(), TemplateModelMapper_Factory.create(), templateLocalModelMapper, DutyDepartmentModelMapper_Factory.create());
    // getOfflineStorage returns this cached instance, so every caller sees the same
    // repository.
    this.repositoryProvider = DoubleCheck.provider((Provider) syncRepository);
  }

  @Override
  public OfflineStorage getOfflineStorage() {
    // The first call builds the database and all DAOs through the provider chain.
    return repositoryProvider.get();
  }

  private static final class Builder implements AppComponentBuilder {
    private FinanceComponent networkModule;

    private CreditRequestComponent storageModule;

    private NetworkComponent appModule;

    @Override
    public AppComponent build() {
      // build fails if any setter was not called; the database module is always created
      // internally.
      Preconditions.checkBuilderRequirement(networkModule, FinanceComponent.class);
      Preconditions.checkBuilderRequirement(storageModule, CreditRequestComponent.class);
      Preconditions.checkBuilderRequirement(appModule, NetworkComponent.class);
      return new AppComponentImpl(new DatabaseModule(), networkModule, storageModule, appModule);
    }

    @Override
  public Builder setAppModule(NetworkComponent appModule) {
      // Null is rejected here, before build runs.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
  public Builder setNetworkModule(FinanceComponent networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
  public Builder setStorageModule(CreditRequestComponent storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }
  }

  /**
   * Supplies the context lazily; the context is read from the finance component only when the
   * database is first built.
   */
  private static class ConfigProvider implements Provider<AppContextProvider> {
    private final FinanceComponent networkModule;

    ConfigProvider(FinanceComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
  public AppContextProvider get() {
      // A null context fails fast here instead of inside Room.
      return Preconditions.checkNotNull(networkModule.getAppContextProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
