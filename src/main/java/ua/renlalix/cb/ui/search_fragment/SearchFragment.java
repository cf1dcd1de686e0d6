/*
 * Base screen for list searches. onCreateView builds the view model and adapter through abstract
 * hooks and wires the search field, buttons and swipe-to-refresh to the view model. It then starts
 * the view model with init. Results arrive as ViewState values, and renderState switches the list,
 * illustration, placeholder and error header to match. getProgress separately toggles a progress
 * layout. Voice input goes through an activity-result launcher registered in onViewCreated and
 * ends in applySearchQuery.
 */
package ua.renlalix.cb.ui.search_fragment;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.ui.resources.AppCompatResources;

import exceptions.NetworkException;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.SearchBinding;
import ua.renlalix.cb.presentation.core.ViewState;

import ui.keyboard.KeyboardUtils;

import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;
import kotlin.Unit;

public abstract class SearchFragment<VM extends SearchViewModel<?>, A extends RecyclerView.Adapter<?>> extends BaseFragment {
    /**
     * Prefix for the argument keys here and in subclasses, which keeps them unique per class name.
     */
    public static  final String TAG = SearchFragment.class.getCanonicalName() + ":tag";

    /**
     * These keys hold string resource ids that are read with getInt. keySearchInputResHint sets
     * the query hint, keyStringResEmpty sets the no-results placeholder (emptyText), and
     * stringResHint sets the empty-state text beside the illustration (emptySearchText).
     */
    protected static final String keySearchInputResHint = TAG + ":key_search_input_res_hint";
    protected static final String keyStringResEmpty = TAG + ":key_string_res_empty";
    protected static final String stringResHint = TAG + ":string_res_hint";

    /**
     * Used here only to read the app language that is passed to the voice search launcher.
     */
    protected SessionData speechInput;
    
    protected ProfileAccountRouter router;

    protected ThemeManager themeManager;

    /**
     * The injected fields must be set before onCreateView, which reads themeManager directly;
     * subclasses also read viewModelFactory from createViewModel.
     */
    protected ViewModelProvider.Factory viewModelFactory;
    /**
     * viewModel, binding and adapter are assigned in onCreateView in that order and are null
     * before it.
     */
    protected VM viewModel;
    protected SearchBinding binding;
    protected A adapter;
    /**
     * Assigned in onViewCreated; launchVoiceSearch relies on it being set.
     */
    private ActivityResultLauncher<String> voiceSearchLauncher;


    /**
     * A NetworkException shows a themed network-error icon and hides retry. Any other failure
     * shows the icon that errorText supplies and offers retry, which calls reload. In both cases
     * the header with the message appears and the illustration and placeholder are hidden.
     */
    private void showError(ViewState status) {
        hideEmptyState();
        Drawable drawable;
        if (status.getThrowable() instanceof NetworkException) {
            if (themeManager.getTheme().isDark()) {
                drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_cards_error_green);
            } else {
                drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_cards_error);
            }
            binding.retryButton.setVisibility(View.GONE);
        } else {
            drawable = AppCompatResources.getDrawable(requireContext(), binding.errorText.getIconRes(requireContext()));
            binding.retryButton.setVisibility(View.VISIBLE);
        }

        binding.emptyText.setVisibility(View.GONE);
        binding.resultsList.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.errorText.setText(status.getMessage());
        binding.errorText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    protected abstract VM createViewModel();
    protected abstract int getIllustrationRes();

    private void onVoiceSearchClick(View view) {
        launchVoiceSearch();
    }

    /**
     * Each text change in the search field goes to the onQuerySubmitted hook. That hook does
     * nothing unless a subclass overrides it, and it also receives the view model's submit stream.
     */
    private void onSearchTextChanged(EditText editText, TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
        onQuerySubmitted(editText.getText().toString());
    }

    private void onRetryClicked(Unit clickEvent) throws Exception {
        viewModel.reload();
    }

    private void renderState(ViewState status) {
        // The refresh spinner runs only while the state is RUNNING, so any other state stops it.
        binding.swipeRefresh.setRefreshing(status.getStatus() == ViewState.Status.RUNNING);
        switch (status.getStatus()) {
            case RUNNING:
            case SUCCESS:
                hideEmptyState();
                binding.emptyText.setVisibility(View.GONE);
                binding.resultsList.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                break;
            case EMPTY:
                // An empty result for a non-empty query shows the no-results placeholder, while an
                // empty query shows the illustration. For example, the first, empty query gets the
                // empty default list, reaches EMPTY and shows the illustration; a query "xyz" with
                // no matches shows the placeholder.
                if (viewModel.searchQueryFilter(viewModel.getSearchQuery().getValue())) {
                    hideEmptyState();
                    binding.emptyText.setVisibility(View.VISIBLE);
                } else {
                    showEmptyState();
                    binding.emptyText.setVisibility(View.GONE);
                }
                binding.resultsList.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                break;
            case FAILED:
                showError(status);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the progress layout while getProgress holds true and hides it otherwise.
     */
    private void updateProgress(Boolean isLoading) {
        if (isLoading) {
            binding.progressLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model must exist first: the binding receives it, and subclasses' createAdapter
        // reads viewModel.getList().
        viewModel = createViewModel();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        binding.setViewModel(viewModel);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        adapter = createAdapter();
        binding.resultsList.setAdapter(adapter);

        Bundle args = getArguments();

        // The SearchView's internal close button is tinted with the theme color and loses its
        // right padding. These internal lookups can return null, so each adjustment is guarded.
        ImageView closeButton = binding.searchView.findViewById(R.id.search_close_btn);

        if (closeButton != null) {
            closeButton.setColorFilter(themeManager.getTheme().getColor(), PorterDuff.Mode.SRC_IN);
            closeButton.setPadding(
                    closeButton.getPaddingLeft(),
                    closeButton.getPaddingTop(),
                    0,
                    closeButton.getPaddingBottom());
        }

        // The voice button starts voice search through launchVoiceSearch, and its left and right
        // padding are cleared.
        ImageView voiceButton = binding.searchView.findViewById(R.id.search_voice_btn);

        if (voiceButton != null) {
            voiceButton.setOnClickListener(this::onVoiceSearchClick);

            voiceButton.setPadding(
                    0,
                    voiceButton.getPaddingTop(),
                    0,
                    voiceButton.getPaddingBottom());
        }

        // The cast assumes the edit frame's layout params are LinearLayout params; its margins are
        // then zeroed.
        View editFrame = binding.searchView.findViewById(R.id.search_edit_frame);

        if (editFrame != null) {
            LinearLayout.LayoutParams editLayoutParams =
                    (LinearLayout.LayoutParams) editFrame.getLayoutParams();
            editLayoutParams.setMargins(0, 0, 0, 0);
        }

        // The searchable configuration comes from the hosting activity's component and is skipped
        // when no SearchManager is available.
        SearchManager searchManager = ContextCompat.getSystemService(requireContext(), SearchManager.class);

        if (searchManager != null) {
            SearchableInfo searchableInfo = searchManager.getSearchableInfo(requireActivity().getComponentName());
            binding.searchView.setSearchableInfo(searchableInfo);
        }

        EditText editText = findSearchEditText();
        if (editText != null) {
            unsubscribeOnDestoyView(
                    RxTextView.afterTextChangeEvents(editText)
                            .subscribe(event -> onSearchTextChanged(editText, event))
            );
        }

        // Without arguments, none of the hint, text or illustration settings are applied.
        if (args != null) {
            if (args.containsKey(keySearchInputResHint)) {
                setSearchQueryHint(getString(args.getInt(keySearchInputResHint)));
            }

            if (args.containsKey(keyStringResEmpty)) {
                setPlaceholderText(getString(args.getInt(keyStringResEmpty)));
            }

            if (args.containsKey(stringResHint)) {
                setEmptyStateText(getString(args.getInt(stringResHint)));
            }

            // A zero resource id leaves emptySearchText's drawable unchanged.
            int illustrationRes = getIllustrationRes();

            if (illustrationRes != 0) {
                binding.emptySearchText.setDrawableResId(illustrationRes);
            }
        }

        // Back hides the keyboard before navigating so that it is not left open.
        unsubscribeOnDestoyView(
                RxView.clicks(binding.backButton)
                        .subscribe(clickEvent -> {
                            KeyboardUtils.hideKeyboardFromView(binding.getRoot());
                            router.navigateBack();
                        })
        );

        // Pull-to-refresh and the retry button both call reload, which re-runs the latest query.
        unsubscribeOnDestoyView(
                RxSwipeRefreshLayout.refreshes(binding.swipeRefresh).subscribe(s -> viewModel.reload())
        );

        unsubscribeOnDestoyView(
                RxView.clicks(binding.retryButton)
                        .subscribe(this::onRetryClicked)
        );

        // Queries submitted through the view model reach the same onQuerySubmitted hook as text
        // changes.
        unsubscribeOnDestoyView(viewModel.getSubmitQueryObservable().subscribe(this::onQuerySubmitted));

        if (editText != null) {
            // The keyboard is requested only when the edit text was found.
            KeyboardUtils.showKeyboardDelayed(requireContext(), editText);
        }

        // Both observers use the view lifecycle and are attached before init starts the search
        // pipeline.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::updateProgress);
        viewModel.init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Caps typed queries at 50 characters; the edit text exists by now because onCreateView
        // has already run.
        setSearchInputFilters(new InputFilter[] {new InputFilter.LengthFilter(50)});

        // The voice result goes to applySearchQuery, which ignores null.
        voiceSearchLauncher = registerForActivityResult(new VoiceSearchContract(), this::applySearchQuery);
    }

    private void launchVoiceSearch() {
        // The app language is the launch input for VoiceSearchContract.
        String language = speechInput.getAppLanguage();
        voiceSearchLauncher.launch(language);
    }

    protected EditText findSearchEditText() {
        return binding.searchView.findViewById(R.id.search_src_text);
    }

    protected void hideEmptyState() {
        binding.emptySearchText.setVisibility(View.GONE);
    }

    /**
     * Swaps the given layout into the empty-search stub. After the first inflation no stub is
     * found, so later calls do nothing.
     */
    protected void inflateStub(int view) {
        ViewStub viewStub = binding.searchEmptyBinding.getViewStub();

        if (viewStub != null) {
            viewStub.setLayoutResource(view);
            viewStub.inflate();
        }
    }

    /**
     * Hook for both text changes and submitted queries; it is empty here.
     */
    protected void onQuerySubmitted(String query) {}

    /**
     * A non-null query goes through setSearchQuery into the debounced search.
     */
    protected void applySearchQuery(String query) {
        if (query != null) {
            viewModel.setSearchQuery(query);
        }
    }

    protected void setPlaceholderText(CharSequence text) {
        binding.emptyText.setText(text);
    }

    protected void setEmptyStateText(CharSequence text) {
        binding.emptySearchText.setText(text);
    }

    protected void setSearchQueryHint(CharSequence text) {
        binding.searchView.setQueryHint(text);
    }

    /**
     * Does nothing when the search field cannot be found.
     */
    protected void setSearchInputFilters(InputFilter[] filters) {
        EditText editText = findSearchEditText();

        if (editText != null) {
            editText.setFilters(filters);
        }
    }

    protected void setSearchImeOptions(int options) {
        binding.searchView.setImeOptions(options);
    }

    protected void setSearchInputType(int inputType) {
        binding.searchView.setInputType(inputType);
    }

    /**
     * Switches filterButton between visible and gone.
     */
    protected void setLoadingVisible(boolean loadingVisible) {
        if (loadingVisible) {
            binding.filterButton.setVisibility(View.VISIBLE);
        } else {
            binding.filterButton.setVisibility(View.GONE);
        }
    }

    protected void showEmptyState() {
        binding.emptySearchText.setVisibility(View.VISIBLE);
    }

    protected abstract A createAdapter();

}
