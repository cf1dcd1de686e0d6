/*
 * Narrows payment loading from PaymentsInteractor. Income payments always come back as an empty
 * list, and a page whose tab is an EmptyPaymentsTab gets an empty list without any request; other
 * pages use the parent's loading.
 */
package payments;

import androidx.core.util.Pair;

import app.config.CompanySession;
import app.config.SessionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.Privat24Api;

import tabs.EmptyPaymentsTab;

import ua.renlalix.cb.domain.models.PaymentsPage;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.Observable;

public class PaymentsPageLoader extends PaymentsInteractor {

    public PaymentsPageLoader(Privat24Api requests,
                              Company company,
                              SessionData environment,
                              CompanySession session) {
        super(requests, company, environment, session);
    }

    @Override
    protected Observable<Pair<PaymentsPage, List<Payment>>> loadIncomePayments(PaymentsPage paymentsPage, int newId) {
        // Emits the page paired with an immutable empty list, without making a request.
        return Observable.just(new Pair<PaymentsPage, List<Payment>>(paymentsPage, Collections.<Payment>emptyList()));
    }

    @Override
    public Observable<Pair<PaymentsPage, List<Payment>>> loadPayments(PaymentsPage paymentsPage, int newId) {
        // Uses a new mutable ArrayList here, unlike the immutable list used for income payments.
        return paymentsPage.getPaymentsTab() instanceof EmptyPaymentsTab
                ? Observable.just(new Pair<PaymentsPage, List<Payment>>(paymentsPage, new ArrayList<Payment>()))
                : super.loadPayments(paymentsPage, newId);
    }
}
