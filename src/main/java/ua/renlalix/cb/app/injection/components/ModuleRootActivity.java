/*
 * Base activity that, before super.onCreate, gets an activity module from a subclass-supplied
 * provider and injects itself, then exposes the filled injector; its base context is wrapped by
 * the application's locale manager.
 */
package ua.renlalix.cb.app.injection.components;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import ua.renlalix.cb.app.Privat24App;

public abstract class ModuleRootActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * Package-private so injection can assign it; androidInjector returns null until onCreate has
     * injected.
     */
    DispatchingAndroidInjector<Object> injector;
    private ActivityModule component;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.injector;
    }

    protected abstract ActivityModuleProvider createComponent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and onComponentReady run before super.onCreate, so injected fields are set
        // when AppCompat restores fragments and state inside super.onCreate.
        this.component = createComponent().provideActivityModule();
        this.component.activityInjector().inject(this);
        onComponentReady();
        super.onCreate(savedInstanceState);
    }

    protected void onComponentReady() {
    }

    // Takes the base configuration but keeps the requested ui mode.
    @Override
    public void applyOverrideConfiguration(Configuration override) {
        if (override != null) {
            int uiMode = override.uiMode;
            // Example: an override asking for night mode with another locale keeps only the night
            // uiMode; locale, font scale and the rest come from the base resources' configuration.
            override.setTo(getBaseContext().getResources().getConfiguration());
            override.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(override);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Relies on the application's static locale manager, set when the Application is attached,
        // before any activity exists.
        super.attachBaseContext(Privat24App.getLocaleManager().wrapContext(base));
    }
}
