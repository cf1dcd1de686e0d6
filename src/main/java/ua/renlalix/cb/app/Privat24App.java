package ua.renlalix.cb.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.DelegatingWorkerFactory;
import androidx.work.WorkerFactory;

import agreement.AgreementFeatureComponent;
import agreement.AgreementFeatureComponentImpl;

import analytics.AnalyticsFeatureComponent;
import analytics.AnalyticsFeatureComponentImpl;

import app.context.AppContextProvider;

import client.ClientFeatureComponent;
import client.ClientFeatureComponentImpl;

import app.core.LocaleWrapper;

import creditrequest.CreditRequestFeatureComponent;
import creditrequest.CreditRequestFeatureComponentImpl;

import dependencies.BaseAppComponent;

import document.DocumentFeatureComponent;
import document.DocumentFeatureComponentImpl;

import reactive.ReactivePlugins;

import startup.ApplicationInstaller;

import timber.log.Timber;

import ua.renlalix.cb.app.injection.components.ActivityInjectorComponent;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.app.injection.components.AppComponentImpl;
import ua.renlalix.cb.app.injection.components.FeatureComponent;
import ua.renlalix.cb.app.injection.components.FeatureComponentImpl;
import ua.renlalix.cb.app.injection.components.ModuleComponent;
import ua.renlalix.cb.app.injection.components.NetworkComponent;
import ua.renlalix.cb.app.injection.components.PaymentComponent;
import ua.renlalix.cb.app.injection.components.PaymentComponentImpl;
import ua.renlalix.cb.app.injection.components.PresentationComponent;
import ua.renlalix.cb.app.injection.components.RootComponent;
import ua.renlalix.cb.app.injection.components.RootComponentImpl;
import ua.renlalix.cb.app.injection.components.SimpleComponent;
import ua.renlalix.cb.app.injection.components.SimpleComponentImpl;
import ua.renlalix.cb.app.injection.components.ViewModelComponent;
import ua.renlalix.cb.app.injection.components.ViewModelComponentImpl;

/**
 * Holds process-wide statics for the locale wrapper, contexts and the injection graph, and
 * supplies the WorkManager configuration.
 */
public class Privat24App extends Application implements AppContextProvider, androidx.work.Configuration.Provider {
    private static Context appContext;
    private static AppComponent appComponent;
    private static Context localizedContext;
    private static LocaleWrapper localeManager;
    private final DelegatingWorkerFactory workerFactory = new DelegatingWorkerFactory();

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static LocaleWrapper getLocaleManager() {
        return localeManager;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Requires localeManager and appContext to be set, so only call after onCreate has assigned
     * appContext.
     */
    public static void updateLocalizedContext() {
        localizedContext = localeManager.wrapContext(appContext);
    }

    @Override
    public String getAppName() {
        // Depends on appComponent, which stays null until onCreate finishes building the graph.
        return appComponent.getFlutterModule().getCompanyId();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the wrapper is normally created here from the
        // raw base context.
        if (localeManager == null) {
            localeManager = new LocaleWrapper(base);
        }
        // The application base context is wrapped so resources resolve with the wrapped locale.
        super.attachBaseContext(localeManager.wrapContext(base));
        // Installation runs after the base context is attached, so it sees the wrapped context.
        ApplicationInstaller.install(this);
    }

    @Override
    public Resources getAppResources() {
        return getResources();
    }

    @Override
    public BaseAppComponent getBaseAppComponent() {
        return appComponent;
    }

    @Override
    public Context getContext() {
        // Returns null until onCreate has run updateLocalizedContext.
        return localizedContext;
    }

    @SuppressLint({"RestrictedApi"})
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Each call adds both factories again to the same delegating factory, so repeated calls
        // register duplicates. The app factory is added first, so it is tried before the default
        // one.
        this.workerFactory.addFactory(appComponent.getWorkerFactory());
        this.workerFactory.addFactory(WorkerFactory.getDefaultWorkerFactory());
        // Level 4 is the android.util.Log INFO priority.
        return new androidx.work.Configuration.Builder().setWorkerFactory(this.workerFactory).setMinimumLoggingLevel(4).build();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The returned wrapped context is discarded; only side effects of wrapContext apply here.
        localeManager.wrapContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fallback if attachBaseContext did not create it; getContext may still be null at this
        // point.
        if (localeManager == null) {
            localeManager = new LocaleWrapper(getContext());
        }
        appContext = getApplicationContext();
        updateLocalizedContext();
        // All Timber output goes to a tree whose log does nothing.
        Timber.plant(new NoOpLogTree());
        ReactivePlugins.setErrorHandler(Timber::d);
        // Build order matters: each component must exist before the builders that take it. Root
        // comes first, then credit request and analytics, client, agreement, and so on, and the
        // app component comes last.
        RootComponent rootComponent = RootComponentImpl.builder().application(this).build();
        CreditRequestFeatureComponent creditRequestComponent = CreditRequestFeatureComponentImpl.builder().financeComponent(rootComponent).build();
        AnalyticsFeatureComponent analyticsComponent = AnalyticsFeatureComponentImpl.builder().financeComponent(rootComponent).build();
        ClientFeatureComponent clientComponent = ClientFeatureComponentImpl.builder().financeComponent(rootComponent).creditRequestComponent(creditRequestComponent).analyticsComponent(analyticsComponent).build();
        AgreementFeatureComponent agreementComponent = AgreementFeatureComponentImpl.builder().financeComponent(rootComponent).clientComponent(clientComponent).analyticsComponent(analyticsComponent).build();
        SimpleComponent receiptComponent = SimpleComponentImpl.builder().build();
        ActivityInjectorComponent walletComponent = ModuleComponent.builder().financeComponent(rootComponent).clientComponent(clientComponent).receiptComponent(receiptComponent).creditRequestComponent(creditRequestComponent).build();
        FeatureComponent featureComponent = FeatureComponentImpl.builder().financeComponent(rootComponent).analyticsComponent(analyticsComponent).build();
        ViewModelComponent creditComponent = ViewModelComponentImpl.builder().featureProvider(featureComponent).build();
        PaymentComponent kfProvider = PaymentComponentImpl.builder().financeComponent(rootComponent).featureProvider(featureComponent).build();
        DocumentFeatureComponent documentComponent = DocumentFeatureComponentImpl.builder().financeComponent(rootComponent).creditRequestComponent(creditRequestComponent).analyticsComponent(analyticsComponent).build();
        NetworkComponent coreComponent = PresentationComponent.builder().financeComponent(rootComponent).analyticsComponent(analyticsComponent).clientComponent(clientComponent).kfProvider(kfProvider).documentComponent(documentComponent).build();
        // appComponent becomes non-null only here; static getters return null before this.
        appComponent = AppComponentImpl.builder().application(this).receiptComponent(receiptComponent).financeComponent(rootComponent).clientComponent(clientComponent).creditRequestComponent(creditRequestComponent).analyticsComponent(analyticsComponent).agreementComponent(agreementComponent).walletComponent(walletComponent).featureProvider(featureComponent).creditComponent(creditComponent).kfProvider(kfProvider).coreComponent(coreComponent).documentComponent(documentComponent).build();
    }

    // Discards every log call.
    private static class NoOpLogTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
        }
    }
}
