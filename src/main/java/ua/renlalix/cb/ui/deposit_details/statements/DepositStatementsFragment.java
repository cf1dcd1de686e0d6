/*
 * Shows one deposit's statements with a period filter, pull-to-refresh, and empty and error views.
 * onCreateView gets the view model, inflates the layout, wires clicks on the start-date text to
 * the period picker, sets up the list and observes the period. onResume calls init to start
 * loading. The picker's result comes back through a child fragment result listener registered in
 * onCreate and goes to setPeriod. Swipe refresh sends a retry event, and the view model's network
 * state drives the spinner and which of the empty and error views shows.
 */
package ua.renlalix.cb.ui.deposit_details.statements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.util.PeriodUtils;

import theme.ThemeManager;

import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;

import com.jakewharton.rxbinding3.view.RxView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import kotlin.Unit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.DepositStatementsFragmentBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;

public class DepositStatementsFragment extends BaseFragment {


  /**
   * Assigned by DepositStatementsFragment_MembersInjector, and it must be set before onCreateView
   * uses it.
   */
  ViewModelProvider.Factory viewModelFactory;
  ThemeManager themeManager;
  /**
   * Obtained in onCreateView; every helper below assumes it is already set.
   */
  private DepositStatementsViewModel viewModel;

  private DepositStatementsFragmentBinding binding;
  private DepositStatementsAdapter adapter;



  private void showSelectedPeriod(PeriodEntity periodEntity) {

    // The default period is shown as the all-period label rather than as a date range.
    if (periodEntity.equals(viewModel.getDefaultPeriod())) {
      binding.startDateText.setText(R.string.all_period);
      return;
    }

    binding.startDateText.setText(PeriodUtils.format(periodEntity));

  }



  private void showNetworkState(ViewState viewState) {

    // The spinner shows only while a request is RUNNING.
    binding.swipeRefresh.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);

    switch (viewState.getStatus()) {
      case RUNNING:
      // The error container is hidden while loading and on success; only FAILED shows it, together
      // with the message.
      case SUCCESS: {
        binding.container.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);

        break;
      }
      case EMPTY: {
        binding.container.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);

        break;

      }
      case FAILED: {

        binding.emptyView.setVisibility(View.GONE);

        binding.container.setVisibility(View.VISIBLE);
        binding.errorView.setText(viewState.getMessage());
        break;
      }

    }


  }



  /**
   * The Unit from RxBinding is ignored; the throws clause matches the Rx consumer signature.
   */
  private void onRetryClicked(Unit unit) throws Exception {
    viewModel.sendRetryEvent();
  }


  public static DepositStatementsFragment newInstance() {
    return new DepositStatementsFragment();
  }

  private void setupList() {

    // The adapter survives view recreation and stays bound to the view model's same list.
    if (adapter == null) {
      adapter = new DepositStatementsAdapter(themeManager, viewModel.getList());
    }


    // A new decoration is added to each newly inflated RecyclerView.
    StickyHeaderDecoration decor = new StickyHeaderDecoration(adapter);

    binding.recyclerView.addItemDecoration(decor);
    binding.recyclerView.setAdapter(adapter);

    viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::showNetworkState);


    // Each pull sends a retry, which reloads the current period; the subscription is registered
    // with unsubscribeOnDestoyView.
    unsubscribeOnDestoyView(RxSwipeRefreshLayout.refreshes(binding.swipeRefresh).subscribe(this::onRetryClicked));
  }




  private void showPeriodDialog() {
    // Does nothing when the fragment is not attached.
    if (!isAdded()) return;

    FragmentManager fragmentManager = getChildFragmentManager();

    // Repeated clicks do not stack a second picker while one is already shown.
    if (fragmentManager.findFragmentByTag(PeriodPickerDialog.TAG) != null) return;

    final PeriodEntity filterPeriod = viewModel.getPeriodLiveData().getValue();

    // The picker opens on the current period, and its range is limited to the default period.
    new PeriodPickerDialog.PeriodPickerDialogBuilder().setPeriod(filterPeriod)
        .setMinMaxRange(viewModel.getDefaultPeriod()).build().show(getChildFragmentManager(), PeriodPickerDialog.TAG);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // The listener is keyed by the dialog tag and tied to this fragment's lifecycle; a null period
    // in the result is ignored.
    getChildFragmentManager()
        .setFragmentResultListener(PeriodPickerDialog.TAG, this, (requestKey, result) -> {
          PeriodEntity periodEntity = (PeriodEntity) result
              .getSerializable(PeriodPickerDialog.RESULT_PERIOD);
          if (periodEntity != null) viewModel.setPeriod(periodEntity);
        });

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    // viewModelFactory must already be injected here.
    viewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(DepositStatementsViewModel.class);

    binding = DataBindingUtil.inflate(inflater,
        R.layout.fragment_deposit_statements, container, false);

    binding.setTm(themeManager);
    binding.setViewModel(viewModel);
    binding.executePendingBindings();

    unsubscribeOnDestoyView(RxView.clicks(binding.startDateText).subscribe(create -> showPeriodDialog()));


    setupList();

    // Updates the start-date label each time the period changes.
    viewModel.getPeriodLiveData().observe(getViewLifecycleOwner(), this::showSelectedPeriod);

    return binding.getRoot();
  }


  @Override public void onResume() {
    super.onResume();
    // Loading starts here, after the view, list and observers exist.
    viewModel.init();
  }
}
