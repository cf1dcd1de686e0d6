/*
 * Gives the requests tab fragment its five dependencies through static setters, each of which
 * stores the object it is handed in one of the fragment's package-visible fields. The value goes
 * in as is, with no null check, and replaces anything set earlier. A caller that goes through the
 * MembersInjector interface gets an UnsupportedOperationException, so whatever builds the fragment
 * must call all five setters itself before the fragment uses those fields.
 */
package ua.renlalix.cb.ui.fea_requests;

import androidx.lifecycle.ViewModelProvider;

import app.navigation2.ProfileAccountRouter;
import dagger.MembersInjector;
import theme.ThemeManager;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsDataMapper;
import ua.renlalix.cb.ui.fea_request.adapters.ExchangeRequestsAdapter;

/**
 * Assigns the requests tab's injected fields directly; the static inject methods are the only way
 * to fill them.
 */
public final class FeaRequestsFragment_MembersInjector implements MembersInjector<FeaRequestsFragment> {

    @Override
    public void injectMembers(FeaRequestsFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectViewModelFactory(FeaRequestsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAdapter(FeaRequestsFragment instance, ExchangeRequestsAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectDetailsDataMapper(FeaRequestsFragment instance, ExchangeRequestDetailsDataMapper detailsDataMapper) {
        instance.detailsDataMapper = detailsDataMapper;
    }

    public static void injectRouter(FeaRequestsFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void injectTheme(FeaRequestsFragment instance, ThemeManager theme) {
        instance.theme = theme;
    }
}
