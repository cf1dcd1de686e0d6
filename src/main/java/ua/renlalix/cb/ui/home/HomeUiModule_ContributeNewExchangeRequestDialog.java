/*
 * Dagger-android binding for the new exchange request dialog, mapping its subcomponent factory to
 * a generic AndroidInjector.Factory for injection. The private constructor keeps the class from
 * being instantiated.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

public abstract class HomeUiModule_ContributeNewExchangeRequestDialog {

    private HomeUiModule_ContributeNewExchangeRequestDialog() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewExchangeRequestDialogSubcomponent.Factory builder);

    public interface NewExchangeRequestDialogSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }

}
