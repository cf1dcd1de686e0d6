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
import app.deposit.DepositSignNavigator;
import app.deposit.DepositSignNavigatorImpl;
import app.mapper.CompanyMapper;
import app.navigation.CompanyOpener;
import app.navigation.NavigatorDelegate;
import app.navigation.RouterCompanyOpener;
import app.navigation2.ProfileAccountRouter;
import app.navigation2.ProfileAccountRouterImpl;
import app.navigation2.RouterDelegate;
import app.navigation4.PaymentsDelegatingRouter;
import app.navigation4.PaymentsRouter;
import app.navigation4.RouterCommandHandler;
import navigation.router.CiceroneScreenSwitcher;
import navigation.router.DelegatingNavigator;
import navigation.router.ScreenSwitcher;
import ru.terrakok.cicerone.f_2;

/**
 * Each section has one holder, and that section's router and navigator both come from it. The pair
 * stays linked only while both providers use the same holder.
 */
public class NavigationModule {
    /**
     * Holders are created once per module instance; a second module instance gets unrelated
     * holders.
     */
    private final ru.terrakok.cicerone.b_2<f_2> fmCiceroneHolder = ru.terrakok.cicerone.b_2.a();
    private final ru.terrakok.cicerone.b_2<f_2> boCiceroneHolder = ru.terrakok.cicerone.b_2.a();
    private final ru.terrakok.cicerone.b_2<f_2> inCiceroneHolder = ru.terrakok.cicerone.b_2.a();
    private final ru.terrakok.cicerone.b_2<f_2> dmCiceroneHolder = ru.terrakok.cicerone.b_2.a();
    private final ru.terrakok.cicerone.b_2<f_2> ekCiceroneHolder = ru.terrakok.cicerone.b_2.a();
    private final ru.terrakok.cicerone.b_2<f_2> xmCiceroneHolder = ru.terrakok.cicerone.b_2.a();

    public DelegatingNavigator provideXmRouter() {
        // Every call constructs a new object; only the holder underneath is shared between calls.
        return new DelegatingNavigator(xmCiceroneHolder.c());
    }

    public ScreenSwitcher provideXmNavigator() {
        return new CiceroneScreenSwitcher(xmCiceroneHolder.d());
    }

    public DelegatingRouter provideEkRouter() {
        return new DelegatingRouter(ekCiceroneHolder.c());
    }

    /**
     * Takes a ProfileAccountRouter, the type provideInNavigator returns, so the component must
     * resolve that binding before this one.
     */
    public AuthLoginView provideEkNavigator(ProfileAccountRouter profileAccountRouter, AppContextProvider appContextProvider, SessionData sessionData, SessionClient sessionClient) {
        return new AuthLoginNavigator(ekCiceroneHolder.d(), profileAccountRouter, appContextProvider, sessionData, sessionClient);
    }

    public DepositRouter provideDmRouter() {
        return new DepositRouter(dmCiceroneHolder.c());
    }

    public DepositSignNavigator provideDmNavigator() {
        return new DepositSignNavigatorImpl(dmCiceroneHolder.d());
    }

    public NavigatorDelegate provideFmRouter() {
        return new NavigatorDelegate(fmCiceroneHolder.c());
    }

    /**
     * Uses the same holder as provideFmRouter; pointing either one at another holder breaks the
     * pairing.
     */
    public CompanyOpener provideFmNavigator() {
        return new RouterCompanyOpener(fmCiceroneHolder.d());
    }

    public RouterDelegate provideInRouter() {
        return new RouterDelegate(inCiceroneHolder.c());
    }

    public ProfileAccountRouter provideInNavigator(SessionClient paymentProcessor, CompanySession companyStorage, CompanyMapper companyMapper, DeviceInfo featureToggles) {
        return new ProfileAccountRouterImpl(inCiceroneHolder.d(), paymentProcessor, companyStorage, companyMapper, featureToggles);
    }

    public PaymentsDelegatingRouter provideBoRouter() {
        return new PaymentsDelegatingRouter(boCiceroneHolder.c());
    }

    public PaymentsRouter provideBoNavigator() {
        return new RouterCommandHandler(boCiceroneHolder.d());
    }
}
