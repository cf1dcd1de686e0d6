/*
 * Lists the solutions for one FeedbackType taken from the arguments and mirrors the shared
 * FeedbackViewModel's network state in the progress, subtitle and error views. It forwards
 * solution taps and retry clicks to the ViewModel. The send button opens the help chat through the
 * router.
 */
package app.feedback.ui;

import com.jakewharton.rxbinding3.view.RxView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.bridge.ChatLaunchIntent;
import app.navigation2.ProfileAccountRouter;

import mimezo.MimeZoAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FragmentFeedbackSendBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.feedback.FeedbackListItem;
import ua.renlalix.cb.ui.feedback.FeedbackSolution;
import ua.renlalix.cb.ui.feedback.FeedbackType;
import ua.renlalix.cb.ui.feedback.FeedbackViewModel;
import ua.renlalix.cb.ui.feedback.SolutionItem;

public class FeedbackSolutionFragment extends BaseFragment {

    ThemeManager tm;

    ViewModelProvider.Factory viewModelFactory;

    ProfileAccountRouter router;

    MimeZoAdapter adapter;

    private FragmentFeedbackSendBinding binding;

    private FeedbackViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(FeedbackViewModel.class);

        binding = FragmentFeedbackSendBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();

        unsubscribeOnDestoyView(
                binding.titleView.getClickedObservable().subscribe(this::onBackClick)
        );

        // The title, adapter and list are set up only when the arguments carry a FeedbackType
        // under FeedbackType.TAG.
        if (getArguments() != null) {
            FeedbackType feedbackType = (FeedbackType) getArguments().getSerializable(FeedbackType.TAG);
            if (feedbackType != null) {
                binding.titleView.setTitle(getString(feedbackType.getTitleRes()));
                // The list is fetched per type from the same ViewModel the parent and sibling
                // screens use.
                ObservableList<FeedbackListItem> feedbackListItems = viewModel.getFeedbackListItems(feedbackType);
                adapter = new MimeZoAdapter(tm);
                adapter.submitList(feedbackListItems);
                binding.recyclerView.setAdapter(adapter);
            }
        }

        binding.sendButton.setOnClickListener(view -> router.executeCommand(ChatLaunchIntent.forHelpChannel()));

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so it never writes into a stale binding.
        viewModel.getNetworkState().observe(this.getViewLifecycleOwner(), this::showNetworkState);
        // Every retry click is passed on as-is, with no debouncing.
        this.unsubscribeOnDestoyView(RxView.clicks(this.binding.retryButton).subscribe((clickEvent) -> {
            this.viewModel.sendRetryEvent();
        }));

        // Only SolutionItem clicks reach the ViewModel; other row kinds are filtered out before
        // the cast.
        unsubscribeOnDestoyView(adapter.clicks()
                .filter(FeedbackSolutionFragment::isSolutionItem)
                .map(FeedbackSolutionFragment::asSolutionItem)
                .map(SolutionItem::getSolution)
                .subscribe(this::onSolutionClicked)
        );

        return binding.getRoot();
    }

    private void onBackClick(View view) throws Exception {
        requireActivity().onBackPressed();
    }

    /**
     * Each state sets all three views together. For example, FAILED hides the subtitle and
     * progress, shows the error container and sets its text. Any status not listed here leaves the
     * views unchanged.
     */
    private void showNetworkState(ViewState viewState) {
        switch (viewState.getStatus()) {
            case RUNNING:
                this.binding.subtitleText.setVisibility(View.GONE);
                this.binding.progressBar.setVisibility(View.VISIBLE);
                this.binding.containerLayout.setVisibility(View.GONE);
                break;
            case SUCCESS:
                this.binding.subtitleText.setVisibility(View.VISIBLE);
                this.binding.progressBar.setVisibility(View.GONE);
                this.binding.containerLayout.setVisibility(View.GONE);
                break;
            // EMPTY hides all three views.
            case EMPTY:
                this.binding.subtitleText.setVisibility(View.GONE);
                this.binding.progressBar.setVisibility(View.GONE);
                this.binding.containerLayout.setVisibility(View.GONE);
                break;
            case FAILED:
                this.binding.subtitleText.setVisibility(View.GONE);
                this.binding.progressBar.setVisibility(View.GONE);
                this.binding.containerLayout.setVisibility(View.VISIBLE);
                // The error text is updated only in the failed state, so an earlier message stays
                // until the next failure.
                this.binding.errorText.setText(viewState.getMessage());
                break;
        }
    }

    private static boolean isSolutionItem(FeedbackListItem listItem) throws Exception {
        return listItem instanceof SolutionItem;
    }

    private static SolutionItem asSolutionItem(FeedbackListItem listItem) throws Exception {
        return (SolutionItem) listItem;
    }

    private void onSolutionClicked(FeedbackSolution solution) throws Exception {
        viewModel.onClickFeedbackSolution(solution);
    }


    /**
     * The type is stored under FeedbackType.TAG, which is the key onCreateView reads to build the
     * title and list.
     */
    public static FeedbackSolutionFragment newInstance(FeedbackType type) {

        Bundle args = new Bundle();
        FeedbackSolutionFragment fragment = new FeedbackSolutionFragment();
        args.putSerializable(FeedbackType.TAG, type);
        fragment.setArguments(args);
        return fragment;
    }
}
