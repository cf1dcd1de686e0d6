package app.di3;

import app.account2.CardAccountSource;
import app.account2.CreditOrderFilter;
import payments.PaymentsTabsStore;

/**
 * Wallet-related dependencies, each getter named after the type it returns.
 */
public interface WalletComponent {

  CreditOrderFilter getCreditOrderFilter();

  CardAccountSource getCardAccountSource();

  PaymentsTabsStore getPaymentsTabsStore();
}
