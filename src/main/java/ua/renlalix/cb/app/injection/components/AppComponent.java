/*
 * Declares the root graph type by combining CommonComponent, the app.di3 AppComponent,
 * FeatureProvider, KfProvider and CoreComponent, so one object answers all their accessors. The
 * nested builder collects the Application plus twelve component dependencies before build.
 */
package ua.renlalix.cb.app.injection.components;

import android.app.Application;

import app.di3.AgreementComponent;
import app.factories.AnalyticsComponent;
import app.di3.ClientComponent;
import app.di3.CreditComponent;
import app.di3.CreditRequestComponent;
import app.di3.DocumentComponent;
import app.di3.FinanceComponent;
import app.di3.ReceiptComponent;
import app.di3.WalletComponent;

public interface AppComponent extends CommonComponent, app.di3.AppComponent, FeatureProvider, KfProvider, CoreComponent {

    /**
     * Each setter returns the builder for chaining; the application class calls every one before
     * build, passing concrete components that must implement these parameter types.
     */
    public interface AppComponentBuilder {
        AppComponentBuilder application(Application application);

        AppComponent build();

        AppComponentBuilder clientComponent(ClientComponent clientComponent);

        AppComponentBuilder coreComponent(CoreComponent coreComponent);

        AppComponentBuilder creditComponent(CreditComponent creditComponent);

        AppComponentBuilder creditRequestComponent(CreditRequestComponent creditRequestComponent);

        AppComponentBuilder agreementComponent(AgreementComponent agreementComponent);
        AppComponentBuilder walletComponent(WalletComponent walletComponent);
        AppComponentBuilder documentComponent(DocumentComponent documentComponent);

        AppComponentBuilder featureProvider(FeatureProvider featureProvider);

        AppComponentBuilder financeComponent(FinanceComponent financeComponent);

        AppComponentBuilder kfProvider(KfProvider kfProvider);

        AppComponentBuilder analyticsComponent(AnalyticsComponent analyticsComponent);

        AppComponentBuilder receiptComponent(ReceiptComponent receiptComponent);
    }
}
