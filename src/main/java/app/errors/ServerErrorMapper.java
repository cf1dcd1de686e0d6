/*
 * Turns server ApiException codes into user-facing exceptions with localized text, optionally
 * prefixed by a caller-supplied label. Each transformer runs the general ErrorTransformers mapping
 * first and then mapError, which looks up messageForCode and picks the exception type. Codes with
 * no known message keep the original ApiException with its message rewritten. Known codes become
 * ErrorMessageException, except DSS0020 and VE007, which get their own types. withErrorMessage
 * skips the code lookup and reports one fixed message for any failure.
 */
package app.errors;

import io.reactivex.functions.Function;

import app.context.AppContextProvider;

import android.content.Context;

import exceptions.ApiException;
import exceptions.ErrorMessageException;
import errors.NeedSignDiscardException;
import exceptions.ServerErrorException;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ServerErrorMapper implements ServerErrorTransformers {
    /**
     * Source of the context that mapError localizes for each lookup.
     */
    private final AppContextProvider session;
    /**
     * General mapping composed ahead of the server-code mapping.
     */
    private final ErrorTransformers transformers;

    public ServerErrorMapper(AppContextProvider session, ErrorTransformers transformers) {
        this.session = session;
        this.transformers = transformers;
    }

    /**
     * Maps a server code to a localized message, or to null if the code is not listed; several
     * codes share one text. errorCode must be non-null, because a switch on a null String throws
     * NullPointerException. Two groups put the code into the text: W003, W006, W007, W008 and W022
     * use the generic signature template, and VE007 uses the common error text.
     */
    private String messageForCode(Context context, String errorCode) {
        switch (errorCode) {
            case "PL0105": {
                return context.getString(R.string.err_msg_PL0105);
            }
            case "BK":
            case "W021": {
                return context.getString(R.string.ecp_W021_BK_error);
            }
            case "W001": {
                return context.getString(R.string.ecp_W001_error);
            }
            case "W002":
            case "W004":
            case "W005":
            case "W009":
            case "W010": {
                return context.getString(R.string.ecp_W002_W004_W005_W009_W010_error);
            }
            case "W003":
            case "W006":
            case "W007":
            case "W008":
            case "W022": {
                return context.getString(R.string.ecp_default_error, errorCode);
            }
            case "W011": {
                return context.getString(R.string.ecp_W0011_error);
            }
            case "W012": {
                return context.getString(R.string.ecp_W0012_error);
            }
            case "W013":
            case "W014":
            case "W015": {
                return context.getString(R.string.ecp_W013_W014_W015_error);
            }
            case "W016":
            case "W019":
            case "W020":
            case "W023": {
                return context.getString(R.string.ecp_W0016_W019_W020_W023_error);
            }
            case "W017":
            case "W018": {
                return context.getString(R.string.ecp_W0017_W0018_error);
            }
            case "DSS0020": {
                return context.getString(R.string.payment_need_sign_discard);
            }
            case "DSS0017":
            case "SN018": {
                return context.getString(R.string.ecp_role_error);
            }
            case "1853":
            case "1852":
            case "DSS0015":
            case "DSS0004":
            case "ACSK_1853":
            case "ACSK_1852": {
                return context.getString(R.string.ecp_cert_error);
            }
            case "DSS0003": {
                return context.getString(R.string.err_msg_DSS0003error);
            }
            case "DSS0001": {
                return context.getString(R.string.error_not_expectedACSK);
            }
            case "VE009": {
                return context.getString(R.string.eds_error_ve009);
            }
            case "ODBPDF_003": {
                return context.getString(R.string.ODBPDF_003_error);
            }
            case "PMTMDL0001": {
                return context.getString(R.string.err_msg_PMTMDL0001error);
            }
            case "PMTMDL008": {
                return context.getString(R.string.err_msg_PMTMDL008error);
            }
            case "PMTMDL030": {
                return context.getString(R.string.err_msg_PMTMDL030error);
            }
            case "PMTMDL006": {
                return context.getString(R.string.err_msg_PMTMDL006error);
            }
            case "PMTMDL004": {
                return context.getString(R.string.err_msg_PMTMDL004error);
            }
            case "PMTMDL031": {
                return context.getString(R.string.err_msg_PMTMDL031error);
            }
            case "RI0031": {
                return context.getString(R.string.err_msg_RI0031);
            }
            case "RI0030": {
                return context.getString(R.string.err_msg_RI0030);
            }
            case "RI0055":
            case "RI0054":
            case "RI0053":
            case "RI0052":
            case "RI0051":
            case "RI0050": {
                return context.getString(R.string.err_msg_RI0055);
            }
            case "RI0042": {
                return context.getString(R.string.err_msg_RI0042);
            }
            case "RI0004": {
                return context.getString(R.string.err_msg_RI0004);
            }
            case "RI0047": {
                return context.getString(R.string.err_msg_RI0047);
            }
            case "RI0028": {
                return context.getString(R.string.err_msg_RI0028);
            }
            case "RI0018": {
                return context.getString(R.string.err_msg_RI0018);
            }
            case "RI0079": {
                return context.getString(R.string.err_msg_RI0079);
            }
            case "CAN0002":
            case "CAN0002error": {
                return context.getString(R.string.err_msg_CAN0002);
            }
            case "CAN0003":
            case "CAN0003error": {
                return context.getString(R.string.err_msg_CAN0003);
            }
            case "CAN0006":
            case "CAN0006error": {
                return context.getString(R.string.err_msg_CAN0006);
            }
            case "CAN0007":
            case "CAN0007error": {
                return context.getString(R.string.err_msg_CAN0007);
            }
            case "RI0005": {
                return context.getString(R.string.err_msg_RI0005);
            }
            case "RI0080": {
                return context.getString(R.string.err_msg_RI0080);
            }
            case "RI0062": {
                return context.getString(R.string.err_msg_RI0062);
            }
            case "RI0063": {
                return context.getString(R.string.err_msg_RI0063);
            }
            case "RI0043": {
                return context.getString(R.string.err_msg_RI0043);
            }
            case "RI0021": {
                return context.getString(R.string.err_msg_RI0021);
            }
            case "SE010": {
                return context.getString(R.string.auth_otp_error_text);
            }
            case "SE011": {
                return context.getString(R.string.err_msg_SE011error);
            }
            case "VE007": {
                return context.getString(R.string.err_msg_common, errorCode);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Shared by all the public transformer methods; a null prefix means no label.
     */
    private <T> ObservableTransformer<T, T> createTransformer(boolean handleSessionExpired, String prefix) {
        return upstream -> applyTransformers(handleSessionExpired, prefix, upstream);
    }

    /**
     * Errors that are not ApiException, including those produced by the general mapping, pass
     * through at the end. For an ApiException the message lookup comes first, and the type checks
     * below run only when a message exists. DSS0020 and VE007 both have messages, so they always
     * reach their checks.
     */
    private ObservableSource mapError(String prefix, Throwable error) throws Exception {
        if (error instanceof ApiException) {
            ApiException exception = (ApiException) error;
            Context context = Privat24App.getLocaleManager()
                    .localize(session.getContext());
            String errorCode = exception.getErrorCode();
            String message = messageForCode(context, errorCode);
            if (message == null) {
                // Without a message, the text depends on the prefix. With prefix "Sign" and code
                // "X9" it is "Sign", the localized error-code label, a colon and "X9"; without a
                // prefix it is the common text formatted with the code. The original exception is
                // then re-emitted.
                String errorMessage = prefix == null
                        ? context.getString(R.string.err_msg_common, errorCode)
                        : String.format("%s %s: %s", prefix, context.getString(R.string.error_code), errorCode);
                exception.setMessage(errorMessage);
                return Observable.error(error);
            }
            if ("DSS0020".equals(errorCode)) {
                return Observable.error(new NeedSignDiscardException(message));
            }
            if ("VE007".equals(errorCode)) {
                // Passes the exception's getCode value together with the server code and the
                // message.
                return Observable.error(new ServerErrorException(exception.getCode(), errorCode, message));
            }
            // Every other code with a known message becomes an ErrorMessageException; with prefix
            // "Sign" its text is "Sign " followed by the message.
            return Observable.error(prefix == null
                    ? new ErrorMessageException(message)
                    : new ErrorMessageException(String.format("%s %s", prefix, message)));
        }
        return Observable.error(error);
    }

    /**
     * The prefix is captured per transformer, so separate calls can label their errors
     * differently.
     */
    private ObservableSource resumeOnError(String prefix, Observable upstream) {
        return upstream.onErrorResumeNext((Function<Throwable, ObservableSource>) error -> mapError(prefix, error));
    }

    /**
     * The general mapping runs first, so session expiry is handled before any code lookup, and
     * ApiException, which that mapping passes through, reaches mapError.
     */
    private ObservableSource applyTransformers(boolean handleSessionExpired, String prefix, Observable upstream) {
        return upstream.compose(transformers.transformer(handleSessionExpired))
                .compose(it -> resumeOnError(prefix, it));
    }

    @Override
    public <T> ObservableTransformer<T, T> defaultTransformer() {
        // Handles session expiry and uses no prefix.
        return transformerFor(true);
    }

    @Override
    public <T> ObservableTransformer<T, T> transformer(String prefix) {
        // Always handles session expiry; only the label varies.
        return createTransformer(true, prefix);
    }

    /**
     * Session expiry is still handled by the general mapping; any other error is reported with the
     * given message.
     */
    @Override
    public <T> ObservableTransformer<T, T> withErrorMessage(String message) {
        // onErrorResumeNext with a source replaces any error, whatever its type. The Callable
        // builds a fresh exception for each failure, and the original is not attached.
        return upstream -> upstream.compose(transformers.<T>transformer(true))
                .onErrorResumeNext(Observable.error(() -> new ErrorMessageException(message)));
    }

    /**
     * Not part of the interface. With false, session expiry is not routed, and the general mapping
     * re-emits it with the generic text.
     */
    public <T> ObservableTransformer<T, T> transformerFor(boolean handleSessionExpired) {
        return createTransformer(handleSessionExpired, null);
    }
}
