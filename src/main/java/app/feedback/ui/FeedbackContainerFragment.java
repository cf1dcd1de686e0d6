/*
 * Hosts the feedback screens as child fragments inside the R.id.root_feedback_id container. Each
 * time its view is created, it gets the FeedbackViewModel from its own store and initialises it.
 * Child fragments reach the same instance through their parent fragment. Back presses are handled
 * by popping the child back stack before falling back to the base container behaviour.
 */
package app.feedback.ui;

import ru.terrakok.cicerone.NavigatorHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation3.ContainerFragment;
import app.navigation3.NavigationContainer;

import app.navigation.AppFragmentNavigator;
import app.feedback.navigation.FeedbackRouter;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.ui.feedback.FeedbackViewModel;

public class FeedbackContainerFragment extends ContainerFragment {
    ViewModelProvider.Factory viewModelFactory;

    FeedbackRouter router;

    /**
     * The arguments bundle is empty, but setting it means getArguments is non-null.
     */
    public static FeedbackContainerFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackContainerFragment fragment = new FeedbackContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected NavigationContainer getRouter() {
        // Returns a new navigator on each call, bound to the child fragment manager and the
        // feedback container id.
        return new AppFragmentNavigator(requireActivity(), getChildFragmentManager(), R.id.root_feedback_id);
    }

    @Override
    protected NavigatorHolder getNavigatorHolder() {
        // The injected router field is what is returned as the navigator holder.
        return router;
    }

    /**
     * Returning false after popping a child consumes the back press here. Otherwise the decision
     * is left to the base container.
     */
    @Override
    public boolean onAllowBackPressed() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.root_feedback_id);

        // Pop the child back stack when the visible child allows going back
        if (fragment instanceof BaseFragment) {
            // A pop needs both things: the visible child must agree, and there must be at least
            // one back-stack entry.
            if (((BaseFragment) fragment).onAllowBackPressed() && getChildFragmentManager().getBackStackEntryCount() != 0) {
                getChildFragmentManager().popBackStack();
                return false;
            }
        }

        return super.onAllowBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs on every view creation and before the base view is built. Child screens see
        // the same ViewModel because this fragment is the store owner.
        ViewModelProviders.of(this, viewModelFactory).get(FeedbackViewModel.class).init();

        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
