package app.injection2;

import app.di3.CreditRequestComponent;
import app.di3.DocumentComponent;
import app.di3.FinanceComponent;
import app.di3.NetworkComponent;

/**
 * Root graph; its builder requires all three component dependencies before build succeeds.
 */
public interface AppComponent extends DocumentComponent {
    interface AppComponentBuilder {
        AppComponentBuilder setNetworkModule(FinanceComponent networkModule);

        AppComponentBuilder setAppModule(NetworkComponent appModule);

        AppComponent build();

        AppComponentBuilder setStorageModule(CreditRequestComponent storageModule);
    }
}
