/*
 * Joins KfProvider's error getters with a builder that needs a finance component and a
 * FeatureProvider; BankComponentImpl implements it.
 */
package ua.renlalix.cb.app.injection.components;

import app.di3.FinanceComponent;

public interface PaymentComponent extends KfProvider {

    interface Builder {

        Builder setCoreComponent(FinanceComponent financeComponent);

        PaymentComponent build();

        Builder setFeatureComponent(FeatureProvider featureProvider);
    }
}
