/*
 * Assembles the app's label and message objects from a FinanceComponent using Dagger's runtime
 * helpers. The builder takes the FinanceComponent, the constructor runs initialize, and initialize
 * wires each factory to a shared provider that asks that component for the AppContextProvider;
 * ReportingStrings also receives the ThemeManager. Each factory provider is wrapped in DoubleCheck
 * and stored in the field a getter reads, so every getter builds its object on first call and
 * returns that same instance afterwards. The factory behind each getter is fixed only in
 * initialize, where many fields are paired with factories of other types.
 */
package injection;

import app.context.AppContextProvider;
import app.credit.text.AgentErrorMessages;
import app.credit.text.AgentErrorMessagesFactory;
import app.credit.text.AuthErrorMessages;
import app.credit.text.AuthErrorMessagesFactory;
import app.credit.text.CardOperationMessages;
import app.credit.text.CardOperationMessagesFactory;
import app.credit.text.CcpErrorMessages;
import app.credit.text.CcpErrorMessagesFactory;
import app.credit.text.CommonErrorStrings;
import app.credit.text.CommonErrorStringsFactory;
import app.credit.text.CommonMessages;
import app.credit.text.CommonMessagesFactory;
import app.credit.text.ContractStrings;
import app.credit.text.ContractStringsFactory;
import app.credit.text.CorpCardMessages;
import app.credit.text.CorpCardMessagesFactory;
import app.credit.text.CreditConditionsStrings;
import app.credit.text.CreditConditionsStringsFactory;
import app.credit.text.CreditLimitStrings;
import app.credit.text.CreditLimitStringsFactory;
import app.credit.text.CreditRepayStrings;
import app.credit.text.CreditRepayStringsFactory;
import app.credit.text.CreditStrings;
import app.credit.text.CreditStringsFactory;
import app.credit.text.DepositStrings;
import app.credit.text.DepositStringsFactory;
import app.credit.text.DocumentStatusStrings;
import app.credit.text.DocumentStatusStringsFactory;
import app.credit.text.PasswordErrorMessages;
import app.credit.text.PasswordErrorMessagesFactory;
import app.credit.text.PaymentHistoryStatusMessages;
import app.credit.text.PaymentHistoryStatusMessagesFactory;
import app.credit.text.ReportingStrings;
import app.credit.text.ReportingStringsFactory;
import app.credit.text.ServerErrorMessages;
import app.credit.text.ServerErrorMessagesFactory;
import app.credit.text.SmartIdErrorMessages;
import app.credit.text.SmartIdErrorMessagesFactory;
import app.di3.FinanceComponent;
import app.labels.AmountLabels;
import app.labels.ButtonHandler;
import app.labels.CardOperationMessageSource;
import app.labels.ConfigLabels;
import app.labels.CreditDetailsLabels;
import app.labels.CreditOrderLabels;
import app.labels.ServerMessageSource;
import app.labels.DepositLabels;
import app.labels.FuelLabels;
import app.labels.StringMapper2;
import app.labels.LabelProvider;
import app.labels.ProfileLabels;
import app.labels.RateLabels;
import app.labels.SmartIdResources;
import app.labels.StringMapper;
import app.labels.StringResolver;
import app.labels.StringTransform;
import app.labels.TextLabels;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import theme.ThemeManager;

import javax.inject.Provider;

import ua.renlalix.cb.core.resources.CreditRequestsResources;
import ua.renlalix.cb.data.system.resources.CreditRequestsResourcesImpl;
import ua.renlalix.cb.data.system.resources.CreditRequestsResourcesImpl_Factory;

public final class ComponentImpl implements AppComponent {
  /**
   * Fields typed with the exposed interfaces hold the DoubleCheck providers read by the getters;
   * the others hold the bare factory providers and the two component adapters, all assigned inside
   * initialize.
   */
  private Provider<StringResolver> stringResolverProvider;
  private Provider<PasswordErrorMessages> passwordErrorMessagesProvider;
  private Provider<ProfileLabels> profileLabelsProvider;
  private Provider<StringMapper2> historyLabelsProvider;
  private Provider<DepositStrings> depositStringsProvider;
  private Provider<ServerErrorMessages> serverErrorMessagesProvider;
  private Provider<CreditRepayStrings> serviceProvider;
  private Provider<SmartIdErrorMessages> smartIdErrorMessagesProvider;
  private Provider<CreditRequestsResources> creditResourcesProvider;
  private Provider<CreditDetailsLabels> nestedParserProvider;
  private Provider<CreditOrderLabels> creditOrderLabelsProvider;
  private Provider<PaymentHistoryStatusMessages> paymentHistoryStatusMessagesProvider;
  private Provider<CreditConditionsStrings> creditConditionsStringsProvider;
  private Provider<DepositLabels> depositLabelsProvider;
  private Provider<CorpCardMessages> corpCardMessagesProvider;
  private Provider<FuelLabels> fuelLabelsProvider;
  private Provider<DocumentStatusStrings> documentStatusStringsProvider;
  private Provider<CcpErrorMessages> ccpErrorMessagesProvider;
  private Provider<AgentErrorMessages> cycleProvider;
  private Provider<CreditStrings> ticketParserProvider;
  private Provider<StringTransform> stringTransformProvider;
  private Provider<CommonErrorStrings> commonErrorStringsProvider;
  private Provider<ThemeManager> themeManagerProvider;
  private Provider<SmartIdResources> stateProvider;
  private Provider<LabelProvider> labelsProvider;
  private Provider<ContractStrings> contractStringsProvider;
  private Provider<CommonMessages> wrapperProvider;
  private Provider<AuthErrorMessages> dependencyProvider;
  private Provider<CardOperationMessageSource> notesLabelsProvider;
  private Provider<CreditLimitStrings> sessionProvider;
  private Provider<CardOperationMessages> cardOperationMessagesProvider;
  private Provider<StringMapper> stringMapperProvider;
  private Provider<app.labels.CreditLimitStrings> responseParserProvider;
  private Provider<RateLabels> resourcesProvider;
  private Provider<CreditRequestsResourcesImpl> creditResourcesImplProvider;
  private Provider<ButtonHandler> errorParserProvider;
  private Provider<ServerMessageSource> creditRatesLabelsProvider;
  private Provider<ConfigLabels> authProvider;
  private Provider<TextLabels> textLabelsProvider;
  private Provider<ReportingStrings> reportingStringsProvider;
  private Provider<AmountLabels> amountLabelsProvider;
  /**
   * Assigned by the first statement of initialize and passed to every factory there, so each
   * factory reads the AppContextProvider through this one adapter.
   */
  private Provider<AppContextProvider> configProvider;

  /**
   * Call setComponent and then build; build fails if no FinanceComponent was set.
   */
  public static Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Each statement creates a factory provider, keeps it in one field, and wraps it in DoubleCheck
   * for a second field that a getter reads. The first statement must stay first: it assigns
   * configProvider, which every later statement passes on, so moving it down would hand the other
   * factories a null provider. The raw Provider casts let a factory of one type fill a field of
   * another; if the built object does not implement the getter's return type, the
   * ClassCastException appears only when that getter is first called.
   */
  private void initialize(final FinanceComponent component) {
    // Creates the shared SessionConfigProvider and backs getRateLabels with CommonMessagesFactory.
    this.resourcesProvider = DoubleCheck.provider((Provider) (wrapperProvider = CommonMessagesFactory.create(configProvider = new SessionConfigProvider(component))));
    this.authProvider = DoubleCheck.provider((Provider) (dependencyProvider = AuthErrorMessagesFactory.create(configProvider)));
    this.errorParserProvider = DoubleCheck.provider((Provider) (serviceProvider = CreditRepayStringsFactory.create(configProvider)));
    this.responseParserProvider = DoubleCheck.provider((Provider) (sessionProvider = CreditLimitStringsFactory.create(configProvider)));
    this.nestedParserProvider = DoubleCheck.provider((Provider) (ticketParserProvider = CreditStringsFactory.create(configProvider)));
    this.creditResourcesProvider = DoubleCheck.provider((Provider) (creditResourcesImplProvider = CreditRequestsResourcesImpl_Factory.create(configProvider)));
    this.creditOrderLabelsProvider = DoubleCheck.provider((Provider) (creditConditionsStringsProvider = CreditConditionsStringsFactory.create(configProvider)));
    this.stateProvider = DoubleCheck.provider((Provider) (smartIdErrorMessagesProvider = SmartIdErrorMessagesFactory.create(configProvider)));
    this.labelsProvider = DoubleCheck.provider((Provider) (cycleProvider = AgentErrorMessagesFactory.create(configProvider)));
    this.stringTransformProvider = DoubleCheck.provider((Provider) (paymentHistoryStatusMessagesProvider = PaymentHistoryStatusMessagesFactory.create(configProvider)));
    this.fuelLabelsProvider = DoubleCheck.provider((Provider) (corpCardMessagesProvider = CorpCardMessagesFactory.create(configProvider)));
    this.notesLabelsProvider = DoubleCheck.provider((Provider) (cardOperationMessagesProvider = CardOperationMessagesFactory.create(configProvider)));
    this.stringMapperProvider = DoubleCheck.provider((Provider) (contractStringsProvider = ContractStringsFactory.create(configProvider)));
    this.depositLabelsProvider = DoubleCheck.provider((Provider) (depositStringsProvider = DepositStringsFactory.create(configProvider)));
    this.profileLabelsProvider = DoubleCheck.provider((Provider) (ccpErrorMessagesProvider = CcpErrorMessagesFactory.create(configProvider)));
    this.stringResolverProvider = DoubleCheck.provider((Provider) (passwordErrorMessagesProvider = PasswordErrorMessagesFactory.create(configProvider)));
    this.historyLabelsProvider = DoubleCheck.provider((Provider) (commonErrorStringsProvider = CommonErrorStringsFactory.create(configProvider)));
    this.textLabelsProvider = DoubleCheck.provider((Provider) (documentStatusStringsProvider = DocumentStatusStringsFactory.create(configProvider)));
    // The ThemeManager adapter is created only here, so ReportingStringsFactory is the one factory
    // that receives it; its product backs getAmountLabels.
    this.amountLabelsProvider = DoubleCheck.provider((Provider) (reportingStringsProvider = ReportingStringsFactory.create(configProvider, themeManagerProvider = new TicketProvider(component))));
    this.creditRatesLabelsProvider = DoubleCheck.provider((Provider) (serverErrorMessagesProvider = ServerErrorMessagesFactory.create(configProvider)));
  }

  /**
   * Built by AgentErrorMessagesFactory on first call and cached for the life of this component.
   */
  @Override
  public LabelProvider getLabelProvider() {
    return labelsProvider.get();
  }

  /**
   * Built by ContractStringsFactory on first call and cached.
   */
  @Override
  public StringMapper getStringMapper() {
    return stringMapperProvider.get();
  }

  /**
   * Built by ReportingStringsFactory, which needs both the AppContextProvider and the
   * ThemeManager.
   */
  @Override
  public AmountLabels getAmountLabels() {
    return amountLabelsProvider.get();
  }

  /**
   * Built by CcpErrorMessagesFactory on first call and cached.
   */
  @Override
  public ProfileLabels getProfileLabels() {
    return profileLabelsProvider.get();
  }

  /**
   * Built by AuthErrorMessagesFactory on first call and cached.
   */
  @Override
  public ConfigLabels getConfigLabels() {
    return authProvider.get();
  }

  /**
   * Built by PasswordErrorMessagesFactory on first call and cached.
   */
  @Override
  public StringResolver getStringResolver() {
    return stringResolverProvider.get();
  }

  /**
   * Built by CreditStringsFactory on first call and cached.
   */
  @Override
  public CreditDetailsLabels getCreditDetailsLabels() {
    return nestedParserProvider.get();
  }

  /**
   * Built by PaymentHistoryStatusMessagesFactory on first call and cached.
   */
  @Override
  public StringTransform getStringTransform() {
    return stringTransformProvider.get();
  }

  /**
   * Built by DocumentStatusStringsFactory on first call and cached.
   */
  @Override
  public TextLabels getTextLabels() {
    return textLabelsProvider.get();
  }

  /**
   * Built by CommonErrorStringsFactory on first call and cached.
   */
  @Override
  public StringMapper2 getStringMapper2() {
    return historyLabelsProvider.get();
  }

  /**
   * Built by CreditRequestsResourcesImpl_Factory on first call and cached.
   */
  @Override
  public CreditRequestsResources getCreditRequestsResources() {
    return creditResourcesProvider.get();
  }

  /**
   * Built by CreditConditionsStringsFactory on first call and cached.
   */
  @Override
  public CreditOrderLabels getCreditOrderLabels() {
    return creditOrderLabelsProvider.get();
  }

  /**
   * Built by CardOperationMessagesFactory on first call and cached.
   */
  @Override
  public CardOperationMessageSource getCardOperationMessageSource() {
    return notesLabelsProvider.get();
  }

  /**
   * Built by ServerErrorMessagesFactory on first call and cached.
   */
  @Override
  public ServerMessageSource getServerMessageSource() {
    return creditRatesLabelsProvider.get();
  }

  /**
   * Built by DepositStringsFactory on first call and cached.
   */
  @Override
  public DepositLabels getDepositLabels() {
    return depositLabelsProvider.get();
  }

  /**
   * The fully qualified type keeps app.labels.CreditLimitStrings apart from the imported
   * app.credit.text.CreditLimitStrings; the object comes from CreditLimitStringsFactory.
   */
  @Override
  public app.labels.CreditLimitStrings getCreditLimitStrings() {
    return responseParserProvider.get();
  }

  /**
   * Built by SmartIdErrorMessagesFactory on first call and cached.
   */
  @Override
  public SmartIdResources getSmartIdResources() {
    return stateProvider.get();
  }

  /**
   * Built by CreditRepayStringsFactory on first call and cached.
   */
  @Override
  public ButtonHandler getButtonHandler() {
    return errorParserProvider.get();
  }

  /**
   * Built by CommonMessagesFactory on first call and cached.
   */
  @Override
  public RateLabels getRateLabels() {
    return resourcesProvider.get();
  }

  /**
   * Built by CorpCardMessagesFactory on first call and cached.
   */
  @Override
  public FuelLabels getFuelLabels() {
    return fuelLabelsProvider.get();
  }

  /**
   * Private, so instances come only from ComponentBuilder.build, which has already required a
   * FinanceComponent.
   */
  private ComponentImpl(FinanceComponent decoratedComponent) {
    initialize(decoratedComponent);
  }

  /**
   * Holds the FinanceComponent between setComponent and build; a second setComponent replaces it,
   * and each build returns a new ComponentImpl with its own cached instances.
   */
  private static final class ComponentBuilder implements Builder {
    private FinanceComponent component;

    @Override
    public ComponentBuilder setComponent(FinanceComponent object) {
      // A null argument throws NullPointerException here, at set time rather than at build.
      this.component = Preconditions.checkNotNull(object);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when setComponent was never called.
      Preconditions.checkBuilderRequirement(component, FinanceComponent.class);
      return new ComponentImpl(component);
    }
  }

  /**
   * Adapts FinanceComponent.getAppContextProvider to a Provider; it asks the component again on
   * every get.
   */
  private static class SessionConfigProvider implements Provider<AppContextProvider> {
    private final FinanceComponent component;

    SessionConfigProvider(FinanceComponent component) {
      this.component = component;
    }

    @Override
    public AppContextProvider get() {
      // A null from the component becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(component.getAppContextProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like SessionConfigProvider, but it supplies the ThemeManager from getThemeManager.
   */
  private static class TicketProvider implements Provider<ThemeManager> {
    private final FinanceComponent component;

    TicketProvider(FinanceComponent component) {
      this.component = component;
    }

    @Override
    public ThemeManager get() {
      // A null ThemeManager from the component becomes a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(component.getThemeManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
