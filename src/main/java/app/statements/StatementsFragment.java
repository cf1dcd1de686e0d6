/*
 * Shows a paged, searchable list of statements for one account, whose details arrive as fragment
 * arguments from newInstance. onCreateView gets a StatementsViewModel from the injected factory
 * and connects it to the data binding, the toolbar, the list adapter and several Rx streams. Each
 * stream is registered through unsubscribeOnDestoyView so that it ends with the view.
 * onViewCreated then attaches the paging LiveData and the period-picker result listener. The view
 * model's network state decides both the export menu item and whether the collapsing app bar may
 * scroll, and clicking the requisites header opens one of two requisites dialogs depending on the
 * account currency.
 */
package app.statements;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import app.analytics.SessionClient;
import app.core.AndroidUtils;
import currencyrequisites.AlternativeRequisitesFragment;
import app.di2.SubjectHolder;
import app.navigation2.ProfileAccountRouter;
import app.payment.model.DateRange;
import requisites.RequisitesFragment;
import app.screens3.PaymentInvoiceScreen;
import app.statement2.StatementsAdapter;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.FragmentStatementsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.requisites.RequisitesArgs;
import ua.renlalix.cb.ui.statements.StatementsViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;
import ua.renlalix.cb.utils.rest.models.Statement;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.paging.PagedList;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

public class StatementsFragment extends BaseFragment {

	/**
	 * Each key below is the class's canonical name plus a suffix, for example "<canonical
	 * name>:tag:account_number".
	 */
	public static final String KEY_PREFIX = StatementsFragment.class.getCanonicalName() + ":tag";
	/**
	 * Serves both as the tag of the period picker dialog in the child fragment manager and as the
	 * fragment result key listened for in onViewCreated.
	 */
	private static final String KEY_REQ_CODE_PERIOD = KEY_PREFIX + ":req_code_period";
	private static final String KEY_ACCOUNT_NUMBER = KEY_PREFIX + ":account_number";
	private static final String KEY_ACCOUNT_CURRENCY = KEY_PREFIX + ":account_currency";
	private static final String KEY_ACCOUNT_NAME = KEY_PREFIX + ":account_name";
	private static final String KEY_ACCOUNT_MFO = KEY_PREFIX + ":account_mfo";

	/**
	 * These five fields are assigned by StatementsFragmentMembersInjector and must be set before
	 * onCreateView, which reads them at once; they are package-private so its static methods can
	 * write them.
	 */
	ViewModelProvider.Factory viewModelFactory;
	ThemeManager themeManager;
	SubjectHolder invoiceEventSource;
	SessionClient navigator;
	ProfileAccountRouter router;

	private FragmentStatementsBinding binding;
	/**
	 * Survives view recreation because onCreateView creates it only when null, so the same adapter
	 * instance is attached to each new RecyclerView.
	 */
	private StatementsAdapter adapter;

	/**
	 * Only the IBAN, currency, name and MFO are copied out of the account, while the company is
	 * stored as a Parcelable under Company.TAG.
	 */
	public static StatementsFragment newInstance(Company company, Account24 account) {
		Bundle arguments = new Bundle();
		arguments.putParcelable(Company.TAG, company);
		arguments.putString(KEY_ACCOUNT_NUMBER, account.getIban());
		arguments.putString(KEY_ACCOUNT_CURRENCY, account.getCurrency());
		arguments.putString(KEY_ACCOUNT_NAME, account.getNameAcc());

		arguments.putString(KEY_ACCOUNT_MFO, account.getMfo());
		StatementsFragment fragment = new StatementsFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	private void setupCallButton() {
		Company arg = requireArguments().getParcelable(Company.TAG);

		// With no company, or a company whose isCustomerRestrictTypeC is true, the header gets no
		// listener, cannot be clicked or focused, and its icon is hidden.
		if (arg == null || arg.isCustomerRestrictTypeC()) {
			binding.requisitesButton.setClickable(false);
			binding.requisitesButton.setFocusable(false);
			binding.requisitesIcon.setVisibility(View.GONE);
		} else {
			binding.requisitesButton.setOnClickListener(v -> {
				showPaymentDialog(arg, v);
			});
		}
	}

	private void disableScrimAnimation() {
		binding.collapsingToolbar.setScrimAnimationDuration(0);
	}

	private void disableScrollFlags() {
		// Layout params are written back only when the flags change, so repeated RUNNING emissions
		// do not reassign them.
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
		if (params.getScrollFlags() != AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL) {
			params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
			binding.collapsingToolbar.setLayoutParams(params);
		}
	}

	// The scrim animation stays off during the first layout and is switched on shortly after.
	private void scheduleScrimAnimation() {
		unsubscribeOnDestoyView(Observable
				.timer(200L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::startScrimAnimation)
		);
	}

	private void enableScrollFlags() {
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
		if (params.getScrollFlags() == AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL) {
			// SCROLL with EXIT_UNTIL_COLLAPSED and SNAP lets the toolbar collapse as the list
			// scrolls, stop at its collapsed height, and snap fully open or closed when scrolling
			// ends.
			params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
					AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED |
					AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
			binding.collapsingToolbar.setLayoutParams(params);
		}
	}

	/**
	 * Called on the main thread when the 200 ms timer fires, and the Long tick is ignored; if
	 * reflection found the internal animator, its duration is set to the same 600 ms.
	 */
	private void startScrimAnimation(Long aLong) throws Exception {
		binding.collapsingToolbar.setScrimAnimationDuration(600);
		ValueAnimator scrimAnimator = getScrimAnimator();
		if (scrimAnimator != null) {
			scrimAnimator.setDuration(600);
		}
	}

	private void onToolbarItemClick(TitleViewItem titleViewItem) {
		// Items are told apart by their displayed text, so export matches only while the label
		// equals R.string.export in the current locale, and an item labelled exactly "menu"
		// navigates back.
		if (titleViewItem.getText(requireContext()).equals(getString(R.string.export))) {
			binding.getViewModel().hideKeyboard();
			binding.getViewModel().getStatementPdf();
		} else if (titleViewItem.getText(requireContext()).equals("menu")) {
			requireActivity().onBackPressed();
		}
	}

	private void updateToolbarMenu(ViewState state) {
		// RUNNING and EMPTY leave the toolbar empty, and any other status, such as FAILED, shows
		// the single export item; clearing first keeps repeated emissions from adding the item
		// twice.
		switch (state.getStatus()) {
			case RUNNING:
			case EMPTY:
				binding.titleView.clearItems();
				break;
			default:
				binding.titleView.clearItems();
				binding.titleView.addItem(new TitleViewItem(R.string.export, R.drawable.ic_document_print));
				break;
		}
	}

	/**
	 * The bar cannot collapse while the state is RUNNING and scrolls normally for any other state.
	 */
	private void updateAppBarScroll(ViewState state) {
		if (state == ViewState.RUNNING) {
			disableScrollFlags();
		} else {
			enableScrollFlags();
		}
	}

	/**
	 * Retry clicks from the adapter carry no data, so the Void value is ignored.
	 */
	private static void retryOnRefresh(StatementsViewModel model, Void aVoid) {
		model.retry();
	}

	/**
	 * Reached through a 300 ms throttleFirst, so a quick double tap shows only the first
	 * statement.
	 */
	private void onStatementSelected(Statement statement) throws Exception {
		binding.getViewModel().hideKeyboard();
		binding.getViewModel().showStatement(statement);
	}

	private void onFocusChanged(Boolean aBoolean) throws Exception {
		if (aBoolean) {
			binding.searchView.requestFocus();
		} else {
			binding.searchView.clearFocus();
		}
	}

	private void showDatePicker(DateRange dateRange) throws Exception {
		// The debounced date range stream can fire while a picker is already showing, and an
		// existing dialog with this tag makes the call a no-op.
		if (getChildFragmentManager().findFragmentByTag(KEY_REQ_CODE_PERIOD) != null) {
			return;
		}

		binding.getViewModel().hideKeyboard();

		// The current time is the maximum date, so no future day can be chosen.
		Calendar instance = GregorianCalendar.getInstance();

		new PeriodPickerDialog.PeriodPickerDialogBuilder(KEY_REQ_CODE_PERIOD)
				.setStartDate(dateRange.getStart())
				.setEndDate(dateRange.getEnd())
				.setMaxDate(instance.getTime())
				.setSingleMode(false)
				.build()
				.show(getChildFragmentManager(), KEY_REQ_CODE_PERIOD);
	}

	/**
	 * The Integer is unboxed for the comparison with the int menu id.
	 */
	private static boolean isStatementMenuItem(Integer aInt) throws Exception {
		return aInt == R.id.menu_id_statement;
	}

	/**
	 * Runs when the statement menu event arrives; it scrolls smoothly to the top and re-expands
	 * the app bar with animation, and the Integer is not used.
	 */
	private void resetListPosition(Integer aInt) throws Exception {
		binding.statementsList.smoothScrollToPosition(0);
		binding.appBar.setExpanded(true, true);
	}

	private void postInvoice(PaymentInvoice invoice) {
		router.executeCommand(new PaymentInvoiceScreen(invoice));
	}

	/**
	 * The adapter's footer state is held at SUCCESS during the initial load, so no list-level
	 * loading or retry row appears, and the real state is passed to the view model instead.
	 */
	private void onInitialLoadState(ViewState viewState) {
		adapter.setNetworkState(ViewState.SUCCESS);
		binding.getViewModel().setNetworkState(viewState);
	}

	/**
	 * The guard matters because an empty list would give position -1; with 20 items, position 19
	 * is shown.
	 */
	private void scrollToLastItem(Long l) throws Exception {
		if (adapter.getItemCount() > 0) {
			binding.statementsList.scrollToPosition(adapter.getItemCount() - 1);
		}
	}

	/**
	 * After a FAILED page state, the list scrolls to its end 200 ms later on the main thread, once
	 * the adapter has taken the new state.
	 */
	private void onPaginatedNetworkState(ViewState viewState) {
		adapter.setNetworkState(viewState);

		if (viewState.getStatus() == ViewState.Status.FAILED) {
			unsubscribeOnDestoyView(Observable
					.timer(200L, TimeUnit.MILLISECONDS, Schedulers.computation())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::scrollToLastItem)
			);
		}
	}

	private void onPagedListChanged(PagedList statements) {
		adapter.submitList(statements);
	}

	/**
	 * The picker returns a PeriodEntity under RESULT_PERIOD; if it is absent, the view model's
	 * date range is left unchanged.
	 */
	private void onPeriodResult(String s, Bundle bundle) {
		PeriodEntity result = (PeriodEntity) bundle.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
		if (result != null) {
			binding.getViewModel().onDateRangeChanged(new DateRange(result.getStart(), result.getEnd()));
		}
	}

	private void showPaymentDialog(Company company, View v) {
		String cur = requireArguments().getString(KEY_ACCOUNT_CURRENCY);
		Bundle data = RequisitesArgs.create(
				company.getName(),
				requireArguments().getString(KEY_ACCOUNT_NUMBER),
				cur,
				requireArguments().getString(KEY_ACCOUNT_MFO)
		);

		// "UAH" opens RequisitesFragment and any other currency, including null, opens
		// AlternativeRequisitesFragment; either dialog is shown only while this fragment is added
		// and no dialog with that tag exists yet, so a double tap does not stack two.
		if ("UAH".equals(cur)) {
			if (isAdded()) {
				if (getParentFragmentManager().findFragmentByTag(RequisitesFragment.TAG) == null) {
					RequisitesFragment.newInstance(company, data).show(getParentFragmentManager(), RequisitesFragment.TAG);
				}
			}
		} else {
			if (isAdded()) {
				if (getParentFragmentManager().findFragmentByTag(AlternativeRequisitesFragment.TAG) == null) {
					AlternativeRequisitesFragment.newInstance(
							company,
							data
					).show(getParentFragmentManager(), AlternativeRequisitesFragment.TAG);
				}
			}
		}
	}

	// CollapsingToolbarLayout offers no accessor for its scrim animator, so it is read by reflection.
	public ValueAnimator getScrimAnimator() {
		try {
			// getDeclaredField looks only at the toolbar's exact runtime class, so a subclass or
			// an absent field ends in the caught exception and a null result.
			Field scrimAnimator = binding.collapsingToolbar.getClass().getDeclaredField("scrimAnimator");
			scrimAnimator.setAccessible(true);

			Object o = scrimAnimator.get(binding.collapsingToolbar);
			// A field holding null or a non-animator object also yields null, which
			// startScrimAnimation checks for.
			if (o instanceof ValueAnimator) {
				return (ValueAnimator) o;
			}
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Pending bindings run right after the theme is set, so themed values are applied before
		// the views are configured below.
		binding = FragmentStatementsBinding.inflate(inflater, container, false);
		binding.setTm(themeManager);
		binding.executePendingBindings();
		binding.setLifecycleOwner(this);
		// The view model is scoped to the fragment rather than its view, so it outlives view
		// recreation just as the adapter does.
		StatementsViewModel model = ViewModelProviders.of(this, viewModelFactory).get(StatementsViewModel.class);

		binding.titleView.setTitle(model.getAccountName());
		binding.titleView.setTitleTextColor(themeManager.getTheme().getTitleTextColor());
		binding.titleView.setOnTitleViewItemClickListener(this::onToolbarItemClick);
		model.getNetworkState().observe(getViewLifecycleOwner(), this::updateToolbarMenu);

		binding.setViewModel(model);

		if (adapter == null) {
			adapter = new StatementsAdapter(themeManager);
		}

		// Observed with the view's lifecycle, so each new view adds its own observer to the
		// retained adapter's LiveData, and the old observer is removed when its view is destroyed.
		adapter.getRetryClicks().observe(getViewLifecycleOwner(), v -> retryOnRefresh(model, v));

		// A new decoration is created for each view, around the same adapter.
		StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
		binding.statementsList.addItemDecoration(decoration);
		binding.statementsList.setAdapter(adapter);
		unsubscribeOnDestoyView(
				adapter.getItemClicks()
						.throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
						.subscribe(this::onStatementSelected)
		);

		// The 700 ms debounce means that quickly typing "rent" produces a single
		// setSearchQuery("rent") instead of four calls.
		unsubscribeOnDestoyView(binding.getViewModel().getSearchQueryObservable()
				.debounce(700, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(adapter::setSearchQuery)
		);

		// setFocusedByDefault exists only from API 26, so older devices skip it.
		if (Build.VERSION.SDK_INT >= 26) {
			binding.searchView.setFocusedByDefault(false);
		}

		unsubscribeOnDestoyView(binding.getViewModel().getFocusObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onFocusChanged)
		);

		// The 200 ms debounce merges rapid date range emissions into one picker request.
		unsubscribeOnDestoyView(binding.getViewModel().getDateRangeObservable()
				.debounce(200, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::showDatePicker)
		);

		// Without observeOn, resetListPosition runs on whatever thread the subject emits on.
		unsubscribeOnDestoyView(invoiceEventSource.observe()
				.filter(StatementsFragment::isStatementMenuItem)
				.subscribe(this::resetListPosition));

		model.getInvoiceLiveEvent().observe(getViewLifecycleOwner(), this::postInvoice);

		binding.appBar.setBackgroundColor(themeManager.getTheme().getAppBarColor());

		// This is a second observer on the same network state LiveData, so each emission updates
		// both the menu and the app bar scroll.
		model.getNetworkState().observe(getViewLifecycleOwner(), this::updateAppBarScroll);

		disableScrimAnimation();
		scheduleScrimAnimation();
		setupCallButton();
		// init runs last, after every observer and subscription is in place.
		model.init();

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		// Hides the soft keyboard before the base class handles the view's destruction.
		AndroidUtils.hideActivityKeyboard(getActivity());
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Initial-load state, per-page state and list contents come from three separate LiveData,
		// each tied to the view's lifecycle.
		binding.getViewModel().getInitialLoadStateLiveData().observe(getViewLifecycleOwner(), this::onInitialLoadState);
		binding.getViewModel().getPaginatedNetworkStateLiveData().observe(getViewLifecycleOwner(), this::onPaginatedNetworkState);
		binding.getViewModel().getPagedListMutableLiveData().observe(getViewLifecycleOwner(), this::onPagedListChanged);
		// Period results are delivered only while the view lifecycle is at least STARTED, under
		// the same key used as the dialog tag in showDatePicker.
		getChildFragmentManager().setFragmentResultListener(KEY_REQ_CODE_PERIOD, getViewLifecycleOwner(), this::onPeriodResult);
	}
}
