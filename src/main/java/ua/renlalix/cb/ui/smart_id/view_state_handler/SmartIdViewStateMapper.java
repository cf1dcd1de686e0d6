/*
 * Picks the handler for a Smart-ID view state by switching on its step. Each listed step maps to
 * exactly one injected Provider, and the handler returned is whatever that provider yields, so
 * whether a call gets a new instance depends on the provider's binding. Conversion is one-way,
 * because reverseMap always throws.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.util.Converter;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import javax.inject.Provider;

public class SmartIdViewStateMapper extends Converter<SmartIdViewState, SmartIdViewStateHandler> {

    private final Provider<LoadingViewStateHandler> progressProvider;
    private final Provider<GenerateViewStateHandler> generateProvider;
    private final Provider<SignViewStateHandler> signProvider;
    /**
     * Typed as the generic ErrorViewStateHandler and used for the CHECK_KEY_ERROR step.
     */
    private final Provider<ErrorViewStateHandler> checkKeyErrorProvider;
    /**
     * SUCCESS_SIGN uses SuccessViewStateHandler2, a separate type from the SuccessViewStateHandler
     * used for SUCCESS_APPROVE.
     */
    private final Provider<SuccessViewStateHandler2> successSignProvider;
    private final Provider<SuccessGenerationViewStateHandler> successGenerationProvider;
    private final Provider<SuccessViewStateHandler> successApproveProvider;
    private final Provider<ProgressApproveViewStateHandler> progressApproveProvider;
    private final Provider<DuplicatePaymentNumberErrorViewStateHandler> duplicateNumberErrorProvider;
    private final Provider<DuplicatePaymentErrorViewStateHandler> duplicateErrorProvider;
    private final Provider<ConfirmSmsViewStateHandler> confirmSmsProvider;
    private final Provider<GenerateErrorViewStateHandler> generateErrorProvider;
    private final Provider<NeedUpdateProfileViewStateHandler> needUpdateProfileProvider;
    /**
     * Holds DismissOnRetryViewStateHandler instances and serves the SIGN_ERROR step.
     */
    private final Provider<DismissOnRetryViewStateHandler> signErrorProvider;
    /**
     * ConfirmViewStateHandler provider, used for the EXCHEQUER_PAYMENT_WARNING step.
     */
    private final Provider<ConfirmViewStateHandler> exchequerWarningProvider;

    /**
     * Every parameter is a Provider of a distinct handler type, so a swapped argument fails to
     * compile instead of routing a step to the wrong handler.
     */
    public SmartIdViewStateMapper(Provider<LoadingViewStateHandler> progressProvider,
                                  Provider<GenerateViewStateHandler> generateProvider,
                                  Provider<SignViewStateHandler> signProvider, Provider<ErrorViewStateHandler> checkKeyErrorProvider,
                                  Provider<SuccessViewStateHandler2> successSignProvider,
                                  Provider<SuccessGenerationViewStateHandler> successGenerationProvider,
                                  Provider<SuccessViewStateHandler> successApproveProvider,
                                  Provider<ProgressApproveViewStateHandler> progressApproveProvider,
                                  Provider<DuplicatePaymentNumberErrorViewStateHandler> duplicateNumberErrorProvider,
                                  Provider<DuplicatePaymentErrorViewStateHandler> duplicateErrorProvider,
                                  Provider<ConfirmSmsViewStateHandler> confirmSmsProvider,
                                  Provider<GenerateErrorViewStateHandler> generateErrorProvider,
                                  Provider<NeedUpdateProfileViewStateHandler> needUpdateProfileProvider,
                                  Provider<DismissOnRetryViewStateHandler> dismissOnRetryProvider,
                                  Provider<ConfirmViewStateHandler> exchequerWarningProvider) {
        this.progressProvider = progressProvider;
        this.generateProvider = generateProvider;
        this.signProvider = signProvider;
        this.checkKeyErrorProvider = checkKeyErrorProvider;
        this.successSignProvider = successSignProvider;
        this.successGenerationProvider = successGenerationProvider;
        this.successApproveProvider = successApproveProvider;
        this.progressApproveProvider = progressApproveProvider;
        this.duplicateNumberErrorProvider = duplicateNumberErrorProvider;
        this.duplicateErrorProvider = duplicateErrorProvider;
        this.confirmSmsProvider = confirmSmsProvider;
        this.generateErrorProvider = generateErrorProvider;
        this.needUpdateProfileProvider = needUpdateProfileProvider;
        // The constructor parameter name differs from the field; the stored provider is the one
        // returned for SIGN_ERROR.
        this.signErrorProvider = dismissOnRetryProvider;
        this.exchequerWarningProvider = exchequerWarningProvider;
    }

    /**
     * Handlers are fetched lazily, one provider call per map call. For example, a state whose step
     * is CONFIRM_SMS returns confirmSmsProvider.get(), a ConfirmSmsViewStateHandler.
     */
    @Override
    public SmartIdViewStateHandler map(SmartIdViewState state) {
        // A null step makes the enum switch throw NullPointerException before any case is checked.
        switch (state.getStep()) {
            case PROGRESS:
                return progressProvider.get();
            case GENERATE:
                return generateProvider.get();
            case SIGN:
                return signProvider.get();
            case CHECK_KEY_ERROR:
                return checkKeyErrorProvider.get();
            case SUCCESS_SIGN:
                return successSignProvider.get();
            case SUCCESS_GENERATION:
                return successGenerationProvider.get();
            case SUCCESS_APPROVE:
                return successApproveProvider.get();
            case PROGRESS_APPROVE:
                return progressApproveProvider.get();
            case DUPLICATE_PAYMENT_ERROR_NUMBER:
                return duplicateNumberErrorProvider.get();
            case DUPLICATE_PAYMENT_ERROR:
                return duplicateErrorProvider.get();
            case CONFIRM_SMS:
                return confirmSmsProvider.get();
            case GENERATE_ERROR:
                return generateErrorProvider.get();
            case NEED_UPDATE_PROFILE:
                return needUpdateProfileProvider.get();
            case SIGN_ERROR:
                return signErrorProvider.get();
            case EXCHEQUER_PAYMENT_WARNING:
                return exchequerWarningProvider.get();
            // Any other step constant ends here; the exception message includes the step value.
            default:
                throw new IllegalStateException("Unexpected value: " + state.getStep());
        }
    }

    /**
     * There is no mapping from handler back to state, so calling this always fails.
     */
    @Override
    public SmartIdViewState reverseMap(SmartIdViewStateHandler smartIdViewStateHandler) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
