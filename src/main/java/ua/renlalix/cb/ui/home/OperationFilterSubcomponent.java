/*
 * Member injector for OperationFilterDialog; its nested Factory creates the injector for each
 * dialog instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.melsatra.filter.OperationFilterDialog;

public interface OperationFilterSubcomponent extends AndroidInjector<OperationFilterDialog> {
    interface Factory extends AndroidInjector.Factory<OperationFilterDialog> {}


}
