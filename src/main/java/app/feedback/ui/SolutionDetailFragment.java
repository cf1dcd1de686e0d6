/*
 * Shows one solution's title and description, read from its arguments, with a back click that
 * calls the activity's back handling. It uses no ViewModel, so what it shows is fixed when the
 * fragment is created.
 */
package app.feedback.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FeedbackSolutionBinding;

public class SolutionDetailFragment extends BaseFragment {
    /**
     * The keys are prefixed with the class's canonical name, so they cannot clash with other keys
     * in the same bundle.
     */
    private static final String TITLE_ARG = SolutionDetailFragment.class.getCanonicalName() + ":title";
    private static final String SOLUTION_ARG = SolutionDetailFragment.class.getCanonicalName() + ":solution";

    ThemeManager tm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FeedbackSolutionBinding binding = FeedbackSolutionBinding.inflate(inflater, container, false);
        unsubscribeOnDestoyView(
                binding.titleView.getClickedObservable().subscribe(this::onBackClick)
        );
        binding.setTm(tm);
        binding.executePendingBindings();

        // With no arguments, the title and text keep their layout defaults. A missing key gives
        // null, which is then set as the text.
        if (getArguments() != null) {
            String title = getArguments().getString(TITLE_ARG);
            String description = getArguments().getString(SOLUTION_ARG);
            binding.titleView.setTitle(title);
            binding.feedbackText.setText(description);
        }

        return binding.getRoot();
    }

    private void onBackClick(View view) throws Exception {
        requireActivity().onBackPressed();
    }


    /**
     * Both strings are stored under the private keys that onCreateView reads back.
     */
    public static SolutionDetailFragment newInstance(String title, String description) {
        Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        args.putString(SOLUTION_ARG, description);
        SolutionDetailFragment fragment = new SolutionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
