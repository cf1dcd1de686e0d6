package payments;

import androidx.core.util.d_2;

import app.config.CompanySession;
import app.config.SessionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.payments.storage.PaymentsApi;

import tabs.EmptyPaymentsTab;

import ua.renlalix.cb.domain.models.PaymentsPage;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import ub.k_2;

public class PaymentsPageLoader extends PaymentsInteractor {

    public PaymentsPageLoader(PaymentsApi requests,
                              Company company,
                              SessionData environment,
                              CompanySession session) {
        super(requests, company, environment, session);
    }

    @Override
    protected k_2<d_2<PaymentsPage, List<Payment>>> loadIncomePayments(PaymentsPage paymentsPage, int newId) {
        return k_2.m0(new d_2<PaymentsPage, List<Payment>>(paymentsPage, Collections.<Payment>emptyList()));
    }

    @Override
    public k_2<d_2<PaymentsPage, List<Payment>>> loadPayments(PaymentsPage paymentsPage, int newId) {
        // An EmptyPaymentsTab never calls the superclass loader and always yields an empty,
        // mutable list.
        return paymentsPage.getPaymentsTab() instanceof EmptyPaymentsTab
                ? k_2.m0(new d_2<PaymentsPage, List<Payment>>(paymentsPage, new ArrayList<Payment>()))
                : super.loadPayments(paymentsPage, newId);
    }
}
