/*
 * Runs the corporate card cash order form: the user picks a date, region, city, branch, recipient
 * card and amount, then confirms through the view model. Each field tap opens a child dialog under
 * its own request key, and each dialog result is passed to a view model setter. View model streams
 * then write the chosen names back into the inputs and unlock the next field: a city list unlocks
 * the city input, a city unlocks the branch input and a branch unlocks the recipient input. Load
 * state, progress and errors arrive as LiveData or Rx streams, all subscribed in onCreateView
 * before init starts loading, and validation errors are matched to fields by tag.
 */
package ua.renlalix.cb.ui.corp_cards.cash_order;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation2.ProfileAccountRouter;

import exceptions.LimitExceededException;
import validation.ValidationException;

import app.util.Maybe;
import app.util.PeriodUtils;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateCardBranchEntity;
import ua.renlalix.cb.core.entity.CorporateCardCityEntity;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateCardRegionEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.FragmentCorpCashOrderBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.ui.corp_cards.search_card.SearchCardDialog;

import ui.keyboard.KeyboardUtils;

import kotlin.Unit;

import meldetro.TextInputErrorClearer;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Its injected fields are set by CorporateCardCashOrderFragmentMembersInjector; binding and
 * viewModel are created in onCreateView and then read by every handler and dialog method.
 */
public class CorporateCardCashOrderFragment extends BaseFragment {

    /**
     * Package-private so the injector in the same package can assign it; it is handed to the
     * layout binding in onCreateView, so it must be set before the view is created.
     */
    ThemeManager tm;

    /**
     * Used by handleError to show messages that cannot be tied to a form field.
     */
    ProfileAccountRouter router;

    /**
     * Used in onCreateView to build the view model, so it must be injected before the view is
     * created.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Each key is prefixed with this class's canonical name so it cannot clash with other result
     * keys in the child fragment manager; each key ties one dialog opened in a show method to one
     * listener registered in onResume.
     */
    private static final String requestKeySelectRegion = CorporateCardCashOrderFragment.class.getCanonicalName() + ":request_key_select_region";
    private static final String requestKeySelectCity = CorporateCardCashOrderFragment.class.getCanonicalName() + ":request_key_select_city";
    private static final String requestKeySelectBranch = CorporateCardCashOrderFragment.class.getCanonicalName() + ":request_key_select_branch";
    private static final String requestKeySelectRecipient = CorporateCardCashOrderFragment.class.getCanonicalName() + ":request_key_select_recipient";

    /**
     * Created in onCreateView; every handler and dialog method reads it, so none of them may run
     * before the view is inflated.
     */
    private FragmentCorpCashOrderBinding binding;
    private CorporateCardCashOrderViewModel viewModel;

    public CorporateCardCashOrderFragment() {
    }

    /**
     * The arguments bundle is empty; everything the screen shows comes from the view model.
     */
    public static CorporateCardCashOrderFragment newInstance() {
        Bundle args = new Bundle();

        CorporateCardCashOrderFragment fragment = new CorporateCardCashOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Fetched before inflating because the binding receives it a few lines later; scoped to
        // this fragment, so the same view model is returned when the view is recreated while the
        // fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CorporateCardCashOrderViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_corp_cash_order, container, false);
        binding.setTm(tm);
        binding.setViewModel(viewModel);
        // Pending bindings run at once so the layout already reflects tm and viewModel before the
        // listeners below touch the views.
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // Toolbar clicks first hide the keyboard through onFieldClick and only then ask the view
        // model whether back navigation is allowed; doOnNext keeps that order for every click.
        unsubscribeOnDestoyView(binding.toolbar.getClickedObservable()
                .doOnNext(this::onFieldClick)
                .subscribe(it -> viewModel.onAllowBackPressed())
        );

        TextInputErrorClearer.attachLayoutErrorClearer(binding.amountInput);

        viewModel.getDateMutableLiveData().observe(getViewLifecycleOwner(), this::onPeriodChanged);
        // The picker opens preselected with the current date value, which is null until the view
        // model sets one.
        unsubscribeOnDestoyView(RxView.clicks(binding.dateInput).subscribe(it -> showPeriodDialog(viewModel.getDateMutableLiveData().getValue())));

        unsubscribeOnDestoyView(RxView.clicks(binding.reloadButton).subscribe(this::onReloadRequested));
        // onRegionsLoaded, onCitiesLoaded and onBranchesLoaded run on taps of their inputs; each
        // opens a selection dialog with the list the view model holds at that moment, so a tap
        // before loading finishes shows an empty list.
        unsubscribeOnDestoyView(RxView.clicks(binding.regionInput).subscribe(this::onRegionsLoaded));
        unsubscribeOnDestoyView(RxView.clicks(binding.cityInput).subscribe(this::onCitiesLoaded));
        unsubscribeOnDestoyView(RxView.clicks(binding.branchInput).subscribe(this::onBranchesLoaded));
        unsubscribeOnDestoyView(RxView.clicks(binding.recipientInput).subscribe(this::onRecipientClick));
        unsubscribeOnDestoyView(RxView.clicks(binding.confirmButton).subscribe(this::onConfirmClick));

        // The city input is enabled as soon as a city list exists; an empty but non-null list
        // still enables it, and only null disables it.
        viewModel.getCitiesLiveData().observe(getViewLifecycleOwner(), this::onCitiesChanged);

        TextInputErrorClearer.attachHintErrorClearer(binding.regionInput);
        // The handlers write to views, so each Rx stream from the view model is moved to the main
        // thread before they run.
        unsubscribeOnDestoyView(
                viewModel.getCurrentRegionObservable().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRegionChanged)
        );
        TextInputErrorClearer.attachHintErrorClearer(binding.cityInput);
        unsubscribeOnDestoyView(
                viewModel.getCurrentCityObservable().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onCityChanged)
        );
        TextInputErrorClearer.attachHintErrorClearer(binding.branchInput);
        unsubscribeOnDestoyView(
                viewModel.getCurrentBranchObservable().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onBranchChanged)
        );

        viewModel.getCardEntityLiveData().observe(getViewLifecycleOwner(), this::onCardChanged);

        viewModel.getInitNetworkStateLiveData().observe(getViewLifecycleOwner(), this::onInitStateChanged);
        viewModel.getChangeProgress().observe(getViewLifecycleOwner(), this::onProgressChanged);

        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), this::handleError);

        // Called last so every observer and subscription above is in place before loading begins.
        viewModel.init();

        return binding.getRoot();
    }

    /**
     * A ValidationException whose tag names a field puts its message on that field and scrolls the
     * field on screen; any other exception, an unknown tag or a null tag goes to the router as a
     * message. Example: tag "branch_tag" sets branchInput's error and scrolls branchInput into
     * view, while a plain network exception only shows a router message and scrolls nothing.
     */
    private void handleError(Throwable throwable) {

        View view = null;

        if (throwable instanceof ValidationException) {
            ValidationException exception = (ValidationException) throwable;
            String tag = exception.getTag();

            // TextUtils.equals tolerates a null tag, which simply matches none of the four field
            // tags.
            if (TextUtils.equals(tag, "amount_tag")) {
                binding.amountInput.setError(throwable.getMessage());
                view = binding.amountInput;
            } else if (TextUtils.equals(tag, "region_tag")) {
                binding.regionInput.setError(throwable.getMessage());
                view = binding.regionInput;
            } else if (TextUtils.equals(tag, "city_tag")) {
                binding.cityInput.setError(throwable.getMessage());
                view = binding.cityInput;
            } else if (TextUtils.equals(tag, "branch_tag")) {
                binding.branchInput.setError(throwable.getMessage());
                view = binding.branchInput;
            } else {
                router.showMessage(throwable.getMessage());
            }

        } else {
            router.showMessage(throwable.getMessage());
        }

        // Scroll the field with the error into view
        if (view != null) {
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            // The drawing rect is in the view's own coordinates, which is what
            // requestRectangleOnScreen expects; false asks for a smooth rather than immediate
            // scroll.
            view.requestRectangleOnScreen(rect, false);
        }
    }

    /**
     * Its signature fits an Rx consumer so it can serve as the doOnNext step; the emitted view is
     * not used.
     */
    private void onFieldClick(View view) throws Exception {
        KeyboardUtils.hideKeyboardFromView(binding.toolbar);
    }

    private void onCitiesChanged(List<CorporateCardCityEntity> cities) {
        binding.cityInput.setEnabled(cities != null);
    }

    /**
     * An empty Maybe shows the select_region prompt in place of a region name.
     */
    private void onRegionChanged(Maybe<CorporateCardRegionEntity> maybe) throws Exception {
        CorporateCardRegionEntity region = maybe.orElse(null);
        if (region != null) {
            binding.regionInput.setText(region.getName());
        } else {
            binding.regionInput.setText(getString(R.string.select_region));
        }
    }

    /**
     * Choosing a city unlocks the branch input; an empty city locks it again and wipes any branch
     * error so a stale validation message does not stay on a disabled field.
     */
    private void onCityChanged(Maybe<CorporateCardCityEntity> maybe) throws Exception {
        CorporateCardCityEntity city = maybe.orElse(null);
        if (city != null) {
            binding.cityInput.setText(city.getName());
            binding.branchInput.setEnabled(true);
        } else {
            // The change_city prompt takes the place of a city name while none is chosen.
            binding.cityInput.setText(requireContext().getString(R.string.change_city));
            binding.branchInput.setEnabled(false);
            binding.branchInput.setError(null);
        }
    }

    /**
     * Same rule one step down: a branch unlocks the recipient input, and no branch locks it and
     * clears its error.
     */
    private void onBranchChanged(Maybe<CorporateCardBranchEntity> maybe) throws Exception {
        CorporateCardBranchEntity branch = maybe.orElse(null);
        if (branch != null) {
            binding.branchInput.setText(branch.getName());
            binding.recipientInput.setEnabled(true);
        } else {
            binding.branchInput.setText(requireContext().getString(R.string.change_branch));
            binding.recipientInput.setEnabled(false);
            binding.recipientInput.setError(null);
        }
    }

    /**
     * Shows the card's masked number and blanks the field when the card value is null.
     */
    private void onCardChanged(CorporateCardEntity card) {
        if (card != null) {
            binding.recipientInput.setText(card.getMaskedNumber());
        } else {
            binding.recipientInput.setText(null);
        }
    }

    /**
     * RUNNING shows only the progress bar, SUCCESS shows the full form, and FAILED shows either
     * the limit notice or the error layout with the state message. Statuses other than these three
     * leave every view as it is.
     */
    private void onInitStateChanged(ViewState viewState) {
        switch (viewState.getStatus()) {
            case RUNNING:
                binding.scrollView.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.limitContainer.setVisibility(View.GONE);
                binding.detailsContainer.setVisibility(View.VISIBLE);
                binding.cityContainer.setVisibility(View.VISIBLE);
                binding.amountContainer.setVisibility(View.VISIBLE);
                binding.recipientContainer.setVisibility(View.VISIBLE);
                binding.confirmButton.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                break;
            case FAILED:
                // A limit failure still shows the scroll view but only its limit container, hiding
                // every form part and the confirm button so no order can be sent; any other
                // failure replaces the scroll view with the error layout.
                if (viewState.getError() instanceof LimitExceededException) {
                    binding.limitContainer.setVisibility(View.VISIBLE);
                    binding.detailsContainer.setVisibility(View.GONE);
                    binding.cityContainer.setVisibility(View.GONE);
                    binding.amountContainer.setVisibility(View.GONE);
                    binding.recipientContainer.setVisibility(View.GONE);
                    binding.confirmButton.setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.VISIBLE);
                } else {
                    binding.scrollView.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding.errorText.setText(viewState.getMessage());
                }
                binding.progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Confirm stays disabled while an operation runs, so repeated taps cannot start a second one;
     * this shares the progress bar with the initial load in onInitStateChanged.
     */
    private void onProgressChanged(Boolean inProgress) {
        binding.confirmButton.setEnabled(!inProgress);
        if (inProgress) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    private void onPeriodChanged(PeriodEntity periodEntity) {
        binding.dateInput.setText(PeriodUtils.format(periodEntity));
    }

    private void onReloadRequested(Unit it) throws Exception {
        viewModel.reloadData();
    }

    private void onRegionsLoaded(Unit it) throws Exception {
        showRegionDialog(viewModel.getRegionsLiveData().getValue());
    }

    private void onCitiesLoaded(Unit it) throws Exception {
        showCityDialog(viewModel.getCitiesLiveData().getValue());
    }

    private void onBranchesLoaded(Unit it) throws Exception {
        showBranchDialog(viewModel.getBranchesLiveData().getValue());
    }

    private void onRecipientClick(Unit it) throws Exception {
        showRecipientDialog();
    }

    // Hide the keyboard and move focus off the inputs before confirming
    private void onConfirmClick(Unit it) throws Exception {
        KeyboardUtils.hideKeyboard(getActivity());
        binding.rootLayout.requestFocus();
        viewModel.confirm();
    }

    /**
     * A result without a period is ignored, keeping the current date.
     */
    private void onDateSelected(String requestKey, Bundle result) {
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (period != null) {
            viewModel.setDate(period);
        }
    }

    /**
     * The item value is the region id stored by showRegionDialog, and the view model resolves the
     * region from it. Example: an item built from a region named "North" with id "12" leads to
     * setCurrentRegionById("12"), after which onRegionChanged shows "North".
     */
    private void onRegionSelected(String requestKey, Bundle result) {
        SelectItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            String regionId = (String) item.value();
            viewModel.setCurrentRegionById(regionId);
        }
    }

    /**
     * Same pattern for cities: the id stored by showCityDialog goes back to the view model, which
     * looks up the city.
     */
    private void onCitySelected(String requestKey, Bundle result) {
        SelectItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            String cityId = (String) item.value();
            viewModel.setCurrentCityById(cityId);
        }
    }

    /**
     * Same pattern for branches, using the id stored by showBranchDialog.
     */
    private void onBranchSelected(String requestKey, Bundle result) {
        SelectItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            String branchId = (String) item.value();
            viewModel.setCurrentBranchById(branchId);
        }
    }

    /**
     * The search dialog returns the whole card entity rather than an id, so it is set on the view
     * model directly.
     */
    private void onCardSelected(String requestKey, Bundle result) {
        CorporateCardEntity card = (CorporateCardEntity) result.getSerializable(SearchCardDialog.RESULT_KEY);
        if (card != null) {
            viewModel.setCorporateCardEntity(card);
        }
    }

    /**
     * Listeners are registered on every resume with the view lifecycle owner. Registering again
     * under the same key replaces the earlier listener, and a result set while no listener is
     * active is held and delivered once one is registered.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The period picker answers under its TAG, the same tag showPeriodDialog uses to show it.
        getChildFragmentManager().setFragmentResultListener(
                PeriodPickerDialog.TAG,
                getViewLifecycleOwner(),
                this::onDateSelected
        );

        getChildFragmentManager().setFragmentResultListener(
                requestKeySelectRegion,
                getViewLifecycleOwner(),
                this::onRegionSelected
        );

        getChildFragmentManager().setFragmentResultListener(
                requestKeySelectCity,
                getViewLifecycleOwner(),
                this::onCitySelected
        );

        getChildFragmentManager().setFragmentResultListener(
                requestKeySelectBranch,
                getViewLifecycleOwner(),
                this::onBranchSelected
        );

        getChildFragmentManager().setFragmentResultListener(
                requestKeySelectRecipient,
                getViewLifecycleOwner(),
                this::onCardSelected
        );
    }

    /**
     * The tag lookup keeps a second picker from opening on a quick double tap. The earliest
     * selectable date is the start of the view model's default period, and single mode is
     * requested.
     */
    private void showPeriodDialog(PeriodEntity periodEntity) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(PeriodPickerDialog.TAG) == null) {
            new PeriodPickerDialog.PeriodPickerDialogBuilder()
                    .setSelectedPeriod(periodEntity)
                    .setMinDate(viewModel.getDefaultPeriod().getStart())
                    .setSingleMode(true)
                    .build()
                    .show(getChildFragmentManager(), PeriodPickerDialog.TAG);
        }
    }

    private void showRegionDialog(List<CorporateCardRegionEntity> regions) {
        // All three select dialogs share SelectDialog.TAG, so only one region, city or branch
        // dialog can be open at a time. A null list opens an empty dialog.
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            List<SelectItem> items = new ArrayList<>();
            if (regions != null) {
                for (CorporateCardRegionEntity region : regions) {
                    items.add(new StringItem(region.getName(), region.getId()));
                }
            }
            SelectDialog.newInstanceWithoutEmptyText(requestKeySelectRegion, getString(R.string.select_region), items)
                    .show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * Same guard as the region dialog, sharing SelectDialog.TAG; each city becomes a StringItem of
     * name and id.
     */
    private void showCityDialog(List<CorporateCardCityEntity> cities) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            List<SelectItem> items = new ArrayList<>();
            if (cities != null) {
                for (CorporateCardCityEntity city : cities) {
                    items.add(new StringItem(city.getName(), city.getId()));
                }
            }
            SelectDialog.newInstanceWithoutEmptyText(requestKeySelectCity, getString(R.string.change_city), items)
                    .show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * Unlike the region and city dialogs, this one passes the no_branches_available_for_date text
     * to show when the branch list is empty or null.
     */
    private void showBranchDialog(List<CorporateCardBranchEntity> branches) {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SelectDialog.TAG) == null) {
            List<SelectItem> items = new ArrayList<>();
            if (branches != null) {
                for (CorporateCardBranchEntity branch : branches) {
                    items.add(new StringItem(branch.getName(), branch.getId()));
                }
            }
            SelectDialog.newInstance(requestKeySelectBranch, getString(R.string.change_branch), getString(R.string.no_branches_available_for_date), items)
                    .show(getChildFragmentManager(), SelectDialog.TAG);
        }
    }

    /**
     * The recipient search uses its own tag, so it is not blocked by a select dialog that is
     * already showing.
     */
    private void showRecipientDialog() {
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SearchCardDialog.CLASS_NAME) == null) {
            SearchCardDialog.newInstance(requestKeySelectRecipient)
                    .show(getChildFragmentManager(), SearchCardDialog.CLASS_NAME);
        }
    }
}
