/*
 * Extends CoreComponent with a builder taking finance, analytics, client and document components
 * plus a KfProvider; PresentationComponent implements both.
 */
package ua.renlalix.cb.app.injection.components;

import app.factories.AnalyticsComponent;
import app.di3.ClientComponent;
import app.di3.DocumentComponent;
import app.di3.FinanceComponent;

public interface NetworkComponent extends CoreComponent {

    /**
     * All five setters must be called before build; PresentationComponent's builder throws
     * otherwise.
     */
    public interface NetworkComponentBuilder {
        NetworkComponentBuilder financeComponent(FinanceComponent financeComponent);

        NetworkComponentBuilder analyticsComponent(AnalyticsComponent analyticsComponent);

        NetworkComponent build();

        NetworkComponentBuilder clientComponent(ClientComponent clientComponent);

        NetworkComponentBuilder documentComponent(DocumentComponent documentComponent);

        NetworkComponentBuilder kfProvider(KfProvider kfProvider);
    }
}
