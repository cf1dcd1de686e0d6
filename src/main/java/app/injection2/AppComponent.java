/*
 * Declares the root component, which inherits DocumentComponent's methods, and a builder that
 * takes the finance, network and credit-request components before build() assembles it.
 */
package app.injection2;

import app.di3.CreditRequestComponent;
import app.di3.DocumentComponent;
import app.di3.FinanceComponent;
import app.di3.NetworkComponent;

public interface AppComponent extends DocumentComponent {
    interface AppComponentBuilder {
        AppComponentBuilder setFinanceComponent(FinanceComponent financeComponent);

        AppComponentBuilder setNetworkComponent(NetworkComponent networkComponent);

        AppComponent build();

        AppComponentBuilder setCreditRequestComponent(CreditRequestComponent creditRequestComponent);
    }
}
