/*
 * Registers the injector factory for MessageDialogFragment in a shared factory map. Each injection
 * builds a child injector from the parent view-model factory, then injects the theme manager and a
 * fresh event dispatcher.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.function.Function;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import tracking.TrackingEventBus;
import ua.renlalix.cb.app.injection.components.AppComponent;
import ua.renlalix.cb.core.android.BaseDialogFragment_MembersInjector;

/**
 * The message dialog's injector for the activities' child injector: its theme comes from the
 * AppComponent and its children share the parent's view models; its EventDispatcher passes events
 * and the external sign-in request to the app's router.
 */
public final class MessageDialogInjectors {
    /**
     * Static helper only; it is never instantiated.
     */
    private MessageDialogInjectors() {
    }

    public static void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories, AppComponent appComponent,
                            ViewModelProvider.Factory parentFactory,
                            Function<ViewModelProvider.Factory, DispatchingAndroidInjector<Object>> childInjector) {
        // The outer lambda is the map's Provider. Its factory ignores its argument and returns an
        // injector that performs the member injection.
        factories.put(MessageDialogFragment.class, () -> (AndroidInjector.Factory<MessageDialogFragment>) fragment -> instance -> {
            BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, childInjector.apply(parentFactory));
            MessageDialogMembersInjector.injectThemeManager(instance, appComponent.getThemeManager());
            // A new TrackingEventBus is created on each injection, not shared between dialogs.
            MessageDialogMembersInjector.injectEventDispatcher(instance, new TrackingEventBus(appComponent.provideProfileAccountRouter()));
        });
    }
}
