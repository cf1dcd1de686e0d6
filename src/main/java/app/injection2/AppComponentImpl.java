/*
 * Wires the offline-storage object graph. build() first checks that the three parent components
 * were set. initialize() then chains providers from the finance component's app context, through
 * one Room database, to the DAOs and mappers that OfflineDataRepositoryFactory combines. The
 * database and each DAO are wrapped in DoubleCheck, so within one component each is created on
 * first use and then reused. Nothing is built until getOfflineStorage() first calls get(), which
 * pulls the whole chain in dependency order.
 */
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

public final class AppComponentImpl implements AppComponent {
  /**
   * Built from the finance component; it asks that component again on each get(), but the cached
   * database provider calls it only once.
   */
  private Provider<AppContextProvider> appContextProvider;

  private Provider<OfflineDataRepository> offlineDataRepositoryProvider;

  /**
   * One shared provider: every DAO provider below is created from this same instance, so all DAOs
   * come from one Room database per component.
   */
  private Provider<AppDatabase> databaseProvider;

  private Provider<OfflineStorage> offlineStorageProvider;

  private Provider<TemplateLocalStore> templateLocalStoreProvider;

  private Provider<DutyDepartmentDao> dutyDepartmentDaoProvider;

  private Provider<TemplateLocalModelMapper> templateLocalModelMapper;

  private Provider<CompanyDao> companyDaoProvider;

  private Provider<ServiceInfoDao> serviceInfoDaoProvider;

  private Provider<TemplateDao> templateDaoProvider;

  private Provider<UploadErrorDao> uploadErrorDaoProvider;

  private Provider<CompanyModelMapper> companyModelMapper;

  private Provider<UserDao> userDaoProvider;

  private Provider<AccountDao> accountDaoProvider;

  private Provider<UserModelMapper> userModelMapper;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected any missing
   * parent component.
   */
  private AppComponentImpl(DatabaseModule databaseModuleParam, FinanceComponent financeComponentParam,
      CreditRequestComponent creditRequestComponentParam, NetworkComponent networkComponentParam) {
    initialize(databaseModuleParam, financeComponentParam, creditRequestComponentParam, networkComponentParam);
  }

  public static AppComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Builds providers only; no database or DAO exists until something calls get() on the chain.
   */
  private void initialize(final DatabaseModule databaseModuleParam,
      final FinanceComponent financeComponentParam,
      final CreditRequestComponent creditRequestComponentParam,
      final NetworkComponent networkComponentParam) {
    // The nested assignments set appContextProvider and then databaseProvider during this call.
    // Every later line that reads databaseProvider must stay below this one, or it would capture
    // null.
    this.userDaoProvider = DoubleCheck.provider(UserDaoProvider.create(databaseModuleParam, databaseProvider = DoubleCheck.provider(DatabaseProvider.create(databaseModuleParam, appContextProvider = new AppContextProviderProvider(financeComponentParam)))));
    this.companyDaoProvider = DoubleCheck.provider(CompanyDaoProvider.create(databaseModuleParam, databaseProvider));
    this.accountDaoProvider = DoubleCheck.provider(AccountDaoProvider.create(databaseModuleParam, databaseProvider));
    this.templateDaoProvider = DoubleCheck.provider(TemplateDaoProvider.create(databaseModuleParam, databaseProvider));
    this.templateLocalStoreProvider = DoubleCheck.provider(TemplateLocalStoreProvider.create(databaseModuleParam, databaseProvider));
    this.dutyDepartmentDaoProvider = DoubleCheck.provider(DutyDepartmentDaoProvider.create(databaseModuleParam, databaseProvider));
    this.serviceInfoDaoProvider = DoubleCheck.provider(ServiceInfoDaoProvider.create(databaseModuleParam, databaseProvider));
    this.uploadErrorDaoProvider = DoubleCheck.provider(UploadErrorDaoProvider.create(databaseModuleParam, databaseProvider));
    // The mapper factories are passed as they are, without DoubleCheck, unlike the DAO providers
    // above.
    this.userModelMapper = UserModelMapper_Factory.create(DocInfoModelMapper_Factory.create());
    this.companyModelMapper = CompanyModelMapper_Factory.create(DocInfoModelMapper_Factory.create());
    this.templateLocalModelMapper = TemplateLocalModelMapper_Factory.create(TemplateModelMapper_Factory.create());
    // Takes fourteen providers by position: eight DAO or store providers followed by six mapper
    // factories. The order must match the factory's create parameters.
    this.offlineDataRepositoryProvider = OfflineDataRepositoryFactory.create(userDaoProvider, companyDaoProvider, accountDaoProvider, templateDaoProvider, templateLocalStoreProvider, dutyDepartmentDaoProvider, serviceInfoDaoProvider, uploadErrorDaoProvider, userModelMapper, companyModelMapper, AccountModelMapper_Factory.create(), TemplateModelMapper_Factory.create(), templateLocalModelMapper, DutyDepartmentModelMapper_Factory.create());
    // getOfflineStorage returns this cached instance, so every caller sees the same
    // repository.
    this.offlineStorageProvider = DoubleCheck.provider((Provider) offlineDataRepositoryProvider);
  }

  /**
   * The first call runs the whole chain, building the Room database instance on the calling
   * thread.
   */
  @Override
  public OfflineStorage getOfflineStorage() {
    return offlineStorageProvider.get();
  }

  /**
   * Collects the three parent components. Each setter rejects null at once through checkNotNull,
   * and calling a setter twice keeps the last value.
   */
  private static final class Builder implements AppComponentBuilder {
    private FinanceComponent financeComponent;

    private CreditRequestComponent creditRequestComponent;

    private NetworkComponent networkComponent;

    /**
     * Throws if any component was never set. A fresh DatabaseModule is made on each call, so two
     * built components hold separate cached databases.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(financeComponent, FinanceComponent.class);
      Preconditions.checkBuilderRequirement(creditRequestComponent, CreditRequestComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new AppComponentImpl(new DatabaseModule(), financeComponent, creditRequestComponent, networkComponent);
    }

    @Override
  public Builder setNetworkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    @Override
  public Builder setFinanceComponent(FinanceComponent financeComponent) {
      this.financeComponent = Preconditions.checkNotNull(financeComponent);
      return this;
    }

    @Override
  public Builder setCreditRequestComponent(CreditRequestComponent creditRequestComponent) {
      this.creditRequestComponent = Preconditions.checkNotNull(creditRequestComponent);
      return this;
    }
  }

  /**
   * Adapts the finance component to a Provider. A null context provider fails here with the given
   * message instead of later inside Room.
   */
  private static class AppContextProviderProvider implements Provider<AppContextProvider> {
    private final FinanceComponent financeComponent;

    AppContextProviderProvider(FinanceComponent financeComponent) {
      this.financeComponent = financeComponent;
    }

    @Override
  public AppContextProvider get() {
      return Preconditions.checkNotNull(financeComponent.getAppContextProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
