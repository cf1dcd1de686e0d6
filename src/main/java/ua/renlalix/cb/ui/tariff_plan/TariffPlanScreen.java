/*
 * Describes the tariff plan screen for navigation: it keeps the company it was built with and
 * hands it to a fresh fragment when asked.
 */
package ua.renlalix.cb.ui.tariff_plan;

import app.base.FragmentScreen;
import androidx.fragment.app.Fragment;

import ua.renlalix.cb.utils.rest.models.Company;

public class TariffPlanScreen extends FragmentScreen {
  private final Company company;

  public TariffPlanScreen(Company company) {
    this.company = company;
  }

  /**
   * Each call builds a new fragment instance carrying the same company.
   */
  @Override public Fragment getFragment() {
    return TariffPlanFragment.newInstance(company);
  }

  /**
   * A constant key, so every instance of this screen reports the same identity whatever company it
   * holds.
   */
  @Override public String getScreenKey() {
    return "TariffPlanScreen";
  }
}
