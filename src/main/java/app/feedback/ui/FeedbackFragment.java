/*
 * Shows the top-level list of feedback options from the shared FeedbackViewModel and reacts to
 * taps on them. The list is built once per view creation. Taps on FeedbackItem rows are reduced to
 * their FeedbackType. The rate-app type is routed to a RateAppScreen command; every other type is
 * handed to the ViewModel.
 */
package app.feedback.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation2.ProfileAccountRouter;
import app.screens3.RateAppScreen;

import mimezo.MimeZoAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FeedbackFragmentBinding;
import ua.renlalix.cb.ui.feedback.FeedbackItem;
import ua.renlalix.cb.ui.feedback.FeedbackListItem;
import ua.renlalix.cb.ui.feedback.FeedbackType;
import ua.renlalix.cb.ui.feedback.FeedbackViewModel;

public class FeedbackFragment extends BaseFragment {

    ThemeManager tm;

    ViewModelProvider.Factory viewModelFactory;

    ProfileAccountRouter router;

    MimeZoAdapter adapter;

    private FeedbackViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is fetched first because the adapter's list comes from it. Using the
        // parent's store shares one instance with the other feedback screens.
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(FeedbackViewModel.class);

        FeedbackFragmentBinding binding = FeedbackFragmentBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();

        unsubscribeOnDestoyView(
                binding.titleView.getClickedObservable().subscribe(this::onBackClick)
        );

        adapter = new MimeZoAdapter(tm);
        // The list is submitted once here, so later changes reach the screen only if the returned
        // list itself changes.
        adapter.submitList(viewModel.getFeedbackListItems());
        binding.list.setAdapter(adapter);
        // Clicks on rows that are not FeedbackItem are dropped by the filter before the cast, so
        // the cast cannot fail.
        unsubscribeOnDestoyView(adapter.clicks()
                .filter(FeedbackFragment::isFeedbackItem)
                .map(FeedbackFragment::asFeedbackItem)
                .map(FeedbackItem::getType)
                .subscribe(this::onFeedbackTypeClicked)
        );

        return binding.getRoot();
    }

    private void onBackClick(View view) throws Exception {
        requireActivity().onBackPressed();
    }

    private static boolean isFeedbackItem(FeedbackListItem listItem) throws Exception {
        return listItem instanceof FeedbackItem;
    }

    private static FeedbackItem asFeedbackItem(FeedbackListItem listItem) throws Exception {
        return (FeedbackItem) listItem;
    }

    /**
     * Example: a tap on RATE_APP goes to the router and never reaches the ViewModel; a tap on any
     * other type goes only to the ViewModel.
     */
    private void onFeedbackTypeClicked(FeedbackType type) throws Exception {
        if (type == FeedbackType.RATE_APP) {
            router.executeCommand(new RateAppScreen());
        } else {
            viewModel.onClickFeedbackType(type);
        }
    }

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
