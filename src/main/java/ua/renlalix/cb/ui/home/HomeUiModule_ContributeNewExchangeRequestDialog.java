package ua.renlalix.cb.ui.home;

import oa.b_2;

/**
 * Dagger binding that gives the new exchange request dialog its own injector subcomponent.
 */
public abstract class HomeUiModule_ContributeNewExchangeRequestDialog {

    private HomeUiModule_ContributeNewExchangeRequestDialog() {
    }

    abstract b_2.a_2<?> bindAndroidInjectorFactory(NewExchangeRequestDialogSubcomponent.Factory builder);

    public interface NewExchangeRequestDialogSubcomponent extends b_2 {

        @Override
        void inject(Object instance);

        public interface Factory extends b_2.a_2 {

            @Override
            b_2 create(Object instance);
        }
    }

}
