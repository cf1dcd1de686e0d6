package ua.renlalix.cb.ui.home;

import oa.b_2;

/**
 * Dagger binding that gives the exchange request fragment its own injector subcomponent.
 */
public abstract class HomeUiModule_ExchangeRequestDialog {

    private HomeUiModule_ExchangeRequestDialog() {
    }

    abstract b_2.a_2<?> bindAndroidInjectorFactory(ExchangeRequestFragmentSubcomponent.Factory builder);

    public interface ExchangeRequestFragmentSubcomponent extends b_2 {

        @Override
        void inject(Object instance);

        public interface Factory extends b_2.a_2 {

            @Override
            b_2 create(Object instance);
        }
    }

}
