package app.di3;

import app.account2.CardAccountSource;
import app.account2.CreditOrderFilter;
import payments.PaymentsTabsStore;

/**
 * Wallet-related dependencies; the getter names do not match the returned types.
 */
public interface WalletComponent {

  CreditOrderFilter getCreditOrderFilter();

  CardAccountSource getWalletFlags();

  PaymentsTabsStore getPaymentsTabsStore();
}
