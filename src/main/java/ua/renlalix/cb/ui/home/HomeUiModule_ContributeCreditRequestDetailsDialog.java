package ua.renlalix.cb.ui.home;

import oa.b_2;

/**
 * Dagger binding that gives the credit request details dialog its own injector subcomponent.
 */
public abstract class HomeUiModule_ContributeCreditRequestDetailsDialog {

    private HomeUiModule_ContributeCreditRequestDetailsDialog() {
    }

    abstract b_2.a_2<?> bindAndroidInjectorFactory(CreditRequestDetailsDialogSubcomponent.Factory builder);

    public interface CreditRequestDetailsDialogSubcomponent extends b_2 {

        @Override
        void inject(Object instance);

        public interface Factory extends b_2.a_2 {

            @Override
            b_2 create(Object instance);
        }
    }

}
