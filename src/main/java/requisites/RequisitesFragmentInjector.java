/*
 * Sets RequisitesFragment's package-private adapter, analytics, tm and view model factory fields,
 * with one static method per field. They must run before onCreateView uses those fields. The
 * MembersInjector method itself always throws UnsupportedOperationException.
 */
package requisites;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.SessionClient;
import dagger.MembersInjector;
import requisites2.RequisiteListAdapter;
import theme.ThemeManager;

/**
 * Fragment Injector for {@link RequisitesFragment}.
 */
public final class RequisitesFragmentInjector implements MembersInjector<RequisitesFragment> {
    @Override
    public void injectMembers(RequisitesFragment instance) {
        throw new UnsupportedOperationException();
    }


    public static void injectAdapter(final RequisitesFragment fragment, RequisiteListAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void injectAnalytics(final RequisitesFragment fragment, SessionClient analytics) {
        fragment.analytics = analytics;
    }

    public static void injectTm(final RequisitesFragment fragment, ThemeManager tm) {
        fragment.tm = tm;
    }

    public static void injectViewModelFactory(final RequisitesFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
