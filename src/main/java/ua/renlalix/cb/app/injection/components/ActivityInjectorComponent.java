/*
 * Declares a component that only inherits WalletComponent's members. Its nested builder has four
 * setters that take the finance, client, receipt and credit request components, and each setter
 * returns the builder so calls can be chained before build().
 */
package ua.renlalix.cb.app.injection.components;

import app.di3.FinanceComponent;
import app.di3.ClientComponent;
import app.di3.CreditRequestComponent;
import app.di3.ReceiptComponent;
import app.di3.WalletComponent;

public interface ActivityInjectorComponent extends WalletComponent {

    interface Builder {

        Builder financeComponent(FinanceComponent financeComponent);

        Builder clientComponent(ClientComponent clientComponent);

        Builder receiptComponent(ReceiptComponent receiptComponent);

        Builder creditRequestComponent(CreditRequestComponent creditRequestComponent);

        ActivityInjectorComponent build();
    }
}
