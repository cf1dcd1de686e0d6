/*
 * Declares a reactive source of cards and accounts. The getters return RxJava Single lists, while
 * the transform methods return SingleTransformer steps that turn one account list into another and
 * are applied with compose.
 */
package app.account2;

import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CardEntity;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

public interface CardAccountSource {
    Single<List<CardEntity>> getCards();

    SingleTransformer<List<AccountEntity>, List<AccountEntity>> transformAccountsForCard(
            String cardNumber);

    SingleTransformer<List<AccountEntity>, List<AccountEntity>> transformAllAccounts();

    Single<List<AccountEntity>> getAccountsForCard(String cardNumber);

    SingleTransformer<List<AccountEntity>, List<AccountEntity>> transformDefaultAccounts();

    Single<List<AccountEntity>> getAccounts();
}
