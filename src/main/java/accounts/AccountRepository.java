package accounts;

import app.account2.CardAccountSource;

/**
 * The company's cards and accounts, with their balances.
 */
public interface AccountRepository extends CardAccountSource {
}
