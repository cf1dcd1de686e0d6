package ua.renlalix.cb.ui.home;

import oa.b_2;

import ua.renlalix.cb.ui.fea_new_request.di.NewFeaRequestScope;

/**
 * Dagger binding for the new FEA request fragment; its subcomponent lives in `NewFeaRequestScope`.
 */
public abstract class HomeUiModule_ContributeNewFeaRequestFragment {

    private HomeUiModule_ContributeNewFeaRequestFragment() {
    }

    abstract b_2.a_2<?> bindAndroidInjectorFactory(NewFeaRequestFragmentSubcomponent.Factory builder);

    @NewFeaRequestScope
    public interface NewFeaRequestFragmentSubcomponent extends b_2 {

        @Override
        void inject(Object instance);

        public interface Factory extends b_2.a_2 {

            @Override
            b_2 create(Object instance);
        }
    }

}
