/*
 * Backs the exchange request details screen. The constructor shows the request taken from
 * ExchangeRequestDetailsData at once, then reloads it from FeaRepository by its inner order id and
 * swaps the fresh copy in through setRequest, which also rebuilds the observable history and the
 * bank comment list. The display getters read whichever request is current. Button flags come from
 * the details data, clicks are handed to DetailsActions, and handleActionWithCheckIban checks the
 * accounts before it emits an action. onInit schedules a delayed check that posts any error
 * carried by the details data.
 */
package ua.renlalix.cb.ui.fea_request;

import android.graphics.Color;

import androidx.annotation.ColorRes;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.AmountFormatter;
import logging.Logger;
import app.color.StatusColorMapper;
import app.navigation2.ProfileAccountRouter;
import app.account.FeaRepository;
import app.resources.ResourceProvider;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.core.models.DetailsActions;
import ua.renlalix.cb.ui.core.models.DetailsActionsViewModel;
import ua.renlalix.cb.utils.rest.models.ExchangeHistoryAction;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;
import ua.renlalix.cb.utils.rest.models.FeaOrderType;

import io.reactivex.Single;

import app.livedata.SingleLiveEvent;

import app.util2.CardNumberUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExchangeRequestViewModel extends AppViewModel implements DetailsActionsViewModel {

	private final ResourceProvider resourceProvider;
	private final ProfileAccountRouter router;
	private final StatusColorMapper statusColorMapper;
	private final ExchangeRequestStateMapper exchangeRequestStateMapper;
	/**
	 * Full date and time with ASCII digits through Locale.US; only getDate uses it.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);

	/**
	 * setRequest replaces this at start and again after the reload, so getters called before the
	 * reload finishes show the passed-in request.
	 */
	private ExchangeRequest request;

	private final ExchangeRequestDetailsData data;
	private final SingleLiveEvent<String> paymentNeedEditMessageEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<DetailsActionsViewModel.ActionType> buttonActionEvent = new SingleLiveEvent<>();
	private final ObservableList<ExchangeHistoryAction> history = new ObservableArrayList<>();
	/**
	 * Starts as true, so the view shows progress before the reload subscribes; setProgress posts
	 * each later change.
	 */
	private final MutableLiveData<Boolean> progress = new MutableLiveData<>(true);
	private final MutableLiveData<List<Comment>> comments = new MutableLiveData<>();
	private final SingleLiveEvent<ExchangeRequestDetailsData> showErrorEvent = new SingleLiveEvent<>();

	public ExchangeRequestViewModel(final ResourceProvider resourceProvider,
									final ProfileAccountRouter router,
									final FeaRepository feaRepository,
									final StatusColorMapper statusColorMapper,
									final ExchangeRequestStateMapper exchangeRequestStateMapper,
									final ExchangeRequestDetailsData data) {
		this.resourceProvider = resourceProvider;
		this.router = router;
		this.statusColorMapper = statusColorMapper;
		this.exchangeRequestStateMapper = exchangeRequestStateMapper;
		// The initial request must carry a payment: updateComments reads it without a null check,
		// and the reload below needs its inner order id.
		request = data.getExchangeRequest();
		this.data = data;
		setRequest(request);
		// Loads on the Schedulers.io() scheduler and delivers on the main thread. Progress is shown
		// on subscribe and hidden in doAfterTerminate. Errors are only logged, so the screen keeps
		// the passed-in request.
		untilCleared(feaRepository.getRequest(request.getPayment().getInnerOrderId())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> setProgress(true))
				.doAfterTerminate(() -> setProgress(false))
				.subscribe(this::setRequest, Logger::d));
	}

	public LiveData<DetailsActionsViewModel.ActionType> getButtonActionEvent() {
		return buttonActionEvent;
	}

	public LiveData<List<Comment>> getComments() {
		return comments;
	}

	public String getCreditedAccount() {
		if (request.getRecipient() != null) {
			String accountNumber = request.getRecipient().getAccountNumber();
			// IBANs pass through CardNumberUtils.formatIban for display; any other account number
			// is shown as stored.
			return CardNumberUtils.isIban(accountNumber) ? CardNumberUtils.formatIban(accountNumber) : accountNumber;
		} else {
			return "";
		}
	}

	public String getCreditedSum() {
		if (request.getPayment() != null) {
			final ExchangePayment payment = request.getPayment();
			// Same rule as ExchangeRequestFormatter.getCreditedSum: only a sale subtracts the
			// commission, and a parse failure falls back to the raw userSumTo with the target
			// currency.
			if (request.getPayment().getInnerOrderType() == FeaOrderType.SALE) {
				try {
					final BigDecimal sum = new BigDecimal(payment.getUserSumTo());
					final BigDecimal commission = new BigDecimal(payment.getCommissionInUa());
					final BigDecimal result = sum.subtract(commission);
					return String.format("%s %s", AmountFormatter.format(result), payment.getCurrencyTo());
				} catch (Exception exp) {
					// fall back to the raw amount below
				}
			}
			return String.format("%s %s", payment.getUserSumTo(), payment.getCurrencyTo());
		} else {
			return "";
		}
	}

	public String getDate() {
		if (request.getPayment() != null) {
			return sdf.format(new Date(request.getPayment().getEditDate()));
		} else {
			return "";
		}
	}

	public String getDebitedAccount() {
		if (request.getPayer() != null) {
			String accountNumber = request.getPayer().getAccountNumber();
			return CardNumberUtils.isIban(accountNumber) ? CardNumberUtils.formatIban(accountNumber) : accountNumber;
		} else {
			return "";
		}
	}

	public String getDebitedSum() {
		if (request.getPayment() != null) {
			final ExchangePayment payment = request.getPayment();
			final FeaOrderType orderType = request.getPayment().getInnerOrderType();

			// Purchase and forward add the commission, so "1000" plus "12.5" gives 1012.5. Unlike
			// the list formatter, this method puts no equivalent label in front.
			if (orderType == FeaOrderType.PURCHASE || orderType == FeaOrderType.FORWARD) {
				try {
					final BigDecimal sum = new BigDecimal(payment.getUserSumFrom());
					final BigDecimal commission = new BigDecimal(payment.getCommissionInUa());
					final BigDecimal result = sum.add(commission);
					return String.format("%s %s", AmountFormatter.format(result), payment.getCurrencyFrom());
				} catch (Exception exp) {
					// fall back to the raw amount below
				}
			}

			return String.format("%s %s", payment.getUserSumFrom(), payment.getCurrencyFrom());
		} else {
			return "";
		}
	}

	public String getDestination() {
		if (request.getPayment() != null) {
			return request.getPayment().getReason();
		} else {
			return "";
		}
	}

	/**
	 * Float.parseFloat throws on a null or non-numeric rate, and that case shows an empty string.
	 * The Float round-trip also renders "27.50" as "27.5".
	 */
	public String getExchangeRate() {
		if (request.getPayment() != null) {
			final Float courseF;
			try {
				courseF = Float.parseFloat(request.getPayment().getExchangeRate());
			} catch (Exception exp) {
				return "";
			}
			// Only the rate part is lowercased; the will-be-debited text keeps its case and puts
			// the rate in parentheses after it.
			return String.format("%s (%s)", resourceProvider.getString(R.string.will_be_debited),
					resourceProvider.getFormattedString(R.string.rate, courseF.toString()).toLowerCase());
		} else {
			return "";
		}
	}

	public ObservableList<ExchangeHistoryAction> getHistory() {
		return history;
	}

	public LiveData<String> getPaymentNeedEditMessageEvent() {
		return paymentNeedEditMessageEvent;
	}

	public LiveData<Boolean> getProgress() {
		return progress;
	}

	public ExchangeRequest getRequest() {
		return request;
	}

	public LiveData<ExchangeRequestDetailsData> getShowErrorEvent() {
		return showErrorEvent;
	}

	public String getState() {
		return exchangeRequestStateMapper.map(request);
	}

	public int getStateColor() {
		final ExchangePayment payment = request.getPayment();

		if (payment == null) {
			return Color.GRAY;
		}

		final ExchangePayment.OrderStatus orderStatus = payment.getInnerOrderStatus();
		if (orderStatus == null) {
			return Color.GRAY;
		}

		final StatusColor statusColor = orderStatus.getStatusColor();

		// The mapper returns a colour resource id, and resourceProvider turns it into an ARGB int,
		// the same kind of value as the Color.GRAY fallbacks.
		@ColorRes final int color = statusColorMapper.map(statusColor);
		return resourceProvider.getColor(color);
	}

	public String getTitle() {
		final String docNumber = request.getPayment() != null ? request.getPayment().getNumDoc() : "-";

		// FORWARD gets its own title here, while the list formatter groups it with purchase; each
		// title is a format string filled with the document number.
		if (request.getPayment() != null && request.getPayment().getInnerOrderType() != null) {
			switch (request.getPayment().getInnerOrderType()) {
				case SALE:
					return resourceProvider.getFormattedString(R.string.exchange_request_sale, docNumber);

				case PURCHASE:
					return resourceProvider.getFormattedString(R.string.exchange_request_purchase, docNumber);

				case CONVERT:
					return resourceProvider.getFormattedString(R.string.exchange_request_convert, docNumber);

				case FORWARD:
					return resourceProvider.getFormattedString(R.string.exchange_request_forward, docNumber);

				default:
			}
		}

		return "";
	}

	public void handleActionWithCheckIban(final DetailsActionsViewModel.ActionType type) {
		// Requests with the NBU exchange type are refused with a warning before any account is
		// checked.
		if (request.getPayment() != null && request.getPayment().getExchangeType() == FeaExchangeType.NBU) {
			router.showWarning(resourceProvider.getString(R.string.operation_with_nbu_rate_unsupported_message));
		} else {
			final String payerAccount = request.getPayer() != null ? request.getPayer().getAccountNumber() : null;
			final String receiver = request.getRecipient() != null ? request.getRecipient().getAccountNumber() : null;

			// Both accounts must be IBANs, and the branch order makes one message cover every side
			// that fails: both, payer only, then receiver only. Example: a valid payer IBAN with a
			// non-IBAN receiver posts the receiver message. The action type is posted for the view
			// only when both accounts pass.
			if (!CardNumberUtils.isIban(payerAccount) && !CardNumberUtils.isIban(receiver)) {
				paymentNeedEditMessageEvent.postValue(resourceProvider.getString(R.string.request_validation_payer_receiver_iban));
			} else if (!CardNumberUtils.isIban(payerAccount)) {
				paymentNeedEditMessageEvent.postValue(resourceProvider.getString(R.string.request_validation_payer_iban));
			} else if (!CardNumberUtils.isIban(receiver)) {
				paymentNeedEditMessageEvent.postValue(resourceProvider.getString(R.string.request_validation_receiver_iban));
			} else {
				buttonActionEvent.postValue(type);
			}
		}
	}

	@Override
	public ObservableBoolean isCanArchive() {
		// Archive and retry availability come from DetailsActions working on this view model, not
		// from the flags in the details data.
		return DetailsActions.isCanArchive(this);
	}

	@Override
	public ObservableBoolean isCanCancel() {
		// Each call wraps the current flag in a new ObservableBoolean, so the returned value is a
		// snapshot that does not follow later changes to the flag.
		return new ObservableBoolean(data.isCanCancel());
	}

	@Override
	public ObservableBoolean isCanCopy() {
		return new ObservableBoolean(data.isCanCopy());
	}

	@Override
	public ObservableBoolean isCanEdit() {
		return new ObservableBoolean(data.isCanEdit());
	}

	@Override
	public ObservableBoolean isCanRemove() {
		return new ObservableBoolean(data.isCanRemove());
	}

	@Override
	public ObservableBoolean isCanRetry() {
		return DetailsActions.isCanRetry(this);
	}

	@Override
	public ObservableBoolean isCanSend() {
		return new ObservableBoolean(data.isCanSend());
	}

	@Override
	public ObservableBoolean isCanSendToSign() {
		return new ObservableBoolean(data.isCanSendToSign());
	}

	@Override
	public ObservableBoolean isCanSign() {
		return new ObservableBoolean(data.isCanSign());
	}

	@Override
	public void onClickArchive() {
		DetailsActions.onClickArchive(this);
	}

	@Override
	public void onClickCancel() {
		DetailsActions.onClickCancel(this);
	}

	@Override
	public void onClickCopy() {
		DetailsActions.onClickCopy(this);
	}

	@Override
	public void onClickEdit() {
		DetailsActions.onClickEdit(this);
	}

	@Override
	public void onClickInvoice() {
		DetailsActions.onClickInvoice(this);
	}

	@Override
	public void onClickRemove() {
		DetailsActions.onClickRemove(this);
	}

	@Override
	public void onClickRetry() {
		DetailsActions.onClickRetry(this);
	}

	@Override
	public void onClickSend() {
		DetailsActions.onClickSend(this);
	}

	@Override
	public void onClickSendToSign() {
		DetailsActions.onClickSendToSign(this);
	}

	@Override
	public void onClickSign() {
		DetailsActions.onClickSign(this);
	}

	@Override
	protected void onInit() {
		// Waits 500 ms, then on the main thread posts the details data to showErrorEvent if it
		// carries an error message. The two-argument subscribe takes both outcomes in one
		// callback, so the check also runs if the timer ends in an error.
		untilCleared(Single.timer(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((aLong, throwable) -> {
					if (data.getErrorMessage().isPresent()) {
						showErrorEvent.postValue(data);
					}
				}));
	}

	public void setProgress(boolean value) {
		// postValue lets the reload callbacks and other threads update progress, and observers get
		// the value on the main thread.
		progress.postValue(value);
	}

	/**
	 * Called once with the initial request and again after the reload. The history is cleared
	 * first, so it holds only the entries of the latest request.
	 */
	public void setRequest(ExchangeRequest request) {
		this.request = request;
		history.clear();
		// A null edit history leaves the list empty after the clear above.
		if (request.getEditHistory() != null) {
			history.addAll(request.getEditHistory());
		}
		updateComments();
	}

	public void updateComments() {
		final ExchangePayment payment = request.getPayment();
		// This local list has the same name as the data field and hides it inside this method; the
		// ExchangeRequestDetailsData is not touched here.
		final List<Comment> data = new ArrayList<>();

		// A bank comment is added only when the bank sent one and the order status is REJECTED_8
		// or WITHDRAWN.
		if(payment.getCommentFromBank() != null && (
				request.getPayment().getInnerOrderStatus() == ExchangePayment.OrderStatus.REJECTED_8
						|| request.getPayment().getInnerOrderStatus() == ExchangePayment.OrderStatus.WITHDRAWN)) {
			final Comment bankComment = new Comment(resourceProvider.getString(R.string.comment_payer), payment.getCommentFromBank());
			data.add(bankComment);
		}

		// The list is posted even when it is empty, so a reload clears comments left from the
		// earlier request.
		comments.postValue(data);
	}

}
