/*
 * Declares the payments storage operations. Setters take a period, a search query and a tab type.
 * Pages are loaded as pairs of a PaymentsPage and its payments. Payments can be deleted, archived
 * or sent singly as an Observable or in batches as a Single, and can also be copied, signed or
 * fetched as a PDF.
 */
package app.payments.storage;

import androidx.core.util.Pair;

import java.util.List;
import java.util.Map;

import payments.PaymentsType;

import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.domain.models.PaymentsPage;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface PaymentsApi {
	PeriodEntity getCurrentPeriod();

	PeriodEntity getDefaultPeriod();

	boolean isPayable(Payment payment);

	void setPaymentsTab(PaymentsType paymentsType);

	Single<List<Payment>> deletePayments(List<Payment> payments);

	Single<List<Payment>> archivePayments(List<Payment> payments);

	Single<List<Payment>> sendPayments(List<Payment> payments);

	Single<List<Payment>> copyPayments(List<Payment> payments, Privat24ServiceImpl.PaymentRequest request);

	PaymentsPage getPaymentsPage();

	/**
	 * Each emission pairs a PaymentsPage with a list of payments, so callers get the page
	 * descriptor together with the items loaded for the given page number.
	 */
	Observable<Pair<PaymentsPage, List<Payment>>> loadPayments(PaymentsPage paymentsPage, int page);

	void setPeriod(PeriodEntity periodEntity);

	void setQuery(String query);

	Observable<Payment> deletePayment(Payment payment);

	Observable<Map<String, Long>> getTotalsByCurrency();

	Observable<Payment> sendPayment(Payment payment);

	Observable<String> getPaymentPdf(Payment payment);

	Observable<Payment> sendToSign(Payment payment);

	Observable<Payment> archivePayment(Payment payment);
}
