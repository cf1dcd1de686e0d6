package rest.errors;

import app.labels.ConfigLabels;
import app.labels.RateLabels;

import exceptions.AccountException;
import exceptions.ApiException;
import exceptions.LimitException;
import exceptions.PasswordExpiredException;

import io.reactivex.Single;

/**
 * Maps certain API codes to dedicated exception types. Every other code falls through to the base
 * behaviour.
 */
public class CodedErrorHandler extends BaseErrorHandler {

    public CodedErrorHandler(NetworkErrorConverter errorConverter, RateLabels resources, ConfigLabels messageProvider) {
        super(errorConverter, resources, messageProvider);
    }

    @Override
    protected <T> Single<T> handleCodedError(ApiException exception) {
        String code = exception.getCodeName();
        // The new exceptions receive the status code and the code name; the account and password
        // screens have texts of their own, while the limit error is shown with the message
        // resolved by the base class.
        if ("CA039".equals(code) || "CA051".equals(code) || "CA052".equals(code)) {
            return Single.error(new AccountException(exception.getCode(), code));
        } else if ("SL004".equals(code) || "AE11".equals(code) || "AE12".equals(code)) {
            LimitException limit = new LimitException(exception.getCode(), code);
            limit.setMessage(exception.getMessage());
            return Single.error(limit);
        } else if ("AE04".equals(code)) {
            return Single.error(new PasswordExpiredException(exception.getCode(), code));
        }
        return super.handleCodedError(exception);
    }
}
