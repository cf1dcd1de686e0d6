/*
 * Screen where the user fills in rows of country, cities and period for a corporate card, enters a
 * contact phone and submits them through the view model. onCreateView gets the view model and
 * binds it into the layout. It also wires click streams from the title, the confirm button, the
 * add-row container and the list adapter, and it observes progress and save errors; every Rx
 * subscription is registered with unsubscribeOnDestoyView. The country and period pickers are
 * child dialogs. Their results come back through fragment result listeners set in onResume, and
 * they are applied to the row the view model remembered just before the picker opened.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;

import app.text.format.PlusPrefixWatcher;

import validation.ValidationException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.CorporateCardNotBlockBinding;
import ua.renlalix.cb.presentation.core.ObservableListCallback;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;

import kotlin.Unit;

import meldetro.TextInputErrorClearer;

import app.navigation2.ProfileAccountRouter;

import app.cards.NotBlockCardAdapter;

import ui.keyboard.KeyboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CorporateCardNotBlockFragment extends BaseFragment {
    /**
     * Argument keys shared with the arguments module, which reads the two entities back under
     * these same names.
     */
    protected final static String KEY_CORPORATE = CorporateCardNotBlockFragment.class.getSimpleName() + ":key_corporate";
    protected final static String KEY_CORPORATE_CARD = CorporateCardNotBlockFragment.class.getSimpleName() + ":key_corporate_card";
    /**
     * Request key that the country select dialog answers with; onResume listens for it on the
     * child fragment manager.
     */
    private static final String REQUEST_KEY_SELECT_COUNTRY =
            CorporateCardNotBlockFragment.class.getCanonicalName() + ":request_key_select_country";
    /**
     * Set by the members injector before onCreateView, which reads all four fields.
     */
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager themeManager;
    NotBlockCardAdapter cardsAdapter;
    ProfileAccountRouter router;
    private CorporateCardNotBlockBinding binding;
    private CorporateCardNotBlockViewModel viewModel;
    /**
     * Keeps the adapter's per-row actions in step with the row count: they are shown only while
     * there are at least two rows, which matches removeCountry in the view model never removing
     * the last row. Only inserted and removed ranges trigger this update.
     */
    private final ObservableListCallback<NotBlockCardModel> listChangedCallback = new ObservableListCallback<NotBlockCardModel>() {
        @Override
        public void onItemRangeInserted(ObservableList<NotBlockCardModel> sender, int positionStart, int itemCount) {
            super.onItemRangeInserted(sender, positionStart, itemCount);
            updateShowActions(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList<NotBlockCardModel> sender, int positionStart, int itemCount) {
            super.onItemRangeRemoved(sender, positionStart, itemCount);
            updateShowActions(sender);
        }

        public void updateShowActions(ObservableList<NotBlockCardModel> sender) {
            int count = sender.size();
            cardsAdapter.setShowActions(count > 1);
        }
    };

    /**
     * Close handler for the title; it hides the keyboard before the subscriber in onCreateView
     * navigates back.
     */
    private void onCloseClicked(View view) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.titleView);
    }

    private void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Appends a row, then posts the scroll to the view's queue so that it runs after the layout
     * includes the new row.
     */
    private void onAddCountryClicked(Unit clickEvent) throws Exception {
        viewModel.addCountry();
        binding.scrollView.post(this::scrollToBottom);
    }

    /**
     * Disables confirm while a save is running, so a second request cannot start until the first
     * one has finished.
     */
    private void onProgressChanged(Boolean isActive) {
        binding.confirmButton.setEnabled(!isActive);
    }

    /**
     * Country dialog result. If no item comes back, nothing happens; otherwise its text goes to
     * the row remembered by onCountryClicked.
     */
    private void onCountrySelected(String requestKey, Bundle result) {
        StringItem stringItem = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        if (stringItem != null) {
            viewModel.setNotBlockCardModelSavedCountry(stringItem.getText());
        }
    }

    /**
     * Period picker result, which arrives under the picker's tag; it is applied to the row
     * remembered by onCardModelEdited.
     */
    private void onPeriodSelected(String requestKey, Bundle result) {
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (period != null) {
            viewModel.setNotBlockCardModelSavedPeriod(period);
        }
    }

    /**
     * The row is remembered before the picker opens, because the result arrives later and has to
     * know which row to update; the picker starts on that row's current period.
     */
    private void onCardModelEdited(NotBlockCardModel item) throws Exception {
        viewModel.setNotBlockCardModelSaved(item);
        showPeriodPicker(item.getPeriod());
    }

    private void onRemoveCountry(NotBlockCardModel item) throws Exception {
        viewModel.removeCountry(item);
    }

    /**
     * Remembers the row before the country dialog opens, so that onCountrySelected can update it.
     */
    private void onCountryClicked(NotBlockCardModel item) throws Exception {
        viewModel.setNotBlockCardModelSaved(item);
        showCountryPicker();
    }

    /**
     * Puts both entities into the argument bundle, where the arguments module reads them back.
     */
    public static CorporateCardNotBlockFragment newInstance(CorporateEntity corporateEntity,
                                                            CorporateCardEntity corporateCardEntity) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CORPORATE, corporateEntity);
        args.putSerializable(KEY_CORPORATE_CARD, corporateCardEntity);
        CorporateCardNotBlockFragment fragment = new CorporateCardNotBlockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A ValidationException tagged as a phone error is shown on the phone input layout, and that
     * layout is then scrolled into view by requesting its drawing rect on screen. Every other
     * error goes to the router as a message, including the country and city failures from save.
     */
    private void handleError(final Throwable throwable) {
        View errorView = null;
        if (throwable instanceof ValidationException) {
            if (TextUtils.equals(((ValidationException) throwable).getTag(), CorporateCardNotBlockViewModel.PHONE_TAG)) {
                binding.inputLayout.setError(throwable.getMessage());
                errorView = binding.inputLayout;
            } else {
                router.showMessage(throwable.getMessage());
            }
        } else {
            router.showMessage(throwable.getMessage());
        }
        if (errorView != null) {
            Rect rect = new Rect();
            errorView.getDrawingRect(rect);
            errorView.requestRectangleOnScreen(rect, false);
        }
    }

    /**
     * Hands the view model's list to the adapter and subscribes to the adapter's three click
     * streams. The list callback is registered last and is removed again in onDestroyView.
     */
    private void initList() {
        cardsAdapter.setList(viewModel.getList());
        binding.itemsRecycler.setAdapter(cardsAdapter);

        // Detail clicks remove that row. Debounce lets a click through only after 200 ms with no
        // further click, and because it emits on RxJava's computation scheduler, the result is
        // moved back to the main thread.
        unsubscribeOnDestoyView(cardsAdapter.detailsClicks()
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemoveCountry));

        // Block clicks pass straight through with no debounce and open the country picker for that
        // row.
        unsubscribeOnDestoyView(cardsAdapter.blockClicks()
                .subscribe(this::onCountryClicked));

        // Unblock clicks are debounced the same way, and they open the period picker for that row.
        unsubscribeOnDestoyView(cardsAdapter.unblockClicks()
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCardModelEdited));

        viewModel.getList().addOnListChangedCallback(listChangedCallback);
    }

    /**
     * Does nothing when the fragment is detached or a picker with the same tag is already showing,
     * so repeated clicks cannot stack dialogs. The allowed range runs from the view model's
     * creation date to two years ahead.
     */
    private void showPeriodPicker(PeriodEntity defaultEntity) {
        if (isAdded()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(PeriodPickerDialog.TAG);
            if (fragment == null) {
                PeriodPickerDialog.PeriodPickerDialogBuilder periodPickerDialogBuilder = new PeriodPickerDialog.PeriodPickerDialogBuilder();
                periodPickerDialogBuilder.setSelectedPeriod(defaultEntity);
                periodPickerDialogBuilder.setMinMaxRange(viewModel.getDateMinMaxPeriod());
                periodPickerDialogBuilder.build().show(getChildFragmentManager(), PeriodPickerDialog.TAG);
            }
        }
    }

    /**
     * Builds one select item per country, using the name as both the key and the text, and shows
     * the dialog only if no select dialog is already attached.
     */
    private void showCountryPicker() {
        List<String> countries = viewModel.getCountries();
        if (isAdded()) {
            boolean show =
                    getChildFragmentManager()
                            .findFragmentByTag(SelectDialog.TAG) == null;
            if (show) {
                List<SelectItem> items = new ArrayList<>();
                for (String country : countries) {
                    items.add(new StringItem(country, country));
                }
                SelectDialog
                        .newInstanceWithoutEmptyText(REQUEST_KEY_SELECT_COUNTRY,
                                getString(R.string.select_country),
                                items).show(getChildFragmentManager(), SelectDialog.TAG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model comes from the injected factory, so viewModelFactory must be set before
        // this runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CorporateCardNotBlockViewModel.class);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_corp_cards_not_lock,
                container,
                false);
        binding.setTm(themeManager);
        binding.setCorporateCardNotBlockViewModel(viewModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        binding.cardNumberInput.addTextChangedListener(new PlusPrefixWatcher());
        // Close click: doOnNext hides the keyboard first, then the subscriber asks the view model
        // to navigate back.
        unsubscribeOnDestoyView(binding
                .titleView
                .getClickedObservable()
                .doOnNext(this::onCloseClicked)
                .subscribe(view -> viewModel.onAllowBackPressed()));

        // Confirm: hides the keyboard and moves focus to the content layout, away from the inputs,
        // before calling save.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView
                .clicks(binding
                        .confirmButton)
                .subscribe(t -> {
                    KeyboardUtils.hideKeyboard(getActivity());
                    binding.contentLayout.requestFocus();
                    viewModel.save();
                }));
        // Clicks on the card container add a row; they are debounced to 200 ms and returned to the
        // main thread, like the adapter streams.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView
                .clicks(binding.cardContainer)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddCountryClicked)
        );
        TextInputErrorClearer.attachLayoutErrorClearer(binding.inputLayout);

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::onProgressChanged);
        viewModel.getSaveErrorEvent().observe(getViewLifecycleOwner(), this::handleError);

        // Must run after viewModel is assigned, because it reads the view model's list.
        initList();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initList. The list lives in the view model and outlasts
        // this view, so without this the callback would keep the adapter reachable.
        viewModel.getList().removeOnListChangedCallback(listChangedCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both listeners are bound to the view lifecycle owner, so they are dropped with the view
        // and set again on each resume. Country and period results arrive through them.
        getChildFragmentManager().setFragmentResultListener(
                REQUEST_KEY_SELECT_COUNTRY,
                getViewLifecycleOwner(),
                this::onCountrySelected
        );
        getChildFragmentManager().setFragmentResultListener(
                PeriodPickerDialog.TAG,
                getViewLifecycleOwner(),
                this::onPeriodSelected
        );
    }
}
