/*
 * Screen where the user types free-form feedback for the FeedbackType passed in its arguments and
 * submits it as an email through the shared FeedbackViewModel. The title bar's back click calls
 * the activity's back handling.
 */
package app.feedback.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FragmentFeedbackProposalsBinding;
import ua.renlalix.cb.ui.feedback.FeedbackType;
import ua.renlalix.cb.ui.feedback.FeedbackViewModel;

public class FeedbackEmailFragment extends BaseFragment {

    ViewModelProvider.Factory viewModelFactory;

    ThemeManager tm;

    private FragmentFeedbackProposalsBinding binding;
    private FeedbackViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFeedbackProposalsBinding.inflate(inflater, container, false);
        // The subscription is tied to the view and disposed when the view is destroyed, so
        // recreating the view does not pile up listeners.
        unsubscribeOnDestoyView(
                binding.titleView.getClickedObservable().subscribe(this::onBackClick)
        );
        binding.setTm(tm);
        binding.executePendingBindings();

        // The ViewModel comes from the parent fragment's store, so this screen shares state with
        // its sibling feedback screens.
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(FeedbackViewModel.class);

        // The type is read from the arguments at click time. If the arguments, the type or the
        // text is null, nothing is sent. An empty field still sends an empty string.
        binding.submitButton.setOnClickListener(view -> {
            if (getArguments() == null) {
                return;
            }
            FeedbackType feedbackType = (FeedbackType) getArguments().getSerializable(FeedbackType.TAG);

            if (feedbackType == null) {
                return;
            }

            Editable text = binding.inputEdit.getText();

            if (text != null) {
                viewModel.sendEmail(feedbackType, text.toString());
            }
        });

        return binding.getRoot();
    }

    private void onBackClick(View view) throws Exception {
        requireActivity().onBackPressed();
    }

    /**
     * The type is stored under FeedbackType.TAG; the submit handler reads it back from that key.
     */
    public static FeedbackEmailFragment newInstance(FeedbackType type) {

        Bundle args = new Bundle();
        FeedbackEmailFragment fragment = new FeedbackEmailFragment();
        args.putSerializable(FeedbackType.TAG, type);
        fragment.setArguments(args);
        return fragment;
    }
}
