/*
 * Shows a paged list of card statement entries for a selected period, with a period picker,
 * pull-to-refresh, a reload button and a retry row for failed page loads. onCreateView gets the
 * view model from the injected factory, binds the layout, and wires live-data observers and
 * RxBinding streams, passing every Rx subscription to unsubscribeOnDestoyView. Data flows from the
 * view model's live data (period, paged list, initial and pagination load states) into the views.
 * User actions flow back as init, reloadData, retryPagination and setPeriod calls. The injected
 * fields must be set before onCreateView, and onResume registers the picker result listener before
 * calling init.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.statement;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ConcatAdapter;

import cardstatement.StatementAdapter;

import recycler.decoration.FirstItemSpacingDecoration;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.databinding.FragmentRaltaTiaStatementsBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.presentation.core.recycler.adapters.LoadStateAdapter;
import ua.renlalix.cb.presentation.utils.LayoutUtils;

import io.reactivex.Single;

import app.util.PeriodUtils;

import kotlin.Unit;

import androidx.paging.PagedList;

public class CardStatementsFragment extends BaseFragment {

    /**
     * The four package-private fields below are assigned by
     * CardStatementsFragment_MembersInjector; onCreateView reads all four, so they must be set
     * before it runs.
     */
    ThemeManager themeModel;
    ViewModelProvider.Factory viewModelFactory;
    StatementAdapter pagedAdapter;
    LoadStateAdapter networkStateAdapter;

    /**
     * Both are assigned in onCreateView, and every other method here uses them without a null
     * check, so none may run before the view is created.
     */
    private CorporateCardStatementsViewModel viewModel;
    private FragmentRaltaTiaStatementsBinding binding;


    /**
     * Nothing is put in the bundle; the account and period shown are read from the view model
     * instead.
     */
    public static CardStatementsFragment newInstance() {
        Bundle args = new Bundle();
        CardStatementsFragment fragment = new CardStatementsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment rather than its view, so the same view model instance comes back
        // when the view is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CorporateCardStatementsViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_corp_cards_statements, container, false);
        binding.setTm(themeModel);
        binding.setViewModel(viewModel);
        // Flushes the theme and view model bindings now; setLifecycleOwner on the next line then
        // lets live-data expressions in the layout refresh themselves.
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // Set once from the view model; unlike the period, the account text is not observed and
        // will not follow later changes.
        binding.accountView.setText(viewModel.getCorporateEntity().getAccount());

        viewModel.getPeriodLiveData().observe(getViewLifecycleOwner(), this::showPeriod);
        // Each click on the period view asks to open the picker; showPeriodDialog itself stops a
        // second one from opening.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.periodView)
                .subscribe(clickEvent -> showPeriodDialog()));


        observeViewModel();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens on the child fragment manager under PeriodPickerDialog.TAG, the same manager and
        // key that showPeriodDialog uses. Registering again on each resume replaces the previous
        // listener for that key, and the view lifecycle owner removes it when the view is
        // destroyed.
        getChildFragmentManager().setFragmentResultListener(PeriodPickerDialog.TAG, getViewLifecycleOwner(), this::onPeriodSelected);
        // Runs on every resume, not only the first, and only after the result listener is in
        // place.
        viewModel.init();
    }

    private void showPeriod(PeriodEntity periodEntity) {
        String period = PeriodUtils.format(periodEntity);
        binding.periodView.setText(period);
    }

    private void observeViewModel() {

        // The decoration is given pagedAdapter itself, not the concatenated adapter set at the end
        // of this method.
        binding.recyclerView.addItemDecoration(new FirstItemSpacingDecoration(pagedAdapter));

        viewModel.getPagedListLiveData().observe(getViewLifecycleOwner(), this::submitPagedList);
        viewModel.getPaginatedLoadStateLiveData().observe(getViewLifecycleOwner(), this::onPaginationStateChanged);
        // Debounce turns a burst of retry clicks into one retryPagination call: clicks at 0, 100
        // and 150 ms give a single call about 200 ms after the last one, at 350 ms.
        unsubscribeOnDestoyView(networkStateAdapter.retryClicks()
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribe(this::onRetryPagination));

        // The initial load state drives the swipe spinner, contentView and the error layout; see
        // onInitialLoadStateChanged.
        viewModel.getInitialLoadStateLiveData().observe(getViewLifecycleOwner(), this::onInitialLoadStateChanged);
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout.refreshes(binding.swipeRefresh)
                .subscribe(this::onSwipeRefresh));
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.reloadButton)
                .subscribe(this::onReloadClick));

        // Statements come first and the rows from networkStateAdapter are appended after them, so
        // the scroll in onPaginationStateChanged lands at the end of the combined list.
        binding.recyclerView.setAdapter(new ConcatAdapter(pagedAdapter, networkStateAdapter));
    }

    private void onReloadClick(Unit clickEvent) throws Exception {
        viewModel.reloadData();
    }

    private void onSwipeRefresh(Unit clickEvent) throws Exception {
        viewModel.reloadData();
    }

    /**
     * Only the first element of the pair is read. Each state clears the footer state and shows the
     * spinner only while RUNNING. contentView is visible only for EMPTY, and the error layout,
     * with the state's message, only for FAILED. Any other status leaves both visibilities
     * unchanged.
     */
    private void onInitialLoadStateChanged(Pair<ViewState, ?> viewStatePair) {
        ViewState initialState = viewStatePair.first;
        networkStateAdapter.setNetworkState(null);
        binding.swipeRefresh.setRefreshing(initialState.getStatus() == ViewState.Status.RUNNING);
        switch (initialState.getStatus()) {
            case RUNNING:
            case SUCCESS:
                binding.contentView.setVisibility(View.GONE);
                setErrorVisibility(View.GONE);
                break;
            case EMPTY:
                binding.contentView.setVisibility(View.VISIBLE);
                setErrorVisibility(View.GONE);
                break;
            case FAILED:
                binding.contentView.setVisibility(View.GONE);
                binding.errorText.setText(initialState.getMessage());
                setErrorVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The Boolean from retryClicks is ignored; each debounced click simply asks the view model to
     * retry.
     */
    private void onRetryPagination(Boolean o) throws Exception {
        viewModel.retryPagination();
    }

    /**
     * Does nothing when the visibility already matches, so the padding adjustment runs only on a
     * real GONE/VISIBLE change, not on every state update.
     */
    private void setErrorVisibility(int visibility) {
        if (binding.errorLayout.getVisibility() != visibility) {
            binding.errorLayout.setVisibility(visibility);
            LayoutUtils.adjustTextTopPadding(
                    binding.swipeRefresh,
                    binding.errorLayout,
                    binding.errorText,
                    binding.errorText.getTopPadding(requireContext())
            );
        }
    }

    private void onPaginationStateChanged(ViewState networkState) {
        networkStateAdapter.setNetworkState(networkState);
        if (networkState.getStatus() == ViewState.Status.FAILED) {
            // Shortly after a failed page load, scroll to the last item
            unsubscribeOnDestoyView(Single.timer(200, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Counts all rows of the ConcatAdapter, including any from
                        // networkStateAdapter; with 20 rows it scrolls to position 19, and with
                        // none it does nothing.
                        int position = binding.recyclerView.getAdapter().getItemCount();
                        if (position > 0) {
                            binding.recyclerView.scrollToPosition(position - 1);
                        }
                    }));
        }
    }


    private void submitPagedList(PagedList pagedList) {
        pagedAdapter.submitList(pagedList);
    }


    private void showPeriodDialog() {
        if (isAdded()) {
            // Skips opening when a picker with this tag already exists in the child manager, so a
            // quick double click shows only one dialog.
            if (getChildFragmentManager().findFragmentByTag(PeriodPickerDialog.TAG) == null) {
                // Throws NullPointerException when the period live data has no value yet; the
                // picker opens on the current period and is bounded by viewModel.getMaxDate().
                PeriodEntity period = Objects.requireNonNull(viewModel.getPeriodLiveData().getValue());


                new PeriodPickerDialog.PeriodPickerDialogBuilder()
                        .setSelectedPeriod(period)
                        .setMaxDate(viewModel.getMaxDate())
                        .build()
                        .show(getChildFragmentManager(), PeriodPickerDialog.TAG);
            }
        }
    }

    private void onPeriodSelected(String requestKey, Bundle bundle) {
        // A bundle without a RESULT_PERIOD entry yields null and is ignored, leaving the current
        // period unchanged.
        PeriodEntity period = (PeriodEntity) bundle.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        if (period != null) {
            viewModel.setPeriod(period);
        }
    }
}
