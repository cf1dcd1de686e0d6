/*
 * Shows a company's card payment operations as a searchable list with tabs for All, Paid, In work
 * and Error, a period picker and badge counts, driven by CardsPaymentsViewModel. Tab taps call
 * viewModel.setType, and the view model's type stream comes back into applyTypeFilter, which
 * selects the matching tab and enables or disables the period text. The injected fields must be
 * assigned before onCreateView, which creates the view model and wires every listener. Rx
 * subscriptions are handed to unsubscribeOnDestoyView, LiveData is bound to the view lifecycle,
 * and viewModel.init runs on each resume.
 */
package ua.renlalix.cb.ui.corp_cards.cards_payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import errors.ConnectionException;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import app.resources.ResourceProvider;

import app.util.PeriodUtils;

import ui.keyboard.KeyboardUtils;

import cardpayment.CardPaymentOperationsAdapter;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;

import recycler.decoration.FirstItemSpacingDecoration;

import ui.tabs.EmptyTabSelectedListener;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CardPaymentOperationCount;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.FragmentCardsPaymentsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.ui.corp_cards.card_payment.CardPaymentScreen;
import ua.renlalix.cb.ui.corp_cards.transfer_between_accounts.TransferBetweenAccountsScreen;
import ua.renlalix.cb.utils.rest.models.Company;

import kotlin.Unit;

public class CardsPaymentsFragment extends BaseFragment {

    /**
     * Canonical class name, available as a tag for this fragment.
     */
    public static final String TAG = CardsPaymentsFragment.class.getCanonicalName();

    /**
     * Created in onCreateView; every view handler below reads views through it.
     */
    private FragmentCardsPaymentsBinding binding;

    private CardsPaymentsViewModel viewModel;

    /**
     * Kept in a field so that removeObserver in applyTypeFilter gets the same instance that
     * observe registered; a new method reference would be a different object and would not be
     * removed.
     */
    private final Observer<PeriodEntity> periodObserver = this::updatePeriodText;

    /**
     * Package-private so CardsPaymentsFragmentMembersInjector can assign them; onCreateView and
     * the setup methods use them straight away.
     */
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager themeManager;
    ResourceProvider resourceProvider;
    ProfileAccountRouter router;
    CardPaymentOperationsAdapter cardsAdapter;

    /**
     * The company goes into the argument bundle under Company.TAG, so it stays with the fragment
     * when the system recreates it.
     */
    public static CardsPaymentsFragment newInstance(Company company) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Company.TAG, company);
        CardsPaymentsFragment fragment = new CardsPaymentsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets that are already consumed go to the base class unchanged.
        if (insets.isConsumed()) {
            return super.onApplyWindowInsets(view, insets);
        }

        /*
         * If insets of this type are visible, zero out their bottom
         */
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            // Only the keyboard's bottom is cleared, so with keyboard insets of (0, 0, 0, 800) the
            // base class receives (0, 0, 0, 0) and adds no bottom space for the keyboard; other
            // inset types pass through untouched.
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            WindowInsetsCompat mutedInset = new WindowInsetsCompat.Builder(insets)
                    .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(imeInsets.left, imeInsets.top, imeInsets.right, 0))
                    .build();
            return super.onApplyWindowInsets(view, mutedInset);
        }

        return super.onApplyWindowInsets(view, insets);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate on the child fragment manager under PeriodPickerDialog.TAG, the
        // same manager and tag showPeriodDialog uses, so the dialog's result reaches
        // handlePeriodResult.
        getChildFragmentManager().setFragmentResultListener(PeriodPickerDialog.TAG, this, this::handlePeriodResult);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built with the injected factory and scoped to this fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CardsPaymentsViewModel.class);
        binding = FragmentCardsPaymentsBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setTm(themeManager);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        // Tabs are set up before the type subscription below, so tabs selected by applyTypeFilter
        // already have the listener that reports back to the view model.
        setupTitle();
        setupTabs();
        setupSearch();
        setupList();

        unsubscribeOnDestoyView(viewModel.getTypeObservable().subscribe(this::applyTypeFilter));
        // Tapping the period text opens the period picker.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.countText).subscribe(empty -> showPeriodDialog()));
        // Counts update the badges on the In work and Error tabs.
        viewModel.getCardPaymentOperationCountLiveData().observe(getViewLifecycleOwner(), this::updateBadges);

        setupCreateButton();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one.
        viewModel.init();
    }

    public void setupSearch() {
        // Each text change goes straight to viewModel.search, and submitting only hides the
        // keyboard; returning false leaves the default handling to SearchView.
        binding.searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                KeyboardUtils.hideKeyboardFromView(binding.searchView);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.search(newText);
                return false;
            }
        });
    }

    private void handlePeriodResult(String requestKey, Bundle result) {
        // A missing or null period is ignored and the current period stays.
        PeriodEntity period = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (period != null) viewModel.setPeriod(period);
    }

    /**
     * Tab positions 0 to 3 must match the title order that setupTabs checks; a type other than
     * these four selects no tab but still falls into the else branch below.
     */
    private void applyTypeFilter(CardsPaymentsViewModel.Type type) throws Exception {
        if (type == CardsPaymentsViewModel.Type.ALL)
            binding.tabLayout.getTabAt(0).select();
        else if (type == CardsPaymentsViewModel.Type.PAID)
            binding.tabLayout.getTabAt(1).select();
        else if (type == CardsPaymentsViewModel.Type.IN_WORK)
            binding.tabLayout.getTabAt(2).select();
        else if (type == CardsPaymentsViewModel.Type.ERROR)
            binding.tabLayout.getTabAt(3).select();

        // The period can be picked only on the ALL and PAID tabs
        if (type == CardsPaymentsViewModel.Type.ALL || type == CardsPaymentsViewModel.Type.PAID) {
            // On All and Paid the text shows the formatted period and opens the picker; on other
            // tabs the observer is detached so period changes cannot overwrite the fixed
            // all-period text.
            viewModel.getPeriodLiveData().observe(getViewLifecycleOwner(), periodObserver);
            binding.countText.setTextColor(themeManager.getTheme().getActiveTextColor());
            binding.countText.setClickable(true);
            binding.countText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_medium));
        } else {
            viewModel.getPeriodLiveData().removeObserver(periodObserver);
            binding.countText.setText(getString(R.string.all_period));
            binding.countText.setTextColor(themeManager.getTheme().getInactiveTextColor());
            binding.countText.setClickable(false);
            binding.countText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto));
        }
    }

    /**
     * Positions 2 and 3 are the In work and Error tabs.
     */
    private void updateBadges(CardPaymentOperationCount count) {
        setBadge(binding.tabLayout.getTabAt(2), count.getInWork());
        setBadge(binding.tabLayout.getTabAt(3), count.getError());
    }

    private void openTransferBetweenAccounts(View view) {
        router.executeCommand(new TransferBetweenAccountsScreen(viewModel.getCompany()));
    }

    private void handleNetworkState(ViewState viewState) {
        // The refresh spinner shows only while the status is RUNNING.
        binding.refreshLayout.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);

        switch (viewState.getStatus()) {
            case RUNNING:
            case SUCCESS: {
                binding.emptyView.setVisibility(View.GONE);
                binding.container.setVisibility(View.GONE);
            } break;
            // The error container shows the view model's message; the retry button is hidden when
            // the failure is a ConnectionException and shown for any other error.
            case FAILED: {
                binding.emptyView.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
                binding.errorView.setText(viewState.getMessage());
                if (viewState.getThrowable() instanceof ConnectionException) {
                    binding.actionButton.setVisibility(View.GONE);
                } else {
                    binding.actionButton.setVisibility(View.VISIBLE);
                }
            } break;
            // EMPTY shows the empty view and hides the error container.
            case EMPTY: {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.GONE);
            } break;
        }

        binding.refreshLayout.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
    }

    /**
     * Pull-to-refresh and the error button below both reload through the view model.
     */
    private void onRefresh(Unit clickEvent) throws Exception {
        viewModel.reloadData();
    }

    private void onActionClick(Unit clickEvent) throws Exception {
        viewModel.reloadData();
    }

    private void highlightSearch(String text) throws Exception {
        // Marks the current search text in the adapter's rows.
        cardsAdapter.setHighlightText(text);
    }

    private void setupCreateButton() {
        // The button opens a transfer between accounts for the view model's company.
        binding.createButton.setOnClickListener(this::openTransferBetweenAccounts);
        binding.createButton.setupWithRecyclerView(binding.recyclerView);
    }

    private void setupList() {
        // The decoration is given the adapter it spaces.
        FirstItemSpacingDecoration spacingDecoration = new FirstItemSpacingDecoration(cardsAdapter);

        binding.recyclerView.addItemDecoration(spacingDecoration);
        // The adapter gets the view model's entity list before it is attached to the RecyclerView.
        cardsAdapter.setList(viewModel.getEntities());
        binding.recyclerView.setAdapter(cardsAdapter);
        viewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), this::handleNetworkState);

        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout.refreshes(binding.refreshLayout).subscribe(this::onRefresh));
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.actionButton).subscribe(this::onActionClick));
        // Highlight updates are switched onto the main thread before touching the
        // adapter.
        unsubscribeOnDestoyView(viewModel.getSearchQueryObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::highlightSearch));
        // Tapping an operation opens its detail screen.
        unsubscribeOnDestoyView(cardsAdapter.getClickObservable().subscribe(this::openCardPayment));
    }


    private void setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are identified by their title text compared with string resources; a null
                // title is ignored and an unmatched title throws.
                CharSequence tabTitle = tab.getText();

                if (tabTitle != null) {
                    if (tabTitle.equals(getString(R.string.all))) {
                        viewModel.setType(CardsPaymentsViewModel.Type.ALL);
                    } else if (tabTitle.equals(getString(R.string.menu_paid))) {
                        viewModel.setType(CardsPaymentsViewModel.Type.PAID);
                    } else if (tabTitle.equals(getString(R.string.menu_in_work))) {
                        viewModel.setType(CardsPaymentsViewModel.Type.IN_WORK);
                    } else if (tabTitle.equals(getString(R.string.menu_error))) {
                        viewModel.setType(CardsPaymentsViewModel.Type.ERROR);
                    } else {
                        throw new RuntimeException("unknown tab");
                    }
                }
            }
        });

        // Text, icon tint and indicator colours come from the current theme.
        binding.tabLayout.setTabTextColors(themeManager.getTheme().getTabColors());
        binding.tabLayout.setTabIconTint(themeManager.getTheme().getTabColors());
        binding.tabLayout.setSelectedTabIndicatorColor(themeManager.getTheme().getTabIndicatorColor());
    }

    private void openCardPayment(CardPaymentOperationEntity show) {
        router.executeCommand(new CardPaymentScreen(show));
    }

    private void showPeriodDialog() {
        // The check stops a tap from reaching getChildFragmentManager while the fragment is not
        // added, and the tag lookup stops repeated taps from stacking a second dialog.
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(PeriodPickerDialog.TAG);
            if (fragment == null) {
                // The picker starts on the current period and cannot go past the end of the view
                // model's default period.
                PeriodEntity period = viewModel.getPeriodLiveData().getValue();
                PeriodPickerDialog.PeriodPickerDialogBuilder builder = new PeriodPickerDialog.PeriodPickerDialogBuilder();
                PeriodPickerDialog dialog = builder
                        .setSelectedPeriod(period)
                        .setMaxDate(viewModel.getDefaultPeriod().getEnd())
                        .build();
                dialog.show(getChildFragmentManager(), PeriodPickerDialog.TAG);
            }
        }
    }


    private void setBadge(TabLayout.Tab tab, int count) {
        // A positive count creates or updates the badge, shown with at most 5 characters; zero or
        // less hides an existing badge and never creates one.
        if (count > 0) {
            BadgeDrawable drawable = tab.getOrCreateBadge();
            drawable.setMaxCharacterCount(5);
            drawable.setVerticalOffset(resourceProvider.getDimensionPixelSize2(R.dimen.badge_icon_offset));
            drawable.setHorizontalOffset(resourceProvider.getDimensionPixelSize2(R.dimen.badge_icon_offset));
            drawable.setBackgroundColor(themeManager.getTheme().getBadgeColor());
            drawable.setNumber(count);
            drawable.setVisible(true);
        } else {
            BadgeDrawable drawable = tab.getBadge();
            if (drawable != null) {
                drawable.setVisible(false);
            }
        }
    }

    private void updatePeriodText(PeriodEntity period) {
        binding.countText.setText(PeriodUtils.format(period));
    }

    private void setupTitle() {
        // Taps on the title go to viewModel.onAllowBackPressed.
        unsubscribeOnDestoyView(binding.titleView.getClickedObservable().subscribe(empty -> viewModel.onAllowBackPressed()));
    }
}
