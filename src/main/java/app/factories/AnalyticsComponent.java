/*
 * Declares the analytics injection component and its builder, which must receive a
 * FinanceComponent before build can return an instance.
 */
package app.factories;

import app.di3.FinanceComponent;
import app.di3.NetworkComponent;

public interface AnalyticsComponent extends NetworkComponent {

    interface ComponentBuilder {
        /**
         * Required component dependencies
         */
        ComponentBuilder withDependencies(FinanceComponent dependencies);

        /**
         * Build fully configured component instance
         */
        AnalyticsComponent build();
    }
}
