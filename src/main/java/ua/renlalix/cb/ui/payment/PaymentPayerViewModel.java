/*
 * Presents the top part of a payment details screen: payer account, names, dates, amount, status
 * text and colour, and which actions may be offered. The constructor and setPayment ask
 * PaymentActions for the actions allowed for the company and payment and keep that list. The isCan
 * getters test this list, three of them also gated by flags fixed at construction, and the onClick
 * methods hand this model to DetailsActions. Payer details come from a PaymentActualPayerViewModel
 * that is rebuilt whenever the payment changes.
 */
package ua.renlalix.cb.ui.payment;

import androidx.databinding.ObservableBoolean;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.AmountFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.color.StatusColorMapper;

import theme.ThemeManager;

import app.resources.ResourceProvider;

import app.util2.CardNumberUtils;

import app.settings3.PaymentActions;
import app.settings3.PaymentStatusText;

import app.payments3.PaymentAction;

import logging.Logger;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.ui.core.models.ActualPayerViewModel;
import ua.renlalix.cb.ui.core.models.DetailsActions;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentStatusShort;

public class PaymentPayerViewModel implements DetailsTopViewModel {

    private final ThemeManager themeManager;
    /**
     * Not final: setPayment replaces it together with allowedActions and actualPayerViewModel,
     * which are derived from it.
     */
    private Payment payment;
    private final Company company;
    private final PaymentStatusText statusInteractor;
    private final PaymentActions actionInteractor;

    /**
     * Fixed at construction. These flags can only hide cancel, copy and retry; they never enable
     * an action the resolved list lacks.
     */
    private final boolean enableCancel;
    private final boolean enableCopy;
    private final boolean enableRetry;

    /**
     * Starts empty, so every isCan check is false when the constructor skips resolution.
     */
    private List<PaymentAction> allowedActions = Collections.emptyList();

    private final ResourceProvider resourceProvider;
    private final StatusColorMapper statusColorMapper;
    private PaymentActualPayerViewModel actualPayerViewModel;

    public PaymentPayerViewModel(ThemeManager themeManager, Company company, Payment payment, PaymentStatusText statusInteractor, PaymentActions actionInteractor, boolean enableCancel, boolean enableCopy, boolean enableRetry, ResourceProvider resourceProvider, StatusColorMapper statusColorMapper) {
        this.themeManager = themeManager;
        this.payment = payment;
        this.company = company;
        this.statusInteractor = statusInteractor;
        this.actionInteractor = actionInteractor;
        this.enableCancel = enableCancel;
        this.enableCopy = enableCopy;
        this.enableRetry = enableRetry;
        this.resourceProvider = resourceProvider;
        this.statusColorMapper = statusColorMapper;

        // Actions are resolved only when both payment and company are present; otherwise the empty
        // default stays and no action is offered.
        if (payment != null && company != null) {
            allowedActions = actionInteractor.resolveActions(company, payment);
        }
        // Built even when payment is null; its getters cannot be used until setPayment supplies a
        // payment.
        actualPayerViewModel = new PaymentActualPayerViewModel(payment);
    }

    /**
     * Copies another model's payment state, including its already resolved action list (the same
     * list object, not re-resolved). It takes new theme, resource and colour dependencies.
     */
    public PaymentPayerViewModel(PaymentPayerViewModel model, ThemeManager themeManager, ResourceProvider resourceProvider, StatusColorMapper statusColorMapper) {
        this.payment = model.payment;
        this.company = model.company;
        this.statusInteractor = model.statusInteractor;
        this.actionInteractor = model.actionInteractor;
        this.enableCancel = model.enableCancel;
        this.enableCopy = model.enableCopy;
        this.enableRetry = model.enableRetry;
        this.allowedActions = model.allowedActions;
        this.themeManager = themeManager;
        this.resourceProvider = resourceProvider;
        this.statusColorMapper = statusColorMapper;

        actualPayerViewModel = new PaymentActualPayerViewModel(payment);
    }

    @Override
    public String getAccountTopNumber() {
        // Card-format account numbers are reformatted for display; any other value is returned
        // unchanged.
        String payerAccountNumber = payment.getPayer_account();
        if (CardNumberUtils.isCardNumberFormat(payerAccountNumber)) {
            return CardNumberUtils.formatCardNumber(payerAccountNumber);
        }
        return payerAccountNumber;
    }

    @Override
    public ActualPayerViewModel getActualPayerViewModel() {
        return actualPayerViewModel;
    }

    @Override
    public String getCompanyName() {
        // Prefers the payer name stored on the payment, then the company name, and returns an
        // empty string when neither exists.
        String paymentCompanyName = payment.getPayer_naming();
        if (paymentCompanyName != null) {
            return paymentCompanyName;
        } else if (company != null) {
            return company.getName();
        }
        return "";
    }

    @Override
    public String getDate() {
        // No time zone is set, so SimpleDateFormat uses the device default; Locale.US keeps the
        // digits Latin.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
        String date;
        try {
            // The operation timestamp is preferred over the service update timestamp. The string
            // holds seconds, so it is multiplied by 1000 for Date; for example, "90" becomes 90000
            // ms.
            String updateUnixTime = payment.getOdbUnixTime() != null ? payment.getOdbUnixTime() : payment.getServiceUpdateUnixTime();
            date = dateFormat.format(new Date(Long.parseLong(updateUnixTime) * 1000));
        } catch (Exception e) {
            Logger.d(e);
            date = "-";
        }
        return date;
    }

    @Override
    public String getDateAndNumber() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        String date;
        try {
            String updateUnixTime = payment.getOdbUnixTime() != null ? payment.getOdbUnixTime() : payment.getServiceUpdateUnixTime();
            date = dateFormat.format(new Date(Long.parseLong(updateUnixTime) * 1000));
        } catch (Exception e) {
            Logger.d(e);
            date = "-";
        }
        // Shows only the time followed by the document number, e.g. "14:05 №123"; a null document
        // number prints as "null".
        return String.format("%s №%s", date, getDocumentNumber());
    }

    @Override
    public String getDestination() {
        return payment.getPayment_destination();
    }

    @Override
    public String getDocumentNumber() {
        return payment.getDocument_number();
    }

    @Override
    public String getName() {
        String name = "";
        // For incoming money the name shown is the payer company; otherwise the recipient name is
        // used, falling back to the payment name.
        if (payment.getPaymentStatusShort() == PaymentStatusShort.INCOME) { //если поступление
            name = getCompanyName();
        }
        else if (payment.getRecipient_naming() != null) {
            name = payment.getRecipient_naming();
        } else {
            name = payment.getPayment_naming();
        }
        return name;
    }

    public Payment getPayment() {
        return payment;
    }

    @Override
    public String getSenderStatus() {
        if (payment.getPaymentStatusShort() == PaymentStatusShort.INCOME) { //если поступление
            // Incoming payments get a fixed resource text instead of the status lookup.
            return resourceProvider.getString(R.string.payment_status_income1);
        } else
        return statusInteractor.getStatusText(payment);
    }

    @Override
    public int getSenderStatusColor() {
        PaymentStatusShort paymentStatusShort = payment.getPaymentStatusShort();
        // A missing status is still passed to the colour mapper as null, so the mapper decides the
        // colour for that case.
        if (paymentStatusShort == null) {
            return resourceProvider.getColor(statusColorMapper.map(null));
        }
        StatusColor color = paymentStatusShort.getStatusColor();
        return resourceProvider.getColor(statusColorMapper.map(color));
    }

    @Override
    public String getSum() {
        String sum = "";
        try {
            // The amount string is parsed as a BigDecimal. Null or non-numeric input throws; it is
            // then reported to Crashlytics with the amount and payment reference, and "-" is
            // shown.
            sum = AmountFormatter.format(new BigDecimal(payment.getPayment_amount()));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(String.format("%1s %2s", payment.getPayment_amount(), payment.getPayment_ref()), e));
            sum = "-";
        }
        // In "%1s %2s" the digits are minimum widths, not argument indexes, so a currency code
        // shorter than two characters is left-padded. The currency is appended even when the
        // amount is "-".
        return String.format("%1s %2s", sum, payment.getPayment_ccy());
    }

    @Override
    public int getSumColor() {
        if (payment.getPaymentStatusShort() == PaymentStatusShort.INCOME) { //если поступление
            return resourceProvider.getColor(R.color.mediumGreen); //то выделяем зелёным
        }
        return themeManager.getTheme().getTextColor();
    }

    public int getTypeIcon() {
        // The "my payment" icon needs a company, a recipient tax code, and equality with
        // company.getCrfOrZero(); otherwise the generic document icon is used.
        if(company != null && payment.getRecipient_nceo() != null) {
            //Если мой платеж
            if(payment.getRecipient_nceo().equals(company.getCrfOrZero())) {
                return R.drawable.ic_payment_type_my;
            }
        }
        return R.drawable.ic_document_new_payment;
    }

    @Override
    public boolean isAllowInvoice() {
        // True for the seven SUCCESS statuses, ISSUED_RETURN and INCOME; a null status matches
        // none of them and gives false.
        return payment.getPaymentStatusShort() == PaymentStatusShort.SUCCESS_W
            || payment.getPaymentStatusShort() == PaymentStatusShort.SUCCESS_R
            || payment.getPaymentStatusShort() == PaymentStatusShort.SUCCESS_E
            || payment.getPaymentStatusShort() == PaymentStatusShort.SUCCESS_F
            || payment.getPaymentStatusShort() == PaymentStatusShort.SUCCESS_U
            || payment.getPaymentStatusShort() == PaymentStatusShort.SUCCESS_J
            || payment.getPaymentStatusShort() == PaymentStatusShort.SUCCESS_K
            || payment.getPaymentStatusShort() == PaymentStatusShort.ISSUED_RETURN
            || payment.getPaymentStatusShort() == PaymentStatusShort.INCOME
        ;
    }

    @Override
    public ObservableBoolean isCanArchive() {
        // Each isCan method returns a new ObservableBoolean holding a snapshot. A later setPayment
        // does not update a value already bound, so the view must read it again.
        return new ObservableBoolean(allowedActions.contains(PaymentAction.ARCHIVE));
    }

    @Override
    public ObservableBoolean isCanCancel() {
        // Cancel maps to the REJECT action and also needs enableCancel; copy and retry follow the
        // same two-condition pattern.
        return new ObservableBoolean(enableCancel && allowedActions.contains(PaymentAction.REJECT));
    }

    @Override
    public ObservableBoolean isCanCopy() {
        return new ObservableBoolean(enableCopy && allowedActions.contains(PaymentAction.COPY));
    }

    @Override
    public ObservableBoolean isCanEdit() {
        return new ObservableBoolean(allowedActions.contains(PaymentAction.EDIT));
    }

    @Override
    public ObservableBoolean isCanRemove() {
        return new ObservableBoolean(allowedActions.contains(PaymentAction.REMOVE));
    }

    @Override
    public ObservableBoolean isCanRetry() {
        return new ObservableBoolean(enableRetry && allowedActions.contains(PaymentAction.RETRY));
    }

    @Override
    public ObservableBoolean isCanSend() {
        return new ObservableBoolean(allowedActions.contains(PaymentAction.SEND));
    }

    @Override
    public ObservableBoolean isCanSendToSign() {
        return new ObservableBoolean(allowedActions.contains(PaymentAction.SEND_FOR_SIGN));
    }

    @Override
    public ObservableBoolean isCanSign() {
        return new ObservableBoolean(allowedActions.contains(PaymentAction.SIGN));
    }

    @Override
    public void onClickArchive() {
        // Each onClick method only forwards this model to the matching static handler in
        // DetailsActions.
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
    public void onClickInvoice(){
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

    /**
     * Replaces the payment and rebuilds both derived pieces. Unlike the constructor, it resolves
     * actions without checking company or payment for null.
     */
    public void setPayment(Payment payment) {
        this.payment = payment;
        this.allowedActions = actionInteractor.resolveActions(company, payment);
        this.actualPayerViewModel = new PaymentActualPayerViewModel(payment);
    }

}
