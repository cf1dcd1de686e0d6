/*
 * Maps errors from template requests to TemplateErrorException with localized text. Each
 * transformer applies the general ErrorTransformers mapping first, then mapError. mapError builds
 * the message from the payment error lookup, then the template codes, then the common text with
 * the code. Codes E0020 to E0025 end in an access-denied ConnectionException instead, and errors
 * that are not ApiException pass through unchanged.
 */
package app.errors;

import io.reactivex.functions.Function;

import app.context.AppContextProvider;

import android.content.Context;

import errors.ConnectionException;
import exceptions.ApiException;
import exceptions.TemplateErrorException;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.core.entity.ErrorData;
import ua.renlalix.cb.utils.rest.models.Template;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class TemplateErrorMapper {
    private final AppContextProvider session;
    private final ErrorTransformers transformers;
    private final PaymentErrorHandler paymentErrors;

    /**
     * Package-private; TemplateErrorMapperFactory builds it.
     */
    TemplateErrorMapper(AppContextProvider session, ErrorTransformers transformers,
                        PaymentErrorHandler paymentErrors) {
        this.session = session;
        this.transformers = transformers;
        this.paymentErrors = paymentErrors;
    }

    /**
     * Returns null for codes it doesn't list, so mapError falls back to the common text. The
     * access-denied codes return no message: they throw, and mapError's catch emits the thrown
     * exception instead of a TemplateErrorException.
     */
    private String templateMessageForCode(Context context, String errorCode) throws Exception {
        switch (errorCode) {
            case "E0020":
            case "E0021":
            case "E0022":
            case "E0023":
            case "E0024":
            case "E0025": {
                throw new ConnectionException(context.getString(R.string.access_denied_templates));
            }
            case "E0075": {
                return context.getString(R.string.template_validation_receviver_iban);
            }
            case "E0074": {
                return context.getString(R.string.template_validation_payer_iban);
            }
            default: {
                return null;
            }
        }
    }

    private ObservableSource mapError(Template template, Throwable error) throws Exception {
        if (error instanceof ApiException) {
            Context context = Privat24App.getLocaleManager()
                    .localize(session.getContext());
            ApiException exception = (ApiException) error;
            String errorCode = exception.getErrorCode();
            ErrorData errorData = exception.getErrorData();
            try {
                String message;
                // A missing code skips every lookup and uses the generic template text, because
                // templateMessageForCode switches on the code and cannot take null.
                if (errorCode == null) {
                    message = context.getString(R.string.err_msg_common_templates);
                } else {
                    // The payment lookup reads the code inside errorData, not errorCode, and
                    // receives the template as its payment.
                    message = paymentErrors.errorMessage(context, errorData, template);
                    if (message == null) {
                        message = templateMessageForCode(context, errorCode);
                    }
                    if (message == null) {
                        message = context.getString(R.string.err_msg_common, errorCode);
                    }
                }
                // The ApiException itself is not attached; only its code is carried into the new
                // exception.
                return Observable.error(new TemplateErrorException(message, errorCode));
            } catch (Exception e) {
                return Observable.error(e);
            }
        }
        return Observable.error(error);
    }

    private ObservableSource resumeOnError(Template template, Observable upstream) {
        return upstream.onErrorResumeNext((Function<Throwable, ObservableSource>) error -> mapError(template, error));
    }

    /**
     * The general mapping runs first, so session expiry is settled before any template mapping.
     */
    private ObservableSource applyTransformers(boolean handleSessionExpired, Template template, Observable upstream) {
        return upstream.compose(transformers.transformer(handleSessionExpired))
                .compose(it -> resumeOnError(template, it));
    }

    public <T> ObservableTransformer<T, T> defaultTransformer(Template template) {
        return transformer(template, true);
    }

    public <T> ObservableTransformer<T, T> transformer(Template template, boolean handleSessionExpired) {
        return upstream -> applyTransformers(handleSessionExpired, template, upstream);
    }

}
