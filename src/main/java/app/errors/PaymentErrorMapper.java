/*
 * Maps failures from payment requests to payment-specific exceptions with localized text. Each
 * transformer first runs the general ErrorTransformers mapping, then resumes with mapError.
 * mapError gets the message from the pre-check lookup (for PaymentPredErrorData) or else from the
 * general code lookup, and chooses the exception type from the error code. Both lookups return
 * null for codes they don't know, and that null is how each step falls through to the next. The
 * Payment passed to the transformer reaches the lookups, so messages can quote its document number
 * or accounts.
 */
package app.errors;

import io.reactivex.functions.Function;

import app.context.AppContextProvider;
import app.util2.StringUtils;

import android.content.Context;

import exceptions.ApiException;
import errors.PaymentEditException;
import errors.PaymentValidationException;
import exceptions.SavePaymentException;
import exceptions.SendPaymentException;
import exceptions.SignatureException;
import errors.InappropriateStatusException;
import exceptions.PaymentException;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.ErrorData;
import ua.renlalix.cb.core.entity.PaymentPredErrorData;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class PaymentErrorMapper implements PaymentErrorHandler {
    private final AppContextProvider session;
    /**
     * Applied ahead of the payment mapping in every transformer this class builds.
     */
    private final ErrorTransformers transformers;

    public PaymentErrorMapper(AppContextProvider session, ErrorTransformers transformers) {
        this.session = session;
        this.transformers = transformers;
    }

    /**
     * An ApiException gets its message from the first lookup that returns non-null, and only then
     * is its exception type chosen. Two different codes are involved: the message lookups read the
     * code inside ErrorData, while the type is chosen from the exception's own getErrorCode.
     */
    private ObservableSource mapError(Payment payment, Throwable error) throws Exception {
        Context context = appContext();
        if (error instanceof ApiException) {
            ApiException exception = (ApiException) error;
            String errorCode = exception.getErrorCode();
            ErrorData errorData = exception.getErrorData();
            String message = null;
            // Pre-check data is tried first because its messages can embed the params it carries.
            if (errorData instanceof PaymentPredErrorData) {
                message = predErrorMessage(context, (PaymentPredErrorData) errorData, payment);
            }
            if (message == null) {
                message = errorMessage(context, errorData, payment);
            }
            // When neither lookup yields a message, the original ApiException is re-emitted with
            // the common text formatted with getErrorCode; for code "X1" the message is the common
            // text with "X1".
            if (message == null) {
                exception.setMessage(context.getString(R.string.err_msg_common, errorCode));
                return Observable.error(error);
            }

            // These are the same eight codes that errorMessage maps to the
            // payment-has-been-changed text; here they select InappropriateStatusException.
            List<String> paymentHasChangedErrors = Arrays.asList("PMTMDL0001", "PMTMDL0002", "PMTMDL0131",
                    "PMTMDL005", "PMTMDL013", "PMTMDL019",
                    "PMTMDL021", "PMTMDL027");
            // The checks run in order and the first match decides the type, while the message was
            // already chosen above. For example, an ACM0003 error whose data also says ACM0003
            // becomes a PaymentEditException with the shared ACM0002/ACM0003 text.
            if ("ACM0002".equals(errorCode) || "ACM0003".equals(errorCode)) {
                return Observable.error(new PaymentEditException(message));
            }
            if ("ACM0005".equals(errorCode)) {
                return Observable.error(new PaymentValidationException(message));
            }
            if (paymentHasChangedErrors.contains(errorCode)) {
                return Observable.error(new InappropriateStatusException(message));
            }
            if ("PMTMDL016".contains(errorCode)) {
                return Observable.error(new SendPaymentException(message));
            }
            if ("PMTMDL116".contains(errorCode)) {
                return Observable.error(new SignatureException(message));
            }
            // The message is also set on the original exception, though the emitted error is a new
            // PaymentException.
            exception.setMessage(message);
            return Observable.error(new PaymentException(message));
        } else if (error instanceof SavePaymentException) {
            return Observable.error(
                    new SavePaymentException(context.getString(R.string.err_msg_pred_exchequer_warning)));
        } else {
            // Everything else passes through, including errors the general mapping already
            // produced.
            return Observable.error(error);
        }
    }

    private ObservableSource resumeOnError(Payment payment, Observable upstream) {
        return upstream.onErrorResumeNext((Function<Throwable, ObservableSource>) error -> mapError(payment, error));
    }

    /**
     * Order matters. The general mapping runs first, so a session expiry it handles completes the
     * stream before mapError runs. ApiException, which the general mapping passes through
     * untouched, reaches mapError here.
     */
    private ObservableSource applyTransformers(boolean handleSessionExpired, Payment payment, Observable upstream) {
        return upstream.compose(transformers.transformer(handleSessionExpired))
                .compose(it -> resumeOnError(payment, it));
    }

    @Override
    public <T> ObservableTransformer<T, T> transformer(Payment payment, boolean handleSessionExpired) {
        return upstream -> applyTransformers(handleSessionExpired, payment, upstream);
    }

    /**
     * Returns null when errorData or its code is null or the code is not listed, so callers can
     * fall back. Many codes come paired with an "error"-suffixed variant that gets the same text.
     * TemplateErrorMapper calls this too and passes a Template as the payment.
     */
    @Override
    public String errorMessage(Context context, ErrorData errorData, Payment payment) {
        String code = errorData == null ? null : errorData.getCode();
        if (code == null) {
            return null;
        }
        switch (code) {
            case "PL0085": {
                return context.getString(R.string.err_msg_PL0085);
            }
            case "PL0086": {
                return context.getString(R.string.err_msg_PL0086);
            }
            case "PMTMDL116": {
                return context.getString(R.string.err_msg_PMTMDL116);
            }
            case "PMTMDL016": {
                // PMTMDL016 needs the payment's document number. With no payment it breaks out of
                // the switch, which is the only way to reach the final return and its PMTMDL116
                // text.
                if (payment != null) {
                    return context.getString(R.string.err_msg_PMTMDL016, payment.getDocNumber());
                }
                break;
            }
            case "PL0224":
            case "PL0224error":
            case "P0015":
            case "P0015error":
            case "PL0011":
            case "PL0011error":
            case "PL0438": {
                return context.getString(R.string.incorrect_recipient_account);
            }
            case "KL0015":
            case "KL0015error": {
                return context.getString(R.string.err_msg_KL0015error);
            }
            case "PMTMDL0001":
            case "PMTMDL0131":
            case "PMTMDL0002":
            case "PMTMDL005":
            case "PMTMDL013":
            case "PMTMDL019":
            case "PMTMDL021":
            case "PMTMDL027": {
                return context.getString(R.string.err_msg_payment_has_been_changed);
            }
            case "ACM0002":
            case "ACM0003": {
                return context.getString(R.string.err_msg_ACM0002_ACM0003error);
            }
            case "ACM0005": {
                return context.getString(R.string.err_msg_ACM0005error);
            }
            case "DET003":
            case "DET003error": {
                return context.getString(R.string.service_msg_DET003);
            }
            case "PMTSRV0101":
            case "PMTSRV0101error": {
                return context.getString(R.string.err_msg_PMTSRV0101error);
            }
            case "PMTSRV0113":
            case "PMTSRV0113error": {
                return context.getString(R.string.err_msg_PMTSRV0113error);
            }
            case "PMTSRV0117":
            case "PMTSRV0117error": {
                return context.getString(R.string.err_msg_PMTSRV0117error);
            }
            case "PMTSRV02009":
            case "PMTSRV02009error": {
                return context.getString(R.string.err_msg_PMTSRV02009error);
            }
            case "PL0308":
            case "PL0308error": {
                return context.getString(R.string.err_msg_PL0308error);
            }
            case "PL0424":
            case "PL0424error": {
                return context.getString(R.string.err_msg_PL0424error);
            }
            case "PL0309":
            case "PL0309error": {
                return context.getString(R.string.err_msg_PL0309error);
            }
            case "PL0311":
            case "PL0311error": {
                return context.getString(R.string.err_msg_PL0311error);
            }
            case "PL0244":
            case "PL0244error": {
                return context.getString(R.string.err_msg_PL0244error);
            }
            case "PMTSRV0139": {
                return context.getString(R.string.err_msg_PMTSRV0139);
            }
            case "PMTMDL004":
            case "PMTMDL004error": {
                return context.getString(R.string.err_msg_PMTMDL004error);
            }
            case "PMTMDL008":
            case "PMTMDL008error": {
                return context.getString(R.string.err_msg_PMTMDL008error);
            }
            case "PMTSRV1111": {
                return context.getString(R.string.err_msg_PMTSRV1111);
            }
            case "copy_not_allowed": {
                return context.getString(R.string.err_msg_copy_not_allowed);
            }
            case "E0009":
            case "E0009error": {
                return context.getString(R.string.err_msg_E0009error);
            }
            case "PL0290":
            case "PL0290error": {
                // PL0290 names the payer account and falls back to "-" when there is no payment.
                if (payment != null) {
                    return context.getString(R.string.err_msg_PL0290error, payment.getPayer_account());
                } else {
                    return context.getString(R.string.err_msg_PL0290error, "-");
                }
            }
            case "PL0357":
            case "PL0357error": {
                return context.getString(R.string.err_msg_PL0357error);
            }
            case "PL0080": {
                return context.getString(R.string.err_msg_PL0080error);
            }
            case "PL0020":
            case "PL0020error": {
                return context.getString(R.string.err_msg_PL0020error);
            }
            case "PL0072": {
                return context.getString(R.string.err_msg_PL0072error);
            }
            case "PL0083": {
                return context.getString(R.string.err_msg_PL0083error);
            }
            // PL0014 shares its text with the payer-account case of the pre-check lookup.
            case "PL0014":
            case "PL0014error": {
                return context.getString(R.string.err_msg_PL0014_PL0207Payer_PL0906Payer);
            }
            case "PL0030":
            case "PL0030error": {
                return context.getString(R.string.err_msg_PL0030error);
            }
            default: {
                return null;
            }
        }
        return context.getString(R.string.err_msg_PMTMDL116);
    }

    @Override
    public <T> ObservableTransformer<T, T> defaultTransformer(Payment payment) {
        return transformer(payment, true);
    }

    /**
     * Handles codes specific to pre-check errors. Like errorMessage, it returns null for unknown
     * or missing codes so mapError can fall back. errorData must be non-null; mapError calls this
     * only after an instanceof check. Non-empty params are inserted into the message, while null
     * or empty params select the default pre-check text.
     */
    protected String predErrorMessage(Context context, PaymentPredErrorData errorData, Payment payment) {
        String params = errorData.getParams();
        String code = errorData.getCode();
        if (code == null) {
            return null;
        }
        switch (code) {
            case "PL0106": {
                if (StringUtils.isNullOrEmpty(params)) {
                    return context.getString(R.string.err_msg_default_pred_payment);
                }
                return context.getString(R.string.err_msg_PL0106error, params);
            }
            case "PL0234": {
                if (StringUtils.isNullOrEmpty(params)) {
                    return context.getString(R.string.err_msg_default_pred_payment);
                }
                return context.getString(R.string.err_msg_PL0234error, params);
            }
            case "PL0235": {
                if (StringUtils.isNullOrEmpty(params)) {
                    return context.getString(R.string.err_msg_default_pred_payment);
                }
                return context.getString(R.string.err_msg_PL0235error, params);
            }
            // Here params only decides between the default text and the fixed PL0256 text, which
            // takes no argument.
            case "PL0256":
            case "PL0256error": {
                if (StringUtils.isNullOrEmpty(params)) {
                    return context.getString(R.string.err_msg_default_pred_payment);
                }
                return context.getString(R.string.err_msg_PL0256error);
            }
            // Params is compared with the payment's accounts ignoring case, recipient first. With
            // params "abc" and recipient "ABC", the recipient text is returned even if the payer
            // account is also "abc"; params matching neither account gets the default text.
            case "PL0023":
            case "PL0207":
            case "PL0906":
            case "PL0023error": {
                if (StringUtils.isNullOrEmpty(params)) {
                    return context.getString(R.string.err_msg_default_pred_payment);
                }
                if (payment != null) {
                    String recipientAccount = payment.getRecipient_account();
                    String payerAccount = payment.getPayer_account();
                    if (params.equalsIgnoreCase(recipientAccount)) {
                        return context.getString(R.string.err_msg_PL0023_PL0207_PL0906);
                    } else if (params.equalsIgnoreCase(payerAccount)) {
                        return context.getString(R.string.err_msg_PL0014_PL0207Payer_PL0906Payer);
                    }
                    return context.getString(R.string.err_msg_default_pred_payment);
                }
                break;
            }
            case "PL0079": {
                return context.getString(R.string.err_msg_PL0079);
            }
            default: {
                return null;
            }
        }
        // without a payment these codes get the PL0106 message
        if (StringUtils.isNullOrEmpty(params)) {
            return context.getString(R.string.err_msg_default_pred_payment);
        }
        return context.getString(R.string.err_msg_PL0106error, params);
    }

    /**
     * Localizes the session context on every call, so messages follow the current locale; being
     * protected, a subclass can override it.
     */
    protected Context appContext() {
        return Privat24App.getLocaleManager().localize(session.getContext());
    }
}
