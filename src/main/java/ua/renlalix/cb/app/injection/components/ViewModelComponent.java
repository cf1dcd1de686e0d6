/*
 * CreditComponent whose builder must receive a FeatureProvider before build;
 * ViewModelComponentImpl implements it.
 */
package ua.renlalix.cb.app.injection.components;

import app.di3.CreditComponent;

public interface ViewModelComponent extends CreditComponent {

    public interface ViewModelComponentBuilder {
        ViewModelComponent build();

        ViewModelComponentBuilder featureProvider(FeatureProvider featureProvider);
    }
}
