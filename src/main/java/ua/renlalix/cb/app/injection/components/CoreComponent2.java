/*
 * Extends FinanceComponent with a builder that must be given an AppContextProvider before build()
 * returns the component.
 */
package ua.renlalix.cb.app.injection.components;

import app.context.AppContextProvider;
import app.di3.FinanceComponent;

public interface CoreComponent2 extends FinanceComponent {

    interface Builder {

        Builder setAppContextProvider(AppContextProvider appContextProvider);

        CoreComponent2 build();
    }
}
