/*
 * Dagger factory that builds PaymentViewModelFactory from two providers, the view-model creator
 * map and the session data, reading each provider anew on every get call.
 */
package ua.renlalix.cb.ui.payment;

import androidx.lifecycle.ViewModel;

import app.config.SessionData;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModelFactory_Factory implements Factory<PaymentViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    private final Provider<SessionData> configProvider;

    public PaymentViewModelFactory_Factory(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider,
            Provider<SessionData> configProvider) {
        this.creatorsProvider = creatorsProvider;

        this.configProvider = configProvider;
    }

    @Override
    public PaymentViewModelFactory get() {
        // Each call asks both providers again and returns a new PaymentViewModelFactory.
        return newInstance(creatorsProvider.get(), configProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; nothing is resolved until get.
     */
    public static PaymentViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>
            , Provider<ViewModel>>> creatorsProvider, Provider<SessionData> configProvider) {
        return new PaymentViewModelFactory_Factory(creatorsProvider, configProvider);
    }

    /**
     * Direct construction path for callers that already hold the values; arguments go straight to
     * the PaymentViewModelFactory constructor.
     */
    public static PaymentViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators
            , SessionData config) {
        return new PaymentViewModelFactory(creators, config);
    }
}
