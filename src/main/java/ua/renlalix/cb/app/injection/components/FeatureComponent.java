/*
 * Extends FeatureProvider with a builder that takes a finance component and a network component;
 * both must be set before build() returns the component.
 */
package ua.renlalix.cb.app.injection.components;

import app.di3.FinanceComponent;
import app.di3.NetworkComponent;

public interface FeatureComponent extends FeatureProvider {

    interface Builder {

        Builder setCoreComponent(FinanceComponent financeComponent);

        Builder setSecondaryComponent(NetworkComponent networkComponent);

        FeatureComponent build();
    }
}
