/*
 * Dagger factory that, on every get(), takes one instance from each of its nine providers and
 * builds the mapper graph around them by hand. It builds a RenviNorMapper for credit conditions,
 * whose nested mappers all share the same rate and order labels. It also builds a
 * CreditOrderRequestMapper that combines the company session and device info with the request-part
 * mappers. Both go into a new CreditOrderRepository together with the auth client, the service,
 * the error converter and the analytics client. Nothing is cached, so each call returns a separate
 * repository with fresh mappers.
 */
package credit.order;

import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.credits.CreditsAuthClient;
import app.labels.CreditOrderLabels;
import app.labels.RateLabels;
import dagger.internal.Factory;
import javax.inject.Provider;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.CompanyDataMapper;
import ua.renlalix.cb.data.network.mappers.ConditionMapper;
import ua.renlalix.cb.data.network.mappers.CreditCompanyDataRequestMapper;
import ua.renlalix.cb.data.network.mappers.CreditConditionMapper;
import ua.renlalix.cb.data.network.mappers.CreditConditionTextMapper;
import ua.renlalix.cb.data.network.mappers.CreditConditionRequestMapper;
import ua.renlalix.cb.data.network.mappers.CreditManufacturerRequestMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderCompanyDataMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderConditionMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderDetailsMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderDetailsPrimaryMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderDetailsSecondMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderFieldNameMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderFieldsMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderGroupMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderManufacturerListMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderManufacturerMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderRealEstateMarkerMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderRepaymentMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderRequestMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderScheduleMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderScheduleTextMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderTermListMapper;
import ua.renlalix.cb.data.network.mappers.CreditPledgeEntityMapper;
import ua.renlalix.cb.data.network.mappers.CreditPledgeRequestMapper;
import ua.renlalix.cb.data.network.mappers.CreditPledgeTypeMapper;
import ua.renlalix.cb.data.network.mappers.CreditProductCodeMapper;
import ua.renlalix.cb.data.network.mappers.CreditRealEstateMarketMapper;
import ua.renlalix.cb.data.network.mappers.CreditRealEstateMarketRequestMapper;
import ua.renlalix.cb.data.network.mappers.CreditScheduleRequestMapper;
import ua.renlalix.cb.data.network.mappers.CurrencyListMapper;
import ua.renlalix.cb.data.network.mappers.ExchangeRateMapper;
import ua.renlalix.cb.data.network.mappers.RenviNorMapper;

/**
 * Builds a CreditOrderRepository on every get(), with the conditions mapper and the order request
 * mapper assembled from their parts.
 */
public final class CreditOrderRepositoryFactory implements Factory<CreditOrderRepository> {
  /**
   * The factory stores providers, not their values. They are resolved only inside get(), so each
   * call uses whatever the providers hand out at that moment.
   */
  private final Provider<CreditsAuthClient> authProvider;

  private final Provider<CreditsService> serviceProvider;

  private final Provider<RateLabels> rateLabelsProvider;

  private final Provider<CreditOrderLabels> orderLabelsProvider;

  private final Provider<SessionData> sessionDataProvider;

  private final Provider<CompanySession> companySessionProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<NetworkErrorConverter> errorConverterProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Arguments are stored in the same order that create takes them, so both signatures must be
   * changed together when a dependency is added.
   */
  public CreditOrderRepositoryFactory(Provider<CreditsAuthClient> authProvider, Provider<CreditsService> serviceProvider,
      Provider<RateLabels> rateLabelsProvider, Provider<CreditOrderLabels> orderLabelsProvider,
      Provider<SessionData> sessionDataProvider, Provider<CompanySession> companySessionProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<NetworkErrorConverter> errorConverterProvider,
      Provider<SessionClient> analyticsProvider) {
    this.authProvider = authProvider;
    this.serviceProvider = serviceProvider;
    this.rateLabelsProvider = rateLabelsProvider;
    this.orderLabelsProvider = orderLabelsProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.companySessionProvider = companySessionProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.errorConverterProvider = errorConverterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point used by the component; it only forwards to the constructor.
   */
  public static CreditOrderRepositoryFactory create(Provider<CreditsAuthClient> authProvider,
      Provider<CreditsService> serviceProvider, Provider<RateLabels> rateLabelsProvider,
      Provider<CreditOrderLabels> orderLabelsProvider, Provider<SessionData> sessionDataProvider,
      Provider<CompanySession> companySessionProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<NetworkErrorConverter> errorConverterProvider, Provider<SessionClient> analyticsProvider) {
    return new CreditOrderRepositoryFactory(authProvider, serviceProvider, rateLabelsProvider, orderLabelsProvider,
        sessionDataProvider, companySessionProvider, deviceInfoProvider, errorConverterProvider, analyticsProvider);
  }

  @Override
  public CreditOrderRepository get() {
    // The rate and order labels are resolved once per call and passed to every mapper below that
    // needs them, so all mappers of one repository see the same label objects.
    RateLabels rates = rateLabelsProvider.get();
    CreditOrderLabels labels = orderLabelsProvider.get();
    // The repository sets the shared amount mapper's fraction digits, so it gets one of its own.
    AmountFormatMapper amountMapper = new AmountFormatMapper();
    // The conditions mapper is assembled from the group, condition text, order details, product
    // code and fields mappers. Leaf mappers such as CreditPledgeTypeMapper,
    // CreditPledgeEntityMapper and AmountFormatMapper are created anew at each place they are
    // used, so no two parent mappers hold the same instance. sessionDataProvider is used only for
    // the details mapper.
    RenviNorMapper conditionsMapper = new RenviNorMapper(rates, labels, new CreditOrderGroupMapper(),
        new CreditConditionTextMapper(labels, new AmountFormatMapper()),
        new CreditOrderDetailsMapper(sessionDataProvider.get(), rates, new CreditPledgeTypeMapper(),
            new CreditPledgeEntityMapper(labels), new CreditOrderDetailsPrimaryMapper(),
            new CreditOrderDetailsSecondMapper(), new AmountFormatMapper()),
        new CreditProductCodeMapper(labels),
        new CreditOrderFieldsMapper(rates, labels, new CreditOrderFieldNameMapper(labels), new CurrencyListMapper(),
            new CreditOrderTermListMapper(rates), new CreditOrderRepaymentMapper(rates, labels),
            new CreditConditionMapper(new CreditPledgeTypeMapper(), new CreditPledgeEntityMapper(labels)),
            new CreditOrderScheduleMapper(new CreditOrderScheduleTextMapper(labels)),
            new ConditionMapper(new CreditOrderConditionMapper(labels)),
            new CompanyDataMapper(new CreditOrderCompanyDataMapper(labels)),
            new CreditOrderManufacturerListMapper(new CreditOrderManufacturerMapper(labels)),
            new CreditOrderRealEstateMarkerMapper(new CreditRealEstateMarketMapper(labels)), new AmountFormatMapper()));
    // The company session is taken here for the request mapper and again for the repository. A
    // provider that is not scoped may therefore hand out two different objects.
    CreditOrderRequestMapper requestMapper = new CreditOrderRequestMapper(companySessionProvider.get(),
        new CreditCompanyDataRequestMapper(), new CreditScheduleRequestMapper(), new CreditPledgeRequestMapper(),
        new CreditManufacturerRequestMapper(), new CreditConditionRequestMapper(),
        new CreditRealEstateMarketRequestMapper(), deviceInfoProvider.get());
    // The argument order follows the repository's constructor: the auth client, the two built
    // mappers, a new ExchangeRateMapper, the repository's own amountMapper, then the remaining
    // provided services.
    return new CreditOrderRepository(authProvider.get(), conditionsMapper, requestMapper, new ExchangeRateMapper(),
        amountMapper, serviceProvider.get(), companySessionProvider.get(), errorConverterProvider.get(),
        analyticsProvider.get());
  }
}
