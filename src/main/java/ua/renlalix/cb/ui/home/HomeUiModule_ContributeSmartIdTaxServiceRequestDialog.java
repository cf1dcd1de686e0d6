/*
 * Dagger-android binding for the Smart ID tax service request dialog: its subcomponent factory is
 * exposed as a generic AndroidInjector.Factory so the dialog can receive its dependencies.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

public abstract class HomeUiModule_ContributeSmartIdTaxServiceRequestDialog {

    private HomeUiModule_ContributeSmartIdTaxServiceRequestDialog() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmartIdTaxServiceRequestDialogSubcomponent.Factory builder);

    public interface SmartIdTaxServiceRequestDialogSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }
}
