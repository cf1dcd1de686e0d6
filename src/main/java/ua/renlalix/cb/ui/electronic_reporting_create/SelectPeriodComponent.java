/*
 * Dagger Android subcomponent that injects a SelectPeriodFragment; its nested Factory creates the
 * injector for a given fragment.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.electronic_reporting_create.select_period.SelectPeriodFragment;

public interface SelectPeriodComponent extends AndroidInjector<SelectPeriodFragment>{

    interface Factory extends AndroidInjector.Factory<SelectPeriodFragment> {
    }
}
