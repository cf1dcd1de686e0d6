/*
 * Hosts a company's main screen: a drawer side menu with a company header, a bottom tab bar and a
 * ViewPager2 of tab pages, all driven by the shared tabs controller. onCreateView builds the
 * header, side menu, tab bar and pager. onViewCreated then consumes one-shot arguments: it either
 * opens a Smart ID QR dialog after a 100 ms delay or preselects a tab. Tab bar taps and side menu
 * clicks call tabsController.selectItem, while Forward commands carrying a MenuScreen reach
 * handleNavigationCommands, which moves the pager and then the tab bar. Each page selection may
 * start a guide tour that waits for the tab's view to lay out before adding steps. Dialogs report
 * back through onActivityResult by request code, and the arguments Bundle also stores consumed
 * flags and the pending payment reference.
 */
package company;

import com.jakewharton.rxbinding3.viewpager2.RxViewPager2;
import com.jakewharton.rxbinding3.viewpager2.ViewPager2PageScrollEvent;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.view.ViewLayoutChangeEvent;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import app.navigation3.NavigationFragment;

import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Command;

import app.config.SessionData;

import app.di2.SubjectHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.menu.ColoredNavItem;
import app.menu.MenuAdapter;
import app.menu.MenuEntry;
import app.menu.MenuScreen;
import app.menu.NavItem;

import app.navigation2.ProfileAccountRouter;

import app.payment.model.IntentKeys;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

import app.screens3.CompanyInfoScreen;
import app.screens3.CompanySelectScreen;

import app.analytics.SessionClient;

import main.tabs.MainTabsPresenter;
import main.tabs.TabsPagerAdapter;

import theme.ThemeManager;

import app.dialog.MenuCallback;

import ua.renlalix.cb.R;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.MenuEntity;
import ua.renlalix.cb.core.entity.MenuEntrySource;
import ua.renlalix.cb.databinding.ContainerFragmentBinding;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.utils.LayoutUtils;
import ua.renlalix.cb.ui.company.CompanyNavigationViewModel;
import ua.renlalix.cb.ui.guide_tour.GuideStep;
import ua.renlalix.cb.ui.guide_tour.GuideTour;
import ua.renlalix.cb.ui.home.HomeViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import app.util.Maybe;

public class CompanyFragment extends NavigationFragment {

	/**
	 * Fields without modifiers are assigned by CompanyFragmentInjector's static methods and must
	 * be set before onCreateView, since view setup reads viewModelFactory, themeProvider,
	 * tabsController, sideMenuController and guidePrefs.
	 */
	ViewModelProvider.Factory viewModelFactory;
	ThemeManager themeProvider;
	SubjectHolder tabRouter;
	ProfileAccountRouter eventBus;
	MenuCallback menuEntryTracker;
	MainTabsPresenter tabsController;
	MenuAdapter sideMenuController;
	SessionData guidePrefs;
	FlutterBridge webBridge;
	SessionClient paymentFlow;
	
	private CompanyNavigationViewModel navigationViewModel;
	private ContainerFragmentBinding binding;
	/**
	 * Non-null while a tour is being prepared or shown; onAllowBackPressed hands back presses to
	 * it, and onTourEnd or dismissGuideTour release it and reset it to null.
	 */
	private GuideTour guideTour;
	/**
	 * Held apart from the view-scoped disposables so that a later page selection can cancel a
	 * pending tour before building a new one.
	 */
	private Disposable guideTourDisposable;
	/**
	 * Created lazily on the first getRouter call and reused, so every call returns the same
	 * Navigator instance.
	 */
	private Navigator navigator;

	/**
	 * A non-null qrCode wins over companyIdScreen in onViewCreated, and a companyIdScreen of 0
	 * means no tab is preselected.
	 */
	public static CompanyFragment newInstance(Company company, String qrCode, int companyIdScreen, String payload) {
		Bundle arguments = new Bundle();
		arguments.putParcelable(Company.TAG, company);
		arguments.putString("qr_code", qrCode);
		arguments.putInt("company_id_screen", companyIdScreen);
		arguments.putString("payload", payload);
		CompanyFragment fragment = new CompanyFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ContainerFragmentBinding.inflate(inflater, container, false);
		navigationViewModel = ViewModelProviders.of(this, viewModelFactory).get(CompanyNavigationViewModel.class);
		binding.setTm(themeProvider);
		binding.executePendingBindings();
		// Bottom bar visibility comes from the HomeViewModel scoped to the activity rather than to
		// this fragment, and each value updates both the bar and the drawer lock.
		unsubscribeOnDestoyView(ViewModelProviders.of(requireActivity(), viewModelFactory)
			.get(HomeViewModel.class)
			.getShowBottomBarObservable()
			.subscribe(this::onBottomBarVisibilityChanged));

		navigationViewModel.getCreditRepayPaymentEvent().observe(getViewLifecycleOwner(), this::showCreditRepaySuccessDialog);
		navigationViewModel.getSignPaymentSmartIdEvent().observe(getViewLifecycleOwner(), this::onSignPaymentSuccess);
		// setupTabBar and updateSmartIdVisibility read the Company argument without a null check,
		// so arguments holding a Company are required by this point.
		setupHeader();
		setupSideMenu();
		setupTabBar();
		setupViewPager();
		initEmptyState();
		updateSmartIdVisibility();
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each launch hint is consumed once: removing qr_code or company_id_screen keeps a
		// recreated view from reopening the dialog or reselecting the tab.
		if (getArguments() == null) return;
		Company company = getArguments().getParcelable(Company.TAG);
		String qrCode = getArguments().getString("qr_code");
		int companyIdScreen = getArguments().getInt("company_id_screen");
		if (qrCode != null) {
			getArguments().remove("qr_code");
			// The 100 ms timer moves the dialog to a later main-thread pass instead of showing it
			// while the view is still being created.
			unsubscribeOnDestoyView(Observable.timer(100L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(d -> onQrCodeDelayed(company, qrCode, d)));
		} else if (companyIdScreen != 0) {
			getArguments().remove("company_id_screen");
			// Only the screen id is removed; the payload is read and passed along but stays in the
			// arguments.
			tabsController.selectTab(companyIdScreen, requireArguments().getString("payload"));
		}
	}

	@Override
	protected Navigator getRouter() {
		if (navigator == null) {
			navigator = this::handleNavigationCommands;
		}
		return navigator;
	}

	@Override
	protected NavigatorHolder getNavigatorHolder() {
		// The tabs controller's menu choices reach handleNavigationCommands while this screen is
		// resumed.
		return tabsController.getNavigatorHolder();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1 is the credit repay dialog's confirm, and showCreditRepaySuccessDialog stored the
		// payment reference under payment:ref before showing it.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			String paymentRef = getArguments().getString("payment:ref");
			navigationViewModel.signSmartIdPayment(paymentRef);
		} else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			// Code 3 is the signed payment dialog, and its result is read from data directly on
			// RESULT_OK.
			IntentKeys result = data.getParcelableExtra(IntentKeys.CLASS_NAME);
			navigationViewModel.signPaymentComplete(result);
		}
		if (requestCode == 6 && resultCode == SmartIdSignDialog.RESULT_APPROVE_OK) {
			// the QR code dialog result needs no handling here
		} else if (requestCode == 7 && resultCode == SmartIdSignDialog.RESULT_GENERATE_OK) {
			// After a key is generated, the Smart ID button's visibility is recomputed from the
			// company's key flag.
			updateSmartIdVisibility();
		}
	}

	@Override
	public boolean onAllowBackPressed() {
		// Back presses are checked in priority order: the active tour, then an open drawer, then
		// the current tab; each branch that handles the press returns false so it goes no further.
		if (guideTour != null) {
			guideTour.onBackPressed();
			return false;
		}
		if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
			binding.drawerLayout.closeDrawer(binding.navigationView);
			return false;
		}
		Fragment fragment = getCurrentTabFragment();
		if (fragment instanceof BaseFragment) {
			boolean allowed = ((BaseFragment) fragment).onAllowBackPressed();

			// When the tab allows back on any tab but the first, back returns to tab 0; on tab 0
			// the view model decides. For example, on tab 2 the first back goes to tab 0 and the
			// next asks navigationViewModel.
			if (allowed && binding.bottomNavigation.getCurrentItem() != 0) {
				binding.bottomNavigation.setCurrentItem(0, true);
				return false;
			} else if (allowed && binding.bottomNavigation.getCurrentItem() == 0) {
				return navigationViewModel.onAllowBackPressed();
			}
		}

		// A current tab that is not a BaseFragment, or one that refuses back, ends here with
		// false.
		return false;
	}

	private void initEmptyState() {
	}

	private void setupViewPager() {
		// A preselection from the tabs controller clears the default tab's stored flag and rebinds
		// the pages.
		unsubscribeOnDestoyView(tabsController.observeSelection().subscribe(this::onTabPreselected));
		// Every tab page is kept alive offscreen so its fragment stays findable by tag and keeps
		// its state, and swiping is disabled so page changes come from code.
		binding.viewPager.setOffscreenPageLimit(tabsController.getCount());
		binding.viewPager.setUserInputEnabled(false);
		binding.viewPager.setAdapter(new TabsPagerAdapter(this, tabsController));
		binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// Each page change tries to start the guide tour.
				startGuideTour();
			}
		});
	}

	private void setupTabBar() {
		// A customer-restricted company gets no tab bar; the menu items are then not observed and
		// no tab listener is set.
		Company company = getArguments().getParcelable(Company.TAG);
		if (company.isCustomerRestrict()) {
			binding.bottomNavigation.setVisibility(View.GONE);
			return;
		}
		tabsController
			.getMenuItems()
			.observe(getViewLifecycleOwner(), this::showMenuItems);

		binding.bottomNavigation.setShowTriangles(false);
		binding.bottomNavigation.setAccentColor(themeProvider.getTheme().getAccentColor());
		binding.bottomNavigation.setInactiveColor(themeProvider.getTheme().getInactiveColor());
		binding.bottomNavigation.setOnTabSelectedListener(this::onTabSelected);
	}

	/**
	 * Entries that are neither ColoredNavItem nor NavItem are skipped and get no tab.
	 */
	private void showMenuItems(List<MenuEntry> items) {
		List<AHBottomNavigationItem> tabItems = new ArrayList<>();
		for (MenuEntry entry : items) {
			if (entry instanceof ColoredNavItem) {
				ColoredNavItem item = (ColoredNavItem) entry;
				tabItems.add(new AHBottomNavigationItem(item.getTitle(), item.getIcon()));
			} else if (entry instanceof NavItem) {
				NavItem item = (NavItem) entry;
				tabItems.add(new AHBottomNavigationItem(item.getTitle(), item.getIcon()));
			}
		}
		// replaces the current tabs with the new ones
		binding.bottomNavigation.removeAllItems();
		binding.bottomNavigation.addItems(tabItems);
	}

	/**
	 * Tapping the already selected tab pushes its id to tabRouter; tapping another tab records the
	 * TAB_BAR source and asks the tabs controller to select it. Returning true lets the bar mark
	 * the tab selected.
	 */
	private boolean onTabSelected(int index, boolean wasSelected) {
		MenuEntry entry = tabsController.getItemAt(index);
		if (wasSelected) {
			tabRouter.push(entry.getId());
		} else {
			menuEntryTracker.track(new MenuEntity(entry.getId(), MenuEntrySource.TAB_BAR));
			tabsController.selectItem(entry);
		}
		return true;
	}

	private void setupHeader() {
		if (getArguments() == null) return;
		Company company = getArguments().getParcelable(Company.TAG);
		binding.navigationHeader.companyName.setText(company.getName());
		// With fewer than two stored companies, the header button gets the copy icon and label and
		// opens the company info screen; otherwise it keeps the layout's icon and text and opens
		// company selection with this company.
		if (guidePrefs.getLastCompaniesSize() < 2) {
			binding.navigationHeader.requisitesIcon.setImageResource(R.drawable.ic_document_share_20dp);
			binding.navigationHeader.requisitesText.setText(R.string.copy_requisites_btn);
			binding.navigationHeader.requisitesButton.setOnClickListener((v) -> onRequisitesCopyClick(company, v));
		} else {
			binding.navigationHeader.requisitesButton.setOnClickListener((v) -> onRequisitesShareClick(company, v));
		}
	}

	private void onRequisitesCopyClick(Company company, View view) {
		eventBus.executeCommand(new CompanyInfoScreen(company));
	}

	private void onRequisitesShareClick(Company company, View view) {
		eventBus.executeCommand(new CompanySelectScreen(Maybe.ofNullable(company)));
	}

	private void setupSideMenu() {
		if (getArguments() == null) return;
		final Company company = getArguments().getParcelable(Company.TAG);
		// Menu loading starts before the items LiveData is observed, and each emitted list is
		// handed to the side menu adapter.
		tabsController.loadMenu();
		tabsController.getItems().observe(getViewLifecycleOwner(), this::submitSideMenuItems);
		unsubscribeOnDestoyView(sideMenuController.getItemClicks().subscribe((it) -> onSideMenuItemSelected(company, it)));
		binding.recyclerView.setAdapter(sideMenuController);
	}

	private void submitSideMenuItems(List<MenuEntry> items) {
		sideMenuController.setItems(items);
	}

	/**
	 * The drawer closes without animation for every item, before any other handling.
	 */
	private void onSideMenuItemSelected(Company company, NavItem navItem) throws Exception {
		binding.drawerLayout.closeDrawer(binding.navigationView, false);
		// Feedback, online chat and settings items only close the drawer.
		if (navItem.getId() == R.id.menu_id_feedback) {
			return;
		}
		if (navItem.getId() == R.id.menu_id_chat_online) {
			return;
		}
		if (navItem.getId() == R.id.menu_id_settings) {
			return;
		}
		// For a restricted company, the requisites item opens the company info screen instead of
		// selecting a tab.
		if (navItem.getId() == R.id.menu_id_requisites && company.isCustomerRestrict()) {
			eventBus.executeCommand(new CompanyInfoScreen(company));
			return;
		}
		// Ids are compared, so choosing the entry already shown in the pager does nothing;
		// otherwise the SIDES_MENU source is tracked and the item is selected.
		MenuEntry entry = tabsController.getItemAt(binding.viewPager.getCurrentItem());
		if (entry.getId() != navItem.getId()) {
			menuEntryTracker.track(new MenuEntity(navItem.getId(), MenuEntrySource.SIDES_MENU));
			tabsController.selectItem(navItem);
		}

	}

	private void startGuideTour() {
		// Nothing happens while both guide flags are off; otherwise any earlier tour and its
		// subscription are dropped before a new one is built.
		if (!guidePrefs.isCompanySideMenuGuideAvailable() && !guidePrefs.isCreateGuideAvailable())
			return;
		dismissGuideTour();
		// Subscribed on a later main-loop pass: the pager does not take new page callbacks while it
		// dispatches the page selection that starts the tour.
		final Observable<View> observable = Observable.defer(this::createGuideTourObservable)
			.subscribeOn(AndroidSchedulers.mainThread());
		guideTour = new GuideTour(requireContext(), requireActivity(), themeProvider);
		guideTour.setListener(new GuideTour.EmptyTourListener() {
			@Override
			public void onTourEnd() {
				guideTour.release();
				guideTour = null;
				Fragment fragment = getCurrentTabFragment();
				if (fragment instanceof GuideTour.TourListener) {
					((GuideTour.TourListener) fragment).onTourEnd();
				}
			}
		});
		guideTour.setProgressVisible(false);
		// The chain waits for the current tab view, then for that view's layout, and takes the
		// first view. It adds the side menu step and then the create step, and shows the tour on
		// the main thread if any step was added.
		guideTourDisposable = observable
			.flatMap(CompanyFragment::createViewGuideObservable)
			.firstElement()
			.doOnSuccess(this::showSideMenuGuide)
			.doOnSuccess(this::showCreateGuide)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(this::onGuideTourStep);
		// The tour subscription is also registered for disposal with the view, in addition to
		// being kept in guideTourDisposable.
		unsubscribeOnDestoyView(guideTourDisposable);
	}

	private ObservableSource<View> createGuideTourObservable() throws Exception {
		// Scroll events pass only while the current tab fragment is a BaseFragment, and each maps
		// to that fragment's view; if none arrives within one second, emitCurrentView supplies the
		// current view instead.
		return RxViewPager2.pageScrollEvents(binding.viewPager)
			.filter(this::isBaseFragmentCurrent)
			.map(this::getCurrentFragmentView)
			.timeout(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread(), this::emitCurrentView);
	}

	private void emitCurrentView(Observer emitter) {
		// Serves as the timeout fallback source, emitting the current tab's view once without
		// completing, which suffices because only the first element is taken downstream.
		emitter.onNext(getCurrentTabFragment().requireView());
	}

	private boolean isBaseFragmentCurrent(ViewPager2PageScrollEvent event) throws Exception {
		return getCurrentTabFragment() instanceof BaseFragment;
	}

	private View getCurrentFragmentView(ViewPager2PageScrollEvent event) throws Exception {
		return getCurrentTabFragment().requireView();
	}

	private static ObservableSource<View> createViewGuideObservable(View view) throws Exception {
		// Steps read on-screen positions, so this waits for a layout change of the view; a view
		// with no layout change within one second is emitted as it is.
		return RxView.layoutChangeEvents(view)
			.map((ViewLayoutChangeEvent p) -> view)
			.timeout(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread(), emitter -> emitter.onNext(view));
	}

	private void onGuideTourStep(View view) throws Exception {
		// Showing is skipped when neither helper added a step, for example when the drawer button
		// is missing and the add button is hidden.
		if (guideTour.getStepCount() > 0) {
			guideTour.show();
		}
	}

	private void showSideMenuGuide(View fragmentView) {
		if (guidePrefs.isCompanySideMenuGuideAvailable()) {
			View toolbarDrawer = fragmentView.findViewById(R.id.titleView);
			if (toolbarDrawer != null) {
				View drawerButton = toolbarDrawer.findViewById(R.id.home_button);
				if (drawerButton != null) {
					Rect rect = new Rect();
					drawerButton.getGlobalVisibleRect(rect);
					// When the measured top is 0, the rect is moved down by the status bar height;
					// for example, top 0 and bottom 48 with a 24 px bar become top 24 and bottom
					// 72.
					if (rect.top == 0) {
						rect.top = LayoutUtils.getStatusBarHeight(requireActivity());
						rect.bottom += rect.top;
					}
					final int inset = getResources().getDimensionPixelSize(R.dimen.guide_inset);
					// A positive inset shrinks the highlight inside the drawer button's bounds.
					rect.inset(inset, inset);
					guideTour.addStep(new GuideStep(rect,
						getString(R.string.guide_side_menu_header),
						getString(R.string.guide_side_menu_notice_2)));
					// The flag is cleared as soon as the step is added, so this guide is offered
					// once even if the tour is left unfinished.
					guidePrefs.setCompanySideMenuGuideAvailable(false);
				}
			}
		}
	}

	private void showCreateGuide(View fragmentView) {
		if (guidePrefs.isCreateGuideAvailable()) {
			View floatingButton = fragmentView.findViewById(R.id.fab_add);
			if (floatingButton != null && floatingButton.getVisibility() == View.VISIBLE) {
				final int inset = getResources().getDimensionPixelSize(R.dimen.guide_inset);
				Rect rect = new Rect();
				floatingButton.getGlobalVisibleRect(rect);
				// A negative inset grows the highlight around the button; for example, an inset of
				// 8 turns a 100 by 100 rect into 116 by 116.
				rect.inset(-inset, -inset);
				guideTour.addStep(new GuideStep(rect,
					getString(R.string.guide_create_header),
					getString(R.string.guide_create_notice)));
				guidePrefs.setCreateGuideAvailable(false);
			}
		}
	}

	private void dismissGuideTour() {
		// Disposing first stops a pending chain from adding steps to a tour that is about to be
		// released.
		if (guideTourDisposable != null) {
			guideTourDisposable.dispose();
			guideTourDisposable = null;
		}
		if (guideTour != null) {
			guideTour.release();
			guideTour = null;
		}
	}

	private void onQrCodeDelayed(Company company, String qrCode, Long aLong) throws Exception {
		showQrCodeDialog(company, qrCode);
	}

	private void showQrCodeDialog(Company company, String qrCode) {
		// Nothing is shown while a dialog with the SmartIdSignDialog tag is attached, so repeated
		// triggers do not stack dialogs; request code 6 routes its result back.
		if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG) == null) {
			SmartIdSignDialog dialog = new SmartIdSignDialog.ArgsBuilder<>()
				.setQrCode(qrCode)
				.build();
			dialog.setTargetFragment(this, 6);
			dialog.show(getFragmentManager(), SmartIdSignDialog.TAG);
		}
	}

	private void onSignPaymentSuccess(Pair<Company, Payment> signedData) {
		showSignPaymentDialog(signedData.first, signedData.second);
	}

	private void showSignPaymentDialog(Company company, Payment payment) {
		if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG) == null) {
			SmartIdSignDialog dialog = new SmartIdSignDialog.ArgsBuilder<>()
				.setSignedData(payment)
				.build();
			// Request code 3 makes onActivityResult finish signing with the dialog's parcelable
			// result.
			dialog.setTargetFragment(this, 3);
			dialog.show(getFragmentManager(), SmartIdSignDialog.TAG);
		}
	}

	private void showCreditRepaySuccessDialog(String payRef) {
		if (getFragmentManager() != null && getArguments() != null) {
			// The reference is stored in the arguments so onActivityResult can read it under
			// request code 1 after the user confirms.
			getArguments().putString("payment:ref", payRef);
			MessageDialogFragment dialog = new MessageDialogFragment.MessageDialogBuilder(getString(R.string.credit_repay_success_msg))
				.setConfirmButton(getString(R.string.move_to_btn_text))
				.setCancelButton(getString(R.string.close))
				.build();
			dialog.setTargetFragment(this, 1);
			dialog.show(getFragmentManager(), MessageDialogFragment.TAG);
		}
	}

	private void updateSmartIdVisibility() {
		Company company = getArguments().getParcelable(Company.TAG);
		boolean hasSmartIdKey = company.isSmartIdKeyPresent();
		// A present key hides the button and removes its listener; a missing key shows the button
		// with a click that opens the Smart ID dialog under request code 7.
		if (hasSmartIdKey) {
			binding.navigationHeader.smartIdButton.setOnClickListener(null);
			binding.navigationHeader.smartIdButton.setVisibility(View.GONE);
		} else {
			binding.navigationHeader.smartIdButton.setVisibility(View.VISIBLE);
			binding.navigationHeader.smartIdButton.setOnClickListener(this::onSmartIdButtonClick);
		}
	}

	private void onSmartIdButtonClick(View view) {
		SmartIdSignDialog dialog = new SmartIdSignDialog.ArgsBuilder<>().build();
		dialog.setTargetFragment(this, 7);
		dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
	}

	/**
	 * Only Forward commands to a MenuScreen are acted on; all other commands are ignored.
	 */
	private void handleNavigationCommands(Command[] commands) {
		for (Command command : commands) {
			if (command instanceof Forward) {
				Forward forward = (Forward) command;
				if (forward.getScreen() instanceof MenuScreen) {
					MenuScreen screen = (MenuScreen) forward.getScreen();
					int menuTabIndex = tabsController.selectMenuId(screen.getMenuId());
					// The pager switches at once without animation, while the tab bar update is
					// posted to the main looper and runs on a later pass.
					binding.viewPager.setCurrentItem(menuTabIndex, false);
					new Handler(Looper.getMainLooper()).post(() -> selectTab(menuTabIndex));
				}
			}
		}
	}

	private void selectTab(int index) {
		binding.bottomNavigation.setCurrentItem(index, false);
	}

	private Fragment getCurrentTabFragment() {
		// Returns null when this fragment is not added, and also when the current page's fragment
		// has not been created yet.
		if (isAdded()) {
			MenuEntry entry = tabsController.getItemAt(binding.viewPager.getCurrentItem());
			// tab fragments are tagged "f" followed by the entry id
			return getChildFragmentManager().findFragmentByTag("f" + entry.getId());
		}
		return null;
	}

	private void onBottomBarVisibilityChanged(Boolean visible) throws Exception {
		// Hiding the bottom bar also locks the drawer closed, and showing the bar unlocks the
		// drawer.
		binding.drawerLayout.setDrawerLockMode(visible ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		binding.bottomNavigation.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	// clears the stored flag of the currently shown tab; the pager takes the new page of the saved
	// tab
	private void onTabPreselected(Boolean __) throws Exception {
		int i = tabsController.getDefaultIndex();
		MenuEntry topEntry = tabsController.getItemAt(i);
		// The flag is keyed by the entry id as a string; for example, id 42 stores false under
		// "42". The adapter then rebinds its pages.
		requireArguments().putBoolean(String.valueOf(topEntry.getId()), false);
		binding.viewPager.getAdapter().notifyDataSetChanged();
	}
}
