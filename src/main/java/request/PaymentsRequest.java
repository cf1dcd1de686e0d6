/*
 * Meant for compose(): each item waits for the roles check and is then emitted again as it was, in
 * its original order.
 */
package request;

import java.util.Collections;

import app.account.Privat24Api;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Makes sure the company's sign level roles are loaded before the items go on: they are fetched
 * only when missing or empty, and a failure leaves them unset. The items pass unchanged.
 */
public class PaymentsRequest<T> implements ObservableTransformer<T, T> {

    private final Privat24Api privat24Api;
    private final Company company;

    public PaymentsRequest(Privat24Api privat24Api, Company company) {
        this.privat24Api = privat24Api;
        this.company = company;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // concatMap keeps item order and checks the roles again for each item, so after one
        // successful load later items pass at once.
        return upstream.concatMap(item -> loadSignLevelRoles().map(roles -> item));
    }

    private Observable<Object> loadSignLevelRoles() {
        if (company.getSignLevelRole() == null || company.getSignLevelRole().isEmpty()) {
            // A failure becomes an empty map and skips setSignLevelRole, so the next item tries
            // again. take(1) ends after the first response, and defaultIfEmpty keeps an empty
            // response from dropping the item.
            return privat24Api.getSignLevelRoles(company.getId())
                    .subscribeOn(Schedulers.io())
                    .doOnNext(company::setSignLevelRole)
                    .onErrorReturnItem(Collections.emptyMap())
                    .<Object>map(roles -> roles)
                    .take(1)
                    .defaultIfEmpty(company);
        }
        return Observable.just(company);
    }
}
