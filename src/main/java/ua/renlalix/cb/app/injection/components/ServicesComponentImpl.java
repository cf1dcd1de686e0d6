/*
 * Supplies dialog and event callbacks. Each is taken from an event factory's getInstance() and
 * wrapped in DoubleCheck, so one object per callback type is created on first request and then
 * reused for this component. No parent components or modules are involved: build() just calls the
 * private constructor, which runs initialize() once. Because no provider here reads another, the
 * assignments in initialize() can be reordered freely. Field names follow the callback type they
 * hold, not the factory, so TemplateUpdateEventFactory, for example, backs the
 * StringOptionalCallback.
 */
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
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ServicesComponentImpl implements SimpleComponent {

    /**
     * Filled from TemplateUpdateEventFactory; served by getStringOptionalCallback().
     */
    private Provider<StringOptionalCallback> stringOptionalCallbackProvider;

    /**
     * Filled from PaymentRemoveEventFactory; served by getStringSelectionCallback().
     */
    private Provider<StringSelectionCallback> stringSelectionCallbackProvider;

    /**
     * Filled from ShowBiometricDialogEventFactory; served by getBiometricDataCallback().
     */
    private Provider<BiometricDataCallback> biometricDataCallbackProvider;

    /**
     * Filled from BiometricDialogResultEventFactory; served by getBiometricResultCallback().
     */
    private Provider<BiometricResultCallback> biometricResultCallbackProvider;

    /**
     * Filled from PaymentCreateEventFactory; served by getStringValueCallback().
     */
    private Provider<StringValueCallback> stringValueCallbackProvider;

    /**
     * Filled from CreditRepayPaymentEventFactory; served by getPaymentCallback().
     */
    private Provider<PaymentCallback> paymentCallbackProvider;

    /**
     * Filled from CreditOrderSendEventFactory; served by getStringResultCallback().
     */
    private Provider<StringResultCallback> stringResultCallbackProvider;

    private Provider<Object> electronicDocumentsRefreshProvider;

    /**
     * Filled from ValviVelRefreshJournalEventFactory; served by getStringInputCallback().
     */
    private Provider<StringInputCallback> stringInputCallbackProvider;

    /**
     * Filled from OpenMenuEventFactory; served by getMenuCallback().
     */
    private Provider<MenuCallback> menuCallbackProvider;

    /**
     * Filled from ChoicePeriodEventFactory; served by getPeriodSelectionCallback().
     */
    private Provider<PeriodSelectionCallback> periodSelectionCallbackProvider;

    /**
     * Filled from ChoicePeriodSuccessEventFactory; served by getPeriodCallback().
     */
    private Provider<PeriodCallback> periodCallbackProvider;

    /**
     * Filled from EnableLoginByBiometricsEventFactory; served by getBooleanCallback().
     */
    private Provider<BooleanCallback> booleanCallbackProvider;

    /**
     * Private, so components come only from the builder; runs initialize() once per instance.
     */
    private ServicesComponentImpl() {
        initialize();
    }

    /**
     * Returns a fresh builder on each call, and each build() gives a separate component.
     */
    public static SimpleComponent.SimpleComponentBuilder builder() {
        return new ServicesComponentBuilder();
    }

    /**
     * The raw (Provider) casts, with the unchecked suppression, let each factory be wrapped
     * whatever its declared type. Java then does not match factory output to field type, so any
     * mismatch shows up only when the matching getter runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
        this.stringOptionalCallbackProvider =
                DoubleCheck.provider((Provider) TemplateUpdateEventFactory.getInstance());
        this.stringSelectionCallbackProvider =
                DoubleCheck.provider((Provider) PaymentRemoveEventFactory.getInstance());
        this.biometricDataCallbackProvider =
                DoubleCheck.provider((Provider) ShowBiometricDialogEventFactory.getInstance());
        this.biometricResultCallbackProvider =
                DoubleCheck.provider((Provider) BiometricDialogResultEventFactory.getInstance());
        this.stringValueCallbackProvider =
                DoubleCheck.provider((Provider) PaymentCreateEventFactory.getInstance());
        this.paymentCallbackProvider =
                DoubleCheck.provider((Provider) CreditRepayPaymentEventFactory.getInstance());
        this.stringResultCallbackProvider =
                DoubleCheck.provider((Provider) CreditOrderSendEventFactory.getInstance());
        this.electronicDocumentsRefreshProvider = DoubleCheck
                .provider((Provider) ElectronicDocumentsRefreshJournalEventFactory.getInstance());
        this.stringInputCallbackProvider = DoubleCheck
                .provider((Provider) ValviVelRefreshJournalEventFactory.getInstance());
        this.menuCallbackProvider = DoubleCheck.provider((Provider) OpenMenuEventFactory.getInstance());
        this.periodSelectionCallbackProvider =
                DoubleCheck.provider((Provider) ChoicePeriodEventFactory.getInstance());
        this.periodCallbackProvider =
                DoubleCheck.provider((Provider) ChoicePeriodSuccessEventFactory.getInstance());
        this.booleanCallbackProvider =
                DoubleCheck.provider((Provider) EnableLoginByBiometricsEventFactory.getInstance());
    }

    /**
     * Every getter reads its DoubleCheck provider. The first call asks the factory's instance for
     * the object, and later calls on this component return that same object.
     */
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
     * Has no setters, so build() cannot fail on absent inputs. Each build() yields a new component
     * with its own cached callbacks, so callbacks are shared only within one component.
     */
    private static final class ServicesComponentBuilder
            implements SimpleComponent.SimpleComponentBuilder {

        @Override
        public SimpleComponent build() {
            return new ServicesComponentImpl();
        }
    }
}
