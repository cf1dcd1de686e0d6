/*
 * Builds navigation objects for six separate Cicerone stacks, tagged Fm, Bo, In, Dm, Ek and Xm.
 * For each tag, one method wraps that stack's NavigatorHolder and the other wraps its Router, so
 * both objects for a tag work on the same Cicerone instance. Every call creates a new wrapper, but
 * all wrappers for a tag share the holder and router owned by this module instance. A second
 * NavigationModule would therefore give wholly separate stacks. The In and Ek router-side objects
 * also take injected app services.
 */
package app.di2;

import app.analytics.SessionClient;
import app.auth2.AuthLoginNavigator;
import app.auth2.AuthLoginView;
import app.auth2.DelegatingRouter;
import app.config.CompanySession;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.deposit.DepositRouter;
import deposits.DepositSignNavigator;
import app.deposit.DepositSignNavigatorImpl;
import app.mapper.CompanyMapper;
import app.navigation.CompanyOpener;
import app.navigation.NavigatorDelegate;
import app.navigation.RouterCompanyOpener;
import app.navigation2.ProfileAccountRouter;
import app.navigation2.ProfileAccountRouterImpl;
import app.navigation2.RouterDelegate;
import app.navigation4.PaymentsRouter;
import app.navigation4.RouterCommandHandler;
import navigation.router.CiceroneScreenSwitcher;
import navigation.router.DelegatingNavigator;
import navigation.router.ScreenSwitcher;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public class NavigationModule {
    /**
     * The six holders are created when the module is constructed and are never replaced.
     * Cicerone.create() gives each holder its own Router and NavigatorHolder, so commands sent on
     * one tag's router reach only the navigator set on that tag's holder.
     */
    private final Cicerone<Router> fmCiceroneHolder = Cicerone.create();
    private final Cicerone<Router> boCiceroneHolder = Cicerone.create();
    private final Cicerone<Router> inCiceroneHolder = Cicerone.create();
    private final Cicerone<Router> dmCiceroneHolder = Cicerone.create();
    private final Cicerone<Router> ekCiceroneHolder = Cicerone.create();
    private final Cicerone<Router> xmCiceroneHolder = Cicerone.create();

    /**
     * Wraps the Xm NavigatorHolder, not the router; the ScreenSwitcher from provideXmNavigator
     * sends its commands through the Xm Router to whatever navigator is set on this holder.
     */
    public DelegatingNavigator provideXmRouter() {
        return new DelegatingNavigator(xmCiceroneHolder.getNavigatorHolder());
    }

    public ScreenSwitcher provideXmNavigator() {
        return new CiceroneScreenSwitcher(xmCiceroneHolder.getRouter());
    }

    public DelegatingRouter provideEkRouter() {
        return new DelegatingRouter(ekCiceroneHolder.getNavigatorHolder());
    }

    /**
     * Gives AuthLoginNavigator the Ek Router plus four injected services; the ProfileAccountRouter
     * parameter is the same type that provideInNavigator returns.
     */
    public AuthLoginView provideEkNavigator(ProfileAccountRouter profileAccountRouter, AppContextProvider appContextProvider, SessionData sessionData, SessionClient sessionClient) {
        return new AuthLoginNavigator(ekCiceroneHolder.getRouter(), profileAccountRouter, appContextProvider, sessionData, sessionClient);
    }

    public DepositRouter provideDmRouter() {
        return new DepositRouter(dmCiceroneHolder.getNavigatorHolder());
    }

    public DepositSignNavigator provideDmNavigator() {
        return new DepositSignNavigatorImpl(dmCiceroneHolder.getRouter());
    }

    public NavigatorDelegate provideFmRouter() {
        return new NavigatorDelegate(fmCiceroneHolder.getNavigatorHolder());
    }

    public CompanyOpener provideFmNavigator() {
        return new RouterCompanyOpener(fmCiceroneHolder.getRouter());
    }

    public RouterDelegate provideInRouter() {
        return new RouterDelegate(inCiceroneHolder.getNavigatorHolder());
    }

    /**
     * Builds ProfileAccountRouterImpl from the In Router and the four arguments, forwarded in the
     * order declared.
     */
    public ProfileAccountRouter provideInNavigator(SessionClient paymentProcessor, CompanySession companyStorage, CompanyMapper companyMapper, DeviceInfo featureToggles) {
        return new ProfileAccountRouterImpl(inCiceroneHolder.getRouter(), paymentProcessor, companyStorage, companyMapper, featureToggles);
    }

    /**
     * Fully qualified because the imported app.navigation.NavigatorDelegate, returned by
     * provideFmRouter, is a different type with the same simple name.
     */
    public app.navigation4.NavigatorDelegate provideBoRouter() {
        return new app.navigation4.NavigatorDelegate(boCiceroneHolder.getNavigatorHolder());
    }

    public PaymentsRouter provideBoNavigator() {
        return new RouterCommandHandler(boCiceroneHolder.getRouter());
    }
}
