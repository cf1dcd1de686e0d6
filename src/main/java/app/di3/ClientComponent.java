package app.di3;

import app.config.CookieStore;
import gg.ClientAccountsStorage;
import gg.ClientBranchesStorage;
import gg.ClientPreferencesStorage;
import gg.MelsaTraInfoStorage;
import gg.MelsaTraStorage;
import gg.DepositsStorage;
import retrofit2.Retrofit;
import ua.renlalix.cb.core.domain.client.CreditRequestsClient;
import xf.AccountsApi;
import xf.ApiService;
import xf.AuthApi;
import xf.CardPaymentRepository;
import xf.ClientCardsApi;
import xf.ClientProfileApi;
import xf.ClientReportsApi;
import xf.ClientStatusApi;
import xf.ClientSupportApi;
import xf.CloseAccountSource;
import xf.CreditDealsClient;
import xf.ElectronicDocumentsClient;
import xf.ValviVelClient;
import xf.TeldeLiaSource;
import xf.ProfileClient;
import xf.QuariViaSigning;
import xf.TariffRepository;
import xf.TokenStore;

/**
 * Client-level dependencies, including the shared Retrofit instance and API clients.
 */
public interface ClientComponent {

  Retrofit getClientRetrofit();

  CookieStore getClientOffers();

  ClientReportsApi getClientReports();

  ApiService getClientPhones();

  /**
   * Returns the close-account source, which CloseAccountRepository implements, despite the
   * cache-like name.
   */
  CloseAccountSource getClientCache();

  ClientPreferencesStorage getClientPreferences();

  DepositsStorage getClientEmails();

  ClientStatusApi getClientStatus();

  ClientBranchesStorage getClientBranches();

  QuariViaSigning getClientSessions();

  MelsaTraInfoStorage getClientContacts();

  ClientAccountsStorage getClientAccounts();

  TariffRepository getClientRoles();

  TeldeLiaSource getClientSecurity();

  AuthApi getClientAddresses();

  CardPaymentRepository getClientLogs();

  ClientSupportApi getClientSupport();

  TokenStore getClientNotes();

  ValviVelClient getClientTariffs();

  ElectronicDocumentsClient getClientLimits();

  MelsaTraStorage getClientDocuments();

  AccountsApi getClientBase();

  ClientCardsApi getClientCards();

  ProfileClient getClientRatings();

  /**
   * This is the only getter here whose name matches its return type.
   */
  CreditRequestsClient getCreditRequestsClient();

  CreditDealsClient getClientAlerts();

  ClientProfileApi getClientProfile();

}
