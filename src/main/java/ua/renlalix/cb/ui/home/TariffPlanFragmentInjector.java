/*
 * Dagger contract for member injection of TariffPlanFragment; its Builder factory creates one
 * injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.tariff_plan.TariffPlanFragment;

public interface TariffPlanFragmentInjector extends AndroidInjector<TariffPlanFragment> {

  public interface Builder extends AndroidInjector.Factory<TariffPlanFragment> {
  }
}
