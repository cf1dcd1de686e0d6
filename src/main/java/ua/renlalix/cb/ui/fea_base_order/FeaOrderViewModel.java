/*
 * Supplies two reactive transformers that a subclass can compose into its account-loading chains:
 * one narrows and orders a list of account entities, and the other attaches a balance to each
 * account. Both take a single list in and emit a single list out, and both move the per-item work
 * onto the computation scheduler. The balance step also makes one network call per account, on the
 * io scheduler, through the injected API.
 */
package ua.renlalix.cb.ui.fea_base_order;

import java.util.Arrays;
import java.util.List;

import app.account.Privat24Api;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.utils.rest.models.Account;
import ua.renlalix.cb.utils.rest.models.AccountBalance;

import io.reactivex.Observable;
import io.reactivex.SingleTransformer;

public class FeaOrderViewModel extends AppViewModel {

    /**
     * Allowed account mask values; applyAccountsFilter drops any account whose mask is not in this
     * array, using an exact string match.
     */
    private final String[] mask = {
            "2600",
            "2620",
            "2650",
            "2604",
            "2622",
            "2520",
            "2523",
            "2530",
            "2541",
            "2542",
            "2544",
            "2545",
            "2550",
            "2551",
            "2552",
            "2553",
            "2554",
            "2555",
            "2556",
            "2560",
            "2561",
            "2562",
            "2565",
    };
    private final Privat24Api apiService;

    public FeaOrderViewModel(Privat24Api apiService) {
        this.apiService = apiService;
    }

    protected SingleTransformer<List<AccountEntity>, List<AccountEntity>> applyAccountsFilter() {
        final List<String> priorityMasks = Arrays.asList("2600", "2650", "2620");
        // Keeps only accounts whose account state equals "a", whose state equals "1" and whose
        // mask is in mask, then emits them as one sorted list. An empty input list yields an empty
        // list rather than an error.
        return p -> p.flatMap(list ->
                Observable.fromIterable(list)
                        .filter(acct -> "a".equals(acct.getAccountState()))
                        .filter(acct -> "1".equals(acct.getState()))
                        .filter(acct -> Arrays.asList(mask).indexOf(acct.getAccountMask()) > -1) //Keep only accounts with an allowed mask
                        .toSortedList((o1, o2) -> {
                            // Listed priority masks rank by their index, and any other mask ranks
                            // Integer.MAX_VALUE. Example: masks 2541, 2620 and 2600 get ranks
                            // MAX_VALUE, 2 and 0, so they sort as 2600, 2620, 2541; two unlisted
                            // masks compare equal.
                            int i1 = priorityMasks.indexOf(o1.getAccountMask());
                            int i2 = priorityMasks.indexOf(o2.getAccountMask());
                            i1 = i1 == -1 ? Integer.MAX_VALUE : i1;
                            i2 = i2 == -1 ? Integer.MAX_VALUE : i2;
                            return Double.compare(i1, i2);
                        })
                        .subscribeOn(Schedulers.computation())
        );
    }

    protected SingleTransformer<List<Account>, List<Account>> loadBalances() {
        return p -> {
            // Each account is changed in place: its balance is set and the same object is emitted,
            // so the result holds the input accounts themselves.
            return p.flatMap(accounts -> {
                        return Observable.fromIterable(accounts)
                                        .concatMapEager(account -> {
                                            return apiService.getAccountBalance(account)
                                                    .onErrorReturnItem(new AccountBalance())
                                                    .doOnNext(account::setAccountBalance)
                                                    .map(accountBalance -> account)
                                                    .subscribeOn(Schedulers.io());
                                        })
                                        .toList()
                                    //List<Account>
                                    .subscribeOn(Schedulers.computation());
                    });
        };
    }
}
