package ua.renlalix.cb.app.injection.components;

import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.dialog.BooleanCallback;
import app.dialog.MenuCallback;
import app.dialog.PaymentCallback;
import app.dialog.PeriodCallback;
import app.dialog.PeriodSelectionCallback;
import app.dialog.StringInputCallback;
import app.dialog.StringOptionalCallback;
import app.dialog.StringResultCallback;
import app.dialog.StringSelectionCallback;
import app.dialog.StringValueCallback;
import app.event.pipelines.BiometricDialogResultEventFactory;
import app.event.pipelines.ChoicePeriodEventFactory;
import app.event.pipelines.ChoicePeriodSuccessEventFactory;
import app.event.pipelines.CreditOrderSendEventFactory;
import app.event.pipelines.CreditRepayPaymentEventFactory;
import app.event.pipelines.ElectronicDocumentsRefreshJournalEventFactory;
import app.event.pipelines.ValviVelRefreshJournalEventFactory;
import app.event.pipelines.EnableLoginByBiometricsEventFactory;
import app.event.pipelines.OpenMenuEventFactory;
import app.event.pipelines.PaymentCreateEventFactory;
import app.event.pipelines.PaymentRemoveEventFactory;
import app.event.pipelines.ShowBiometricDialogEventFactory;
import app.event.pipelines.TemplateUpdateEventFactory;

/**
 * Needs no outside input: every provider is built from a factory's getInstance().
 */
public final class ServicesComponentImpl implements SimpleComponent {

    private vc.a_2<StringOptionalCallback> stringOptionalCallbackProvider;

    private vc.a_2<StringSelectionCallback> stringSelectionCallbackProvider;

    private vc.a_2<BiometricDataCallback> biometricDataCallbackProvider;

    private vc.a_2<BiometricResultCallback> biometricResultCallbackProvider;

    private vc.a_2<StringValueCallback> stringValueCallbackProvider;

    private vc.a_2<PaymentCallback> paymentCallbackProvider;

    private vc.a_2<StringResultCallback> stringResultCallbackProvider;

    /**
     * Declared as Object and never returned by any method here, unlike the other fields.
     */
    private vc.a_2<Object> electronicDocumentsRefreshProvider;

    private vc.a_2<StringInputCallback> stringInputCallbackProvider;

    private vc.a_2<MenuCallback> menuCallbackProvider;

    private vc.a_2<PeriodSelectionCallback> periodSelectionCallbackProvider;

    private vc.a_2<PeriodCallback> periodCallbackProvider;

    private vc.a_2<BooleanCallback> booleanCallbackProvider;

    /**
     * Private; builder() is the only way in, and build() takes no arguments.
     */
    private ServicesComponentImpl() {
        initialize();
    }

    public static SimpleComponent.SimpleComponentBuilder builder() {
        return new ServicesComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Each field takes a factory instance; no field depends on another, so the order here is
        // free.
        this.stringOptionalCallbackProvider =
                qa.c_2.b((vc.a_2) TemplateUpdateEventFactory.getInstance());
        this.stringSelectionCallbackProvider =
                qa.c_2.b((vc.a_2) PaymentRemoveEventFactory.getInstance());
        this.biometricDataCallbackProvider =
                qa.c_2.b((vc.a_2) ShowBiometricDialogEventFactory.getInstance());
        this.biometricResultCallbackProvider =
                qa.c_2.b((vc.a_2) BiometricDialogResultEventFactory.getInstance());
        this.stringValueCallbackProvider =
                qa.c_2.b((vc.a_2) PaymentCreateEventFactory.getInstance());
        this.paymentCallbackProvider =
                qa.c_2.b((vc.a_2) CreditRepayPaymentEventFactory.getInstance());
        this.stringResultCallbackProvider =
                qa.c_2.b((vc.a_2) CreditOrderSendEventFactory.getInstance());
        this.electronicDocumentsRefreshProvider = qa.c_2
                .b((vc.a_2) ElectronicDocumentsRefreshJournalEventFactory.getInstance());
        // The reporting refresh factory feeds the string input callback returned by
        // getStringInputCallback().
        this.stringInputCallbackProvider = qa.c_2
                .b((vc.a_2) ValviVelRefreshJournalEventFactory.getInstance());
        this.menuCallbackProvider = qa.c_2.b((vc.a_2) OpenMenuEventFactory.getInstance());
        this.periodSelectionCallbackProvider =
                qa.c_2.b((vc.a_2) ChoicePeriodEventFactory.getInstance());
        this.periodCallbackProvider =
                qa.c_2.b((vc.a_2) ChoicePeriodSuccessEventFactory.getInstance());
        this.booleanCallbackProvider =
                qa.c_2.b((vc.a_2) EnableLoginByBiometricsEventFactory.getInstance());
    }

    @Override
    public PaymentCallback getPaymentCallback() {
        return paymentCallbackProvider.get();
    }

    @Override
    public StringResultCallback getStringResultCallback() {
        return stringResultCallbackProvider.get();
    }

    @Override
    public StringValueCallback getStringValueCallback() {
        return stringValueCallbackProvider.get();
    }

    @Override
    public PeriodCallback getPeriodCallback() {
        return periodCallbackProvider.get();
    }

    @Override
    public StringSelectionCallback getStringSelectionCallback() {
        return stringSelectionCallbackProvider.get();
    }

    @Override
    public StringOptionalCallback getStringOptionalCallback() {
        return stringOptionalCallbackProvider.get();
    }

    @Override
    public MenuCallback getMenuCallback() {
        return menuCallbackProvider.get();
    }

    @Override
    public BiometricResultCallback getBiometricResultCallback() {
        return biometricResultCallbackProvider.get();
    }

    @Override
    public BiometricDataCallback getBiometricDataCallback() {
        return biometricDataCallbackProvider.get();
    }

    @Override
    public BooleanCallback getBooleanCallback() {
        return booleanCallbackProvider.get();
    }

    @Override
    public StringInputCallback getStringInputCallback() {
        return stringInputCallbackProvider.get();
    }

    @Override
    public PeriodSelectionCallback getPeriodSelectionCallback() {
        return periodSelectionCallbackProvider.get();
    }

    /**
     * Has no setters, because the component needs no dependencies.
     */
    private static final class ServicesComponentBuilder
            implements SimpleComponent.SimpleComponentBuilder {

        @Override
        public SimpleComponent build() {
            return new ServicesComponentImpl();
        }
    }
}
