/*
 * Declares the navigation getters that other components rely on; two types named NavigatorDelegate
 * meet here, one imported and one written out in full.
 */
package ua.renlalix.cb.app.injection.components;

import app.navigation.CompanyOpener;
import app.navigation2.ProfileAccountRouter;
import app.navigation2.RouterDelegate;
import app.navigation.NavigatorDelegate;
import app.navigation4.PaymentsRouter;
import app.deposit.DepositRouter;
import deposits.DepositSignNavigator;
import app.auth2.AuthLoginView;
import app.auth2.DelegatingRouter;
import navigation.router.DelegatingNavigator;
import navigation.router.ScreenSwitcher;

/**
 * Navigation objects offered to other components. BankComponentImpl reads provideProfileAccountRouter() through
 * this type; FeatureComponentImpl supplies every method, each backed by its own provider field.
 */
public interface FeatureProvider {

    NavigatorDelegate provideNavigatorDelegate();

    DelegatingRouter provideDelegatingRouter();

    DepositSignNavigator provideDepositSignNavigator();

    DepositRouter provideDepositRouter();

    CompanyOpener provideCompanyOpener();

    /**
     * BankComponentImpl wraps this result in a null check, so returning null fails there with
     * NullPointerException.
     */
    ProfileAccountRouter provideProfileAccountRouter();

    DelegatingNavigator provideDelegatingNavigator();

    ScreenSwitcher provideScreenSwitcher();

    /**
     * Written fully qualified to tell it apart from the imported app.navigation NavigatorDelegate
     * of provideNavigatorDelegate().
     */
    app.navigation4.NavigatorDelegate providePaymentsNavigator();

    PaymentsRouter providePaymentsRouter();

    AuthLoginView provideAuthLoginView();

    RouterDelegate provideRouterDelegate();
}
