/*
 * Shows a company's deposits and its deposit orders as two pages that the user switches between
 * with chips, plus tabs for deposit types on the deposits page. State lives in a DepositsViewModel
 * scoped to the parent fragment; the fragment observes its LiveData and Rx streams and binds them
 * to views, and sends user actions back to it. Dialogs report choices through child-fragment
 * result listeners that are registered in onCreate. Navigation commands come in through getRouter
 * and change the view model's type or page. Every Rx subscription made while building the view is
 * passed to unsubscribeOnDestoyView.
 */
package app.di;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.color.StatusColorMapper;
import app.config.SessionData;
import app.deposits.DepositOrdersAdapter;
import app.deposits.DepositPageTypes;
import app.deposits.DepositsAdapter;
import app.labels.DepositLabels;
import app.navigation3.NavigationFragment;
import app.navigation2.ProfileAccountRouter;
import app.util2.StringUtils;
import app.util.PeriodUtils;

import carddialog.CardActionsDialog;

import kotlin.Unit;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;

import app.deposit.DepositRouter;
import deposits.DepositSignNavigator;

import app.deposits2.DepositsBaseScreen;
import app.deposits2.DepositsScreen;

import errors.ConnectionException;

import app.di2.SubjectHolder;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import recycler.decoration.FirstItemSpacingDecoration;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.data.network.mappers.DepositStateColorMapper;
import ua.renlalix.cb.data.network.mappers.DepositStatusColorMapper;
import ua.renlalix.cb.databinding.DepositsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.deposit_sign_order.DepositSignOrderScreen;
import ua.renlalix.cb.ui.deposits.DepositsViewModel;
import ua.renlalix.cb.ui.search_deposit_fragment.SearchDepositScreen;
import ua.renlalix.cb.utils.rest.models.Company;

import ui.chip.ChipStyler;

public class DepositsFragment extends NavigationFragment implements TabLayout.OnTabSelectedListener {

    ThemeManager themeProvider;

    ViewModelProvider.Factory viewModelFactory;

    SessionData sessionData;

    DepositLabels depositsResources;

    DepositStateColorMapper depositsMapper;

    DepositStatusColorMapper ordersMapper;

    StatusColorMapper statusColorMapper;

    DepositRouter navigatorHolder;

    SubjectHolder subjectHolder;

    ProfileAccountRouter router;

    DepositPageTypes pageTypes;

    DepositSignNavigator depositSignNavigator;

    /**
     * Stays null when the fragment has no parent fragment, because onCreateView returns before
     * looking it up.
     */
    private DepositsViewModel viewModel;

    /**
     * Both adapters are created once per fragment instance and reused when the view is rebuilt;
     * only their click subscriptions are made again for each view.
     */
    private DepositsAdapter depositsAdapter;
    private DepositOrdersAdapter ordersAdapter;

    private DepositsBinding binding;

    /**
     * The argument bundle is empty, so the fragment depends on no arguments.
     */
    public static DepositsFragment newInstance() {
        Bundle args = new Bundle();
        DepositsFragment fragment = new DepositsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results are delivered only while this fragment is at least STARTED, which comes after
        // onCreateView has assigned viewModel. RESULT_KEY 0, 1 and 2 map to create, refill and
        // withdraw; any other value is ignored.
        getChildFragmentManager().setFragmentResultListener(
                CardActionsDialog.TAG, this, (requestKey, result)
                        -> {
                    switch (result.getInt(CardActionsDialog.RESULT_KEY)) {
                        case 0:
                            viewModel.createDeposit();
                            break;

                        case 1:
                            viewModel.refillDeposit();
                            break;

                        case 2:
                            viewModel.withdrawDeposit();
                            break;
                    }
                });
        getChildFragmentManager().setFragmentResultListener(
                PeriodPickerDialog.TAG, this, (requestKey, result)
                        -> {
                    // A null period in the result leaves the current orders period unchanged.
                    final PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
                    if (period != null) {
                        viewModel.setOrdersPeriod(period);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposits, container,
                false);
        binding.setTm(themeProvider);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // With no parent fragment, only the themed layout is returned: no view model, listeners or
        // lists are wired, and onViewCreated skips init because viewModel is still null.
        if (getParentFragment() == null) {
            return binding.getRoot();
        }

        // Scoping to the parent fragment means this fragment and its parent share one
        // DepositsViewModel instance, and that instance outlives this fragment's view.
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory)
                .get(DepositsViewModel.class);
        binding.setViewModel(viewModel);

        if (themeProvider.isFlatStyle()) {
            binding.addButton.setElevation(0);
        }
        binding.addButton.setOnClickListener(this::onAddClick);
        // The add button first tracks the deposits list; onPageSelected moves it to whichever list
        // the selected page shows.
        binding.addButton.setupWithRecyclerView(binding.depositsList);

        // initTabs registers a LiveData observer that calls depositsAdapter. LiveData delivers
        // only once the view lifecycle is started, and by then setupDepositsList has created the
        // adapter.
        setupTitle();
        setupPageChips();
        initTabs();
        setupDepositsList();
        setupOrdersList();

        viewModel.getDepositsNetworkState()
                .observe(getViewLifecycleOwner(), this::bindDepositsState);
        viewModel.getOrdersNetworkState()
                .observe(getViewLifecycleOwner(), this::bindOrdersState);

        // distinctUntilChanged drops repeats. Checking a chip in bindPageType fires
        // onPageSelected, which calls setPageType again with the same type, and that echo is
        // filtered out here.
        unsubscribeOnDestoyView(
                viewModel.getPageTypeSubject().distinctUntilChanged()
                        .subscribe(this::bindPageType)
        );
        // Periods are compared with equals, so a new but equal PeriodEntity does not reformat the
        // label.
        unsubscribeOnDestoyView(
                viewModel.getOrdersPeriodObservable().distinctUntilChanged(PeriodEntity::equals)
                        .subscribe(this::bindOrdersPeriod)
        );
        // RxView emits Unit for each click, which is why onOrdersPeriodClick takes a Unit
        // parameter.
        unsubscribeOnDestoyView(
                RxView.clicks(binding.ordersPeriod)
                        .subscribe(this::onOrdersPeriodClick)
        );

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs only on first creation. After recreation, the parent-scoped view model already
        // holds its loaded state.
        if (savedInstanceState == null && viewModel != null) {
            viewModel.init();
        }
    }

    /**
     * When access is denied, the tabs are hidden and no listener or type observer is registered,
     * so onDepositsTypeChanged never runs.
     */
    private void initTabs() {

        if (viewModel.isAccessDenied()) {
            binding.depositTypeTabs.setVisibility(View.GONE);
            return;
        }

        binding.depositTypeTabs.setVisibility(View.VISIBLE);

        binding.depositTypeTabs.addOnTabSelectedListener(this);

        binding.depositTypeTabs.setTabTextColors(themeProvider.getTheme().getTabTextColors());
        binding.depositTypeTabs.setTabIconTint(themeProvider.getTheme().getTabTextColors());
        binding.depositTypeTabs.setSelectedTabIndicatorColor(themeProvider.getTheme().getTabIndicatorColor());

        viewModel.getDepositsTypeLiveData()
                .observe(getViewLifecycleOwner(), this::onDepositsTypeChanged);
    }

    /**
     * The tab index is the enum ordinal, so the tab order must match the DepositsType declaration
     * order. An ordinal with no tab is ignored. Selecting an unselected tab fires onTabSelected;
     * selecting the current one fires only onTabReselected, which does nothing.
     */
    private void onDepositsTypeChanged(DepositsType type) {
        depositsAdapter.setType(type);
        final TabLayout.Tab tab = binding.depositTypeTabs.getTabAt(type.ordinal());
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getRouter() {
        // Each batch of navigation commands is handled by handleNavigationCommands instead of
        // switching screens.
        return this::handleNavigationCommands;
    }

    @Override
    protected ru.terrakok.cicerone.NavigatorHolder getNavigatorHolder() {
        return navigatorHolder;
    }

    /**
     * Tabs are identified by their displayed text matched against localized strings, so a new tab
     * needs its own branch here; any other title throws.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final CharSequence title = tab.getText();
        final Company company = viewModel.getCompany();
        if (TextUtils.equals(title, getString(R.string.deposit_tab_all))) {
            depositSignNavigator.onAllTab
                    (company);
        } else if (TextUtils.equals(title, getString(R.string.deposit_tab_urgent))) {
            depositSignNavigator.onUrgentTab(company);
        } else if (TextUtils.equals(title, getString(R.string.deposit_tab_current))) {
            depositSignNavigator.onCurrentTab(company);
        } else if (TextUtils.equals(title, getString(R.string.deposit_tab_archive))) {
            depositSignNavigator.onArchiveTab(company);
        } else {
            throw new RuntimeException("unknown tab");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // nothing special has to be done
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // nothing special has to be done
    }

    private void setupTitle() {
        binding.titleView.setSubtitleTextColor(themeProvider.getTheme().getSubtitleTextColor());
        // The subtitle shows the company name from the view model.
        binding.titleView.setSubtitle(viewModel.getCompany().getName());
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
        binding.titleView.clearItems();
        // The search item is added only when access is allowed. clearItems before it keeps items
        // from piling up when the view is rebuilt.
        if (!viewModel.isAccessDenied()) {
            binding.titleView.addItem(new TitleViewItem(requireContext().getString(R.string.menu_search),
                    R.drawable.ic_document_search));
        }
        binding.titleView.setupOnChangeCompanyClickListener(
                sessionData,
                this::onChangeCompanyClick);
    }

    /**
     * Items are told apart by text. The literal "menu" triggers back navigation, and the localized
     * search label opens SearchDepositScreen with the current deposits type, which may be null if
     * the LiveData has no value yet, and the company.
     */
    private void onTitleItemClick(TitleViewItem titleViewItem) {
        if (titleViewItem.getText(requireContext()).equals("menu")) {
            requireActivity()
                    .onBackPressed();

        } else if (titleViewItem.getText(requireContext()).equals(requireContext().getString(R.string.menu_search))) {
            final SearchDepositScreen searchScreen = new SearchDepositScreen(
                    viewModel.getDepositsTypeLiveData().getValue(), viewModel.getCompany()
            );
            router.executeCommand(searchScreen);
        }
    }

    private void onChangeCompanyClick() {
        router.showSuccessWithList(Collections.emptyList());
    }

    /**
     * Access denied hides the chip group and adds no chips, so bindPageType finds no chip to
     * check.
     */
    private void setupPageChips() {
        if (viewModel.isAccessDenied()) {
            binding.pageChips.setVisibility(View.GONE);
        } else {
            binding.pageChips.setOnCheckedChangeListener(this::onPageSelected);
            final int pageCount = pageTypes.getCount();
            for (int i = 0; i < pageCount; i++) {
                final DepositsViewModel.PageType type = pageTypes.pageAt(i);

                Chip chip = new Chip(requireContext());
                ChipStyler.applyChipStyle(chip);

                // The chip id equals its page index. onPageSelected turns a checked id back into a
                // page with pageAt(id), and bindPageType finds a chip with getChildAt(pageIndex),
                // which works only because chips are added in index order.
                chip.setId(i);
                chip.setChipBackgroundColor(themeProvider.getTheme().getChipBackgroundColor());
                chip.setTextColor(themeProvider.getTheme().getChipTextColor());
                chip.setText(getPageTitle(type));
                chip.setCheckedIconVisible(false);

                binding.pageChips.addView(chip);
            }
            binding.pageChips.setVisibility(View.VISIBLE);
        }
    }

    private void setupDepositsList() {
        // selecting the deposits menu item scrolls the list to the top
        unsubscribeOnDestoyView(
                subjectHolder.observe()
                        .filter(DepositsFragment::isDepositsMenuItem)
                        .subscribe(this::scrollToTop)
        );
        // The adapter wraps viewModel.getDeposits() and, like the view model, outlives the view,
        // so a rebuilt view reuses it.
        if (depositsAdapter == null) {
            depositsAdapter = new DepositsAdapter(viewModel.getDeposits(), themeProvider,
                    depositsResources, depositsMapper, statusColorMapper);
        }
        // Clicks are throttled over 200 ms windows on the main thread, so a burst of taps leads to
        // fewer detail requests.
        unsubscribeOnDestoyView(
                depositsAdapter.getClicks()
                        .throttle(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(this::openDepositDetails)
        );
        binding.depositsList.setAdapter(depositsAdapter);
        // Without access, the refresh container that holds the list is hidden.
        if (viewModel.isAccessDenied()) {
            binding.depositsRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Passed to the menu-selection stream so that only the deposits menu id causes a scroll.
     */
    private static boolean isDepositsMenuItem(Integer item)
            throws Exception {
        return item == R.id.menu_id_deposits;
    }

    private void scrollToTop(Integer item)
            throws Exception {
        binding.depositsList.scrollToPosition(0);
    }

    private void setupOrdersList() {
        if (ordersAdapter == null) {
            ordersAdapter = new DepositOrdersAdapter(viewModel.getOrderEntities(), themeProvider,
                    depositsResources, ordersMapper, statusColorMapper);
        }
        unsubscribeOnDestoyView(
                ordersAdapter.getClicks()
                        .throttle(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(this::handleOrderStatus)
        );
        // The decoration is added to the list of the new view, which gets exactly one per
        // setupOrdersList call.
        FirstItemSpacingDecoration itemDecoration = new FirstItemSpacingDecoration(ordersAdapter);
        binding.ordersList.addItemDecoration(itemDecoration);
        binding.ordersList.setAdapter(ordersAdapter);
        if (viewModel.isAccessDenied()) {
            binding.ordersRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Any page type other than DEPOSITS or ORDERS gets a null title, which leaves its chip without
     * text.
     */
    private String getPageTitle(DepositsViewModel.PageType pageType) {
        if (pageType == DepositsViewModel.PageType.DEPOSITS) {
            return requireContext().getString(R.string.menu_deposits);
        } else if (pageType == DepositsViewModel.PageType.ORDERS) {
            return requireContext().getString(R.string.application_log);
        } else {
            return null;
        }
    }

    /**
     * Elevation is reapplied to the whole group on every change. checkedId is -1 when no chip is
     * checked, and then only the elevation changes. A type of null is not sent to the view model.
     */
    private void onPageSelected(ChipGroup group, int checkedId) {
        ChipStyler.applyChipElevation(group, themeProvider.getTheme().getChipElevation());
        if (checkedId != -1) {
            final DepositsViewModel.PageType type = pageTypes.pageAt(checkedId);
            if (type != null) {
                viewModel.setPageType(type);
            }
            if (type == DepositsViewModel.PageType.DEPOSITS) {
                binding.addButton.setupWithRecyclerView(binding.depositsList);
            } else if (type == DepositsViewModel.PageType.ORDERS) {
                binding.addButton.setupWithRecyclerView(binding.ordersList);
            }
        }
    }

    /**
     * The spinner shows only while RUNNING. RUNNING and SUCCESS hide all overlays, EMPTY shows
     * only the empty view, and FAILED shows either the shared no-connection view for a
     * ConnectionException or the error text with the state's message. noConnection is shared with
     * the orders page, so the last state bound decides whether it shows.
     */
    private void bindDepositsState(ViewState state) {

        binding.depositsRefresh.setRefreshing(state.getStatus() == ViewState.Status.RUNNING);

        switch (state.getStatus()) {

            case RUNNING:
            case SUCCESS:
                binding.depositsError.setVisibility(View.GONE);
                binding.depositsEmpty.setVisibility(View.GONE);
                binding.noConnection.getRoot().setVisibility(View.GONE);
                break;

            case EMPTY:
                binding.depositsError.setVisibility(View.GONE);
                binding.depositsEmpty.setVisibility(View.VISIBLE);
                binding.noConnection.getRoot().setVisibility(View.GONE);
                break;

            case FAILED:
                if (state.getThrowable() instanceof ConnectionException) {
                    binding.depositsError.setVisibility(View.GONE);
                    binding.noConnection.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.depositsError.setVisibility(View.VISIBLE);
                    binding.depositsErrorText.setText(state.getMessage());
                    binding.noConnection.getRoot().setVisibility(View.GONE);
                }
                binding.depositsEmpty.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same layout rules as bindDepositsState, applied to the orders views and the shared
     * noConnection view.
     */
    private void bindOrdersState(ViewState state) {

        binding.ordersRefresh.setRefreshing(state.getStatus() == ViewState.Status.RUNNING);

        switch (state.getStatus()) {

            case RUNNING:
            case SUCCESS:
                binding.ordersError.setVisibility(View.GONE);
                binding.ordersEmpty.setVisibility(View.GONE);
                binding.noConnection.getRoot().setVisibility(View.GONE);
                break;

            case EMPTY:
                binding.ordersError.setVisibility(View.GONE);
                binding.ordersEmpty.setVisibility(View.VISIBLE);
                binding.noConnection.getRoot().setVisibility(View.GONE);
                break;

            case FAILED:
                if (state.getThrowable() instanceof ConnectionException) {
                    binding.ordersError.setVisibility(View.GONE);
                    binding.noConnection.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.ordersError.setVisibility(View.VISIBLE);
                    binding.ordersErrorText.setText(state.getMessage());
                    binding.noConnection.getRoot().setVisibility(View.GONE);
                }
                binding.ordersEmpty.setVisibility(View.GONE);
                break;
        }
    }

    private void bindPageType(DepositsViewModel.PageType pageType)
            throws Exception {
        // The index comes from pageTypes and picks a child chip. getChildAt returns null when
        // there is no chip at that index, for example when no chips were added, and then no chip
        // is checked.
        int index = pageTypes.pageIndex(pageType);
        Chip chip = (Chip) binding.pageChips.getChildAt(index);
        if (chip != null) {
            chip.setChecked(true);
        }
        // The inactive page's refresh container is set to INVISIBLE, not GONE, so it keeps its
        // place in the layout while the other page is shown.
        if (pageType == DepositsViewModel.PageType.DEPOSITS) {
            binding.depositTypeTabs.setVisibility(View.VISIBLE);
            binding.ordersHeader.setVisibility(View.GONE);
            binding.depositsRefresh.setVisibility(View.VISIBLE);
            binding.ordersRefresh.setVisibility(View.INVISIBLE);
        } else if (pageType == DepositsViewModel.PageType.ORDERS) {
            binding.depositTypeTabs.setVisibility(View.GONE);
            binding.ordersHeader.setVisibility(View.VISIBLE);
            binding.depositsRefresh.setVisibility(View.INVISIBLE);
            binding.ordersRefresh.setVisibility(View.VISIBLE);
        }
    }

    private void bindOrdersPeriod(PeriodEntity period)
            throws Exception {
        // PeriodUtils.format produces the label text for the chosen orders period.
        binding.ordersPeriod.setText(PeriodUtils.format(period));
    }

    private void onOrdersPeriodClick(Unit event)
            throws Exception {
        // requireNonNull throws NullPointerException if the view model has no orders period yet.
        showPeriodDialog(Objects.requireNonNull(viewModel.getOrdersPeriod()));
    }

    /**
     * isAdded guards against clicks that arrive after detach. The tag lookup stops a second dialog
     * from opening on repeated clicks. The max date is the current time, so future periods cannot
     * be picked, and the result comes back through the listener set in onCreate.
     */
    private void showPeriodDialog(PeriodEntity period) {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            String tag = PeriodPickerDialog.TAG;
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                final Calendar calendar = GregorianCalendar.getInstance();
                final PeriodPickerDialog dialog = new PeriodPickerDialog.PeriodPickerDialogBuilder()
                        .setSelectedPeriod(period)
                        .setMaxDate(calendar.getTime())
                        .build();
                dialog.show(getChildFragmentManager(), tag);
            }
        }
    }

    private void onAddClick(View view) {
        showDepositActionsDialog();
    }

    /**
     * The two flags tell the dialog whether refill and withdraw are offered: each is true only
     * when the matching deposit list is non-empty. The choice returns through the result listener
     * in onCreate.
     */
    private void showDepositActionsDialog() {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            String tag = CardActionsDialog.TAG;
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                final CardActionsDialog dialog = CardActionsDialog
                        .newInstance(!viewModel.getDepositsForRefill().isEmpty()
                                , !viewModel.getDepositsForWithDraw().isEmpty());
                dialog.show(getChildFragmentManager(), tag);
            }
        }
    }

    private void openDepositDetails(DepositEntity deposit)
            throws Exception {
        // The view model decides what showing a deposit's details means.
        viewModel.showDepositDetails(deposit);
    }

    /**
     * FOR_SIGNATURE opens the signing screen for that order. Every other listed status shows a
     * warning built from its notice text plus any error code. A status not listed here does
     * nothing.
     */
    private void handleOrderStatus(DepositOrderEntity item)
            throws Exception {
        switch (item.getStatus()) {

            case ON_PROCESSING:
                final String messageOnProcessingWarning = formatDepositOrderNotice(
                        getString(R.string.deposit_order_on_processing_notice),
                        item.getErrorCode()
                );
                router.showWarning(messageOnProcessingWarning);
                break;

            case FOR_SIGNATURE:
                final DepositSignOrderScreen orderScreen =
                        new DepositSignOrderScreen(viewModel.getCompany(), item);
                router.executeCommand(orderScreen);
                break;

            case SIGNED:
                final String messageSignedWarning = formatDepositOrderNotice(
                        getString(R.string.deposit_order_signed_notice),
                        item.getErrorCode()
                );
                router.showWarning(messageSignedWarning);
                break;

            case COMPLETE:
                final String messageCompleteWarning = formatDepositOrderNotice(
                        getString(R.string.deposit_order_is_open_notice),
                        item.getErrorCode()
                );
                router.showWarning(messageCompleteWarning);
                break;

            case ERROR:
                final String messageErrorWarning = formatDepositOrderNotice(
                        getString(R.string.deposit_order_error_notice),
                        item.getErrorCode()
                );
                router.showWarning(messageErrorWarning);
                break;

            case EXPIRED:
                final String messageExpiredWarning = formatDepositOrderNotice(
                        getString(R.string.deposit_order_expired_notice),
                        item.getErrorCode()
                );
                router.showWarning(messageExpiredWarning);
                break;

            case PAYMENT_IN_PROCESSING:
                final String messagePaymentInProcessingWarning = formatDepositOrderNotice(
                        getString(R.string.deposit_order_payment_in_processing_notice),
                        item.getErrorCode()
                );
                router.showWarning(messagePaymentInProcessingWarning);
                break;

            case PAYMENT_ERROR:
                final String messagePaymentErrorWarning = formatDepositOrderNotice(
                        getString(R.string.deposit_order_payment_error_notice),
                        item.getErrorCode()
                );
                router.showWarning(messagePaymentErrorWarning);
                break;

            case DOCUMENT_WORKING_IN_THE_BANK:
                final String messageDocumentWorkingInTheBankWaring = formatDepositOrderNotice(
                        getString(R.string.deposit_order_document_working_in_the_bank_notice),
                        item.getErrorCode()
                );
                router.showWarning(messageDocumentWorkingInTheBankWaring);
                break;
        }
    }

    /**
     * If errorCode is non-empty, the formatted employee-code string is appended after a period and
     * space, e.g. notice "N" with code "42" becomes "N. " followed by the code_for_bank_employees
     * text holding 42. A null or empty code returns the notice unchanged.
     */
    String formatDepositOrderNotice(String orderNotice, String errorCode) {
        if (!StringUtils.isNullOrEmpty(errorCode)) {
            return String.format("%s. %s", orderNotice,
                    getString(R.string.code_for_bank_employees, errorCode));
        }
        return orderNotice;
    }

    /**
     * Only Replace commands are acted on; other command types in the batch are skipped. A
     * DepositsScreen sets the deposits type. A DepositsBaseScreen switches to the orders page and
     * requests a retry. Any other screen throws. DepositsScreen is tested first, so it is never
     * handled by the orders branch.
     */
    private void handleNavigationCommands(Command[] states) {
        for (Command state : states) {
            if (state instanceof Replace) {
                final Replace command = (Replace) state;
                if (command.getScreen() instanceof DepositsScreen) {
                    final DepositsType type = ((DepositsScreen) command.getScreen()).getDepositsType();
                    viewModel.setDepositsType(type);
                } else if (command.getScreen() instanceof DepositsBaseScreen) {
                    viewModel.setPageType(DepositsViewModel.PageType.ORDERS);
                    viewModel.sendRetryEvent();
                } else {
                    throw new RuntimeException("unknown screen");
                }
            }
        }
    }
}
