/*
 * Immutable description of one state of the signing dialog: a Step plus optional result keys, a
 * message, SMS confirmation data, a sign request and an error. The full constructor stores the
 * Maybe values as given. Each shorter constructor chains to it and fills every slot it does not
 * take with Maybe.empty(). Handlers read the slots they need, for example the message for error
 * states and the sign request when a signing is repeated.
 */
package ua.renlalix.cb.ui.smart_id;

import app.crypto.KeyStoreManager;

import app.util.Maybe;

import app.payment.model.IntentKeys;

import ua.renlalix.cb.core.entity.ConfirmEntity;

public class SmartIdViewState {
    private final Step step;
    private final Maybe<IntentKeys> result;
    private final Maybe<String> message;
    private final Maybe<ConfirmEntity> confirmEntity;
    private final Maybe<SignRequest> signRequest;
    private final Maybe<Throwable> throwable;


    /**
     * Step selects how the dialog presents the state; the other slots only matter for the steps
     * whose handlers read them.
     */
    public enum Step {
        PROGRESS,
        GENERATE,
        SIGN,
        SIGN_ERROR,
        CHECK_KEY_ERROR,
        SUCCESS_SIGN,
        SUCCESS_GENERATION,
        SUCCESS_APPROVE,
        PROGRESS_APPROVE,
        DUPLICATE_PAYMENT_ERROR_NUMBER,
        DUPLICATE_PAYMENT_ERROR,
        EXCHEQUER_PAYMENT_WARNING,
        CONFIRM_SMS,
        GENERATE_ERROR,
        NEED_UPDATE_PROFILE,
        ACTIVATE_BIOMETRIC
    }

    /**
     * Parameters needed to repeat a signing call: the optional key-store strategy, the text to
     * sign and the stamp flag. ConfirmViewStateHandler passes them back to viewModel.sign
     * unchanged.
     */
    public static class SignRequest {
        private final Maybe<KeyStoreManager> strategy;
        private final String message;
        private final boolean stamp;

        public SignRequest(Maybe<KeyStoreManager> strategy, String message, boolean stamp) {
            this.strategy = strategy;
            this.message = message;
            this.stamp = stamp;
        }

        public Maybe<KeyStoreManager> getStrategy() {
            return strategy;
        }

        public String getMessage() {
            return message;
        }

        public boolean isStamp() {
            return stamp;
        }
    }

    /**
     * Every other constructor chains to this one, so it is the single place where the fields are
     * assigned.
     */
    public SmartIdViewState(Step step,
                            Maybe<IntentKeys> result,
                            Maybe<String> message,
                            Maybe<ConfirmEntity> confirmEntity,
                            Maybe<SignRequest> signRequest,
                            Maybe<Throwable> throwable) {
        this.step = step;
        this.result = result;
        this.message = message;
        this.confirmEntity = confirmEntity;
        this.signRequest = signRequest;
        this.throwable = throwable;
    }

    public Maybe<ConfirmEntity> getConfirmEntity() {
        return confirmEntity;
    }

    public Maybe<String> getMessage() {
        return message;
    }

    public Maybe<SignRequest> getSignRequest() {
        return signRequest;
    }

    public Maybe<IntentKeys> getResult() {
        return result;
    }

    public Step getStep() {
        return step;
    }

    public Maybe<Throwable> getThrowable() {
        return throwable;
    }


    public SmartIdViewState(Step step) {
        this(step, Maybe.empty(), Maybe.empty(), Maybe.empty(), Maybe.empty(), Maybe.empty());
    }

    public SmartIdViewState(Step step, Maybe<IntentKeys> result, Maybe<String> message) {
        this(step, result, message, Maybe.empty(), Maybe.empty(), Maybe.empty());
    }

    /**
     * A ConfirmEntity on its own always produces a CONFIRM_SMS state in which only the
     * confirmation slot is filled.
     */
    public SmartIdViewState(ConfirmEntity confirmEntity) {
        this(Step.CONFIRM_SMS, Maybe.empty(), Maybe.empty(), Maybe.of(confirmEntity), Maybe.empty(), Maybe.empty());
    }

    /**
     * This is the only shorter constructor that fills signRequest. ConfirmViewStateHandler later
     * reads that request back to repeat the signing.
     */
    public SmartIdViewState(Step step, String message, SignRequest signRequest) {
        this(step, Maybe.empty(), Maybe.ofNullable(message), Maybe.empty(), Maybe.ofNullable(signRequest), Maybe.empty());
    }

    /**
     * Error variant: it keeps the result and message, adds the throwable, and leaves the
     * confirmation and sign request slots empty.
     */
    public SmartIdViewState(Step step, Maybe<IntentKeys> result, Maybe<String> message, Maybe<Throwable> throwable) {
        this(step, result, message, Maybe.empty(), Maybe.empty(), throwable);
    }
}
