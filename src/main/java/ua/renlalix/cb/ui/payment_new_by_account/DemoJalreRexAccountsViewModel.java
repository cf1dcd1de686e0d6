/*
 * Demo variant of the accounts view model: it keeps the parent's constructor and data sources but
 * swaps the card step for a pass-through, so the card list set up by the parent stays empty.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import app.account2.CardAccountSource;
import app.config.CompanySession;
import app.config.SessionData;

import data.repository.OfflineStorage;

import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;

import io.reactivex.SingleTransformer;

public class DemoJalreRexAccountsViewModel extends JalreRexAccountsViewModel {

    /**
     * Forwards all four dependencies to the parent unchanged.
     */
    public DemoJalreRexAccountsViewModel(
        CardAccountSource accountsInteractor,
        OfflineStorage offlineStorage,
        CompanySession companyIdStorage,
        SessionData config
    ) {
        super(accountsInteractor, offlineStorage, companyIdStorage, config);
    }

    // Demo mode: the accounts pass through unchanged, no cards are loaded.
    @Override
    protected SingleTransformer<List<AccountEntity>, List<AccountEntity>> getCards() {
        return single -> single;
    }
}
