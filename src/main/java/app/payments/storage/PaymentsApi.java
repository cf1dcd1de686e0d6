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

	PeriodEntity getSelectedPeriod();

	boolean isPayable(Payment payment);

	void setListener(PaymentsType paymentsType);

	Single<List<Payment>> syncPayments(List<Payment> payments);

	Single<List<Payment>> filterPayments(List<Payment> payments);

	Single<List<Payment>> checkPayments(List<Payment> payments);

	Single<List<Payment>> sendPayments(List<Payment> payments, Privat24ServiceImpl.PaymentRequest request);

	PaymentsPage getPaymentsPage();

	Observable<Pair<PaymentsPage, List<Payment>>> loadPayments(PaymentsPage paymentsPage, int page);

	void setPeriod(PeriodEntity periodEntity);

	void setSelectedCard(String card);

	Observable<Payment> updatePayment(Payment payment);

	Observable<Map<String, Long>> getTotalsByCurrency();

	Observable<Payment> createPayment(Payment payment);

	Observable<String> getPaymentId(Payment payment);

	Observable<Payment> cancelPayment(Payment payment);

	Observable<Payment> confirmPayment(Payment payment);
}
