package ua.renlalix.cb.ui.fea_new_request;

import app.account.FeaRepository;

import qa.d_2;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

import app.payments.FeaPaymentsClient;

/**
 * Builds a NewFeaRequestViewModel from ten providers; each get() call asks every provider again,
 * so scoping of the dependencies is decided by the providers, not here.
 */
public final class NewFeaRequestViewModel_Factory implements d_2<NewFeaRequestViewModel> {
  private final a_2<Company> companyProvider;

  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<FeaRepository> feaServiceProvider;

  private final a_2<FeaPaymentsClient> feaPaymentsClientProvider;

  private final a_2<NewFeaRequestType> typeProvider;

  private final a_2<NewFeaRequestDetailsData> detailsProvider;

  private final a_2<NewFeaRequestMapper> newFeaRequestMapperProvider;

  private final a_2<NewFeaRequestPaymentMapper> newFeaClarifyMapperProvider;

  private final a_2<NewFeaRequestValidator> newFeaRequestValidatorProvider;

  private final a_2<ResourceProvider> resProvider;

  /**
   * Argument order must match newInstance and the view model constructor exactly, since several
   * parameters share no type check beyond their provider type.
   */
  public NewFeaRequestViewModel_Factory(a_2<Company> companyProvider, a_2<ProfileAccountRouter> rootRouterProvider, a_2<FeaRepository> feaServiceProvider, a_2<FeaPaymentsClient> feaPaymentsClientProvider, a_2<NewFeaRequestType> typeProvider, a_2<NewFeaRequestDetailsData> detailsProvider, a_2<NewFeaRequestMapper> newFeaRequestMapperProvider, a_2<NewFeaRequestPaymentMapper> newFeaClarifyMapperProvider, a_2<NewFeaRequestValidator> newFeaRequestValidatorProvider, a_2<ResourceProvider> resProvider) {
    this.companyProvider = companyProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.feaServiceProvider = feaServiceProvider;
    this.feaPaymentsClientProvider = feaPaymentsClientProvider;
    this.typeProvider = typeProvider;
    this.detailsProvider = detailsProvider;
    this.newFeaRequestMapperProvider = newFeaRequestMapperProvider;
    this.newFeaClarifyMapperProvider = newFeaClarifyMapperProvider;
    this.newFeaRequestValidatorProvider = newFeaRequestValidatorProvider;
    this.resProvider = resProvider;
  }

  @Override
  public NewFeaRequestViewModel get() {
    // Providers are read in declaration order on every call; nothing is cached, so two get() calls
    // may yield view models with different dependency instances.
    return newInstance(companyProvider.get(), rootRouterProvider.get(), feaServiceProvider.get(), feaPaymentsClientProvider.get(), typeProvider.get(), detailsProvider.get(), newFeaRequestMapperProvider.get(), newFeaClarifyMapperProvider.get(), newFeaRequestValidatorProvider.get(), resProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; callers that wire the graph use this rather
   * than new.
   */
  public static NewFeaRequestViewModel_Factory create(a_2<Company> companyProvider, a_2<ProfileAccountRouter> rootRouterProvider, a_2<FeaRepository> feaServiceProvider, a_2<FeaPaymentsClient> feaPaymentsClientProvider, a_2<NewFeaRequestType> typeProvider, a_2<NewFeaRequestDetailsData> detailsProvider, a_2<NewFeaRequestMapper> newFeaRequestMapperProvider, a_2<NewFeaRequestPaymentMapper> newFeaClarifyMapperProvider, a_2<NewFeaRequestValidator> newFeaRequestValidatorProvider, a_2<ResourceProvider> resProvider) {
    return new NewFeaRequestViewModel_Factory(companyProvider, rootRouterProvider, feaServiceProvider, feaPaymentsClientProvider, typeProvider, detailsProvider, newFeaRequestMapperProvider, newFeaClarifyMapperProvider, newFeaRequestValidatorProvider, resProvider);
  }

  /**
   * Creates the view model directly from resolved values, bypassing providers; usable where
   * dependencies are already in hand.
   */
  public static NewFeaRequestViewModel newInstance(Company company, ProfileAccountRouter rootRouter, FeaRepository feaService, FeaPaymentsClient feaPaymentsClient, NewFeaRequestType type, NewFeaRequestDetailsData details, NewFeaRequestMapper newFeaRequestMapper, NewFeaRequestPaymentMapper newFeaClarifyMapper, NewFeaRequestValidator newFeaRequestValidator, ResourceProvider res) {
    return new NewFeaRequestViewModel(company, rootRouter, feaService, feaPaymentsClient, type, details, newFeaRequestMapper, newFeaClarifyMapper, newFeaRequestValidator, res);
  }
}
