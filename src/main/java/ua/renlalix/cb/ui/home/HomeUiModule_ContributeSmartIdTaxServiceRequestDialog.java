package ua.renlalix.cb.ui.home;

import oa.b_2;

/**
 * Dagger binding that gives the SmartId tax service request dialog its own injector subcomponent.
 */
public abstract class HomeUiModule_ContributeSmartIdTaxServiceRequestDialog {

    private HomeUiModule_ContributeSmartIdTaxServiceRequestDialog() {
    }

    abstract b_2.a_2<?> bindAndroidInjectorFactory(SmartIdTaxServiceRequestDialogSubcomponent.Factory builder);

    public interface SmartIdTaxServiceRequestDialogSubcomponent extends b_2 {

        @Override
        void inject(Object instance);

        public interface Factory extends b_2.a_2 {

            @Override
            b_2 create(Object instance);
        }
    }
}
