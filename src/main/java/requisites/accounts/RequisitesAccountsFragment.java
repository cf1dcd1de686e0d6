/*
 * Lists the current company's accounts by group, with one chip per group, and lets the user open
 * account details or load an account's requisites and share them as text. onCreateView obtains the
 * view model from the injected factory, then wires the adapter, LiveData observers, click streams
 * and title; onViewCreated then starts loading through viewModel.init. The accounts state switches
 * the visible layouts and rebuilds the chips, the chosen group fills the adapter, the
 * requisites-load state shows an overlay, and the requisites event starts a share. A
 * company-change result from the activity clears the list, renews the title and reloads.
 */
package requisites.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.accounts2.AccountGroup;

import requisites2.AccountListAdapter;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import foreignrequisites.ForeignRequisitesFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import errors.ConnectionException;

import recycler.decoration.SpacingDecoration;

import requisites.RequisitesFragment;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.databinding.FragmentRequisitesBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.ViewState.Status;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.requisites.RequisitesAccountsViewModel;
import ua.renlalix.cb.ui.requisites.RequisitesArgs;
import ua.renlalix.cb.ui.requisites.RequisitesTextBuilder;
import ua.renlalix.cb.utils.rest.models.Company;

import ui.chip.ChipStyler;
import androidx.lifecycle.Lifecycle;
import androidx.core.content.ContextCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RequisitesAccountsFragment extends BaseFragment {
  private FragmentRequisitesBinding binding;
  private RequisitesAccountsViewModel viewModel;

  ThemeManager themeManager;
    ViewModelProvider.Factory viewModelFactory;
  SessionClient analytics;
  AccountListAdapter accountsAdapter;
  RequisitesTextBuilder requisitesFormatter;
  ProfileAccountRouter router;
 SessionData settings;

  /**
   * Only starts the load; the loaded items come back through getOnLoadRequisiteEvent and are
   * shared by onShareRequisites.
   */
  private void onLoadRequisites(AccountEntity accountEntity) throws Exception {
    viewModel.loadRequisites(accountEntity);
  }

  /**
   * The raw list from the view model is turned into one text by the formatter and sent through a
   * share chooser.
   */
  private void onShareRequisites(List requisitesItems) {
    String toShare = requisitesFormatter.buildText(requisitesItems);
    shareText(toShare);
  }

  /**
   * The adapter is emptied first so old accounts are not shown while the reload runs.
   */
  private void onRefresh() {
    accountsAdapter.setItems(Collections.<AccountEntity>emptyList());
    viewModel.reloadAccounts();
  }

  /**
   * Replaces the adapter items with the chosen group's accounts and jumps back to the top, so a
   * new group never opens scrolled partway down.
   */
  private void onAccountsGroupChanged(AccountGroup accountsGroup) {
    accountsAdapter.setItems(accountsGroup.getAccounts());
    binding.accountsList.scrollToPosition(0);
  }

  /**
   * The pull-to-refresh spinner spins only for RUNNING. A FAILED state caused by
   * ConnectionException shows the included toolbar and disables pull-to-refresh; any other failure
   * shows accountsLayout with the state's message and leaves the refresh enabling as it was.
   * SUCCESS, FAILED and EMPTY rebuild the chips, and RUNNING does not.
   */
  private void onAccountsStateChanged(ViewState state) {
    binding.refreshLayout.setRefreshing(state.getStatus() == Status.RUNNING);
    switch (state.getStatus()) {
      case SUCCESS:
        binding.refreshLayout.setEnabled(true);
        binding.accountsLayout.setVisibility(View.GONE);
        binding.filterScroll.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        binding.toolbarInclude.getRoot().setVisibility(View.GONE);
        binding.accountsList.setVisibility(View.VISIBLE);
        renderGroupChips();
        break;
      case FAILED:
        if (state.getThrowable() instanceof ConnectionException) {
          binding.accountsLayout.setVisibility(View.GONE);
          binding.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
          binding.refreshLayout.setEnabled(false);
        } else {
          binding.accountsLayout.setVisibility(View.VISIBLE);
          binding.toolbarInclude.getRoot().setVisibility(View.GONE);
          binding.errorView.setText(state.getMessage());
        }
        binding.filterScroll.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        renderGroupChips();
        break;
      case EMPTY:
        binding.refreshLayout.setEnabled(true);
        binding.accountsLayout.setVisibility(View.GONE);
        binding.filterScroll.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.toolbarInclude.getRoot().setVisibility(View.GONE);
        renderGroupChips();
        break;
      case RUNNING:
        binding.accountsLayout.setVisibility(View.GONE);
        binding.filterScroll.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.toolbarInclude.getRoot().setVisibility(View.GONE);
        binding.accountsList.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * contentLayout is visible only while a requisites load is RUNNING; onAllowBackPressed reads
   * this visibility to tell that a load is in progress.
   */
  private void onLoadRequisitesStateChanged(ViewState state) {
    if (state.getStatus() == Status.RUNNING) {
      binding.contentLayout.setVisibility(View.VISIBLE);
    } else {
      binding.contentLayout.setVisibility(View.GONE);
    }
  }

  private void onRetryClicked(View view) {
    viewModel.reloadAccounts();
  }

  /**
   * A null currency takes the foreign branch, since "UAH".equals(null) is false; for example,
   * "USD" opens ForeignRequisitesFragment. Each branch shows its dialog only when the fragment is
   * attached and no dialog with that tag exists, so a second tap cannot stack a second copy.
   */
  private void onOpenAccountDetails(AccountEntity accountEntity) throws Exception {
    Bundle args = RequisitesArgs.createFromAccount(accountEntity);
    Company company = viewModel.getCompany();
    // Hryvnia accounts and foreign currency accounts use different detail screens
    if ("UAH".equals(accountEntity.getCurrency())) {
      if (isAdded() && getParentFragmentManager().findFragmentByTag(RequisitesFragment.TAG) == null) {
        RequisitesFragment.newInstance(company, args).show(getParentFragmentManager(), RequisitesFragment.TAG);
      }
    } else {
      if (isAdded() && getParentFragmentManager().findFragmentByTag(ForeignRequisitesFragment.TAG) == null) {
        ForeignRequisitesFragment.newInstance(company, args).show(getParentFragmentManager(), ForeignRequisitesFragment.TAG);
      }
    }
  }

  /**
   * The entity is ignored; the test uses the view lifecycle, so it is false once the view is
   * paused or destroyed.
   */
  private boolean isScreenResumed(AccountEntity entity) throws Exception {
    return getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
  }

  /**
   * The arguments are set even though empty, which makes setupTitle treat getArguments() as
   * non-null and fill the company subtitle.
   */
  public static RequisitesAccountsFragment newInstance() {
    Bundle args = new Bundle();
    RequisitesAccountsFragment fragment = new RequisitesAccountsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
    // The listener is tied to this fragment's lifecycle and is delivered only once the fragment is
    // started, by which time onCreateView has set viewModel and the adapter used here.
    fragmentManager.setFragmentResultListener("request_key_change_company", this, (requestCode, result) -> {
      setupTitle();
      accountsAdapter.setItems(Collections.<AccountEntity>emptyList());
      viewModel.reloadAccounts();
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentRequisitesBinding.inflate(inflater, container, false);
    binding.setTm(themeManager);
    binding.executePendingBindings();
    binding.setLifecycleOwner(this);

    // initViewModel must run first, because setupAccountsViewModel and setupTitle both read
    // viewModel.
    initViewModel();
    setupAccountsViewModel();
    setupTitle();
    initListeners();

    return binding.getRoot();
  }

  private void initListeners() {
    binding.chipGroup.setOnCheckedChangeListener((chipGroup, checkedId) -> onGroupChipChecked(chipGroup, checkedId));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loading starts only here, after onCreateView has registered every observer for the first
    // states.
    viewModel.init();
  }

  /**
   * While requisites are loading, back cancels that load and returns false instead of leaving the
   * screen; otherwise the base handling applies.
   */
  @Override
  public boolean onAllowBackPressed() {
    if (binding.contentLayout.getVisibility() == View.VISIBLE) {
      viewModel.disposeLoadRequisites();
      return false;
    }
    return super.onAllowBackPressed();
  }

  private void initViewModel() {
    // Scoped to this fragment, so the same view model is returned when the view is rebuilt.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(RequisitesAccountsViewModel.class);
    binding.setViewModel(viewModel);
  }

  /**
   * Elevation is reapplied to the whole group first. When no chip is checked, the lookup finds
   * nothing and the method stops. Otherwise the group is matched by title text, and with duplicate
   * titles the first match wins.
   */
  private void onGroupChipChecked(ChipGroup chipGroup, int checkedId) {
    ChipStyler.applyChipElevation(chipGroup, themeManager.getTheme().getChipElevation());
    Chip chip = chipGroup.findViewById(checkedId);
    if (chip == null) {
      return;
    }
    ChipStyler.extendRectOnScreen(chip, requireContext().getResources().getDimensionPixelSize(R.dimen.theme_background_shadowPadding));
    AccountGroup selectedGroup = null;
    for (AccountGroup group : viewModel.getAccountsGroups()) {
      if (group.getTitle().equals(chip.getText().toString())) {
        selectedGroup = group;
        break;
      }
    }
    if (selectedGroup != null) {
      viewModel.setAccountsGroup(selectedGroup);
    }
  }

  private void onTitleItemClicked(TitleViewItem viewItem) {
    // Only a title item whose text is exactly "menu" acts, by sending a back press to the
    // activity.
    if ("menu".equals(viewItem.getText(requireContext()))) {
      requireActivity().onBackPressed();
    }
  }

  /**
   * The analytics event is sent after the chooser is started, whatever the user then picks.
   */
  private void shareText(String toShare) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, toShare);
    sendIntent.setType("text/plain");
    startActivity(Intent.createChooser(sendIntent, getString(R.string.send_requisites_to)));
    analytics.trackEvent("Details", "ShareDetails");
  }

  /**
   * Rebuilds all chips from the view model's groups. The first chip is always marked checked,
   * while the chip that equals the current group only sets the scroll position. Example: groups A,
   * B, C with B current, so A is checked and the scroll goes to B's left edge.
   */
  private void renderGroupChips() {
    binding.chipGroup.removeAllViews();
    int index = 0;
    Chip selected = null;
    List<AccountGroup> accountsGroups = viewModel.getAccountsGroups();
    for (AccountGroup group : accountsGroups) {
      Chip chip = new Chip(requireContext());
      ChipStyler.applyChipStyle(chip);
      chip.setId(View.generateViewId());
      chip.setChipBackgroundColor(themeManager.getTheme().getChipBackgroundColor());
      chip.setTextColor(themeManager.getTheme().getChipTextColor());
      chip.setText(group.getTitle());
      if (index == 0) {
        chip.setChecked(true);
      }
      if (group.equals(viewModel.getAccountsGroup().getValue())) {
        selected = chip;
      }
      binding.chipGroup.addView(chip);
      index++;
    }
    binding.chipGroup.invalidate();
    if (selected != null) {
      binding.filterScroll.scrollTo(selected.getLeft(), 0);
    }
    ChipStyler.applyChipElevation(binding.chipGroup, themeManager.getTheme().getChipElevation());
  }

  /**
   * All LiveData observers use the view lifecycle owner, so they stop when the view is destroyed
   * and are registered anew on the next onCreateView.
   */
  private void setupAccountsViewModel() {
    binding.accountsList.setAdapter(accountsAdapter);
    binding.accountsList.addItemDecoration(new SpacingDecoration(requireContext()));
    binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
    viewModel.getAccountsGroup().observe(getViewLifecycleOwner(), (group) -> onAccountsGroupChanged(group));
    viewModel.getAccountsNetworkState().observe(getViewLifecycleOwner(), (state) -> onAccountsStateChanged(state));
    viewModel.getLoadRequisitesNetworkState().observe(getViewLifecycleOwner(), (state) -> onLoadRequisitesStateChanged(state));
    binding.actionButton.setOnClickListener((v) -> onRetryClicked(v));
    // Rapid repeated taps within 200 ms are collapsed
    unsubscribeOnDestoyView(accountsAdapter.getOpenAccountClicks()
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((accountEntity) -> onOpenAccountDetails(accountEntity)));
    // Requisites are only loaded while the screen is resumed
    unsubscribeOnDestoyView(accountsAdapter.getLoadRequisitesClicks()
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter((accountEntity) -> isScreenResumed(accountEntity))
            .subscribe((accountEntity) -> onLoadRequisites(accountEntity)));
    // Each requisites event is shared as soon as it arrives.
    viewModel.getOnLoadRequisiteEvent().observe(getViewLifecycleOwner(), (requisitesItems) -> onShareRequisites(requisitesItems));
  }

  /**
   * The back icon is set only when this fragment has no parent fragment. If the view model has no
   * company, the method returns early and neither click listener below is registered.
   */
  private void setupTitle() {
    if (getParentFragment() == null) {
      binding.titleView.setHomeIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_nav_back_24dp));
    }
    binding.titleView.setSubtitleTextColor(themeManager.getTheme().getSubtitleTextColor());
    if (getArguments() != null) {
      Company company = viewModel.getCompany();
      if (company == null) {
        return;
      }
      binding.titleView.setSubtitle(company.getName());
    }
    binding.titleView.setOnTitleViewItemClickListener((v) -> onTitleItemClicked(v));
    // The change-company click passes the fixed list built here to the router.
    binding.titleView.setupOnChangeCompanyClickListener(settings, () -> {
      List<String> otherCompanies = Arrays.asList("A", "B");
      router.showSuccessWithList(otherCompanies);
    });
  }
}
