/*
 * Dagger-android binding for the credit request details dialog: it maps that dialog's subcomponent
 * factory to a generic AndroidInjector.Factory so the dialog can be injected. The class holds only
 * declarations and cannot be instantiated.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

public abstract class HomeUiModule_ContributeCreditRequestDetailsDialog {

    private HomeUiModule_ContributeCreditRequestDetailsDialog() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreditRequestDetailsDialogSubcomponent.Factory builder);

    public interface CreditRequestDetailsDialogSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }

}
