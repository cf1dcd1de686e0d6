/*
 * Assigns each injected field of the fragment through its own static method, which writes the
 * package-private field directly; this is why those fragment fields aren't private. The
 * assignments must happen before the view is created, because onCreateView reads viewModelFactory,
 * theme and features.
 */
package app.reporting;

import androidx.lifecycle.ViewModelProvider;

import app.config.SessionData;
import app.di2.SubjectHolder;
import app.valvivel.ValviVelDocumentsAdapter;
import app.mapper.CompanyMapper;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

import smartid.SmartIdHelper;

public final class ValviVelFragment_MembersInjector implements MembersInjector<ValviVelFragment> {

    @Override
    public void injectMembers(ValviVelFragment instance) {
        throw new UnsupportedOperationException();
    }
    public static void injectDocumentsAdapter(ValviVelFragment instance, ValviVelDocumentsAdapter documentsAdapter) {
        instance.documentsAdapter = documentsAdapter;
    }

    public static void injectAdapter(ValviVelFragment instance, CompanyMapper adapter) {
        instance.adapter = adapter;
    }

    /**
     * features decides whether the create button is shown in onCreateView and renderState.
     */
    public static void injectFeatures(ValviVelFragment instance, SessionData features) {
        instance.features = features;
    }

    public static void injectRouter(ValviVelFragment instance, ProfileAccountRouter router) {
        instance.router = router;
    }

    public static void injectToolbarEvents(ValviVelFragment instance, SubjectHolder toolbarEvents) {
        instance.toolbarEvents = toolbarEvents;
    }

    public static void injectSigner(ValviVelFragment instance, SmartIdHelper signer) {
        instance.signer = signer;
    }

    public static void injectTheme(ValviVelFragment instance, ThemeManager theme) {
        instance.theme = theme;
    }

    /**
     * Used in onCreateView to obtain both fragment-scoped view models.
     */
    public static void injectViewModelFactory(ValviVelFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
