package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import report.ReportFragment;

/**
 * Despite the name, this targets ReportFragment rather than a dialog.
 */
public interface HomeDialogSubcomponent extends AndroidInjector<ReportFragment> {
    interface Factory extends AndroidInjector.Factory<ReportFragment> {
    }
}
