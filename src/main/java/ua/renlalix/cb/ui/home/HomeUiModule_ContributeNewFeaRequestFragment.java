/*
 * Dagger-android binding that lets the new FEA request fragment be injected through its own
 * subcomponent factory. The subcomponent carries NewFeaRequestScope, so bindings in that scope
 * live as long as the subcomponent made for one fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.fea_new_request.di.NewFeaRequestScope;

public abstract class HomeUiModule_ContributeNewFeaRequestFragment {

    private HomeUiModule_ContributeNewFeaRequestFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewFeaRequestFragmentSubcomponent.Factory builder);

    @NewFeaRequestScope
    public interface NewFeaRequestFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }

}
