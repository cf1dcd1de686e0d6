/*
 * Runs a home screen that shows the user's companies in a ViewPager2 of cards and, below it, a
 * two-column grid built from a ConcatAdapter of rating, app-update, smart ID, action and
 * add-action adapters, plus a drawer menu and a title bar with counters. onCreate registers
 * fragment-result listeners for its dialogs. onCreateView inflates the binding, gets the view
 * models and wires LiveData observers and Rx subscriptions, which are released through
 * unsubscribeOnDestoyView. onViewCreated then starts the view model. Selecting a page sends the
 * position to the view model, whose position LiveData reloads the action list for the company on
 * that page. The update card mirrors AppUpdateManager states, and its clicks start the update flow
 * through activityResultLauncher; every navigation handler dismisses any running guide tour first.
 */
package app.companies.di;

import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.Logger;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.SessionClient;
import app.badges.BadgeCounts;
import app.badges.BadgesFragmentScreen;
import ui.company.SpacingItemDecoration;
import ui.company.CompanyListAdapter;
import ui.company.WatsNewAdapter;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.SessionData;
import app.config.UserSession;
import app.core.AppUpdateManager;
import app.core.ReviewManager;
import app.dialog.MenuCallback;

import dialogs.MessageDialog;

import feedback.screen.LeaveFeedbackScreen;

import list.item.ListItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.listitems.ActionItemAdapter;
import app.listitems.AddActionAdapter;
import app.listitems.AppUpdateAdapter;

import app.mapper.CompanyMapper;

import app.menu.MenuEntry;
import app.menu.MenuAdapter;
import app.menu.NavItem;

import app.navigation2.MenuClickHandler;
import app.navigation2.ProfileAccountRouter;

import payments.CompanyListPresenter;

import app.domain.ProfileClient;

import app.review.ReviewAppAdapter;

import app.screens3.ActionLabelSetupScreen;
import app.screens3.CompanyInfoScreen;
import app.screens3.CompanySelectScreen;

import fragments.settings.SettingsScreen;

import smartid2.SmartIdAction;
import smartid2.SmartIdAdapter;
import smartid2.SmartIdItem;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.MenuEntity;
import ua.renlalix.cb.core.entity.MenuEntrySource;
import ua.renlalix.cb.databinding.FragmentCustomersBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.companies.CompaniesViewModel;
import ua.renlalix.cb.ui.companies.CompaniesViewModelFactory;
import ua.renlalix.cb.ui.companies.CompaniesBaseViewModel;
import ua.renlalix.cb.ui.companies.CardPageTransformer;
import ua.renlalix.cb.ui.company_select.CompanyListParams;
import ua.renlalix.cb.ui.guide_tour.GuideTour;
import ua.renlalix.cb.ui.guide_tour.GuideStep;
import ua.renlalix.cb.ui.home.HomeViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

import app.util.Maybe;

import app.labels.SmartIdResources;

public class CompaniesFragment extends BaseFragment {

    /**
     * Canonical class name used as the prefix of every key below, so the keys differ from those
     * any other class builds the same way.
     */
    private static final String className = CompaniesFragment.class.getCanonicalName();

    /**
     * Result key read from the parent fragment manager in onCreate; onCompanyResult handles
     * results under it.
     */
    private static final String reqKeySelectCompany = className + ":req_key_select_company";
    /**
     * Used both as request key and as fragment tag of the empty-companies dialog, so the same
     * string guards against showing it twice and routes its result to onRetryResult.
     */
    private static final String reqKeyUpdateCompanies = className + ":req_key_update_companies";
    private static final String reqKeyShowGuide = className + ":request_key_dlg_show_guide";
    /**
     * Argument key for the QR code string that onCompanyDelayed reads from this fragment's
     * arguments.
     */
    private static final String keyQrCode = className + ":key_qr_code";
    private static final String dlgSetFingerprintReqCode = className + ":dlg_set_fingerprint_req_code";
    /**
     * Fragment tag of the fingerprint prompt, kept apart from its request key
     * dlgSetFingerprintReqCode; showFingerprintDialog checks this tag to avoid a second copy.
     */
    private static final String dlgPromptSetFingerprintKey = className + ":dlg_prompt_set_fingerprint_key";


    /**
     * Created in onCreateView; every setup method and handler reads views through it, so none of
     * them may run before inflation.
     */
    private FragmentCustomersBinding binding;


    /**
     * Scoped to this fragment, while homeViewModel is fetched from the activity's store and is
     * shared with other fragments of the same activity.
     */
    private CompaniesViewModel viewModel;
    private HomeViewModel homeViewModel;


    /**
     * None of these fields is assigned in this class; onCreateView and the setup methods
     * dereference them, so they must be set before the view is created.
     */
    CompaniesViewModelFactory viewModelFactory;
    ViewModelProvider.Factory homeViewModelFactory;
    ThemeManager themeManager;
    SessionData preferences;
    UserSession actionsHelper;
    AppUpdateManager updateManager;
    CompaniesBaseViewModel companiesState;
    SmartIdResources cardValidator;
    MenuAdapter navigationAdapter;
    SmartIdAdapter smartIdAdapter;
    ActionItemAdapter actionsPanel;
    AddActionAdapter fabPanel;
    AppUpdateAdapter appUpdateAdapter;
    ReviewAppAdapter ratingController;
    WatsNewAdapter reminderPanel;
    ReviewManager promoController;
    MenuCallback menuTracker;
    CompanyListPresenter companyListPresenter;
    ProfileClient profileClient;
    SessionClient analytics;
    MenuClickHandler menuClickHandler;
    ProfileAccountRouter eventBus;
    FlutterBridge bridgeEvents;
    CompanySession selectedCompanyHolder;
    CookieStore companyCache;
    CompanyMapper companyMapper;

    private CompanyListAdapter companyAdapter;
    private GridLayoutManager gridLayoutManager;
    private GuideTour guideTour;
    /**
     * Set by onCountersUpdated from the bridge counter stream; transactionCount and counterNew are
     * summed into the badge, while counterChat only decides the "!" marker on the chat title item.
     */
    private int transactionCount = 0;
    private int counterNew = 0;
    private int counterChat = 0;

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment reaches CREATED; startIntentSender launches it and onDestroy unregisters it.
     */
    ActivityResultLauncher<IntentSenderRequest> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), CompaniesFragment::onActivityResultCallback);

    // The result of the update flow is not used here.
    private static void onActivityResultCallback(ActivityResult result) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners are bound to the fragment lifecycle rather than the view's, so results that
        // arrive while the view is being recreated are still delivered. The company-selection
        // result comes through the parent manager, while the retry, guide and fingerprint dialogs
        // are shown on the child manager and report there.
        super.onCreate(savedInstanceState);
        getChildFragmentManager().setFragmentResultListener(reqKeyUpdateCompanies, this, this::onRetryResult);
        getParentFragmentManager().setFragmentResultListener(reqKeySelectCompany, this, this::onCompanyResult);
        getChildFragmentManager().setFragmentResultListener(reqKeyShowGuide, this, this::onGuideResult);
        getChildFragmentManager().setFragmentResultListener(dlgSetFingerprintReqCode, this, this::onFingerprintResult);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCustomersBinding.inflate(inflater, container, false);
        // Theme, view model and lifecycle owner go into the binding before executePendingBindings,
        // so the views show the current values before any setup method reads or changes them.
        binding.setTm(themeManager);
        // ViewModelProviders.of(requireActivity(), ...) gives the activity-scoped instance, so the
        // same HomeViewModel survives this fragment's view recreation.
        homeViewModel = ViewModelProviders.of(requireActivity(), homeViewModelFactory).get(HomeViewModel.class);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CompaniesViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);


        binding.executePendingBindings();


        // A pull-to-refresh gesture only asks the view model to retry; the spinner is turned off
        // later by updateProgressState once progress becomes false.
        unsubscribeOnDestoyView(RxSwipeRefreshLayout.refreshes(binding.refreshLayout).subscribe(d -> viewModel.sendRetryEvent()));
        // When the view model asks to enable fingerprint, onFingerprintEnabled shows the prompt;
        // errors in that stream are only logged through Logger::d.
        unsubscribeOnDestoyView(viewModel.getEnableFingerPrintObservable().subscribe(this::onFingerprintEnabled, Logger::d));
        // Must run before setupPageIndicator, which reads companyAdapter.getItemCount(), and
        // before setupCompanyPager starts reacting to page changes.
        setupCompanyAdapter();
        // Update errors arrive as string resource ids and are shown as long toasts.
        updateManager.getErrorMessages().observe(getViewLifecycleOwner(), this::showToast);
        setupTitle();
        // From here on, several methods each observe viewModel.getProgress(): layout, progress UI,
        // menu visibility, reminder and navigation refresh all react to the same loading flag.
        setupNavigation();
        setupCompanyPager();
        setupCompaniesList();
        setupPageIndicator();
        setupButtons();
        setupProgress();
        updateMenuVisibility();
        // The flag is cleared before the dialog is posted, so the welcome dialog is offered only
        // once even if it is never shown. Posting to the main looper defers it until after view
        // creation returns; showWelcomeDialog rechecks isAdded at that time.
        if (preferences.shouldShowWelcome()) {
            preferences.setShowWelcome(false);
            new Handler(Looper.getMainLooper()).post(this::showWelcomeDialog);
        }
        unsubscribeOnDestoyView(smartIdAdapter.getClicks().subscribe(this::onSmartIdAction));
        viewModel.getSmartIdInfo().observe(getViewLifecycleOwner(), this::onSmartIdInfo);
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        // Reports the menu as opened with id 0 and source UNKNOWN each time the view is created.
        menuTracker.onMenuOpened(new MenuEntity(0, MenuEntrySource.UNKNOWN));
        binding.badgeText.setBackgroundColor(themeManager.getPalette().getBadgeBackgroundColor());
        // Counter updates touch views, so they are moved to the main thread before
        // onCountersUpdated runs.
        unsubscribeOnDestoyView(bridgeEvents.counterStream().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCountersUpdated));
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every observer and subscription from onCreateView is in place, so the data
        // that init and loadCurrencyRates produce reaches the handlers.
        viewModel.init();
        viewModel.loadCurrencyRates();
    }


    private void openChat() {
        dismissGuideTour();
    }


    private void openCompaniesList() {
        dismissGuideTour();
        // Opens the company selection screen with an empty Maybe as its argument.
        eventBus.executeCommand(new CompanySelectScreen(Maybe.empty()));
    }


    /**
     * Stores the selected company in selectedCompanyHolder at once, then shows the QR dialog 100
     * ms later on the main thread. The timer is disposed with the view, so it never fires into a
     * destroyed view; requireArguments throws if the fragment has no arguments.
     */
    private void onCompanyResult(String requestKey, Bundle result) {
        Company company = result.getParcelable(Company.TAG);
        selectedCompanyHolder.setCompany(companyMapper.map(company));
        unsubscribeOnDestoyView(Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(delay -> onCompanyDelayed(company, delay)));
    }


    private void onCompanyDelayed(Company company, Long delay) throws Exception {
        showQrCodeDialog(company, requireArguments().getString(keyQrCode));
    }


    /**
     * The tag lookup keeps a second SmartIdSignDialog from stacking on an open one. Target request
     * code 6 sends its result to onActivityResult; the company parameter is not read here.
     */
    private void showQrCodeDialog(Company company, String qrCode) {
        if (getFragmentManager() != null) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager.findFragmentByTag(SmartIdSignDialog.TAG) == null) {
                SmartIdSignDialog smartIdSignDialog = new SmartIdSignDialog.ArgsBuilder<>().setQrCode(qrCode).build();
                smartIdSignDialog.setTargetFragment(this, 6);
                smartIdSignDialog.show(getFragmentManager(), SmartIdSignDialog.TAG);
            }
        }
    }


    private void openSmartIdCreateMenu() {
        dismissGuideTour();
        // Opens company selection preset to the create-smart-ID menu id, with false as the second
        // CompanyListParams argument.
        eventBus.executeCommand(new CompanySelectScreen(new CompanyListParams(R.id.menu_id_create_smart_id, false)));
    }


    private void openFeedback() {
        dismissGuideTour();
    }


    private void openSupport() {
        dismissGuideTour();
        // The support entry opens BadgesFragmentScreen through the router.
        eventBus.executeCommand(new BadgesFragmentScreen());
    }


    private void openDevSettings() {
        dismissGuideTour();
        // Opens the settings screen from the drawer's dev-settings item.
        eventBus.executeCommand(new SettingsScreen());

    }


    private void setupTitle() {
        // Builds the title items first so the listener attached next has items to report.
        updateTitleMenu();
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleMenuItemClicked);
    }


    /**
     * Matches the tapped item by its displayed text, not by id: the literal "menu" opens the
     * drawer and text equal to the menu_chat_online string opens chat. The two checks are
     * independent, so any other text does nothing.
     */
    private void onTitleMenuItemClicked(TitleViewItem item) {
        if ("menu".equals(item.getText(requireContext()))) {
            binding.drawerLayout.openDrawer(binding.navigationView);
        }

        if (getString(R.string.menu_chat_online).equals(item.getText(requireContext()))) {
            openChat();
        }
    }


    /**
     * Refreshes the drawer entries once and feeds every later item list into navigationAdapter;
     * each time loading finishes, onSmartIdProgress calls refresh2 on the same state holder.
     */
    private void setupNavigation() {
        companiesState.refresh();
        companiesState.getItems().observe(getViewLifecycleOwner(), this::updateCompanies);
        unsubscribeOnDestoyView(navigationAdapter.getItemClicks().subscribe(this::onMenuItemSelected));
        binding.menuList.setAdapter(navigationAdapter);
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::onSmartIdProgress);
    }


    /**
     * Clears and rebuilds the title items on every call, so repeated counter updates never add
     * duplicates. Example: with chat not hidden and counterChat 3, the chat item gets the "!"
     * marker; with counterChat 0 it gets null and no marker.
     */
    private void updateTitleMenu() {
        binding.titleView.clearItems();
        if (!preferences.isChatHidden()) {
            binding.titleView.addItem(new TitleViewItem(R.string.menu_chat_online, counterChat > 0 ? "!" : null, R.drawable.ic_document_tab_chat_online));
        }
        binding.titleView.addItem(new TitleViewItem(R.string.menu_settings, R.drawable.ic_document_tab_settings));
    }


    @SuppressLint("ClickableViewAccessibility")
    private void setupCompanyPager() {
        // Re-measures the cards each time loading finishes, because spacing depends on whether the
        // list has one item or several.
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::updateCompaniesLayout);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager2's idle scroll state; pull-to-refresh is turned off while
                // the pager is being dragged or settling, so a horizontal swipe cannot also start
                // a refresh.
                binding.refreshLayout.setEnabled(state == 0);
            }


            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position goes to the view model, whose position LiveData calls back into
                // onCurrentPageChanged, which reloads that page's actions.
                viewModel.setCurrentPagerPosition(position);
                // ViewPager2 keeps its pages in an inner RecyclerView as child 0; its overscroll
                // glow is turned off, and the check skips the call once it is already off.
                View recyclerView = binding.pager.getChildAt(0);
                if (recyclerView instanceof RecyclerView && recyclerView.getOverScrollMode() != View.OVER_SCROLL_NEVER) {
                    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                }
            }
        });

        viewModel.getCurrentPagerPositionLiveData().observe(getViewLifecycleOwner(), this::onCurrentPageChanged);
    }


    /**
     * Runs only when loading ends. With fewer than 2 list items it uses the single-card margins
     * and a zero bottom margin and sets no transformer; with 2 or more it installs a
     * CardPageTransformer built from company_card_offset and company_card_side_margin and uses the
     * multi-card dimensions.
     */
    private void updateCompaniesLayout(Boolean isLoading) {
        if (!isLoading) {
            int d, manageLayoutMargin, margin;
            float finalXOffset;
            if (viewModel.getListItems().size() < 2) {
                manageLayoutMargin = getResources().getDimensionPixelOffset(R.dimen.company_once_action_layout_top_margin);
                d = getResources().getDimensionPixelOffset(R.dimen.company_card_once_margin_and_offset);
                margin = 0;
            } else {
                manageLayoutMargin = getResources().getDimensionPixelOffset(R.dimen.company_action_layout_top_margin);
                finalXOffset = getResources().getDimensionPixelOffset(R.dimen.company_card_side_margin);
                float xOffset = getResources().getDimensionPixelOffset(R.dimen.company_card_offset);
                binding.pager.setPageTransformer(new CardPageTransformer(xOffset, finalXOffset));
                d = getResources().getDimensionPixelOffset(R.dimen.company_card_margin_and_offset);
                margin = getResources().getDimensionPixelOffset(R.dimen.company_card_bottom_margin);
            }
            for (int i = 0; i < binding.pager.getItemDecorationCount(); i++) {
                binding.pager.removeItemDecorationAt(i);
            }
            // Card spacing comes from one SpacingItemDecoration holding the horizontal value d and
            // the bottom margin.
            binding.pager.addItemDecoration(new SpacingItemDecoration(d, margin));
            // Setting the pager's own params back on it and calling requestLayout makes it measure
            // again with the new decoration.
            ViewGroup.LayoutParams viewPagerParams = binding.pager.getLayoutParams();
            binding.pager.setLayoutParams(viewPagerParams);
            binding.pager.requestLayout();
            // The top margin of the action grid moves only when it lives in a ConstraintLayout,
            // where the params have that type.
            ViewGroup.LayoutParams params = binding.companiesList.getLayoutParams();
            if (params instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) params).topMargin = manageLayoutMargin;
            }
        }
    }


    private void setupButtons() {
        // thirdContainer opens the support screen and searchLayout opens the company list.
        binding.thirdContainer.setOnClickListener(this::onSupportClick);
        binding.searchLayout.setOnClickListener(this::onCompaniesClick);
    }

    private void setupProgress() {
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::updateProgressState);
    }


    private void updateMenuVisibility() {
        // Starts from the stored companies count: 4 hides firstShadowLayout, 5 or more shows it.
        // After each load finishes, updateMenuVisibilityByRating redoes the check against the
        // presenter's selected count.
        binding.firstShadowLayout.setVisibility(preferences.getCompaniesCount() >= 5 ? View.VISIBLE : View.GONE);
        viewModel.getProgress().observe(getViewLifecycleOwner(), this::updateMenuVisibilityByRating);
    }


    private void updateMenuVisibilityByRating(Boolean isLoading) {
        if (!isLoading) {
            // Same threshold of 5 as the initial check, but it now counts the presenter's selected
            // companies instead of the stored count.
            if (companyListPresenter.getSelectedCount() >= 5) {
                binding.firstShadowLayout.setVisibility(View.VISIBLE);
            } else {
                binding.firstShadowLayout.setVisibility(View.GONE);
            }
        }
    }


    private void setupCompanyAdapter() {
        // The adapter is built over the view model's list items, the same list that
        // getCurrentCompany and updateProgressState index, so pager positions and list indexes
        // match.
        companyAdapter = new CompanyListAdapter(this, viewModel.getListItems(), homeViewModelFactory, themeManager);
        binding.pager.setAdapter(companyAdapter);
        // Keeps three pages on each side of the current one attached, so CardPageTransformer can
        // draw neighbouring cards.
        binding.pager.setOffscreenPageLimit(3);

        companyAdapter.getShowAllClicks().observe(getViewLifecycleOwner(), this::onCompaniesRequested);
        companyAdapter.getSmartIdClicks().observe(getViewLifecycleOwner(), this::showCompanyDialog);
        companyAdapter.getRetryClicks().observe(this, this::onRetryClick);
        // Debounce emits a details click only after 200 ms without another, so a quick double tap
        // opens the screen once.
        unsubscribeOnDestoyView(companyAdapter.getDetailsClicks().debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCompanyDetailsOpen));
        unsubscribeOnDestoyView(updateManager.observeState().subscribe(this::renderUpdateState));
        unsubscribeOnDestoyView(appUpdateAdapter.observeReloadClicks().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUpdateRefresh));
        // Each update-button click takes a single snapshot of the current update state through
        // fetchUpdateStatus and acts on it in onUpdateStateChanged.
        unsubscribeOnDestoyView(appUpdateAdapter.observeUpdateClicks().flatMap(this::fetchUpdateStatus).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUpdateStateChanged));
        // distinctUntilChanged drops repeats, so the rating card and its analytics event react
        // only when the enabled flag actually changes.
        unsubscribeOnDestoyView(promoController.observeReviewEnabled().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRatingChecked));
        // Second clicks accept the review prompt and first clicks dismiss it; each stream is
        // debounced by 100 ms on the main thread so a burst of taps counts once.
        unsubscribeOnDestoyView(ratingController.getSecondClicks().debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPromoShown));
        unsubscribeOnDestoyView(ratingController.getFirstClicks().debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPromoDismissed));
        // The what's-new panel's open and close clicks both hide it for good; open also shows the
        // dialog.
        unsubscribeOnDestoyView(reminderPanel.getOpenClicks().debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onWhatsNewEnabled));
        unsubscribeOnDestoyView(reminderPanel.getCloseClicks().debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSettingsChanged));
    }


    /**
     * After each load the reminder panel follows the stored preference, which onWhatsNewEnabled
     * and onSettingsChanged turn off.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (!isLoading) {
            reminderPanel.setVisible(preferences.isReminderVisible());
        }
    }


    /**
     * While loading with an empty list the full-screen progressBar appears; with, say, 3 items the
     * pull-to-refresh spinner is used instead so the cards stay visible. When loading ends both
     * indicators are hidden whatever the count.
     */
    private void updateProgressState(Boolean isLoading) {
        int count = viewModel.getListItems().size();
        if (isLoading) {
            if (count == 0) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.refreshLayout.setRefreshing(true);
            }
        } else {
            binding.refreshLayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Stores all three counters before redrawing, because the badge reads two of them and the
     * title menu reads the third.
     */
    private void onCountersUpdated(BadgeCounts c) throws Exception {
        transactionCount = c.getTransactionCount();
        counterNew = c.getNewCount();
        counterChat = c.getChatCount();
        updateBadge();
        updateTitleMenu();
    }


    /**
     * Sums transaction and new counters and caps the display. Example: 60 + 45 = 105 shows "99+";
     * 40 + 2 shows 42; exactly 99 is still shown as a number.
     */
    private void updateBadge() {
        int count = transactionCount + counterNew;
        if (count > 99) {
            binding.badgeText.setText("99+");
        } else {
            binding.badgeText.setBadgeCount(count);
        }
    }


    private void setupCompaniesList() {
        // Adapter order fixes grid positions: rating first, then app update, smart ID, actions and
        // the add-action button.
        ConcatAdapter compositeAdapter = new ConcatAdapter(ratingController, appUpdateAdapter, smartIdAdapter, actionsPanel, fabPanel);
        gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        // Example: with 1 rating item, 0 update items and 2 smart ID items, positions 0 to 2 span
        // both columns and every action from position 3 on takes one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // rating, update and smart ID items take the full row
                if (position < ratingController.getItemCount() + appUpdateAdapter.getItemCount() + smartIdAdapter.getItemCount()) {
                    return 2;
                }
                return 1;
            }
        });
        binding.companiesList.setLayoutManager(gridLayoutManager);
        binding.companiesList.setAdapter(compositeAdapter);
        unsubscribeOnDestoyView(fabPanel.observeClicks().subscribe(this::onCompanyActionRequested));

        unsubscribeOnDestoyView(actionsPanel.observeItemClicks().subscribe(this::onActionItemClicked));

        // Actions for the current company arrive here after loadJalvoTor; a load error clears the
        // grid and hides the add button.
        viewModel.getOnJalvoTor().observe(getViewLifecycleOwner(), this::onCompaniesLoaded);
        viewModel.getLoadCompaniesErrorEvent().observe(getViewLifecycleOwner(), this::onLoadError);
    }


    /**
     * The Boolean from the click is not read; the action-label screen gets the current page's
     * company, which is null when that page is not a Company.
     */
    private void onCompanyActionRequested(Boolean isAllowed) throws Exception {
        dismissGuideTour();

        Company company = getCurrentCompany();
        eventBus.executeCommand(new ActionLabelSetupScreen(company));
    }


    private void onActionItemClicked(AppActionItem item) throws Exception {
        dismissGuideTour();
        // Actions are ignored until the pager has at least one item. On a company page the action
        // runs for that company; otherwise a company is chosen first.
        if (viewModel.getListItems().size() == 0) return;

        Company company = getCurrentCompany();
        if (company == null) {
            // With no selected companies the empty-companies dialog offers a reload; otherwise the
            // selection screen opens with the action id.
            if (companyListPresenter.getSelectedCount() == 0) {
                showEmptyCompaniesDialog();
            } else {
                //Не показывать шторку, если нет компаний, иначе показать лист экшенов
                eventBus.executeCommand(new CompanySelectScreen(item.getId()));
            }
        } else {
            // On a company page the action goes straight to menuClickHandler with the company and
            // action id and two null arguments.
            menuClickHandler.handleMenuClick(company, item.getId(), null, null);
        }
    }

    private void onCompaniesLoaded(List<AppActionItem> items) {
        // A successful load fills the action grid and shows the add-action button.
        actionsPanel.setItems(items);
        fabPanel.setVisible(true);

    }


    private void onLoadError(Throwable t) {
        actionsPanel.clearItems();
        fabPanel.setVisible(false);
    }


    /**
     * Syncs the pager to the view model's position, then clears the previous company's actions and
     * hides the add button before loading new ones. A restricted company dims the grid to 50%
     * alpha and blocks selection; a page that is not a Company calls disposeLoadJalvoTor instead
     * of loading.
     */
    private void onCurrentPageChanged(Integer position) {
        binding.pager.setCurrentItem(position);
        actionsPanel.clearItems();
        fabPanel.setVisible(false);

        Company company = getCurrentCompany();

        if (company != null) {
            if (company.isCustomerRestrict()) {
                binding.companiesList.setAlpha(0.5F);
                actionsPanel.setSelectable(false);
                fabPanel.setEnabled(false);
            } else {
                binding.companiesList.setAlpha(1F);
                actionsPanel.setSelectable(true);
                fabPanel.setEnabled(true);
            }
            viewModel.loadJalvoTor(company.getId());
        } else {
            viewModel.disposeLoadJalvoTor();
        }
    }


    /**
     * Returns null when the pager position is past the end of the list or the item there is
     * another ListItem type. Example: with 2 list items and the pager at position 2 the result is
     * null.
     */
    private Company getCurrentCompany() {
        int position = binding.pager.getCurrentItem();
        List<ListItem> companies = viewModel.getListItems();
        ListItem item = position < companies.size() ? companies.get(position) : null;
        if (item instanceof Company) {
            return (Company) item;
        }
        return null;
    }


    private void onCompaniesClick(View view) {
        openCompaniesList();
    }


    /**
     * Initial visibility uses the stored companies count, while later page changes use the
     * adapter's item count; fewer than 2 hides the dots in both cases.
     */
    private void setupPageIndicator() {
        if (preferences.getCompaniesCount() < 2) {
            binding.statusDot.setVisibility(View.GONE);
        } else {
            binding.statusDot.setPages(companyAdapter.getItemCount(), binding.pager.getCurrentItem());
            binding.statusDot.setVisibility(View.VISIBLE);
        }

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The update is posted to the main looper, so it runs after the current
                // page-selection callbacks return.
                new Handler(Looper.getMainLooper()).post(() -> updateIndicator(position));
            }


            private void updateIndicator(int position) {
                if (companyAdapter.getItemCount() < 2) {
                    binding.statusDot.setVisibility(View.GONE);
                } else {
                    binding.statusDot.setVisibility(View.VISIBLE);
                    binding.statusDot.setPages(companyAdapter.getItemCount(), position);
                }
            }
        });
    }


    private void onSupportClick(View view) {
        openSupport();
    }


    /**
     * The Void argument is ignored; "show all" on a card opens company selection.
     */
    private void onCompaniesRequested(Void unit) {
        openCompaniesList();
    }


    private void showToast(Integer messageRes) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_LONG).show();
    }


    /**
     * A card's retry click has the same effect as pull-to-refresh.
     */
    private void onRetryClick(Void unit) {
        viewModel.sendRetryEvent();
    }


    /**
     * The reload button asks AppUpdateManager for a fresh check; the result comes back through
     * observeState into renderUpdateState.
     */
    private void onUpdateRefresh(Boolean aBoolean) throws Exception {
        updateManager.checkForUpdate();
    }


    /**
     * take(1) gives one current state per click and completes, so flatMap does not keep an inner
     * subscription per click.
     */
    private ObservableSource<AppUpdateManager.UpdateState> fetchUpdateStatus(Boolean aBoolean) throws Exception {
        return updateManager.observeState().take(1);
    }


    /**
     * Request 6 with result 3200 is not handled. Request 11 completes the update only on
     * RESULT_OK. Request 13 with result 3206, the target code showCompanyDialog sets, refreshes
     * smart ID info from the selected companies and redraws the returned company's card.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 6 || resultCode != 3200) {
            if (requestCode == 11) {
                if (resultCode == Activity.RESULT_OK) {
                    updateManager.completeUpdate();
                }
            } else if (requestCode == 13 && resultCode == 3206) {
                viewModel.updateSmartIdInfo(companyListPresenter.getSelectedCompanies());
                if (data != null && data.hasExtra(Company.TAG)) {
                    Company company = data.getParcelableExtra(Company.TAG);
                    try {
                        // The card index is taken from the presenter's selected companies; any
                        // exception from the lookup or the notify call is ignored.
                        int index = companyListPresenter.getSelectedCompanies().indexOf(company);
                        companyAdapter.notifyItemChanged(index);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }


    /**
     * AVAILABLE and CANCELED offer the update button, PENDING, DOWNLOADING and INSTALLING show
     * progress with no button text, DOWNLOADED offers install, and FAILED offers retry unless the
     * error is NETWORK_ERROR. NOT_AVAILABLE and REJECTED hide the card; other statuses leave it as
     * it was.
     */
    private void renderUpdateState(AppUpdateManager.UpdateState updateState) {
        if (updateState.getStatus() == AppUpdateManager.UpdateStatus.AVAILABLE || updateState.getStatus() == AppUpdateManager.UpdateStatus.CANCELED) {
            appUpdateAdapter.setVisible(true);
            appUpdateAdapter.setVersionText(requireContext().getString(R.string.application_out_of_date));
            appUpdateAdapter.setUpdateMessage(getString(R.string.update));
            appUpdateAdapter.setInProgress(false);
            appUpdateAdapter.setAvailable(true);
        } else if (updateState.getStatus() == AppUpdateManager.UpdateStatus.PENDING) {
            appUpdateAdapter.setVisible(true);
            appUpdateAdapter.setVersionText(requireContext().getString(R.string.download_pending));
            appUpdateAdapter.setUpdateMessage("");
            appUpdateAdapter.setInProgress(true);
            appUpdateAdapter.setAvailable(true);
        } else if (updateState.getStatus() == AppUpdateManager.UpdateStatus.DOWNLOADING) {
            appUpdateAdapter.setVisible(true);
            // The download progress percent is formatted into the downloading_updates string.
            appUpdateAdapter.setVersionText(requireContext().getString(R.string.downloading_updates, updateState.getProgressPercent()));
            appUpdateAdapter.setUpdateMessage("");
            appUpdateAdapter.setInProgress(true);
            appUpdateAdapter.setAvailable(false);

        } else if (updateState.getStatus() == AppUpdateManager.UpdateStatus.DOWNLOADED) {
            appUpdateAdapter.setVisible(true);
            appUpdateAdapter.setVersionText(requireContext().getString(R.string.install_update_downloaded));
            appUpdateAdapter.setUpdateMessage(getString(R.string.install_btn_text));
            appUpdateAdapter.setInProgress(false);
            appUpdateAdapter.setAvailable(true);

        } else if (updateState.getStatus() == AppUpdateManager.UpdateStatus.FAILED) {
            appUpdateAdapter.setVisible(true);
            if (updateState.getErrorCode() == AppUpdateManager.InstallErrorCode.NETWORK_ERROR) {
                appUpdateAdapter.setVersionText(requireContext().getString(R.string.update_app_network_error));
                appUpdateAdapter.setUpdateMessage("");
            } else {
                appUpdateAdapter.setVersionText(requireContext().getString(R.string.update_app_error_click_to_again));
                appUpdateAdapter.setUpdateMessage(getString(R.string.retry));
            }
            appUpdateAdapter.setInProgress(false);
            appUpdateAdapter.setAvailable(true);
        } else if (updateState.getStatus() == AppUpdateManager.UpdateStatus.INSTALLING) {
            appUpdateAdapter.setVisible(true);
            appUpdateAdapter.setVersionText(requireContext().getString(R.string.installing_updates));
            appUpdateAdapter.setUpdateMessage("");
            appUpdateAdapter.setInProgress(true);
            appUpdateAdapter.setAvailable(false);

        } else if (updateState.getStatus() == AppUpdateManager.UpdateStatus.NOT_AVAILABLE || updateState.getStatus() == AppUpdateManager.UpdateStatus.REJECTED) {
            appUpdateAdapter.setVisible(false);
        }

    }


    /**
     * An open guide tour takes the back press first, then an open drawer; returning false means
     * this fragment consumed the press, and only otherwise does the base class decide.
     */
    @Override
    public boolean onAllowBackPressed() {
        if (guideTour != null) {
            guideTour.onBackPressed();
            return false;
        } else if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
            binding.drawerLayout.closeDrawer(binding.navigationView);
            return false;
        } else {
            return super.onAllowBackPressed();
        }
    }


    /**
     * Clears companyCache before storing the newly opened company, then navigates and logs a
     * Companies/Details analytics event.
     */
    private void onCompanyDetailsOpen(Company details) throws Exception {

        companyCache.clear();
        selectedCompanyHolder.setCompany(companyMapper.map(details));
        eventBus.executeCommand(new CompanyInfoScreen(details));

        analytics.trackEvent("Companies", "Details");
    }


    private void onRatingChecked(Boolean isEnable) throws Exception {
        if (isEnable){
            // The rating card appears only when the acsk-disabled value is present and false; a
            // null value shows nothing and leaves the card as it was. Scrolling to 0 brings it
            // into view, since the rating adapter comes first in the grid.
            if (viewModel.getAcskDisabledMutableLiveData().getValue() != null && !(Boolean) viewModel.getAcskDisabledMutableLiveData().getValue()) {
                analytics.trackEvent("Rating", "MainRatingDisplay");
                ratingController.setItemVisible(true);
                binding.companiesList.scrollToPosition(0);
            }
        } else {
            ratingController.setItemVisible(false);
        }
    }


    private void onPromoShown(Boolean aBoolean) throws Exception {
        // Accepting records the review choice before opening the feedback screen.
        promoController.onReviewAccepted();
        eventBus.executeCommand(new LeaveFeedbackScreen());

    }


    private void onPromoDismissed(Boolean aBoolean) throws Exception {
        promoController.onReviewDismissed();
    }


    private void onSmartIdInfo(List<SmartIdItem> items) {
        smartIdAdapter.setItems(items);
    }


    /**
     * Each time loading finishes, the drawer entries are refreshed through refresh2.
     */
    private void onSmartIdProgress(Boolean processing) {
        if (!processing) {
            companiesState.refresh2();
        }
    }


    /**
     * Stores the company in selectedCompanyHolder before showing the dialog on the parent manager;
     * target request code 13 routes its result to onActivityResult. Unlike showQrCodeDialog there
     * is no tag check here.
     */
    private void showCompanyDialog(Company company) {
        selectedCompanyHolder.setCompany(companyMapper.map(company));
        SmartIdSignDialog smartIdSignDialog = new SmartIdSignDialog.ArgsBuilder<>().build();
        smartIdSignDialog.setTargetFragment(CompaniesFragment.this, 13);
        smartIdSignDialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
    }


    /**
     * isAdded is checked because the call is posted and may run after the fragment is detached;
     * the tag lookup stops duplicates. The dialog's result key reqKeyShowGuide leads to
     * onGuideResult.
     */
    private void showWelcomeDialog() {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(MessageDialogFragment.TAG) == null) {
                new MessageDialogFragment.MessageDialogBuilder()
                        .setRequestKey(reqKeyShowGuide)
                        .setHeader(getString(R.string.welcome_to_the_updated_privat24))
                        .setMessage(getString(R.string.take_look_small_tutorial))
                        .setConfirmButton(getString(R.string.get_started))
                        .build().show(getChildFragmentManager(), MessageDialogFragment.TAG);
            }
        }
    }


    /**
     * Result 0 starts the guide tour. Bundle.getInt returns 0 when the key is missing, so a result
     * without RESULT_KEY also starts it.
     */
    private void onGuideResult(String key, Bundle data) {
        int dialogId = data.getInt(MessageDialogFragment.RESULT_KEY);
        if (dialogId == 0) {
            showGuideTour();
        }
    }


    private void showWhatsNewDialog() {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(MessageDialog.tag) == null) {
                MessageDialog dialog = MessageDialog.newInstanceWithHeader(getString(R.string.what_s_new), getString(R.string.new_offline_mode_feature));
                dialog.show(getChildFragmentManager(), MessageDialog.tag);
            }
        }
    }


    /**
     * Shown only while attached and only if no dialog with dlgPromptSetFingerprintKey is already
     * present; the answer comes back under dlgSetFingerprintReqCode.
     */
    private void showFingerprintDialog() {
        if (isAdded()) {
            if (getChildFragmentManager().findFragmentByTag(dlgPromptSetFingerprintKey) == null) {
                new MessageDialogFragment.MessageDialogBuilder()
                        .setRequestKey(dlgSetFingerprintReqCode)
                        .setHeader(getString(R.string.set_fingerprint_header))
                        .setConfirmButton(getString(R.string.yes))
                        .setCancelButton(getString(R.string.no))
                        .setIcon(R.drawable.ic_fingerprint)
                        .setIconTint(themeManager.getPalette().getIconTintColor())
                        .build().show(getChildFragmentManager(), dlgPromptSetFingerprintKey);
            }
        }
    }


    /**
     * Result 0 enables fingerprint, and only on API 23 (M) or newer; any other answer or an older
     * device does nothing.
     */
    private void onFingerprintResult(String key, Bundle data) {
        int dialogId = data.getInt(MessageDialogFragment.RESULT_KEY);
        if (dialogId == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewModel.enableFingerPrintConfirmed();
            }
        }
    }


    private void onFingerprintEnabled(Boolean isEnabled) throws Exception {
        if (isEnabled) {
            showFingerprintDialog();
        }
    }


    /**
     * The tag check keeps a second copy from opening; the header joins the two strings with a
     * newline.
     */
    private void showEmptyCompaniesDialog() {
        if (getChildFragmentManager().findFragmentByTag(reqKeyUpdateCompanies) != null)
            return;

        new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(reqKeyUpdateCompanies)
                .setHeader(String.format("%s\n%s", getString(R.string.dear_client), getString(R.string.empty_companies_list)))
                .setConfirmButton(getString(R.string.update))
                .setCancelButton(getString(R.string.cancel))
                .build().show(getChildFragmentManager(), reqKeyUpdateCompanies);
    }


    /**
     * Defaults to 1 when RESULT_KEY is missing, so only an explicit 0 starts a retry.
     */
    private void onRetryResult(String key, Bundle data) {
        int dialogId = data.getInt(MessageDialogFragment.RESULT_KEY, 1);
        if (dialogId == 0) {
            viewModel.sendRetryEvent();
        }
    }


    private void updateCompanies(List<MenuEntry> items) {
        // Each new entry list from companiesState replaces the drawer items.
        navigationAdapter.setItems(items);
    }


    /**
     * The drawer closes without animation before acting; ids not listed here only close it.
     */
    private void onMenuItemSelected(NavItem navItem) throws Exception {
        binding.drawerLayout.closeDrawer(binding.navigationView, false);
        if (navItem.getId() == R.id.menu_id_companies) {
            openCompaniesList();
        } else if (navItem.getId() == R.id.menu_id_chat_online) {
            openChat();
        } else if (navItem.getId() == R.id.menu_id_feedback) {
            openFeedback();
        } else if (navItem.getId() == R.id.menu_id_dev_settings) {
            openDevSettings();
        }
    }


    private void onWhatsNewEnabled(Boolean aBoolean) throws Exception {
        // Opening what's new turns the reminder off in preferences and hides the panel before the
        // dialog is shown, so it does not come back after the next load.
        preferences.setReminderVisible(false);
        reminderPanel.setVisible(false);
        showWhatsNewDialog();
    }


    private void onSettingsChanged(Boolean aBoolean) throws Exception {
        // Closing does the same as opening, minus the dialog.
        preferences.setReminderVisible(false);
        reminderPanel.setVisible(false);
    }


    /**
     * Items without an action are ignored. GENERATE_SMART_ID opens the sign dialog for the first
     * company without a smart ID and does nothing when there is none.
     */
    private void onSmartIdAction(SmartIdItem item) throws Exception {
        if (item.getAction().isPresent()) {
            SmartIdAction action = item.getAction().get();
            if (action == SmartIdAction.TO_COMPANIES_LIST) {
                openSmartIdCreateMenu();
            } else if (action == SmartIdAction.CANCEL) {
                viewModel.closeSmartIdInfo();
            } else if (action == SmartIdAction.GENERATE_SMART_ID) {
                Company company = viewModel.getFirstCompanyWithoutSmartId();
                if (company != null) {
                    showCompanyDialog(company);
                }
            }
        }
    }


    /**
     * Only steps whose target rectangle could be computed are added, in the order companies,
     * actions, side menu. onTourEnd sets guideTour to null so onAllowBackPressed stops sending
     * back presses to the tour.
     */
    private void showGuideTour() {
        guideTour = new GuideTour(requireContext(), requireActivity(), themeManager);
        Rect companiesRect = getCompaniesGuideRect();
        if (companiesRect != null) {
            guideTour.addStep(new GuideStep(companiesRect, getString(R.string.guide_companies_header), getString(R.string.guide_companies_notice)));
        }
        Rect header = getActionsGuideRect(false);
        if (header != null) {
            Rect details = getActionsGuideRect(true);
            guideTour.addStep(new GuideStep(header, details, getString(R.string.guide_companies_actions_header), getString(R.string.guide_companies_actions_notice), GuideStep.Placement.TOP));
        }
        Rect navigationRect = getHomeButtonRect();
        if (navigationRect != null) {
            guideTour.addStep(new GuideStep(navigationRect, getString(R.string.guide_side_menu_header), getString(R.string.guide_side_menu_notice)));
        }
        guideTour.setListener(new GuideTour.EmptyTourListener() {
            @Override
            public void onTourEnd() {
                guideTour.dismissTour();
                guideTour = null;

            }
        });
        guideTour.show();
    }


    /**
     * Can be called any number of times; it acts only while a tour exists and then drops the
     * reference.
     */
    private void dismissGuideTour() {
        if (guideTour != null) {
            guideTour.dismissTour();
            guideTour = null;
        }
    }


    /**
     * Unites the search bar and pager rectangles, then insets by guide_inset horizontally and
     * expands by guide_inset_top_bottom vertically. Example: a 0 to 1000 wide union with a 16 px
     * inset becomes 16 to 984. Any exception gives null, and the step is skipped.
     */
    private Rect getCompaniesGuideRect() {
        int offsetPx = getResources().getDimensionPixelSize(R.dimen.guide_inset);
        int offsetTopBottomPx = getResources().getDimensionPixelSize(R.dimen.guide_inset_top_bottom);
        try {
            Rect rect = new Rect();
            View companiesView = binding.searchLayout;
            companiesView.getGlobalVisibleRect(rect);
            View pagerView = binding.pager;
            Rect pagerRect = new Rect();
            pagerView.getGlobalVisibleRect(pagerRect);
            rect.union(pagerRect);
            rect.inset(offsetPx, -offsetTopBottomPx);
            return rect;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Picks the first or last visible grid item, trims the shadow padding from its bottom and
     * grows it vertically. With more than one item it also unites a 1 px strip at the list's top,
     * grown by the same offset; null on any exception, such as no child at that index.
     */
    private Rect getActionsGuideRect(boolean last) {
        int topOffsetPx = this.getResources().getDimensionPixelSize(R.dimen.guide_inset_top_bottom);
        int shadowOffset = this.getResources().getDimensionPixelSize(R.dimen.default_shadow_padding);
        try {
            Rect rect = new Rect();
            int position = last ? gridLayoutManager.findLastVisibleItemPosition() : gridLayoutManager.findFirstVisibleItemPosition();
            View item = binding.companiesList.getChildAt(position);
            Rect headerRect = new Rect();
            item.getGlobalVisibleRect(headerRect);
            headerRect.bottom -= shadowOffset;
            headerRect.inset(0, -topOffsetPx);
            rect.union(headerRect);
            if (gridLayoutManager.getItemCount() > 1) {
                Rect fabRect = new Rect();
                binding.companiesList.getGlobalVisibleRect(fabRect);
                fabRect.bottom = fabRect.top + 1;
                fabRect.inset(0, -topOffsetPx);
                rect.union(fabRect);
            }
            return rect;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns null when home_button is not in the title view, because the resulting exception is
     * caught.
     */
    private Rect getHomeButtonRect() {
        int offsetPx = this.getResources().getDimensionPixelSize(R.dimen.guide_inset);
        try {
            Rect rect = new Rect();
            View button = binding.titleView.findViewById(R.id.home_button);
            button.getGlobalVisibleRect(rect);
            rect.inset(offsetPx, offsetPx);
            return rect;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the launcher registered in the field initializer when the fragment is
        // destroyed.
        activityResultLauncher.unregister();
    }


    private void startUpdateSender() {
        // Passes AppUpdateManager a sender that runs through this fragment's result launcher
        // instead of starting the intent itself.
        updateManager.startUpdate((intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options) -> {
            startIntentSender(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }, 0);
    }


    /**
     * Wraps the sender, fill-in intent and flags in an IntentSenderRequest and launches it;
     * onActivityResultCallback receives its result.
     */
    private void startIntentSender(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(intentSender).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build();
        activityResultLauncher.launch(intentSenderRequest);
    }


    /**
     * AVAILABLE, FAILED and CANCELED all start the update flow again; DOWNLOADED installs; every
     * other status is ignored.
     */
    private void onUpdateStateChanged(AppUpdateManager.UpdateState state) throws Exception {
        if (state.getStatus() == AppUpdateManager.UpdateStatus.AVAILABLE) {
            startUpdateSender();
        } else if (state.getStatus() == AppUpdateManager.UpdateStatus.FAILED || state.getStatus() == AppUpdateManager.UpdateStatus.CANCELED) {
            startUpdateSender();
        } else if (state.getStatus() == AppUpdateManager.UpdateStatus.DOWNLOADED) {
            updateManager.completeUpdate();
        }
    }
}
