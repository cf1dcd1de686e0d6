/*
 * Dagger factory that builds StatementViewModel from nine providers. create only wraps the
 * providers, get resolves every one of them on each call and forwards the results to newInstance,
 * and newInstance calls the constructor with the same arguments in the same order. Because Company
 * and Statement also come from providers, each view model gets whatever company and statement the
 * graph supplies when get is called. Every call to get builds a new instance; nothing is cached.
 */
package ua.renlalix.cb.ui.statement;

import app.dialog.StringValueCallback;

import payments.StatementsLoader;

import dagger.internal.Factory;

import theme.ThemeManager;

import app.resources.ResourceProvider;

import app.color.StatusColorMapper;
import app.navigation2.ProfileAccountRouter;
import app.context.AppContextProvider;

import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Statement;

import javax.inject.Provider;

/**
 * Implements Factory so the graph can ask for a view model through get without knowing the
 * constructor's parameters.
 */
public final class StatementViewModel_Factory implements Factory<StatementViewModel> {
  private final Provider<AppContextProvider> appProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StatusColorMapper> statusColorMapperProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  /**
   * Provides the company that is passed to the payer sub-view-model and later to repeatPayment.
   */
  private final Provider<Company> companyProvider;

  /**
   * Provides the single statement that the whole screen, the invoice download and repeatPayment
   * work on.
   */
  private final Provider<Statement> statementProvider;

  private final Provider<StatementsLoader> statementsStorageProvider;

  /**
   * Feeds the constructor's stringValueCallback parameter, whose emissions make the view model
   * navigate back.
   */
  private final Provider<StringValueCallback> paymentCreateEventPipelinesProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until get runs.
   */
  public StatementViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<StatusColorMapper> statusColorMapperProvider,
      Provider<ProfileAccountRouter> rootRouterProvider, Provider<Company> companyProvider,
      Provider<Statement> statementProvider,
      Provider<StatementsLoader> statementsStorageProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider) {
    this.appProvider = appProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.resourceProvider = resourceProvider;
    this.statusColorMapperProvider = statusColorMapperProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.companyProvider = companyProvider;
    this.statementProvider = statementProvider;
    this.statementsStorageProvider = statementsStorageProvider;
    this.paymentCreateEventPipelinesProvider = paymentCreateEventPipelinesProvider;
  }

  @Override
  public StatementViewModel get() {
    // All nine argument types are distinct, so passing them to newInstance in the wrong order
    // fails to compile instead of swapping dependencies.
    return newInstance(appProvider.get(), themeManagerProvider.get(), resourceProvider.get(), statusColorMapperProvider.get(), rootRouterProvider.get(), companyProvider.get(), statementProvider.get(), statementsStorageProvider.get(), paymentCreateEventPipelinesProvider.get());
  }

  /**
   * Adds nothing to the constructor; providers are not checked for null here, so a null one fails
   * only when get calls it.
   */
  public static StatementViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<StatusColorMapper> statusColorMapperProvider,
      Provider<ProfileAccountRouter> rootRouterProvider, Provider<Company> companyProvider,
      Provider<Statement> statementProvider,
      Provider<StatementsLoader> statementsStorageProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider) {
    return new StatementViewModel_Factory(appProvider, themeManagerProvider, resourceProvider, statusColorMapperProvider, rootRouterProvider, companyProvider, statementProvider, statementsStorageProvider, paymentCreateEventPipelinesProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static StatementViewModel newInstance(AppContextProvider app, ThemeManager themeManager,
      ResourceProvider resourceProvider, StatusColorMapper statusColorMapper,
      ProfileAccountRouter rootRouter, Company company, Statement statement,
      StatementsLoader statementsStorage, StringValueCallback paymentCreateEventPipelines) {
    // The last argument becomes the view model's stringValueCallback, so its emissions drive
    // navigation back.
    return new StatementViewModel(app, themeManager, resourceProvider, statusColorMapper, rootRouter, company, statement, statementsStorage, paymentCreateEventPipelines);
  }
}
