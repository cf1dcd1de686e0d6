/*
 * Shows a company's accounts for statements, with group chips, a show-zero-accounts toggle,
 * foreign-currency balances, and error, empty and no-access states. onCreateView gets a
 * fragment-scoped StatementsAccountsViewModel and an activity-scoped CompanyViewModel keyed by the
 * company id. It creates the adapter once, then wires Rx streams released with the view and
 * LiveData observers tied to the view lifecycle. Network state drives the refresh spinner, list
 * and error visibility, chip states and whether the app bar may collapse. onResume calls init on
 * the view model each time the screen comes back, and picking an account stores it in the session
 * before routing to the account screen.
 */
package app.statements.accounts;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.config.UserSession;
import app.di2.SubjectHolder;
import app.payment.model.AccountGroup;
import app.navigation2.ProfileAccountRouter;
import app.screens3.Account24Screen;
import app.statements.adapter.AccountsAdapter;
import theme.ThemeManager;
import ui.chip.ChipStyler;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.Account24;
import ua.renlalix.cb.databinding.StatementsAccountsBaseBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.statements_accounts.StatementsAccountsViewModel;
import ua.renlalix.cb.ui.statements_accounts.StatementsViewModelFactory;
import ua.renlalix.cb.utils.rest.models.Company;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.view.ViewLayoutChangeEvent;
import kotlin.Unit;

public class StatementsAccountsFragment extends BaseFragment {

    @Inject
    ThemeManager themeProvider;
    @Inject
    SubjectHolder subjectHolder;
    @Inject
    StatementsViewModelFactory viewModelFactory;
    @Inject
    ViewModelProvider.Factory viewModelProviderFactory;
    /**
     * Passed to AccountsAdapter when the adapter is first created.
     */
    @Inject
    SessionData formatter;
    @Inject
    Company company;
    @Inject
    ProfileAccountRouter router;
    /**
     * Receives the clicked account before navigation.
     */
    @Inject
    UserSession accountSelector;
    @Inject
    SessionClient errorPlaceholder;

    /**
     * Shared with other fragments of the same activity that ask for the same company id key.
     */
    private CompanyViewModel companyViewModel;
    private StatementsAccountsViewModel accountsViewModel;
    private StatementsAccountsBaseBinding binding;
    /**
     * Kept across view recreations: it is created only while null, so a rebuilt view reuses it
     * together with the accounts list it was first given.
     */
    private AccountsAdapter adapter;

    private void disableScrimAnimation() {
        // A zero duration makes the scrim switch at once during the first layout;
        // scheduleScrimAnimation brings back a 600 ms fade later.
        binding.collapsingToolbar.setScrimAnimationDuration(0);
    }

    private void expandAppBar() {
        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        // Clearing the scroll flags pins the collapsing toolbar open; the params are set again
        // only when they change, so repeated calls cause no relayout.
        if (params.getScrollFlags() != 0) {
            params.setScrollFlags(0);
            binding.collapsingToolbar.setLayoutParams(params);
        }
    }

    private void scheduleScrimAnimation() {
        // A single 200 ms timer, delivered on the main thread and tied to the view's lifetime, so
        // it never reaches a destroyed binding.
        unsubscribeOnDestoyView(Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::animateScrim));
    }

    private void collapseAppBar() {
        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        // Scroll, snap and exit-until-collapsed are restored only if expandAppBar cleared them, so
        // the non-RUNNING states do not keep resetting the params.
        if (params.getScrollFlags() == 0) {
            final int appBarFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED;
            params.setScrollFlags(appBarFlags);
            binding.collapsingToolbar.setLayoutParams(params);
        }
    }

    private void animateScrim(Long tick) throws Exception {
        final int duration = 600;
        binding.collapsingToolbar.setScrimAnimationDuration(duration);
        // Also sets the duration on the animator the toolbar already holds, when reflection finds
        // one; a null result just skips that step.
        ValueAnimator valueAnimator = getScrimAnimator();
        if (valueAnimator != null)
            valueAnimator.setDuration(duration);
    }

    private void onBackClicked(View view) throws Exception {
        requireActivity().onBackPressed();
    }

    /**
     * The event itself is ignored; each call re-checks whether the error and no-access views fit
     * the content area.
     */
    private void refreshLayout(ViewLayoutChangeEvent event) throws Exception {
        updateErrorView();
        updateNoAccessHint();
    }

    private void onAccountSelected(Account24 account) throws Exception {
        // The company comes from the view model, not the injected field, and the account is saved
        // in the session before the route command runs.
        Company company = accountsViewModel.getCompany();
        accountSelector.setAccount(account);
        router.executeCommand(new Account24Screen(company, account));
    }

    private static boolean isStatementMenuItem(Integer i) throws Exception {
        // Comparing the Integer with an int unboxes it, so a null emission would throw
        // NullPointerException.
        return i == R.id.menu_id_statement;
    }

    private void scrollToTop(Integer itemId) throws Exception {
        // Selecting the statement menu item again scrolls the list to the top and expands the app
        // bar with animation.
        binding.accountsList.smoothScrollToPosition(0);
        binding.appBar.setExpanded(true, true);
    }

    private void updateAppBar(ViewState state) {
        // Only RUNNING keeps the bar pinned open; SUCCESS, EMPTY and FAILED let it collapse again.
        if (state.getStatus() == ViewState.Status.RUNNING) {
            expandAppBar();
        } else {
            collapseAppBar();
        }
    }

    private void toggleShowZeroAccounts(Unit click) throws Exception {
        // Flips the view model's current flag; the checkbox follows through
        // getIsShowZeroAccountsObservable, not from this method.
        boolean isShowZeroAccounts = accountsViewModel.isShowZeroAccounts();
        accountsViewModel.setShowZeroAccounts(!isShowZeroAccounts);
    }

    private void setShowZeroAccountsChecked(Boolean isShowZero) throws Exception {
        binding.showZeroAccountsCheck.setChecked(isShowZero);
    }

    private void onGroupChanged(AccountGroup group) throws Exception {
        // Enabled states are refreshed first, and that step may itself call setGroup; then only
        // chips whose text equals the group's title string end up checked.
        updateGroupChipStates();
        for (int i = 0; i < binding.groupChips.getChildCount(); i++) {
            final Chip groupChip = (Chip) binding.groupChips.getChildAt(i);
            groupChip.setChecked(
                    getString(group.getCapacity()).equals(groupChip.getText().toString()));
        }
    }

    private static boolean isSameItem(ViewLayoutChangeEvent a, ViewLayoutChangeEvent b) throws Exception {
        // Two layout events count as equal when they report the same view object.
        return a.getView() == b.getView();
    }

    /**
     * Called by ChipGroup when the checked chip changes; on uncheck checkedId is View.NO_ID,
     * findViewById returns null, and only the elevation is reapplied.
     */
    private void onGroupChipChecked(ChipGroup chipGroup, int checkedId) {
        ChipStyler.applyChipElevation(chipGroup, themeProvider.getTheme().getChipElevation());
        Chip chip = chipGroup.findViewById(checkedId);
        if (chip != null) {
            ChipStyler.extendRectOnScreen(chip, requireContext().getResources().getDimensionPixelSize(
                    R.dimen.theme_background_shadowPadding));
            // The group is found by the chip's displayed text; when no group matches, the current
            // selection stays.
            AccountGroup group = accountsViewModel.getGroupByName(requireContext(), chip.getText().toString());
            if (group != null) {
                accountsViewModel.setGroup(group);
            }
        }
    }

    private void showForeignBalances(List<String> balances) {
        // Margins of 8 dp on the sides and 7 dp above and below are converted to pixels; the int
        // cast truncates.
        int sideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        int verticalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        // The row is rebuilt from scratch on every emission, so old balances never pile up.
        binding.balanceHeader.foreignBalances.removeAllViews();
        for (String balance : balances) {
            LinearLayout linearLayout = new LinearLayout(requireContext());
            linearLayout.setId(View.generateViewId());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            int textColor = themeProvider.getTheme().getTextColor();

            TextView balanceText = new TextView(requireContext());
            Typeface regularFont = ResourcesCompat.getFont(requireContext(), R.font.roboto);
            balanceText.setTypeface(regularFont, Typeface.NORMAL);
            balanceText.setTextColor(textColor);
            balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The last three characters go into the bold view and the rest into the regular one:
            // "1 250.00 USD" becomes "1 250.00 " and "USD". A string shorter than three characters
            // makes substring throw StringIndexOutOfBoundsException.
            balanceText.setText(balance.substring(0, balance.length() - 3));
            linearLayout.addView(balanceText);

            TextView balanceCcy = new TextView(requireContext());
            Typeface boldFont = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold);
            balanceCcy.setTypeface(boldFont, Typeface.NORMAL);
            balanceCcy.setTextColor(textColor);
            balanceCcy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            balanceCcy.setText(balance.substring(balance.length() - 3));
            linearLayout.addView(balanceCcy);

            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = sideMargin;
            params.rightMargin = sideMargin;
            params.topMargin = verticalMargin;
            params.bottomMargin = verticalMargin;
            linearLayout.setLayoutParams(params);

            binding.balanceHeader.foreignBalances.addView(linearLayout);
        }
        binding.balanceHeader.foreignBalances.invalidate();
    }

    private void setupProgress() {
        LiveData<ViewState> progress = accountsViewModel.getNetworkState();
        progress.observe(getViewLifecycleOwner(), this::renderNetworkState);
    }

    private void renderNetworkState(ViewState viewState) {
        // The spinner shows only while RUNNING.
        binding.swipeRefresh.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
        // The show-zero button is unclickable and at half opacity only while RUNNING, and fully
        // enabled in every other state. errorContainer is hidden only on RUNNING, so an error
        // stays visible until the next load starts.
        switch (viewState.getStatus()) {
            case SUCCESS:
                binding.accountsList.setVisibility(View.VISIBLE);
                updateGroupChipStates();
                // With SUCCESS the empty view still shows if the adapter holds no items.
                if (adapter.getItemCount() < 1) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                }
                binding.showZeroAccountsButton.setClickable(true);
                binding.showZeroAccountsButton.setFocusable(true);
                binding.showZeroAccountsButton.setAlpha(1f);
                break;
            case EMPTY:
                updateGroupChipStates();
                binding.accountsList.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.showZeroAccountsButton.setClickable(true);
                binding.showZeroAccountsButton.setFocusable(true);
                binding.showZeroAccountsButton.setAlpha(1f);
                break;
            case FAILED:
                binding.accountsList.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.VISIBLE);
                binding.errorView.setText(viewState.getMessage());
                // Called after the text is set, so the fit check measures the container with the
                // new message.
                updateErrorView();
                binding.showZeroAccountsButton.setClickable(true);
                binding.showZeroAccountsButton.setFocusable(true);
                binding.showZeroAccountsButton.setAlpha(1f);
                break;
            case RUNNING:
                updateGroupChipStates();
                binding.errorContainer.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                binding.showZeroAccountsButton.setClickable(false);
                binding.showZeroAccountsButton.setFocusable(false);
                binding.showZeroAccountsButton.setAlpha(0.5f);
                break;
        }
    }

    public static StatementsAccountsFragment newInstance() {
        Bundle args = new Bundle();
        StatementsAccountsFragment fragment = new StatementsAccountsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupGroupChips() {
        // The listener is set before the chips are added, and each chip gets a generated id so
        // ChipGroup can track which one is checked.
        binding.groupChips.setOnCheckedChangeListener(this::onGroupChipChecked);
        final List<AccountGroup> groups = accountsViewModel.getGroups();
        for (int i = 0; i < groups.size(); i++) {
            final AccountGroup group = groups.get(i);
            final Chip groupChip = new Chip(requireContext());
            ChipStyler.applyChipStyle(groupChip);
            groupChip.setId(View.generateViewId());
            groupChip.setChipBackgroundColor(themeProvider.getTheme().getChipBackgroundColor());
            groupChip.setTextColor(themeProvider.getTheme().getChipTextColor());
            // getCapacity() is used as a string resource id for the title; updateGroupChipStates
            // and onGroupChanged match chips by this same text.
            groupChip.setText(group.getCapacity());
            groupChip.setCheckedIconVisible(false);
            binding.groupChips.addView(groupChip);
        }
    }

    private void observeForeignBalances() {
        companyViewModel
                .getForeignBalances()
                .observe(getViewLifecycleOwner(), this::showForeignBalances);
    }


    // Drops the hint icon when the hint no longer fits into the content area.
    private void updateNoAccessHint() {
        // The icon is put back first, so each check starts from the size with the icon and a
        // taller area lets it return.
        if (binding.noAccessContainer.getVisibility() == View.VISIBLE) {
            final int rootHeight = binding.contentLayout.getHeight();
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    binding.noAccessText,
                    0,
                    R.drawable.ic_no_access,
                    0,
                    0);
            binding.noAccessContainer.measure(binding.contentLayout.getWidth(), rootHeight);
            if (binding.noAccessContainer.getMeasuredHeight() >= rootHeight) {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        binding.noAccessText,
                        0,
                        0,
                        0,
                        0);
            }
        }
    }

    /**
     * Every chip is disabled first, then enabled only when a group with the same title has a
     * non-empty account list. selectionSeen records whether the current group is among the enabled
     * ones.
     */
    private void updateGroupChipStates() {
        final List<AccountGroup> groups = accountsViewModel.getGroups();
        boolean selectionSeen = false;
        for (int i = 0; i < binding.groupChips.getChildCount(); i++) {
            final Chip groupChip = (Chip) binding.groupChips.getChildAt(i);
            groupChip.setEnabled(false);
            for (int j = 0; j < groups.size(); j++) {
                final AccountGroup group = groups.get(j);
                CharSequence chipText = groupChip.getText();
                String groupTitle = getString(group.getCapacity());
                if (groupTitle.equals(chipText.toString())) {
                    boolean isGroupEnabled = group.getAccounts() != null && !group
                            .getAccounts()
                            .isEmpty();
                    groupChip.setEnabled(isGroupEnabled);
                    if (group.equals(accountsViewModel.getGroup()) && isGroupEnabled) {
                        selectionSeen = true;
                    }
                }
            }
        }

        // Falls back to the first group when the current one is unavailable: if the current group
        // has no accounts and groups[0] has three, setGroup(groups[0]) runs. If groups[0] is empty
        // too, the method returns without reapplying elevation.
        if (!selectionSeen &&
                binding.groupChips.getChildCount() > 0 &&
                groups.size() > 0) {
            if (groups.get(0).getAccounts() == null || groups.get(0).getAccounts().isEmpty()) {
                return;
            }
            // setGroup may emit on getGroupObservable, and onGroupChanged calls this method again.
            accountsViewModel.setGroup(groups.get(0));
        }

        ChipStyler.applyChipElevation(binding.groupChips, themeProvider.getTheme().getChipElevation());
    }

    // Hides the error image when the error view no longer fits into the content area.
    private void updateErrorView() {
        if (binding.errorContainer.getVisibility() == View.VISIBLE) {
            final int rootHeight = binding.contentLayout.getHeight();
            // The image is shown before measuring so each check uses the full-height container.
            binding.errorView.show();
            binding.errorContainer.measure(binding.contentLayout.getWidth(), rootHeight);
            if (binding.errorContainer.getMeasuredHeight() >= rootHeight) {
                binding.errorView.hide();
            }
        }
    }

    // The scrim animator of CollapsingToolbarLayout is private, so it is read via reflection.
    public ValueAnimator getScrimAnimator() {
        // Returns null when the field is missing, cannot be read or does not hold a ValueAnimator;
        // the lookup failures only print a stack trace.
        try {
            Class cls = binding.collapsingToolbar.getClass();
            Field field = cls.getDeclaredField("scrimAnimator");
            field.setAccessible(true);
            Object value = field.get(binding.collapsingToolbar);
            if (value instanceof ValueAnimator) {
                return (ValueAnimator) value;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the view models and adapter must exist before the binding setters and
        // subscriptions, and setupGroupChips runs before the group subscription so onGroupChanged
        // finds the chips.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_accounts,
                container,
                false);
        binding.setTm(themeProvider);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // Scoped to this fragment and created by StatementsViewModelFactory.
        accountsViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(StatementsAccountsViewModel.class);
        binding.toolbar.setSubtitle(accountsViewModel.getTitle());
        binding.toolbar.setSubtitleTextColor(themeProvider.getTheme().getToolbarSubtitleColor());
        binding.setAccountsViewModel(accountsViewModel);
        if (adapter == null) {
            adapter = new AccountsAdapter(
                    themeProvider,
                    accountsViewModel.getAccounts(),
                    formatter);
        }

        // Scoped to the activity and keyed by the injected company id, so each company gets its
        // own CompanyViewModel; its company is then set from the accounts view model.
        companyViewModel = ViewModelProviders
                .of(requireActivity(), viewModelProviderFactory)
                .get(company.getId(), CompanyViewModel.class);
        companyViewModel.setCompany(accountsViewModel.getCompany());
        binding.setCompanyViewModel(companyViewModel);

        unsubscribeOnDestoyView(
                binding.toolbar
                        .getClickedObservable()
                        .subscribe(this::onBackClicked));
        binding.accountsList.setAdapter(adapter);
        // Debounced by 300 ms: the reload on the binding's viewModel runs only once clicks have
        // stopped for 300 ms.
        unsubscribeOnDestoyView(RxView
                .clicks(binding.balanceHeader.reloadBalanceButton)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(clickEvent -> binding
                        .getViewModel()
                        .reloadBalance()));
        // At most one navigation per 300 ms window; throttleLatest keeps the newest click.
        unsubscribeOnDestoyView(adapter.getAccountClicks()
                .throttleLatest(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onAccountSelected));
        unsubscribeOnDestoyView(subjectHolder.observe()
                .filter(StatementsAccountsFragment::isStatementMenuItem)
                .subscribe(this::scrollToTop));
        binding.appBar.setBackgroundColor(Color.TRANSPARENT);
        // A second network-state observer, separate from setupProgress, decides whether the app
        // bar may collapse.
        accountsViewModel.getNetworkState().observe(getViewLifecycleOwner(), this::updateAppBar);
        disableScrimAnimation();
        scheduleScrimAnimation();
        unsubscribeOnDestoyView(RxView.clicks(binding.showZeroAccountsButton)
                .subscribe(this::toggleShowZeroAccounts));
        unsubscribeOnDestoyView(accountsViewModel
                .getIsShowZeroAccountsObservable()
                .subscribe(this::setShowZeroAccountsChecked));
        setupGroupChips();
        observeForeignBalances();
        setupProgress();
        unsubscribeOnDestoyView(accountsViewModel
                .getGroupObservable()
                .subscribe(this::onGroupChanged));
        unsubscribeOnDestoyView(
                RxView
                        .layoutChangeEvents(binding.contentLayout)
                        .distinctUntilChanged(StatementsAccountsFragment::isSameItem)
                        .subscribe(this::refreshLayout)
        );
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so data loads again whenever the screen
        // returns.
        accountsViewModel.init();
    }
}
