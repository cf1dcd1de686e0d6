/*
 * Builds RequisitesViewModel from six providers, one for each constructor dependency. get pulls
 * one value from every provider and passes them in constructor order. create wraps providers in a
 * factory, and newInstance builds the view model directly from given values.
 */
package ua.renlalix.cb.ui.requisites;

import app.account.FeaRepository;
import app.account.Privat24Api;
import app.errors.ServerErrorTransformers;
import network.api.FeaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequisitesViewModel_Factory implements Factory<RequisitesViewModel> {
  /**
   * Supplies the CompanyHolder whose company fixes the company id for every request the view model
   * makes.
   */
  private final Provider<CompanyHolder> dataProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  private final Provider<FeaApi> feaApiProvider;

  private final Provider<ServerErrorTransformers> ecpErrorHandlerProvider;

  private final Provider<RequisitesTextBuilder> requisitesTextBuilderProvider;

  public RequisitesViewModel_Factory(
      Provider<CompanyHolder> dataProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<FeaRepository> feaServiceProvider,
      Provider<FeaApi> feaApiProvider,
      Provider<ServerErrorTransformers> ecpErrorHandlerProvider,
      Provider<RequisitesTextBuilder> requisitesTextBuilderProvider) {
    this.dataProvider = dataProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.feaServiceProvider = feaServiceProvider;
    this.feaApiProvider = feaApiProvider;
    this.ecpErrorHandlerProvider = ecpErrorHandlerProvider;
    this.requisitesTextBuilderProvider = requisitesTextBuilderProvider;
  }

  @Override
  public RequisitesViewModel get() {
    // Each call builds a new view model from fresh provider values, and that constructor creates
    // the company's swift stream right away.
    return new RequisitesViewModel(
        dataProvider.get(),
        privat24ServiceProvider.get(),
        feaServiceProvider.get(),
        feaApiProvider.get(),
        ecpErrorHandlerProvider.get(),
        requisitesTextBuilderProvider.get());
  }

  /**
   * Only wraps the providers. No dependency is resolved until get is called.
   */
  public static RequisitesViewModel_Factory create(
      Provider<CompanyHolder> dataProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<FeaRepository> feaServiceProvider,
      Provider<FeaApi> feaApiProvider,
      Provider<ServerErrorTransformers> ecpErrorHandlerProvider,
      Provider<RequisitesTextBuilder> requisitesTextBuilderProvider) {
    return new RequisitesViewModel_Factory(
        dataProvider,
        privat24ServiceProvider,
        feaServiceProvider,
        feaApiProvider,
        ecpErrorHandlerProvider,
        requisitesTextBuilderProvider);
  }

  /**
   * Skips the providers and builds the view model from values the caller already has, in the same
   * argument order as the constructor.
   */
  public static RequisitesViewModel newInstance(
      CompanyHolder dataHolder,
      Privat24Api privat24Service,
      FeaRepository feaService,
      FeaApi feaApi,
      ServerErrorTransformers ecpErrorHandler,
      RequisitesTextBuilder requisitesTextBuilder) {
    return new RequisitesViewModel(
        dataHolder,
        privat24Service,
        feaService,
        feaApi,
        ecpErrorHandler,
        requisitesTextBuilder);
  }
}
