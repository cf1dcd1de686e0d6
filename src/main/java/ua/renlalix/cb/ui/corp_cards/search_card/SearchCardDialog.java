/*
 * A bottom sheet where the user types an account query, sees matching corporate cards and picks
 * one. Typed text goes to SearchCardViewModel.search, and its loading state comes back through
 * LiveData into renderState. The card list is shared directly with SearchCardAdapter. A tapped
 * card is written as a fragment result on the parent fragment manager under the request key given
 * to newInstance, and then the dialog closes. themeManager and viewModelFactory must be set before
 * onCreateView runs, because it uses both right away.
 */
package ua.renlalix.cb.ui.corp_cards.search_card;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.Objects;

import ui.keyboard.KeyboardUtils;

import kotlin.Unit;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.BottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.BottomSheetSearchCardDialogBinding;

public class SearchCardDialog extends BottomSheetDialog {

    ThemeManager themeManager;

    ViewModelProvider.Factory viewModelFactory;

    SearchCardViewModel searchViewModel;
    public static final String CLASS_NAME = SearchCardDialog.class.getCanonicalName();
    /**
     * Keys are built from the canonical class name, so RESULT_KEY is
     * "ua.renlalix.cb.ui.corp_cards.search_card.SearchCardDialog:result". The caller reads the
     * chosen card from the result bundle under this key.
     */
    public static final String RESULT_KEY = CLASS_NAME + ":result";
    protected static final String REQUEST_KEY = CLASS_NAME + ":requestKey";

    BottomSheetSearchCardDialogBinding binding;
    SearchCardAdapter adapter;

    /**
     * Only FAILED shows contentLayout, with the message put into errorView. RUNNING shows only
     * loadingLayout, and EMPTY and SUCCESS hide both layouts.
     */
    private void renderState(ViewState state) {
        switch (state.getStatus()) {
            case RUNNING: {
                binding.contentLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
                break;
            }
            case FAILED: {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.errorView.setText(state.getMessage());
                binding.loadingLayout.setVisibility(View.GONE);
                break;
            }
            case EMPTY:
            case SUCCESS: {
                binding.contentLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Subscribed to adapter clicks in bindViewModel; each tap hides the keyboard still raised by
     * the search field and sends the card back before the sheet is dismissed.
     */
    private void onCardClick(CorporateCardEntity cardEntity) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.searchView);
        returnResult(cardEntity);
        dismiss();
    }

    /**
     * Bound to the action button; the Unit event carries nothing and only makes the view model
     * rerun the latest query.
     */
    private void onRetry(Unit event) throws Exception {
        searchViewModel.reloadData();
    }

    /**
     * Create the dialog through this method, because returnResult throws a NullPointerException
     * when REQUEST_KEY is missing from the arguments.
     */
    public static SearchCardDialog newInstance(String requestKey) {
        Bundle args = new Bundle();
        args.putString(REQUEST_KEY, requestKey);
        SearchCardDialog fragment = new SearchCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViewModel() {
        adapter = new SearchCardAdapter(themeManager);
        // The adapter works on the view model's own ObservableList, so the view model fills it
        // without the dialog copying anything.
        adapter.setList(searchViewModel.getEntities());
        binding.recyclerView.setAdapter(adapter);

        // Tied to the view lifecycle, so state updates stop once the dialog's view is destroyed.
        searchViewModel.getSearchNetworkStateLiveData().observe(getViewLifecycleOwner(), this::renderState);

        // Both subscriptions are handed to unsubscribeOnDestroy to be released together with the
        // dialog.
        unsubscribeOnDestroy(adapter.getClicks().subscribe(this::onCardClick));
        unsubscribeOnDestroy(RxView.clicks(binding.actionButton).subscribe(this::onRetry));
    }

    protected void returnResult(CorporateCardEntity result) {
        // requireArguments throws IllegalStateException when no arguments were set; requireNonNull
        // then rejects a bundle that lacks the key.
        final String requestKey = requireArguments().getString(REQUEST_KEY);
        Objects.requireNonNull(requestKey);
        final Bundle bundle = new Bundle();
        // The card is stored as a Serializable, and the listener registered on the parent fragment
        // manager for requestKey reads it back with RESULT_KEY.
        bundle.putSerializable(RESULT_KEY, result);
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this dialog and built by the injected factory.
        searchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchCardViewModel.class);
        binding = BottomSheetSearchCardDialogBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        // init comes last, after the query listener, adapter and state observer exist, so the
        // pipeline starts with everything it reports to already attached.
        setupSearch();
        bindViewModel();
        searchViewModel.init();
        return binding.getRoot();
    }

    public void setupSearch() {
        // search_src_text is the SearchView's inner text field; the null check skips the length
        // cap if that field is not found.
        final TextView searchEditText = binding.searchView.findViewById(R.id.search_src_text);
        if (searchEditText != null) {
            // Input is capped at SEARCH_LENGTH (4) characters, the only length the view model
            // sends to the server, so typing "12345" stops at "1234".
            searchEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SearchCardViewModel.SEARCH_LENGTH)});
        }
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                KeyboardUtils.hideKeyboardFromView(binding.searchView);
                // Returning false leaves the default submit handling to SearchView; the query was
                // already sent on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke is forwarded, and the view model debounces, so fast typing ends
                // in one request.
                searchViewModel.search(newText);
                return false;
            }
        });
    }
}
