/*
 * Getters for Retrofit, the cookie and token stores, api interfaces, storages and client
 * repositories that code outside the graph can pull. Each getter only returns an instance; the
 * interface neither builds nor caches anything itself. AppComponent extends it, so these getters
 * sit beside those of the other component interfaces.
 */
package app.di3;

import client.FeaContractsClient;
import payments.PaymentsClient;
import app.config.CookieStore;
import app.melsatra.ReviewRepository;
import storage.CorporateCardsStore;
import storage.PreferencesStorage;
import data.repository.MelsaTraInfoStorage;
import data.repository.MelsaTraStorage;
import data.repository.DepositsStorage;
import retrofit2.Retrofit;
import ua.renlalix.cb.core.domain.client.CreditRequestsClient;
import api.AccountsApi;
import api.ApiService;
import auth.AuthApi;
import payments.CardPaymentRepository;
import api.ClientCardsApi;
import api.ClientProfileApi;
import api.ClientRequisitesApi;
import api.ClientStatusApi;
import api.ClientSupportApi;
import clients.CloseAccountClient;
import api.CreditDealsClient;
import documents.ElectronicDocumentsClient;
import reporting.ValviVelClient;
import settings.PaymentTabsSource;
import app.domain.ProfileClient;
import salary.SalaryPacketsSigning;
import repository.TariffRepository;
import auth.TokenStore;

public interface ClientComponent {

  Retrofit getClientRetrofit();

  CookieStore getCookieStore();

  ClientRequisitesApi getClientRequisitesApi();

  ApiService getApiService();

  /**
   * Returns the CloseAccountClient binding, which CloseAccountRepository implements; callers reach
   * signDocument through this interface type.
   */
  CloseAccountClient getCloseAccountClient();

  PreferencesStorage getPreferencesStorage();

  DepositsStorage getDepositsStorage();

  ClientStatusApi getClientStatusApi();

  CorporateCardsStore getCorporateCardsStore();

  SalaryPacketsSigning getSalaryPacketsSigning();

  MelsaTraInfoStorage getMelsaTraInfoStorage();

  ReviewRepository getReviewRepository();

  TariffRepository getTariffRepository();

  PaymentTabsSource getPaymentTabsSource();

  AuthApi getAuthApi();

  CardPaymentRepository getCardPaymentRepository();

  ClientSupportApi getClientSupportApi();

  TokenStore getTokenStore();

  ValviVelClient getValviVelClient();

  ElectronicDocumentsClient getElectronicDocumentsClient();

  MelsaTraStorage getMelsaTraStorage();

  AccountsApi getAccountsApi();

  ClientCardsApi getClientCardsApi();

  ProfileClient getProfileClient();

  CreditRequestsClient getCreditRequestsClient();

  CreditDealsClient getCreditDealsClient();

  ClientProfileApi getClientProfileApi();

  /** The foreign trade contracts service (the FEA contracts tab and a contract's details). */
  FeaContractsClient getFeaContractsClient();

  /** The payments service; the FEA screens read the exchange rates and trade session from it. */
  PaymentsClient getPaymentsClient();

}
