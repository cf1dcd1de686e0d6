/*
 * Runs the actions a user can take on payments: invoice PDF, send, send to sign, delete, archive,
 * copy and reopening a payment for editing. Each action calls PaymentsApi through RxJava, moves
 * the result to the Android main thread and holds progress true while it runs. Outcomes go out
 * through per-action events or through rootRouter messages. Failures are sorted by exception type
 * into dedicated events, so the screen can ask for an edit, a confirmation or a discard. Copy
 * actions pass through checkPayments before anything reaches storage.
 */
package ua.renlalix.cb.ui.payments;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Triple;

import app.dialog.StringSelectionCallback;

import app.context.AppContextProvider;

import app.core.Base64Decoder;

import errors.AccountSixFiveOneNoticeException;
import errors.InappropriateStatusException;
import errors.NeedSignDiscardException;
import errors.PaymentEditException;
import errors.PaymentNeedEditException;
import errors.PaymentValidationException;
import exceptions.SavePaymentException;
import exceptions.SendPaymentException;
import exceptions.SignatureException;

import app.payments.exceptions.PaymentsLoadException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import app.livedata.SingleLiveEvent;

import menu.PaymentsMenuItem;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import app.navigation4.PaymentsRouter;

import app.payments.storage.PaymentsApi;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

import app.util2.CardNumberUtils;
import app.util2.CardUtils;

public class PaymentsActionViewModel extends AppViewModel {

	protected final ProfileAccountRouter rootRouter;
	protected final ResourceProvider resProvider;

	/**
	 * Every event is written only from a success or error callback of the matching action below;
	 * the getters expose them read-only as LiveData.
	 */
	private final SingleLiveEvent<Payment> onDeletePaymentCompleteEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<List<Payment>> onCopyPaymentCompleteEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<Payment> onSendToSignPaymentCompleteEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<Payment> onSendPaymentCompleteEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<PaymentInvoice> invoiceEvent = new SingleLiveEvent<>();
	/**
	 * Set true on subscribe and false after termination by every Rx action in this class, so a
	 * screen can show one shared spinner.
	 */
	private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
	private final SingleLiveEvent<Void> archiveEvent = new SingleLiveEvent<>();
	/**
	 * Holds the original payment with the error that made it need editing; filled by sendPayment
	 * and by single-payment copies.
	 */
	private final SingleLiveEvent<Pair<Payment, Throwable>> paymentNeedEditEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<List<Payment>> needSignDiscardEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<String> inappropriateStatusEvent = new SingleLiveEvent<>();
	/**
	 * Both carry the whole input list and the request, so the same copy can be repeated after the
	 * user answers the prompt.
	 */
	private final SingleLiveEvent<Pair<List<Payment>, Privat24ServiceImpl.PaymentRequest>> payments6510ConfirmEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<Pair<List<Payment>, Privat24ServiceImpl.PaymentRequest>> copyPaymentsExchequerWarningEvent = new SingleLiveEvent<>();

	/**
	 * Used only when exactly one payment was copied and the failure was a SendPaymentException or
	 * SignatureException.
	 */
	private final SingleLiveEvent<Triple<Payment, Throwable, Privat24ServiceImpl.PaymentRequest>> copyPaymentError = new SingleLiveEvent<>();
	/**
	 * Receives the payments listed in a PaymentsLoadException, before its cause is reported.
	 */
	private final SingleLiveEvent<List<Payment>> unselectEvent = new SingleLiveEvent<>();
	/**
	 * Receives the payment_ref of each successfully deleted payment.
	 */
	private final StringSelectionCallback paymentRemoveEventPipelines;
	
	private final AppContextProvider app;
	private final PaymentsApi paymentsStorage;
	private final PaymentsRouter paymentsRouter;
	/**
	 * Passed to every rootRouter payment screen this class opens.
	 */
	private final Company company;

	public PaymentsActionViewModel(AppContextProvider app, ProfileAccountRouter rootRouter, PaymentsApi paymentsStorage,
								   PaymentsRouter paymentsRouter, ResourceProvider resProvider,
								   Company company,
								   StringSelectionCallback paymentRemoveEventPipelines) {
		this.app = app;
		this.rootRouter = rootRouter;
		this.paymentsStorage = paymentsStorage;
		this.paymentsRouter = paymentsRouter;
		this.resProvider = resProvider;
		this.company = company;
		this.paymentRemoveEventPipelines = paymentRemoveEventPipelines;
	}

	public LiveData<Payment> getOnDeletePaymentCompleteEvent() {
		return onDeletePaymentCompleteEvent;
	}

	public LiveData<List<Payment>> getOnCopyPaymentCompleteEvent() {
		return onCopyPaymentCompleteEvent;
	}

	public LiveData<Payment> getOnSendToSignPaymentCompleteEvent() {
		return onSendToSignPaymentCompleteEvent;
	}

	public LiveData<Payment> getOnSendPaymentCompleteEvent() {
		return onSendPaymentCompleteEvent;
	}

	public LiveData<PaymentInvoice> getInvoiceEvent() {
		return invoiceEvent;
	}

	public LiveData<Boolean> getProgressLiveData() {
		return progress;
	}

	public LiveData<Void> getArchiveEvent() {
		return archiveEvent;
	}

	public LiveData<Pair<Payment, Throwable>> getPaymentNeedEditEvent() {
		return paymentNeedEditEvent;
	}

	public LiveData<List<Payment>> getNeedSignDiscardEvent() {
		return needSignDiscardEvent;
	}

	public LiveData<Triple<Payment, Throwable, Privat24ServiceImpl.PaymentRequest>> getCopyPaymentError() {
		return copyPaymentError;
	}

	public LiveData<String> getInappropriateStatusEvent() {
		return inappropriateStatusEvent;
	}

	public LiveData<Pair<List<Payment>, Privat24ServiceImpl.PaymentRequest>> getPayments6510CopyConfirmEvent() {
		return payments6510ConfirmEvent;
	}

	/**
	 * Unlike the other getters, this returns the SingleLiveEvent type itself rather than LiveData.
	 */
	public SingleLiveEvent<Pair<List<Payment>, Privat24ServiceImpl.PaymentRequest>> getCopyPaymentsExchequerWarningEvent(){
		return copyPaymentsExchequerWarningEvent;
	}
	public LiveData<List<Payment>> getUnselectEvent() {
		return unselectEvent;
	}

	/**
	 * True only when neither the recipient card nor the recipient account passes
	 * CardUtils.isCardNumber; checkPayments uses it so that card recipients skip the receiver
	 * account check.
	 */
	private boolean isNotCard(Payment payment) {
		return !CardUtils.isCardNumber(payment.getRecipient_card()) && !CardUtils.isCardNumber(payment.getRecipient_account());
	}

	/**
	 * Works on a copy, so clearing both references does not change the payment passed in; the copy
	 * opens on the default payment screen.
	 */
	public void retryPayment(Payment payment){
		final Payment newPayment = new Payment(payment);
		newPayment.setCopy_from_ref(null);
		newPayment.setPayment_ref(null);
		rootRouter.showPaymentDefault(company, newPayment);
	}

	/**
	 * Opens the failure screen with the error, unlike the one-argument overload below, which opens
	 * the default screen.
	 */
	public void changePayment(Payment payment, Throwable e){
		rootRouter.showPaymentFailure(company, payment, e);
	}

	public void changePayment(Payment payment){
		rootRouter.showPaymentDefault(company, payment);
	}

	/**
	 * Fetches the PDF as Base64, decodes it on the io scheduler into a temp file, and posts a
	 * PaymentInvoice that pairs the file with the payment.
	 */
	public void invoicePayment(Payment payment) {
		untilCleared(paymentsStorage.getPaymentPdf(payment)
				.flatMap(encodePdf -> Observable.just(encodePdf)
						.map(pdfBase64 -> {
							try {
								// The file goes into the app cache directory with an "invoice"
								// prefix and a ".pdf" suffix; deleteOnExit removes it only when
								// the process exits.
								final File tempFile = File.createTempFile("invoice", ".pdf", app.getContext().getCacheDir());
								tempFile.deleteOnExit();

								final FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
								final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
								byte[] decodedPdf = Base64Decoder.decode(pdfBase64);
								bufferedOutputStream.write(decodedPdf);
								bufferedOutputStream.flush();
								bufferedOutputStream.close();

								return new PaymentInvoice(payment, tempFile);
							} catch (Exception e) {
								// Any failure while writing is replaced by a generic localized
								// message, which the error callback then shows through rootRouter.
								throw new RuntimeException(resProvider.getString(R.string.unexpected_error_message));
							}
						}).subscribeOn(Schedulers.io()))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.postValue(true))
				.doAfterTerminate(() -> progress.postValue(false))
				.subscribe(invoiceEvent::postValue, e -> rootRouter.showMessage(e.getMessage())) );
	}

	public void sendPayment(Payment payment) {
		untilCleared(paymentsStorage.sendPayment(payment)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.postValue(true))
				.doAfterTerminate(() -> progress.postValue(false))
				.subscribe(sentPayment -> {
					rootRouter.showSuccessMessage(resProvider.getFormattedString(R.string.payment_success_send, sentPayment.getDocument_number()));
					onSendPaymentCompleteEvent.postValue(sentPayment);
				}, e -> {
					// Both edit and validation errors open the edit flow with the payment as it
					// was passed in, not as the server returned it.
					if (e instanceof PaymentEditException || e instanceof PaymentValidationException) {
						// setValue is allowed here because observeOn already moved the callbacks
						// to the main thread.
						paymentNeedEditEvent.setValue(new Pair<>(payment, e));
					} else if (e instanceof NeedSignDiscardException){
						// The single payment is wrapped in a one-element list to fit the
						// list-typed event.
						needSignDiscardEvent.postValue(Collections.singletonList(payment));
					} else if(e instanceof InappropriateStatusException) {
						inappropriateStatusEvent.postValue(e.getMessage());
					} else {
						rootRouter.showMessage(e.getMessage());
					}
				}));
	}

	public void sendToSign(Payment payment) {
		untilCleared(paymentsStorage.sendToSign(payment)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.postValue(true))
				.doAfterTerminate(() -> progress.postValue(false))
				.subscribe(sentPayment -> {
					rootRouter.showSuccessMessage(resProvider.getFormattedString(R.string.sent_to_sign_payment_complete, sentPayment.getDocNumber()));
					onSendToSignPaymentCompleteEvent.postValue(sentPayment);
				}, e -> {
					if (e instanceof InappropriateStatusException) {
						inappropriateStatusEvent.postValue(e.getMessage());
					} else {
						rootRouter.showMessage(e.getMessage());
					}
				}));
	}

	public void deletePayment(Payment payment) {
		untilCleared(paymentsStorage.deletePayment(payment)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.postValue(true))
				.doAfterTerminate(() -> progress.postValue(false))
				.subscribe(deletedPayment -> {
					// The callback is notified before the delete event, so anything reacting to
					// the ref runs first.
					paymentRemoveEventPipelines.onSelected(deletedPayment.getPayment_ref());
					onDeletePaymentCompleteEvent.setValue(deletedPayment);
				}, e -> {
					if(e instanceof InappropriateStatusException) {
						inappropriateStatusEvent.postValue(e.getMessage());
					} else {
						rootRouter.showMessage(e.getMessage());
					}
				}));
	}
	
	public void archivePayment(Payment payment) {
		untilCleared(paymentsStorage.archivePayment(payment)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.postValue(true))
				.doAfterTerminate(() -> progress.postValue(false))
				.subscribe(payment12 -> {
					rootRouter.showSuccessMessage(resProvider.getString(R.string.payment_archive_complete));
					// The event carries no data; observers only react to it firing.
					archiveEvent.setValue(null);
				}, e -> {
					rootRouter.showMessage(e.getMessage());
				}));
	}

	/**
	 * Unlike the single archive, observeOn comes after doOnSubscribe and doFinally, and progress
	 * is cleared even on dispose.
	 */
	public void archivePayments(List<Payment> payments) {
		untilCleared(paymentsStorage.archivePayments(payments)
				.doOnSubscribe(disposable -> progress.postValue(true))
				.doFinally(() -> progress.postValue(false))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(archivedPayments -> {
					// The singular message is chosen only for a one-item input list; zero or
					// several items get the plural message.
					if(payments.size() == 1) {
						rootRouter.showSuccessMessage(resProvider.getString(R.string.payment_archive_complete));
					} else {
						rootRouter.showSuccessMessage(resProvider.getString(R.string.payments_archive_complete));
					}
					archiveEvent.setValue(null);
				}, e -> {
					// The payments in the exception are unselected first, then its cause is
					// reported; if the cause is null, no message is shown.
					if(e instanceof PaymentsLoadException) {
						unselectEvent.postValue(((PaymentsLoadException) e).getPayments());
						e = e.getCause();
					}
					if(e != null) {
						rootRouter.showMessage(e.getMessage());
					}
				}));
	}

	public void copyPayment(Payment payment, Privat24ServiceImpl.PaymentRequest request){
		copyPayments(Collections.singletonList(payment), request);
	}

	/**
	 * Emits the list unchanged when every payment passes, otherwise fails with the first check
	 * that fails. When skipAccount6510Check is true the 6510 account notice is skipped, and this
	 * is the path taken after the user confirms it.
	 */
	public Observable<List<Payment>> checkPayments(List<Payment> payments, boolean skipAccount6510Check) {
		// Runs the checks on the computation scheduler. Within each payment the order matters: the
		// combined payer and receiver message wins over the two single ones. The notice check
		// comes last, so a payment that fails a format check never raises the notice. The first
		// failing payment stops the loop.
		return Observable.just(payments)
				.flatMap(input -> Observable.just(payments)
						.doOnNext(toCheck -> {
					for(Payment payment : toCheck) {
						String payerAccount = payment.getPayer_account();
						String receiverAccount = payment.getRecipient_account();

						// Example: a non-null payer and a non-null receiver that both fail
						// isCardNumberFormat, with isNotCard true, give the combined message. If
						// only the payer fails, the next check gives the payer message.
						if(payerAccount != null && !CardNumberUtils.isCardNumberFormat(payerAccount)
								&& receiverAccount != null && isNotCard(payment)
								&& !CardNumberUtils.isCardNumberFormat(receiverAccount)) {
							throw new PaymentNeedEditException(resProvider.getString(R.string.payment_validation_payer_receiver_iban));
						}

						if(payerAccount != null && !CardNumberUtils.isCardNumberFormat(payerAccount)) {
							throw new PaymentNeedEditException(resProvider.getString(R.string.payment_validation_payer_iban));
						}

						if(receiverAccount != null && isNotCard(payment) && !CardNumberUtils.isCardNumberFormat(receiverAccount)) {
							throw new PaymentNeedEditException(resProvider.getString(R.string.payment_validation_receiver_iban));
						}

						// The skip flag affects only this check; all format checks still run when
						// it is set.
						if(!skipAccount6510Check && CardNumberUtils.isCard6510Prefix(receiverAccount)){
							final String noticeText = resProvider.getString(R.string.notice_save_payment_on_account_6510);
							throw new AccountSixFiveOneNoticeException(noticeText);
						}
					}
				}).defaultIfEmpty(input).subscribeOn(Schedulers.computation()));
	}

	/**
	 * Validation runs before copying, so an invalid list is never passed to copyPayments.
	 */
	public void copyPayments(List<Payment> payments, Privat24ServiceImpl.PaymentRequest request){
		// The skip flag comes from the request. A failed check skips the storage call and goes
		// straight to the error callback.
		untilCleared(checkPayments(payments, request.isSkipCheckAccount6510())
				.flatMap(checkedPayments -> paymentsStorage
						.copyPayments(checkedPayments, request)
						.toObservable())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> progress.postValue(true))
				.doAfterTerminate(() -> progress.postValue(false))
				.subscribe(copiedPayments -> {
					// The payments menu is opened before the copied list is posted.
					paymentsRouter.open(new PaymentsMenuItem());
					onCopyPaymentCompleteEvent.postValue(copiedPayments);
				}, throwable -> {
					// The carried payments are unselected, and the cause is then routed through
					// the same chain below.
					if(throwable instanceof PaymentsLoadException) {
						unselectEvent.postValue(((PaymentsLoadException) throwable).getPayments());
						throwable = throwable.getCause();
					}
					// For several payments this branch is passed over, and the chain ends in
					// showMessage with the exception's own text.
					if (throwable instanceof PaymentNeedEditException && payments.size() == 1) {
						paymentNeedEditEvent.postValue(new Pair<>(payments.get(0), throwable));
					}else  if(throwable instanceof InappropriateStatusException) {
						inappropriateStatusEvent.postValue(throwable.getMessage());
					} else if (throwable instanceof AccountSixFiveOneNoticeException) {
						// The original list and request are kept so the copy can be repeated with
						// the notice check skipped.
						payments6510ConfirmEvent.setValue(Pair.create(payments, request));
					} else  if(throwable instanceof SendPaymentException){
						if(payments.size() == 1) {
							copyPaymentError.setValue(new Triple<>(payments.get(0), throwable, request));
						} else {
							// With several payments the server text is replaced by a common
							// message with a fixed code.
							rootRouter.showMessage(resProvider.getFormattedString(R.string.err_msg_common, "PMTMDL016"));
						}
					} else  if(throwable instanceof SignatureException && payments.size() == 1) {
						if(payments.size() == 1) {
							copyPaymentError.setValue(new Triple<>(payments.get(0), throwable, request));
						} else {
							rootRouter.showMessage(resProvider.getFormattedString(R.string.err_msg_common, "PMTMDL116"));
						}
					} else if(throwable instanceof SavePaymentException) {
						// Carries the same list and request as the notice path, for a repeated
						// copy after the warning.
						copyPaymentsExchequerWarningEvent.setValue(Pair.create(payments, request));
					}
					else if (throwable != null) {
						rootRouter.showMessage(throwable.getMessage());
					}
				}));
	}
}
