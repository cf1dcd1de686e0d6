/*
 * Dagger Android subcomponent that injects a ValviVelSelectTypeFragment; its nested Factory
 * creates the injector for a given fragment instance.
 */
package ua.renlalix.cb.ui.electronic_reporting_create;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.electronic_reporting_create.select_type.ValviVelSelectTypeFragment;

public interface SelectTypeComponent extends AndroidInjector<ValviVelSelectTypeFragment> {
  interface Factory extends AndroidInjector.Factory<ValviVelSelectTypeFragment> {
  }

}
