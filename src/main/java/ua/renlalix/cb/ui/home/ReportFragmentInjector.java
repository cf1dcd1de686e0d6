/*
 * Dagger contract that injects members into a ReportFragment through the nested Builder factory.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import report.ReportFragment;

public interface ReportFragmentInjector extends AndroidInjector<ReportFragment> {

  public interface Builder extends AndroidInjector.Factory<ReportFragment> {
  }
}
