/*
 * Service counterpart of the activity base: it injects itself from a subclass-supplied service
 * module before super.onCreate and wraps its base context with the application's locale manager.
 */
package ua.renlalix.cb.app.injection.components;

import android.app.Service;
import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import ua.renlalix.cb.app.Privat24App;

public abstract class ModuleRootService extends Service implements HasAndroidInjector {
    DispatchingAndroidInjector<Object> injector;
    private ServiceModule component;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.injector;
    }

    protected abstract ServiceModuleProvider createComponent();

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate, so injected fields are ready for subclass code that
        // runs after calling super.
        this.component = createComponent().provideServiceModule();
        this.component.serviceInjector().inject(this);
        super.onCreate();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Privat24App.getLocaleManager().wrapContext(newBase));
    }
}
