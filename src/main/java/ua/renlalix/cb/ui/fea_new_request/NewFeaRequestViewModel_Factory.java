/*
 * Dagger factory that assembles a NewFeaRequestViewModel from ten injected dependencies. The
 * constructor and create only store providers, and nothing is resolved until get. get asks each
 * provider for its value and hands the results to newInstance. newInstance passes them by position
 * to the view model constructor, so the argument order there and in every signature here must stay
 * in step.
 */
package ua.renlalix.cb.ui.fea_new_request;

import app.account.FeaRepository;

import dagger.internal.Factory;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

import payments.PaymentsClient;

public final class NewFeaRequestViewModel_Factory implements Factory<NewFeaRequestViewModel> {
  /**
   * Each field holds a provider rather than a value, so resolution is put off until get.
   */
  private final Provider<Company> companyProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  private final Provider<PaymentsClient> feaPaymentsClientProvider;

  /**
   * Supplies the kind of request being opened, such as SALE, BUY or CONVERT.
   */
  private final Provider<NewFeaRequestType> typeProvider;

  private final Provider<NewFeaRequestDetailsData> detailsProvider;

  private final Provider<NewFeaRequestMapper> newFeaRequestMapperProvider;

  /**
   * Provides the NewFeaRequestPaymentMapper, passed to the view model as its newFeaClarifyMapper
   * argument.
   */
  private final Provider<NewFeaRequestPaymentMapper> newFeaClarifyMapperProvider;

  private final Provider<NewFeaRequestValidator> newFeaRequestValidatorProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies.
   */
  public NewFeaRequestViewModel_Factory(Provider<Company> companyProvider, Provider<ProfileAccountRouter> rootRouterProvider, Provider<FeaRepository> feaServiceProvider, Provider<PaymentsClient> feaPaymentsClientProvider, Provider<NewFeaRequestType> typeProvider, Provider<NewFeaRequestDetailsData> detailsProvider, Provider<NewFeaRequestMapper> newFeaRequestMapperProvider, Provider<NewFeaRequestPaymentMapper> newFeaClarifyMapperProvider, Provider<NewFeaRequestValidator> newFeaRequestValidatorProvider, Provider<ResourceProvider> resProvider) {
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
    // Resolves all ten providers in constructor order on each call and builds a fresh view model;
    // whether dependencies are shared between calls depends on each provider.
    return newInstance(companyProvider.get(), rootRouterProvider.get(), feaServiceProvider.get(), feaPaymentsClientProvider.get(), typeProvider.get(), detailsProvider.get(), newFeaRequestMapperProvider.get(), newFeaClarifyMapperProvider.get(), newFeaRequestValidatorProvider.get(), resProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static NewFeaRequestViewModel_Factory create(Provider<Company> companyProvider, Provider<ProfileAccountRouter> rootRouterProvider, Provider<FeaRepository> feaServiceProvider, Provider<PaymentsClient> feaPaymentsClientProvider, Provider<NewFeaRequestType> typeProvider, Provider<NewFeaRequestDetailsData> detailsProvider, Provider<NewFeaRequestMapper> newFeaRequestMapperProvider, Provider<NewFeaRequestPaymentMapper> newFeaClarifyMapperProvider, Provider<NewFeaRequestValidator> newFeaRequestValidatorProvider, Provider<ResourceProvider> resProvider) {
    return new NewFeaRequestViewModel_Factory(companyProvider, rootRouterProvider, feaServiceProvider, feaPaymentsClientProvider, typeProvider, detailsProvider, newFeaRequestMapperProvider, newFeaClarifyMapperProvider, newFeaRequestValidatorProvider, resProvider);
  }

  /**
   * Builds the view model straight from resolved values; get calls it after unwrapping every
   * provider.
   */
  public static NewFeaRequestViewModel newInstance(Company company, ProfileAccountRouter rootRouter, FeaRepository feaService, PaymentsClient feaPaymentsClient, NewFeaRequestType type, NewFeaRequestDetailsData details, NewFeaRequestMapper newFeaRequestMapper, NewFeaRequestPaymentMapper newFeaClarifyMapper, NewFeaRequestValidator newFeaRequestValidator, ResourceProvider res) {
    return new NewFeaRequestViewModel(company, rootRouter, feaService, feaPaymentsClient, type, details, newFeaRequestMapper, newFeaClarifyMapper, newFeaRequestValidator, res);
  }
}
