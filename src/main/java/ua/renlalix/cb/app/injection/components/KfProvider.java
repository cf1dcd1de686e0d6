/*
 * Declares the three error-handling getters that PaymentComponent inherits and BankComponentImpl
 * serves from cached providers.
 */
package ua.renlalix.cb.app.injection.components;

import app.errors.ErrorTransformers;
import app.errors.PaymentErrorHandler;
import app.errors.ServerErrorTransformers;

public interface KfProvider {

    ErrorTransformers provideErrorTransformers();

    PaymentErrorHandler providePaymentErrorHandler();

    ServerErrorTransformers provideServerErrorTransformers();
}
