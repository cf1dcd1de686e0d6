/*
 * Hosts the credits screen, which has a header with the company subtitle, a three-tab bar, a child
 * container that shows each tab's screen, and a create button. Choosing a tab makes onTabSelected
 * navigate the injected child router to that tab's screen. When tabNavigator, built in onCreate
 * with this fragment as its command handler, handles a screen, handleCommand waits briefly and
 * then links the new child's list to the create button. The selected tab position is kept in the
 * fragment arguments and in saved state so it survives recreation. The injected fields are read
 * from onCreateView onward.
 */
package ua.renlalix.cb.presentation.ui.credits.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.SessionClient;
import app.config.CompanySession;
import app.config.SessionData;
import app.events.Callback;
import app.labels.ButtonHandler;
import app.navigation3.NavigationContainer;
import app.navigation3.NavigationFragment;
import app.res.DrawableIds;
import app.res.ViewIds;

import app.screens3.OrdersRootScreen;
import events.EventBus;

import com.google.android.material.tabs.TabLayout;

import navigation.AppRouter;
import navigation.CiceroneNavigator;
import navigation.DelegatingNavigatorHolder;

import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.presentation.databinding.CreditsFragmentBinding;
import ua.renlalix.cb.presentation.ui.credits.home.navigation.screen.CreditRequestsScreen;
import ua.renlalix.cb.presentation.views.TitleViewItem;

import screens.credits.CreditDealsScreen;
import screens.credits.RaldeVioScreen;

import io.reactivex.Single;

import ui.keyboard.KeyboardUtils;

import recycler.provider.RecyclerViewProvider;

public class CreditsHomeFragment extends NavigationFragment implements
		TabLayout.OnTabSelectedListener, Callback, CiceroneNavigator.CommandHandler {

	/**
	 * Base string for the bundle key; TAB_POSITION_KEY appends ":tab_position", giving the
	 * canonical class name followed by ":tag:tab_position".
	 */
	private static final String TAG = CreditsHomeFragment.class.getCanonicalName() + ":tag";
	private static final String TAB_POSITION_KEY = TAG + ":tab_position";


	/**
	 * Injected dependencies, each assigned by its own static method in
	 * CreditsHomeFragment_MembersInjector; they are package-private so those methods can reach
	 * them.
	 */
	ViewModelProvider.Factory viewModelFactory;
	ThemeManager themeModel;
	DelegatingNavigatorHolder navigator;
	ButtonHandler tabTitles;
	AppRouter childRouter;
	EventBus router;

	SessionData companyProvider;
	CompanySession companyHolder;
	SessionClient analytics;


	private CreditsFragmentBinding binding;
	private CreditsHomeViewModel viewModel;
	/**
	 * Navigator for the child container; it is created in onCreate, so getRouter returns null
	 * before that.
	 */
	private CiceroneNavigator tabNavigator;

	/**
	 * Runs after the delay in handleCommand and ignores the Long the timer emits. Only a child
	 * fragment that provides a RecyclerView is linked to the create button, so other children
	 * leave the button as it was.
	 */
	private void attachTabRecycler(Long aLong) throws Exception {
		Fragment fragment = getChildFragmentManager().findFragmentById(ViewIds.container);
		if (fragment instanceof RecyclerViewProvider) {
			RecyclerViewProvider provider = (RecyclerViewProvider) fragment;
			RecyclerView view = provider.provideRecyclerView();
			binding.createButton.setupWithRecyclerView(view);
		}
	}

	/**
	 * Compares the item's displayed text with the literal "menu" and, on a match, hands the press
	 * to the activity's back handling.
	 */
	private void onTitleItemSelected(TitleViewItem titleViewItem) {
		String item = titleViewItem.getText(requireContext());

		if ("menu".equals(item)) {
			requireActivity().onBackPressed();
		}
	}

	private void onChangeCompanyClick() {
		router.changeCompany();
	}

	/**
	 * Sets an empty arguments bundle so requireArguments in setupTabs and onTabSelected always
	 * finds one.
	 */
	public static CreditsHomeFragment newInstance() {
		Bundle args = new Bundle();
		CreditsHomeFragment fragment = new CreditsHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void setupTabs(Bundle savedInstanceState) {
		// The listener is registered before any tab is added, so the tab marked selected while
		// adding reaches onTabSelected and opens its screen.
		binding.tabLayout.addOnTabSelectedListener(this);

		binding.tabLayout.setTabTextColors(themeModel.getTheme().getTabTextColors());
		binding.tabLayout.setTabIconTint(themeModel.getTheme().getTabTextColors());
		binding.tabLayout.setSelectedTabIndicatorColor(themeModel.getTheme().getAccentColor());

		// Position last stored by onTabSelected, or 0 on a first start; for example, 2 makes only
		// the third addTab call select its tab.
		int pos = requireArguments().getInt(TAB_POSITION_KEY, 0);

		binding.tabLayout.addTab(binding.tabLayout
				.newTab()
				.setText(tabTitles.getCreditDealsTitle())
				.setIcon(DrawableIds.ic_documents_tab_credit_deals), pos == 0);
		binding.tabLayout.addTab(binding.tabLayout
				.newTab()
				.setText(tabTitles.getRaldeVioTitle())
				.setIcon(DrawableIds.ic_documents_tab_credit_limits), pos == 1);
		binding.tabLayout.addTab(binding.tabLayout
				.newTab()
				.setText(tabTitles.getCreditRequestsTitle())
				.setIcon(DrawableIds.ic_documents_tab_credit_requests), pos == 2);

		// After recreation the saved position is selected again; a missing key reads as 0, and
		// getTabAt returns null for a position outside 0 to 2, in which case nothing changes.
		if (savedInstanceState != null) {
			int item = savedInstanceState.getInt(TAB_POSITION_KEY);
			TabLayout.Tab tabAt = binding.tabLayout.getTabAt(item);
			if (tabAt != null) {
				tabAt.select();
			}
		}
	}

	@Override
	protected ru.terrakok.cicerone.NavigatorHolder getNavigatorHolder() {
		return navigator;
	}

	/**
	 * Reads the current company each time it runs, which lets the change-company result registered
	 * in onCreate refresh the subtitle by calling it again.
	 */
	private void setupTitle() {
		String companyName = companyHolder.getCompany().getName();
		binding.titleView.setSubtitleTextColor(themeModel.getTheme().getSubtitleColor());
		binding.titleView.setSubtitle(companyName);
		binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemSelected);
		binding.titleView.setupOnChangeCompanyClickListener(companyProvider,
				this::onChangeCompanyClick);
	}

	/**
	 * Replaces the whole screen with the access-denied view by hiding the header, tabs, content
	 * and create button.
	 */
	@Override
	public void invoke() {
		binding.headerLayout.setVisibility(View.GONE);
		binding.tabLayout.setVisibility(View.GONE);
		binding.contentLayout.setVisibility(View.GONE);
		binding.accessDenied.getRoot().setVisibility(View.VISIBLE);
		binding.createButton.setVisibility(View.GONE);
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}


	@Override
	protected NavigationContainer getRouter() {
		return tabNavigator;
	}

	/**
	 * Lets the fragment shown in the tab container decide, and falls back to the default only when
	 * that fragment is not a BaseFragment, including when the container is empty.
	 */
	@Override
	public boolean onAllowBackPressed() {
		Fragment fragment = getRouter().getFragmentManager().findFragmentById(getRouter().getContainerId());
		if (fragment instanceof BaseFragment) {
			return ((BaseFragment) fragment).onAllowBackPressed();
		}
		return super.onAllowBackPressed();
	}

	/**
	 * Consumed insets, and insets whose system bars are not visible, pass through unchanged.
	 * Example: system bar insets of left 0, top 24, right 0, bottom 48 reach the parent
	 * implementation as 0, 24, 0, 0.
	 */
	@Override
	public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
		if (insets.isConsumed()) {
			return super.onApplyWindowInsets(v, insets);
		} else if (insets.isVisible(WindowInsetsCompat.Type.systemBars())) {

			// Keeps the system bar insets except the bottom one
			androidx.core.graphics.Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type
					.systemBars());

			insets = new WindowInsetsCompat.Builder(insets).setInsets(WindowInsetsCompat.Type.systemBars(),
					androidx.core.graphics.Insets.of(systemBarsInsets.left,
							systemBarsInsets.top,
							systemBarsInsets.right, 0))
					.build();
		}

		return super.onApplyWindowInsets(v, insets);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The navigator calls handleCommand on this fragment for each screen it handles, which is
		// how the create button is relinked after a tab switch.
		this.tabNavigator = new CiceroneNavigator(requireActivity(), getChildFragmentManager(),
				ViewIds.container, this);

		// Listens on the activity's fragment manager, so a result sent under this key from
		// anywhere in that activity re-runs setupTitle with the newly current company.
		requireActivity().getSupportFragmentManager()
				.setFragmentResultListener("request_key_change_company",
						this, (requestKey, result) ->
								setupTitle());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = CreditsFragmentBinding.inflate(inflater, container, false);
		// The view model is scoped to this fragment, so the same instance is kept across
		// configuration changes.
		this.viewModel = ViewModelProviders.of(this, viewModelFactory)
				.get(CreditsHomeViewModel.class);
		binding.setTabTitles(tabTitles);
		binding.setTm(themeModel);
		// Applies the bound titles and theme immediately rather than waiting for the next frame.
		binding.executePendingBindings();
		setupTitle();
		setupTabs(savedInstanceState);

		binding.createButton.setOnClickListener(v -> router.post(new OrdersRootScreen()));

		return binding.getRoot();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the selected position, or -1 if no tab is selected, for setupTabs to restore.
		outState.putInt(TAB_POSITION_KEY, binding.tabLayout.getSelectedTabPosition());
	}

	@Override
	public void onViewCreated(View view,
			Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Starts the view model only on a fresh creation; init is not called when saved state is
		// present.
		if (savedInstanceState == null) {
			viewModel.init();
		}
	}

	/**
	 * Each screen handled by tabNavigator arrives here. The timer is disposed with the view
	 * through unsubscribeOnDestoyView, so a pending link is dropped if the view goes away first.
	 */
	@Override
	public void handleCommand(ru.terrakok.cicerone.Screen command) {
		// Gives the new child fragment time to appear before linking its list to the action button
		unsubscribeOnDestoyView(Single
				.timer(200, TimeUnit.MILLISECONDS)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::attachTabRecycler));
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Hides the keyboard and moves focus to focusView so no field in the previous tab keeps
		// it.
		KeyboardUtils.hideKeyboard(getActivity());
		binding.focusView.requestFocus();
		// Writing into the arguments keeps the position across recreation, because setupTabs reads
		// it from there.
		requireArguments().putInt(TAB_POSITION_KEY, tab.getPosition());

		// Tabs are matched by their text against the same titles used to build them, not by
		// position, so a tab whose text matches none of the three does nothing.
		if (TextUtils.equals(tab.getText(), tabTitles.getCreditRequestsTitle())) {
			childRouter.navigateTo(new CreditRequestsScreen());

		} else if (TextUtils.equals(tab.getText(), tabTitles.getRaldeVioTitle())) {
			childRouter.navigateTo(new RaldeVioScreen());

			// Only the limits and deals tabs send analytics events; the requests tab sends none.
			analytics.trackEvent("Credit", "ViewLimits");
		} else if (TextUtils.equals(tab.getText(), tabTitles.getCreditDealsTitle())) {
			childRouter.navigateTo(new CreditDealsScreen());

			analytics.trackEvent("Credit", "ViewTransactionCredit");

		}
	}


	/**
	 * Reselecting the current tab, including the select call in setupTabs when that tab is already
	 * selected, does nothing.
	 */
	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
