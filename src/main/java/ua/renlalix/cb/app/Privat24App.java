/*
 * Acts as the process-wide Application: it wraps its base context with a LocaleWrapper, builds the
 * whole dependency graph in onCreate, serves that graph and a localized context through static
 * fields and accessors, and supplies WorkManager's configuration. Android calls attachBaseContext
 * before onCreate, so the locale manager exists first, while appContext, localizedContext and
 * appComponent stay null until onCreate has run. getAppName, getSettings, getContext and
 * getWorkManagerConfiguration therefore give usable results only after onCreate. The activity and
 * service base classes read the static locale manager to wrap their own contexts the same way.
 */
package ua.renlalix.cb.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.DelegatingWorkerFactory;
import androidx.work.WorkerFactory;

import app.smartid.SmartIdComponent;
import app.smartid.SmartIdComponent2;

import app.factories.AnalyticsComponent;
import app.factories.DaggerAnalyticsComponent;

import app.context.AppContextProvider;

import client.ClientFeatureComponent;
import client.ClientFeatureComponentImpl;

import app.core.LocaleWrapper;

import app.di3.CreditRequestComponent;
import injection.ComponentImpl;

import app.di3.DocumentComponent;

import io.reactivex.plugins.RxJavaPlugins;

import startup.ApplicationInstaller;

import timber.log.Timber;

import ua.renlalix.cb.app.injection.components.ActivityInjectorComponent;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.app.injection.components.AppComponentImpl;
import ua.renlalix.cb.app.injection.components.BankComponentImpl;
import ua.renlalix.cb.app.injection.components.CoreComponent2;
import ua.renlalix.cb.app.injection.components.CoreComponentImpl;
import ua.renlalix.cb.app.injection.components.FeatureComponent;
import ua.renlalix.cb.app.injection.components.FeatureComponentImpl;
import ua.renlalix.cb.app.injection.components.ModuleComponent;
import ua.renlalix.cb.app.injection.components.NetworkComponent;
import ua.renlalix.cb.app.injection.components.PaymentComponent;
import ua.renlalix.cb.app.injection.components.PresentationComponent;
import ua.renlalix.cb.app.injection.components.SimpleComponent;
import ua.renlalix.cb.app.injection.components.ServicesComponentImpl;
import ua.renlalix.cb.app.injection.components.ViewModelComponent;
import ua.renlalix.cb.app.injection.components.ViewModelComponentImpl;

public class Privat24App extends Application implements AppContextProvider, androidx.work.Configuration.Provider {
    /**
     * Private static state shared by every caller of the static accessors; only this class assigns
     * it.
     */
    private static Context appContext;
    private static AppComponent appComponent;
    private static Context localizedContext;
    private static LocaleWrapper localeManager;
    /**
     * Starts empty; getWorkManagerConfiguration adds the app's factory and then the default one.
     */
    private final DelegatingWorkerFactory workerFactory = new DelegatingWorkerFactory();

    static {
        // Runs once when the class loads, before any Application instance exists, so AppCompat's
        // support for vector drawables referenced from resources is on before anything is
        // inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static LocaleWrapper getLocaleManager() {
        return localeManager;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Needs localeManager and appContext already assigned; onCreate sets appContext just before
     * calling it, and getContext returns whatever this last stored.
     */
    public static void updateLocalizedContext() {
        localizedContext = localeManager.wrapContext(appContext);
    }

    @Override
    public String getAppName() {
        // Reads the company id from the graph's Flutter module bridge; before onCreate assigns
        // appComponent this throws NullPointerException.
        return appComponent.getFlutterModule().getCompanyId();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Created here because attachBaseContext runs before onCreate; the null check keeps a
        // single instance once one exists.
        if (localeManager == null) {
            localeManager = new LocaleWrapper(base);
        }
        // The Application's own base context is the wrapped one, so getResources and other context
        // lookups see the wrapper's configuration.
        super.attachBaseContext(localeManager.wrapContext(base));
        // Runs after super.attachBaseContext, so the installer receives an Application whose base
        // context is already set.
        ApplicationInstaller.install(this);
    }

    @Override
    public Resources getResources2() {
        // Resources of the wrapped base context, exposed under the interface's method name.
        return getResources();
    }

    @Override
    public app.di3.AppComponent getSettings() {
        // The same graph object getAppComponent returns, typed as the app.di3 interface it also
        // implements.
        return appComponent;
    }

    @Override
    public Context getContext() {
        // Returns the static localized context rather than this Application; it is null until
        // onCreate calls updateLocalizedContext.
        return localizedContext;
    }

    @SuppressLint({"RestrictedApi"})
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // The app's factory goes in before the default one; DelegatingWorkerFactory asks its
        // factories in the order added and uses the first non-null worker, so app-specific workers
        // win and the rest fall back to default creation by class name. Reading appComponent here
        // requires onCreate to have run.
        this.workerFactory.addFactory(appComponent.getWorkerFactory());
        this.workerFactory.addFactory(WorkerFactory.getDefaultWorkerFactory());
        // Log.INFO drops WorkManager's verbose and debug output.
        return new androidx.work.Configuration.Builder().setWorkerFactory(this.workerFactory).setMinimumLoggingLevel(Log.INFO).build();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localeManager.wrapContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // attachBaseContext has already run by now, so this branch creates a manager only if
        // localeManager is still null.
        if (localeManager == null) {
            localeManager = new LocaleWrapper(getContext());
        }
        // appContext must be assigned before updateLocalizedContext, which wraps it.
        appContext = getApplicationContext();
        updateLocalizedContext();
        // The planted tree discards every message, so Timber calls anywhere in the process produce
        // no output.
        Timber.plant(new NoOpLogTree());
        // Errors RxJava cannot deliver to a subscriber go to Timber.d, which the planted tree
        // discards.
        RxJavaPlugins.setErrorHandler(Timber::d);
        // Assembly order follows dependencies: rootComponent feeds most builders, and each later
        // builder takes only components created on earlier lines, e.g. clientComponent needs the
        // root, credit-request and analytics components, and PresentationComponent needs the
        // client, kfProvider and document components. The builders shown check their required
        // dependencies in build, so dropping a setter call throws there.
        CoreComponent2 rootComponent = CoreComponentImpl.builder().setAppContextProvider(this).build();
        CreditRequestComponent creditRequestComponent = ComponentImpl.builder().setComponent(rootComponent).build();
        AnalyticsComponent analyticsComponent = DaggerAnalyticsComponent.builder().withDependencies(rootComponent).build();
        ClientFeatureComponent clientComponent = ClientFeatureComponentImpl.builder().financeComponent(rootComponent).creditRequestComponent(creditRequestComponent).analyticsComponent(analyticsComponent).build();
        SmartIdComponent2 agreementComponent = SmartIdComponent.builder().withContext(rootComponent).withQrParser(clientComponent).withListener(analyticsComponent).build();
        // Built with no dependencies and passed both to the wallet component and to the final
        // graph.
        SimpleComponent receiptComponent = ServicesComponentImpl.builder().build();
        ActivityInjectorComponent walletComponent = ModuleComponent.builder().financeComponent(rootComponent).clientComponent(clientComponent).receiptComponent(receiptComponent).creditRequestComponent(creditRequestComponent).build();
        FeatureComponent featureComponent = FeatureComponentImpl.builder().setCoreComponent(rootComponent).setSecondaryComponent(analyticsComponent).build();
        ViewModelComponent creditComponent = ViewModelComponentImpl.builder().featureProvider(featureComponent).build();
        // Must exist before PresentationComponent, which draws its error transformers and payment
        // error handler from it.
        PaymentComponent kfProvider = BankComponentImpl.builder().setCoreComponent(rootComponent).setFeatureComponent(featureComponent).build();
        DocumentComponent documentComponent = app.injection2.AppComponentImpl.builder().setFinanceComponent(rootComponent).setNetworkComponent(analyticsComponent).setCreditRequestComponent(creditRequestComponent).build();
        NetworkComponent coreComponent = PresentationComponent.builder().financeComponent(rootComponent).analyticsComponent(analyticsComponent).clientComponent(clientComponent).kfProvider(kfProvider).documentComponent(documentComponent).build();
        // The root graph receives every component built above; the static field is assigned last,
        // so getAppComponent returns null until this whole sequence succeeds.
        appComponent = AppComponentImpl.builder().application(this).receiptComponent(receiptComponent).financeComponent(rootComponent).clientComponent(clientComponent).creditRequestComponent(creditRequestComponent).analyticsComponent(analyticsComponent).agreementComponent(agreementComponent).walletComponent(walletComponent).featureProvider(featureComponent).creditComponent(creditComponent).kfProvider(kfProvider).coreComponent(coreComponent).documentComponent(documentComponent).build();
    }

    // Discards every log call.
    private static class NoOpLogTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
        }
    }
}
