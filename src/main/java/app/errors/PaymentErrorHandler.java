/*
 * Contract for RxJava transformers that map errors from payment calls, plus a lookup that turns an
 * error's code and a payment into a localized message.
 */
package app.errors;

import android.content.Context;

import ua.renlalix.cb.core.entity.ErrorData;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.ObservableTransformer;

public interface PaymentErrorHandler {

    <T> ObservableTransformer<T, T> transformer(Payment payment, boolean handleSessionExpired);

    String errorMessage(Context context, ErrorData errorData, Payment payment);

    <T> ObservableTransformer<T, T> defaultTransformer(Payment payment);

}
