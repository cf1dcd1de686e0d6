/*
 * Dagger-android binding for the exchange request screen, whose subcomponent is named for a
 * fragment; its factory is bound as a generic AndroidInjector.Factory. The class holds only
 * declarations.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

public abstract class HomeUiModule_ExchangeRequestDialog {

    private HomeUiModule_ExchangeRequestDialog() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeRequestFragmentSubcomponent.Factory builder);

    public interface ExchangeRequestFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }

}
