/*
 * Accounts view model for this payment screen. On top of the parent's account loading, it fetches
 * the user's cards each time an accounts list passes through getCards. The latest card result is
 * kept in a list exposed to callers.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import app.account2.CardAccountSource;
import app.config.CompanySession;
import app.config.SessionData;

import data.repository.OfflineStorage;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.ui.payment_new.NewPaymentAccountsViewModel;

import io.reactivex.SingleTransformer;

public class JalreRexAccountsViewModel extends NewPaymentAccountsViewModel {

    /**
     * Created once and refilled in place, so getCardEntities always returns the same list object,
     * which reflects each new load.
     */
    private final List<CardEntity> cardEntities;

    public List<CardEntity> getCardEntities() {
        return cardEntities;
    }

    public JalreRexAccountsViewModel(
        CardAccountSource accountsInteractor,
        OfflineStorage offlineStorage,
        CompanySession companyIdStorage,
        SessionData config
    ) {
        super(accountsInteractor, offlineStorage, companyIdStorage, config);

        cardEntities = new ArrayList<>();
    }

    // Loads the cards and keeps them, while the accounts list is passed on unchanged.
    @Override
    protected SingleTransformer<List<AccountEntity>, List<AccountEntity>> getCards() {
        // If the card request fails, flatMap passes the error on and the accounts list is not
        // emitted either.
        return single -> single.flatMap(list -> accountsInteractor.getCards()
            .doOnSuccess(cards -> {
                cardEntities.clear();
                cardEntities.addAll(cards);
            })
            .map(cards -> list));
    }
}
