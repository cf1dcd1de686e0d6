/*
 * Shows a company's corporate card groups, with a chip row for the group type, a three-tab pager,
 * a title menu and several dialogs. MelsaTraViewModel, built with the injected factory, supplies
 * the company, the current group, limits and the user's agreement state. MelsaTraSharedViewModel,
 * obtained for this fragment with the default factory, holds the period, the operation filters,
 * the show type and the card count that the header and tabs react to. Each dialog is shown on the
 * child fragment manager and returns through a fragment-result listener registered in onCreate.
 * That handler then updates a view model or calls the router. The view model is initialised again
 * on every resume.
 */
package ua.renlalix.cb.ui.corp_cards;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ui.chip.ChipStyler;
import errors.ConnectionException;
import corp.cards.tabs.RaltaTiaPagerAdapter;
import corp.cards.tabs.CorporateTypeList;
import belvitia.BelviTiaDialog;
import app.dateutil.DateUtils;
import dialogs.CardLimitsDialog;
import dialogs.MessageDialog;
import rest.errors.CustomCodeErrorHandler;
import app.melsatra.filter.OperationFilterDialog;
import app.dialog2.InputDialogFragment;
import app.navigation2.ProfileAccountRouter;
import recycler.provider.RecyclerViewProvider;
import app.resources.ResourceProvider;
import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;
import app.config.SessionData;
import ui.tabs.EmptyTabSelectedListener;
import theme.ThemeManager;
import app.util.Maybe;
import app.util.PeriodUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.RaltaTiaInfoUser;
import ua.renlalix.cb.core.entity.CorporateCardCompanyLimitsEntity;
import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;
import ua.renlalix.cb.core.entity.CorporateCardOperationType;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;
import ua.renlalix.cb.data.network.mappers.CorporateCardNameMapper;
import ua.renlalix.cb.databinding.FragmentRaltaTiaBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.corp_cards.add_card_fuel.AddNewFuelCardScreen;
import ua.renlalix.cb.ui.corp_cards.add_cards.AddCardsScreen;
import ua.renlalix.cb.ui.corp_cards.cards_payments.CardsPaymentsScreen;
import ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderScreen;
import ua.renlalix.cb.ui.corp_cards.tc_sign.RaltaTiaTermsConditionsSignScreen;
import ua.renlalix.cb.ui.corp_cards.transfer_between_accounts.TransferBetweenAccountsScreen;
import ua.renlalix.cb.ui.search_corp_cards_fragment.SearchRaltaTiaScreen;

import io.reactivex.Single;

/**
 * Wires view events and view-model streams together in onCreateView. It keeps one piece of its own
 * state: the over-long period that is waiting for confirmation.
 */
public class MelsaTraFragment extends BaseFragment {

    /**
     * Used as a prefix so that every request key below is unique to this class.
     */
    public static final String CLASS_NAME = MelsaTraFragment.class.getCanonicalName();

    /**
     * Each request key is passed to the dialog it belongs to and has a matching listener
     * registered in onCreate. A key that is missing from either side means that dialog's result is
     * never handled.
     */
    private static final String REQUEST_KEY_SELECT_CORPORATE = CLASS_NAME + ":request_key_select_corporate";
    private static final String REQUEST_KEY_DLG_MENU = CLASS_NAME + ":request_key_dlg_menu";
    private static final String REQUEST_KEY_RENAME_CARDS = CLASS_NAME + ":request_key_rename_cards";
    private static final String REQUEST_KEY_CHANGE_OPERATIONS_FILTER = CLASS_NAME + ":request_key_change_operations_filter";
    private static final String REQUEST_KEY_CONFIRM_PERIOD = CLASS_NAME + ":request_key_confirm_period";
    private static final String REQUEST_KEY_CARD_LIMITS = CLASS_NAME + ":request_key_card_limits";
    private static final String REQUEST_KEY_SIGN_TERMS_CONDITIONS = CLASS_NAME + ":request_key_sign_terms_conditions";

    /**
     * Formats the start and end dates shown in the long-period confirmation message, using the
     * device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    /**
     * Bundle key under which the pending period survives fragment recreation.
     */
    private final String SAVED_PERIOD_KEY = "savedPeriodEntity";

    @Inject
    ResourceProvider resourceProvider;

    /**
     * Maps between a chip index and a CorporateEntity.Type in both directions. Chips are created
     * in this index order, and each chip's tag stores its index.
     */
    @Inject
    CorporateTypeList cardTypeMapper;

    /**
     * Turns the current corporate entity into the subtitle text shown above the cards.
     */
    @Inject
    CorporateCardNameMapper corporateMapper;

    /**
     * Passed to the title view when it installs its change-company click handler.
     */
    @Inject
    SessionData config;

    /**
     * Performs navigation to the other screens and shows warning and error messages.
     */
    @Inject
    ProfileAccountRouter router;

    /**
     * Supplies every themed color and elevation used for the chips, tabs, badge, icons and menu.
     */
    @Inject
    ThemeManager themeHolder;

    /**
     * Used only for MelsaTraViewModel. The shared view model is obtained without a factory.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Created in onCreateView. All handlers and observers reach the views through it.
     */
    private FragmentRaltaTiaBinding binding;

    private MelsaTraViewModel viewModel;
    private MelsaTraSharedViewModel sharedViewModel;
    /**
     * The period the user picked that was longer than 90 days. showLongPeriodConfirmDialog sets
     * it, and handleConfirmPeriodResult reads it to clamp the period or reopen the picker. It is
     * saved in onSaveInstanceState and restored in onCreate, so the dialog's answer still applies
     * after recreation.
     */
    private PeriodEntity period;

    /**
     * Receives the period picker's result, which arrives under PeriodPickerDialog.TAG. The local
     * variable hides the field of the same name, so the field changes only inside
     * showLongPeriodConfirmDialog.
     */
    private void handlePeriodResult(String requestKey, Bundle result) {
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (period != null) {
            // A period with neither start nor end means the user cleared it, so the shared view
            // model's default period is used instead.
            if (period.getStart() == null && period.getEnd() == null) {
                period = sharedViewModel.getDefaultPeriod();
            }
            // Only tab 1 enforces the 90-day limit. For example, a 105-day pick there opens the
            // confirm dialog instead of being applied, while the same pick on another tab is
            // applied as is.
            if (binding.tabLayout.getSelectedTabPosition() == 1) {
                if (isPeriodWithinLimit(period)) {
                    sharedViewModel.setPeriod(period);
                } else {
                    showLongPeriodConfirmDialog(period);
                }
            } else {
                sharedViewModel.setPeriod(period);
            }
        }
    }

    /**
     * The selected item is matched by its text resource id, so these cases must use the same ids
     * that showMenuDialog puts on the items. An id with no case does nothing.
     */
    private void handleMenuResult(String requestKey, Bundle result) {
        SelectItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        if (item != null) {
            switch (item.getTextRes()) {
                case R.string.create_payment:
                    router.executeCommand(new TransferBetweenAccountsScreen(viewModel.getCompany()));
                    break;
                case R.string.all_payments:
                    router.executeCommand(new CardsPaymentsScreen(viewModel.getCompany()));
                    break;
                case R.string.cash_order:
                    router.executeCommand(new CorporateCardCashOrderScreen());
                    break;
                case R.string.card_limits:
                    // The limits are not shown here: the view model later emits the show-limits
                    // event, which is observed and opens showCardLimitsDialog.
                    viewModel.showCardLimits();
                    break;
                case R.string.menu_search:
                    router.executeCommand(new SearchRaltaTiaScreen(viewModel.getCompany(), viewModel.getCurrentCorporate()));
                    break;
            }
        }
    }

    /**
     * Either value may be null, which means no filter on that field; updateFilterIcon treats both
     * being null as an unfiltered state. Setting each value fires its own observer, so the icon is
     * refreshed twice.
     */
    private void handleOperationFilterResult(String requestKey, Bundle result) {
        CorporateCardOperationType operationType = (CorporateCardOperationType) result.getSerializable(OperationFilterDialog.RESULT_OPERATION);
        CorporateCardOperationStatusType statusType = (CorporateCardOperationStatusType) result.getSerializable(OperationFilterDialog.RESULT_STATUS);
        sharedViewModel.setOperationType(operationType);
        sharedViewModel.setOperationStatusType(statusType);
    }

    private void handleConfirmPeriodResult(String requestKey, Bundle result) {
        // A missing key defaults to 1, so a dismissed dialog is handled like the negative button
        // and reopens the picker.
        int button = result.getInt(MessageDialogFragment.RESULT_KEY, 1);
        // 0 is the positive button
        if (button == 0) {
            if (period != null) {
                // Confirming keeps the chosen start but cuts the end to the 90th day counted from
                // that start. If the pending period is null, nothing is set.
                Date newEndDate = addDaysToPeriodEnd(period);
                sharedViewModel.setPeriod(new PeriodEntity(period.getStart(), newEndDate));
            }
        } else {
            // The negative button reopens the picker, pre-filled with the over-long period so the
            // user can edit it.
            showPeriodPickerDialog(period);
        }
    }

    private void handleCardLimitsResult(String requestKey, Bundle result) {
        // This is a reference comparison, so only a result that is the shared Bundle.EMPTY
        // instance itself returns the user to the menu.
        if (result == Bundle.EMPTY) {
            showMenuDialog();
        }
    }

    /**
     * Registered on the activity's fragment manager, so results posted there from outside this
     * fragment reach it. The title is rebuilt for the new company, the view-model state is cleared
     * and the data is loaded again.
     */
    private void handleChangeCompanyResult(String requestKey, Bundle result) {
        setupTitle();
        viewModel.clear();
        viewModel.sendRetryEvent();
    }

    private void handleSignTermsResult(String requestKey, Bundle result) {
        // 0 is the positive button. The flag passed as false here is passed as true when the
        // signing screen is opened from addCards.
        int button = result.getInt(MessageDialogFragment.RESULT_KEY);
        if (button == 0) {
            CorporateEntity entity = viewModel.getCurrentCorporate();
            if (entity != null) {
                router.executeCommand(new RaltaTiaTermsConditionsSignScreen(viewModel.getCompany(), entity, false));
            } else {
                router.showMessage(getString(R.string.unexpected_error_message));
            }
        }
    }

    private void onOperationStatusChanged(CorporateCardOperationStatusType __) {
        updateFilterIcon();
    }

    /**
     * The card count is shown as a badge on the first tab only.
     */
    private void onCardsCountChanged(Integer count) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        updateTabBadge(tab, count);
    }

    /**
     * Checks the chip that matches the view model's type. getChildAt returns null for an index
     * outside the group, so an unknown type leaves the chips unchanged. Checking a chip fires
     * onCorporateTypeChipChecked, which sets the same type back on the view model.
     */
    private void onCorporateTypeChanged(CorporateEntity.Type type) throws Exception {
        int index = cardTypeMapper.indexOfType(type);
        Chip chip = (Chip) binding.chipGroup.getChildAt(index);
        if (chip != null) {
            chip.setChecked(true);
        }
    }

    private void onLoadCorporatesStateChanged(ViewState state) {
        // The state is forwarded to the shared view model before any views change.
        sharedViewModel.setLoadCorporatesNetworkState(state);
        switch (state.getStatus()) {
            case RUNNING:
                binding.cardsContainer.setVisibility(View.INVISIBLE);
                binding.settingsButton.setVisibility(View.INVISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.emptyContainer.setVisibility(View.GONE);
                break;
            case SUCCESS:
                binding.cardsContainer.setVisibility(View.VISIBLE);
                binding.settingsButton.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.emptyContainer.setVisibility(View.GONE);
                break;
            case EMPTY:
                binding.cardsContainer.setVisibility(View.VISIBLE);
                binding.settingsButton.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.emptyContainer.setVisibility(View.GONE);
                break;
            case FAILED:
                Throwable throwable = state.getThrowable();
                String message;
                // A connection failure hides the header, the pager and the create button and shows
                // rootLayout. Other failures instead show a message inside the empty container.
                if (throwable instanceof ConnectionException) {
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.createButton.setVisibility(View.GONE);
                    binding.rootLayout.setVisibility(View.VISIBLE);
                } else {
                    // Errors carrying a custom code show their own message; any other error shows
                    // the generic failed-to-load text.
                    if (throwable instanceof CustomCodeErrorHandler.CustomCodeException) {
                        message = throwable.getMessage();
                    } else {
                        message = getString(R.string.failed_load_corporations);
                    }
                    binding.cardsContainer.setVisibility(View.GONE);
                    binding.settingsButton.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.emptyContainer.setVisibility(View.VISIBLE);
                    binding.emptyText.setText(message);
                }

                // Only the FAILED case rebuilds the title menu, because the access-denied state it
                // checks may have changed.
                updateTitleMenu();
        }
    }

    private void showTermsConditionsDialog(RaltaTiaInfoUser user) {
        // Acts only when a user is present and has not signed the terms, and the fragment is
        // attached. The dialog tag is shared with the long-period confirmation, so only one of the
        // two can be open at a time.
        if (user != null && !user.isHasSignedTermsConditions() && isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            String tag = MessageDialogFragment.TAG;
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                MessageDialogFragment messageDialogFragment;
                // Users with the right to sign get a Continue/Cancel dialog whose result goes to
                // handleSignTermsResult. Other users get an information-only dialog with no
                // request key, so it produces no handled result.
                if (user.isRightSigningTermsConditions()) {
                    messageDialogFragment = new MessageDialogFragment.MessageDialogBuilder()
                            .requestKey(REQUEST_KEY_SIGN_TERMS_CONDITIONS)
                            .title(getString(R.string.dear_client))
                            .message(getString(R.string.business_card_you_have_to_sign_card_agreement))
                            .positiveButtonText(getString(R.string.btn_continue))
                            .negativeButtonText(getString(R.string.btn_cancel))
                            .build();
                } else {
                    messageDialogFragment = new MessageDialogFragment.MessageDialogBuilder()
                            .title(getString(R.string.dear_client))
                            .message(getString(R.string.business_card_please_contact_the_head_company_to_sign_card_agreement))
                            .positiveButtonText(getString(R.string.acquainted)).build();
                }
                messageDialogFragment.show(getChildFragmentManager(), tag);
            }
        }
    }

    /**
     * Loading shows toolbarLayout and both outcomes hide it. The loaded state opens no dialog; the
     * limits dialog comes from the separate show-limits event.
     */
    private void onLimitsStateChanged(MelsaTraViewModel.LimitsViewState state) {
        if (state instanceof MelsaTraViewModel.LimitsLoadedViewState) {
            binding.toolbarLayout.setVisibility(View.GONE);
        } else if (state instanceof MelsaTraViewModel.LimitsLoadingViewState) {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
        } else if (state instanceof MelsaTraViewModel.LimitsLoadingErrorState) {
            binding.toolbarLayout.setVisibility(View.GONE);
            Throwable throwable = ((MelsaTraViewModel.LimitsLoadingErrorState) state).getError();
            router.showMessage(throwable.getMessage());
        }
    }

    private void onFilterClick(Unit __) throws Exception {
        showOperationFilterDialog();
    }

    private void onCorporateEntityChanged(Maybe<CorporateEntity> maybeCorporateEntity) throws Exception {
        // An empty Maybe becomes null, and the shared view model receives it either way.
        CorporateEntity corporateEntity = maybeCorporateEntity.orElse(null);
        sharedViewModel.setCorporateEntity(corporateEntity);
        if (corporateEntity != null) {
            String title = corporateMapper.map(corporateEntity);
            binding.subtitleText.setText(title);
            // The down arrow and the rename button appear only when a group exists. The arrow
            // signals that tapping the subtitle area opens the group picker.
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            binding.settingsButton.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setText(R.string.no_corporations);
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.settingsButton.setVisibility(View.GONE);
        }
        // Both follow-ups depend on whether a current group exists, so they run after every change
        // of the group.
        updateAddCardButtonVisibility();
        updateTitleMenu();
    }

    private void onRetryClick(Unit __) throws Exception {
        viewModel.sendRetryEvent();
    }

    private void showPeriod(PeriodEntity periodEntity) {
        // Runs on each change of the shared period, so clamping or replacing the period updates
        // this text.
        binding.counterText.setText(PeriodUtils.format(periodEntity));
    }

    private void onShowCardsTypeChanged(ShowCardsType type) {
        // A checked switch means closed cards are shown. Any other show type leaves the switch as
        // it is but is still forwarded to the shared view model.
        if (type == ShowCardsType.CLOSED) {
            binding.toggleSwitch.setChecked(true);
        } else if (type == ShowCardsType.ACTIVE) {
            binding.toggleSwitch.setChecked(false);
        }

        sharedViewModel.setShowCardsType(type);
    }

    private void onOperationTypeChanged(CorporateCardOperationType __) {
        updateFilterIcon();
    }

    private void onCorporateTypeChipChecked(ChipGroup group, int checkedId) {
        // Elevation is reapplied to the whole group, then the checked chip's drawing area is
        // widened by the theme's shadow padding.
        ChipStyler.applyChipElevation(group, themeHolder.getCurrentTheme().getChipElevation());

        // findViewById returns null for an id that is not in the group, for example when no chip
        // is checked. In that case nothing is changed.
        Chip chip = group.findViewById(checkedId);
        if (chip != null) {
            ChipStyler.extendRectOnScreen(chip, requireContext().getResources().getDimensionPixelSize(R.dimen.theme_background_shadowPadding));
            // The tag holds the index set in setupCorporateChips, which the mapper turns back into
            // a type. An index with no type is ignored.
            int index = (int) chip.getTag();
            CorporateEntity.Type type = cardTypeMapper.getType(index);
            if (type != null) {
                viewModel.setCurrentType(type);
            }
        }
    }

    private void onAddCardsClick(Unit __) throws Exception {
        addCards();
    }

    private static void configureTab(RaltaTiaPagerAdapter adapter,
                                     TabLayout.Tab tab,
                                     int position) {
        // Each tab's title and icon come from the pager adapter at the same position.
        tab.setText(adapter.getTitleRes(position));
        tab.setIcon(adapter.getIconRes(position));
    }

    private void onTitleItemClick(TitleViewItem titleItem) {
        String menu = "menu";
        // Items are told apart by their displayed text. The literal "menu" goes back, the
        // corporate-cards item opens the action menu, and any other item does nothing.
        if (menu.equals(titleItem.getText(requireContext()))) {
            requireActivity().onBackPressed();
        } else if (titleItem.getText(requireContext()).equals(getString(R.string.menu_corp_cards))) {
            showMenuDialog();
        }
    }

    private void onChangeCompanyClick() {
        // Passes an empty list to the router. The change-company result itself is handled in
        // handleChangeCompanyResult.
        router.showSuccessWithList(Collections.emptyList());
    }

    public static MelsaTraFragment newInstance() {
        // The fragment takes no arguments; the bundle is empty.
        Bundle args = new Bundle();
        MelsaTraFragment fragment = new MelsaTraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupCorporateChips() {
        // The listener is attached before any chip is added, so every chip checked later,
        // including by onCorporateTypeChanged, reaches the view model.
        binding.chipGroup.setOnCheckedChangeListener(this::onCorporateTypeChipChecked);

        int count = cardTypeMapper.getCount();
        // Chips are added in the mapper's index order. The child index therefore equals the mapper
        // index, which onCorporateTypeChanged relies on when it calls getChildAt.
        for (int i = 0; i < count; i++) {
            CorporateEntity.Type type = cardTypeMapper.getType(i);

            Chip chip = new Chip(requireContext());
            ChipStyler.applyChipStyle(chip);
            chip.setTag(i);
            // A generated id gives each chip a unique id, which ChipGroup needs to track the
            // checked chip.
            chip.setId(View.generateViewId());
            chip.setChipBackgroundColor(themeHolder.getCurrentTheme().getChipBackgroundColor());
            chip.setTextColor(themeHolder.getCurrentTheme().getChipTextColor());
            chip.setText(getTabTitle(type));
            chip.setCheckedIconVisible(false);
            binding.chipGroup.addView(chip);
        }
    }

    private void setupAddCardButton() {
        // Tapping the create button runs addCards.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.createButton)
                .subscribe(this::onAddCardsClick));
    }

    private void setupViewPager() {
        RaltaTiaPagerAdapter adapter = new RaltaTiaPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);

        // Swiping is disabled, so the page changes only when a tab is tapped.
        binding.viewPager.setUserInputEnabled(false);
        // All pages are kept alive, so getTabFragment can find any page's fragment by tag.
        binding.viewPager.setOffscreenPageLimit(adapter.getItemCount());

        binding.tabLayout.setTabTextColors(themeHolder.getCurrentTheme().getTabColors());
        binding.tabLayout.setTabIconTint(themeHolder.getCurrentTheme().getTabColors());
        binding.tabLayout.setSelectedTabIndicatorColor(themeHolder.getCurrentTheme().getTabIndicatorColor());
        binding.tabLayout.addOnTabSelectedListener(new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex = tab.getPosition();
                // Visibility and the period are updated at once. Binding the create button to the
                // page's list waits 200 ms on the main thread, and that subscription is disposed
                // with the view.
                onTabPositionChanged(tabIndex);

                unsubscribeOnDestoyView(Single.timer(200L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            updateRecyclerForTab(tabIndex);
                        }));
            }
        });

        // The two boolean arguments turn on auto-refresh of the tabs and turn off smooth scrolling
        // when a tab is tapped.
        new TabLayoutMediator(
                binding.tabLayout, binding.viewPager, true, false,
                (tab, position) -> configureTab(adapter, tab, position)
        ).attach(); // link the TabLayout and the ViewPager2 together
    }

    private void addCards() {
        CorporateEntity entity = viewModel.getCurrentCorporate();
        if (entity != null) {
            // Fuel groups skip the agreement check. For other types the user's agreement state
            // decides the path: signed opens card creation, a right to sign opens the signing
            // screen, and otherwise a warning is shown. A null group or null user does nothing.
            if (entity.getType() == CorporateEntity.Type.FUEL) {
                router.executeCommand(new AddNewFuelCardScreen(entity));
            } else {
                RaltaTiaInfoUser user = viewModel.getRaltaTiaInfoUser();
                if (user != null) {
                    if (user.isHasSignedTermsConditions()) {
                        router.executeCommand(new AddCardsScreen(viewModel.getCompany(), entity));
                    } else if (user.isRightSigningTermsConditions()) {
                        router.executeCommand(new RaltaTiaTermsConditionsSignScreen(viewModel.getCompany(), entity, true));
                    } else {
                        router.showWarning(getString(R.string.no_agreement_on_business_card_product_notice));
                    }
                }
            }
        }
    }

    private void showCardLimitsDialog(CorporateCardCompanyLimitsEntity entity) {
        // The limits dialog returns its result under REQUEST_KEY_CARD_LIMITS, which is handled in
        // handleCardLimitsResult.
        if (isAdded() && getChildFragmentManager().findFragmentByTag(MessageDialog.tag) == null) {
            String title = getString(R.string.card_limits);
            DialogFragment dialogFragment = CardLimitsDialog.newInstance(REQUEST_KEY_CARD_LIMITS, title, true, entity);
            dialogFragment.show(getChildFragmentManager(), CardLimitsDialog.tag);
        }
    }

    private void showLongPeriodConfirmDialog(PeriodEntity period) {
        if (isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            String tag = MessageDialogFragment.TAG;
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                // The message shows the chosen start together with the clamped end that confirming
                // would apply. For example, a start on day 1 gives an end on day 90.
                String start = dateFormat.format(period.getStart());
                Date newEndDate = addDaysToPeriodEnd(period);
                String end = dateFormat.format(newEndDate);
                String text = requireContext().getResources().getQuantityString(
                        R.plurals.the_selected_period_is_longer_than_days, 90,
                        90, start, end
                );
                // Stored before the dialog is shown so that handleConfirmPeriodResult can read it,
                // even after recreation.
                this.period = period;

                MessageDialogFragment dialogBuilder = new MessageDialogFragment.MessageDialogBuilder()
                        .requestKey(REQUEST_KEY_CONFIRM_PERIOD)
                        .title(text)
                        .positiveButtonText(getString(R.string.confirm))
                        .negativeButtonText(getString(R.string.edit))
                        .build();
                dialogBuilder.show(getChildFragmentManager(), tag);
            }
        }
    }

    private void showOperationFilterDialog() {
        if (isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            String tag = OperationFilterDialog.CLASS_NAME;
            Fragment fragment = manager.findFragmentByTag(tag);

            if (fragment == null) {
                // The dialog is pre-filled with the current filters, either of which may be null.
                CorporateCardOperationType operationType = sharedViewModel.getOperationTypeMutableLiveData().getValue();
                CorporateCardOperationStatusType statusType = sharedViewModel.getOperationStatusTypeMutableLiveData().getValue();

                DialogFragment dialogFragment = OperationFilterDialog.newInstance(REQUEST_KEY_CHANGE_OPERATIONS_FILTER, operationType, statusType);
                dialogFragment.show(getChildFragmentManager(), tag);
            }
        }
    }

    private void showMenuDialog() {
        if (isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            String tag = SelectDialog.TAG;
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                ArrayList<SelectItem> items = new ArrayList<>();
                items.add(new StringItem.Builder()
                        .text(R.string.create_payment)
                        .icon(R.drawable.ic_p_24_mobile_icons_payment_usual)
                        .iconColor(themeHolder.getCurrentTheme().getMenuIconColor()).build());

                items.add(new StringItem.Builder()
                        .text(R.string.all_payments)
                        .icon(R.drawable.ic_journal_2)
                        .iconColor(themeHolder.getCurrentTheme().getMenuIconColor()).build());

                items.add(new StringItem.Builder()
                        .text(R.string.cash_order)
                        .icon(R.drawable.ic_cash)
                        .iconColor(themeHolder.getCurrentTheme().getMenuIconColor()).build());

                items.add(new StringItem.Builder()
                        .text(R.string.card_limits)
                        .icon(R.drawable.ic_warning_16dp)
                        .iconColor(themeHolder.getCurrentTheme().getMenuIconColor()).build());

                // The search item is added only when a current group exists, because the search
                // screen is opened with that group.
                if (viewModel.getCurrentCorporate() != null) {
                    items.add(new StringItem.Builder()
                            .text(R.string.menu_search)
                            .icon(R.drawable.ic_document_search)
                            .iconColor(themeHolder.getCurrentTheme().getMenuIconColor()).build());
                }

                // Each item's text id is what handleMenuResult switches on.
                DialogFragment dialogFragment = SelectDialog.newInstanceWithoutEmptyText(
                        REQUEST_KEY_DLG_MENU,
                        requireContext().getString(R.string.choose_the_one_you_want),
                        items
                );
                dialogFragment.show(getChildFragmentManager(), tag);
            }
        }
    }

    private void showPeriodPickerDialog(PeriodEntity periodEntity) {
        if (isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            String tag = PeriodPickerDialog.TAG;
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                // No request key is set here. The result is handled by the listener registered
                // under PeriodPickerDialog.TAG, and the latest selectable date comes from the
                // shared view model.
                PeriodPickerDialog picker = new PeriodPickerDialog.PeriodPickerDialogBuilder()
                        .period(periodEntity)
                        .maxDate(sharedViewModel.getMaxDate())
                        .build();
                picker.show(getChildFragmentManager(), tag);
            }
        }
    }

    private void showRenameDialog(CorporateEntity corporateEntity) {
        if (isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            String tag = InputDialogFragment.TAG;
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                // Pre-filled with the group's current card name. This dereferences
                // corporateEntity, so it requires a current group.
                InputDialogFragment.newInstance(
                        REQUEST_KEY_RENAME_CARDS,
                        getString(R.string.rename_group_cards),
                        getString(R.string.nomination),
                        corporateEntity.getCardName()
                ).show(getChildFragmentManager(), tag);
            }
        }
    }

    private void showSelectCorporateDialog(@NonNull List<CorporateEntity> corporateItems) {
        if (isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            // Uses the same tag as the action menu, so the group picker and the menu never open
            // together.
            String tag = SelectDialog.TAG;
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment == null) {
                DialogFragment dialog = BelviTiaDialog.newInstance(
                        REQUEST_KEY_SELECT_CORPORATE,
                        requireContext().getString(R.string.select_a_card_group),
                        new ArrayList<>(corporateItems)
                );
                dialog.show(getChildFragmentManager(), tag);
            }
        }
    }

    private void updateRecyclerForTab(int position) {
        Fragment fragment = getTabFragment(position);
        // Pages that do not expose a RecyclerView, or are not found yet, leave the create button's
        // previous binding in place.
        if (fragment instanceof RecyclerViewProvider) {
            RecyclerView recyclerView = ((RecyclerViewProvider) fragment).provideRecyclerView();
            binding.createButton.setupWithRecyclerView(recyclerView);
        }
    }

    private void updateTabBadge(TabLayout.Tab tab, int count) {
        // A positive count creates the badge if needed, and at most 5 characters are shown. Zero
        // or less only hides a badge that already exists and never creates one.
        if (count > 0) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.setMaxCharacterCount(5);
            badge.setVerticalOffset(resourceProvider.getDimensionPixelSize2(R.dimen.badge_icon_offset));
            badge.setHorizontalOffset(resourceProvider.getDimensionPixelSize2(R.dimen.badge_icon_offset));
            badge.setBackgroundColor(themeHolder.getCurrentTheme().getBadgeColor());
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            BadgeDrawable badge = tab.getBadge();
            if (badge != null) {
                badge.setVisible(false);
            }
        }
    }

    private void updateFilterIcon() {
        // No filter set shows the plain icon with the theme tint. Any filter shows the "on" icon
        // with the tint removed, so the drawable keeps its own colors.
        if (sharedViewModel.getOperationTypeMutableLiveData().getValue() == null && sharedViewModel.getOperationStatusTypeMutableLiveData().getValue() == null) {
            binding.addButton.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.ic_filter));
            ImageViewCompat.setImageTintList(binding.addButton, ColorStateList.valueOf(themeHolder.getCurrentTheme().getIconTintColor()));
        } else {
            binding.addButton.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.ic_filter_on));
            ImageViewCompat.setImageTintList(binding.addButton, null);
        }
    }

    private void updateAddCardButtonVisibility() {
        // The create button shows only on the cards tab while a group is selected.
        if (binding.viewPager.getCurrentItem() == 0 && viewModel.getCurrentCorporate() != null) {
            binding.createButton.setVisibility(View.VISIBLE);
        } else {
            binding.createButton.setVisibility(View.GONE);
        }
    }

    private void updateTitleMenu() {
        // Items are cleared first, so repeated calls never add a second menu item.
        binding.titleView.clearItems();
        if (!viewModel.isAccessDenied()) {
            binding.titleView.addItem(new TitleViewItem(R.string.menu_corp_cards, R.drawable.ic_more_24dp));
        }
    }

    private void onTabPositionChanged(int position) {
        updateAddCardButtonVisibility();
        // Tab 0 shows the cards with the show-closed toggle. Tab 1 shows the period content, and
        // tab 2 shows the same content plus the filter button.
        if (position == 0) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.INVISIBLE);
            binding.addButton.setVisibility(View.GONE);
        } else if (position == 1) {
            binding.bottomLayout.setVisibility(View.INVISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.addButton.setVisibility(View.GONE);
            PeriodEntity periodEntity = sharedViewModel.getPeriodLiveData().getValue();
            // The period must already be set when tab 1 is opened.
            Objects.requireNonNull(periodEntity);
            // Unlike the picker path, switching to this tab clamps an over-long period silently,
            // without asking for confirmation.
            if (isPeriodWithinLimit(periodEntity)) {
                sharedViewModel.setPeriod(periodEntity);
            } else {
                Date newEndDate = addDaysToPeriodEnd(periodEntity);
                sharedViewModel.setPeriod(new PeriodEntity(periodEntity.getStart(), newEndDate));
            }
        } else if (position == 2) {
            binding.bottomLayout.setVisibility(View.INVISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.addButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupTitle() {
        // Called when the view is created and again after a company change, so the subtitle
        // follows the current company.
        binding.titleView.setSubtitleTextColor(themeHolder.getCurrentTheme().getSubtitleTextColor());
        binding.titleView.setSubtitle(viewModel.getCompany().getName());
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
        updateTitleMenu();

        binding.titleView.setupOnChangeCompanyClickListener(config, this::onChangeCompanyClick);
    }

    // ViewPager2's adapter tags its page fragments as "f" + item id
    private Fragment getTabFragment(int position) {
        return getChildFragmentManager().findFragmentByTag("f" + position);
    }

    // last day of a 90-day period that begins at the period's start
    private Date addDaysToPeriodEnd(PeriodEntity periodEntity) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(periodEntity.getStart());
        // 89 is added because the start day itself counts as the first of the 90 days.
        calendar.add(Calendar.DAY_OF_YEAR, 89);
        return calendar.getTime();
    }

    private String getTabTitle(CorporateEntity.Type type) {
        // Types other than CORPORATE and ACCOUNT_KEY, including null, get the fuel title.
        if (type == CorporateEntity.Type.CORPORATE) return requireContext().getString(R.string.tab_type_corp_cards);
        else if (type == CorporateEntity.Type.ACCOUNT_KEY) return requireContext().getString(R.string.tab_type_account_key);
        else return requireContext().getString(R.string.tab_type_fuel);
    }

    private boolean isPeriodWithinLimit(PeriodEntity entity) {
        // Measures from the start of the first day to the day after the end, so both end days are
        // counted. toDays truncates, and anything up to 90 days passes.
        Date start = DateUtils.startOfDay(entity.getStart());
        long diffMillis = DateUtils.nextDay(entity.getEnd()).getTime() - start.getTime();
        long daysInMillis = TimeUnit.MILLISECONDS.toDays(diffMillis);
        return daysInMillis <= 90L;
    }

    // Bundle

    private void handleCorporateSelectedResult(String requestKey, Bundle result) {
        // Stores the group picked in the group picker. A null result is ignored.
        CorporateEntity corporateEntity = (CorporateEntity) result.getSerializable(BelviTiaDialog.RESULT_KEY);
        if (corporateEntity != null) {
            viewModel.setCurrentCorporateEntity(corporateEntity);
        }
    }

    private void handleRenameResult(String requestKey, Bundle result) {
        String name = result.getString(InputDialogFragment.RESULT_KEY);
        // The entered name is passed on unchanged.
        viewModel.renameCurrentCorporate(name);
    }

    // Life cycle

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the period still waiting for confirmation, so its dialog's answer can be
        // applied after recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_PERIOD_KEY)) {
            period = (PeriodEntity) savedInstanceState.getSerializable(SAVED_PERIOD_KEY);
        }

        // Listeners are registered once per fragment instance and bound to the fragment's
        // lifecycle, so dialog results still arrive when the view is rebuilt.
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_CORPORATE, this, this::handleCorporateSelectedResult);
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_RENAME_CARDS, this, this::handleRenameResult);
        getChildFragmentManager().setFragmentResultListener(PeriodPickerDialog.TAG, this, this::handlePeriodResult);
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_DLG_MENU, this, this::handleMenuResult);
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_CHANGE_OPERATIONS_FILTER, this, this::handleOperationFilterResult);
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_CONFIRM_PERIOD, this, this::handleConfirmPeriodResult);
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_CARD_LIMITS, this, this::handleCardLimitsResult);
        requireActivity().getSupportFragmentManager().setFragmentResultListener("request_key_change_company", this, this::handleChangeCompanyResult);
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SIGN_TERMS_CONDITIONS, this, this::handleSignTermsResult);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The main view model uses the injected factory. The shared view model uses the default
        // one, and both are scoped to this fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(MelsaTraViewModel.class);
        sharedViewModel = ViewModelProviders.of(this)
                .get(MelsaTraSharedViewModel.class);

        binding = FragmentRaltaTiaBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setTm(themeHolder);
        // The fragment itself, not its view, is the lifecycle owner of the binding.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // Tapping the cards container opens the group picker with every group the view model
        // holds.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.cardsContainer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(__ -> {
                    showSelectCorporateDialog(viewModel.getCorporateEntities());
                }));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.settingsButton)
                .subscribe(__ -> {
                    showRenameDialog(viewModel.getCurrentCorporate());
                }));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.bottomLayout)
                .subscribe(__ -> {
                    // An ACTIVE show type switches to CLOSED. CLOSED or no value switches to
                    // ACTIVE.
                    if ((viewModel.getCurrentShowTypeLiveData().getValue()) == ShowCardsType.ACTIVE) {
                        viewModel.setCurrentShowType(ShowCardsType.CLOSED);
                    } else {
                        viewModel.setCurrentShowType(ShowCardsType.ACTIVE);
                    }
                }));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.counterText)
                .subscribe(__ -> {
                    PeriodEntity period = sharedViewModel.getPeriodLiveData().getValue();
                    // Opening the picker requires a period to be set already.
                    Objects.requireNonNull(period);
                    showPeriodPickerDialog(period);
                }));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.addButton)
                .subscribe(this::onFilterClick));

        // Group changes are delivered on the main thread because the handler updates views.
        unsubscribeOnDestoyView(viewModel.getCorporateEntityObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCorporateEntityChanged));

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.actionButton)
                .subscribe(this::onRetryClick));

        // These observers follow the view's lifecycle and stop when the view is destroyed.
        sharedViewModel.getPeriodLiveData().observe(getViewLifecycleOwner(), this::showPeriod);
        viewModel.getCurrentShowTypeLiveData().observe(getViewLifecycleOwner(), this::onShowCardsTypeChanged);
        sharedViewModel.getOperationTypeMutableLiveData().observe(getViewLifecycleOwner(), this::onOperationTypeChanged);
        sharedViewModel.getOperationStatusTypeMutableLiveData().observe(getViewLifecycleOwner(), this::onOperationStatusChanged);
        sharedViewModel.getCardsCountLiveData().observe(getViewLifecycleOwner(), this::onCardsCountChanged);

        // The chip listener is attached before the type subscription below, so the first emitted
        // type checks a chip and reaches the listener.
        setupTitle();
        setupCorporateChips();
        setupViewPager();
        setupAddCardButton();
        updateFilterIcon();

        unsubscribeOnDestoyView(
                viewModel.getMelsaTraTypeObservable()
                        .distinctUntilChanged()
                        .subscribe(this::onCorporateTypeChanged)
        );
        viewModel.getLoadCorporatesNetworkState().observe(getViewLifecycleOwner(), this::onLoadCorporatesStateChanged);
        viewModel.getLoadRaltaTiaInfoUserEvent().observe(getViewLifecycleOwner(), this::showTermsConditionsDialog);
        viewModel.getShowLimitsLiveEvent().observe(getViewLifecycleOwner(), this::showCardLimitsDialog);
        viewModel.getLimitsViewState().observe(getViewLifecycleOwner(), this::onLimitsStateChanged);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the data is initialised again each time the
        // screen returns.
        viewModel.init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a period that is waiting for confirmation is saved.
        if (period != null) {
            outState.putSerializable(SAVED_PERIOD_KEY, period);
        }
        super.onSaveInstanceState(outState);
    }
}
