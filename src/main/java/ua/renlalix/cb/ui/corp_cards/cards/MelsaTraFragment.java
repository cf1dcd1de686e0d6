/*
 * Shows the paged cards of the corporate chosen through a view model shared with the parent
 * fragment. onCreateView wires adapters and Rx subscriptions in bindViews before it initialises
 * CardsViewModel, so the list observer is attached when the first page list appears. While
 * resumed, the fragment relays the shared corporate and card type into CardsViewModel and reacts
 * to the state of the corporates load. It observes the cards' initial load state only after
 * corporates load successfully. Swipe refresh and the add button reload the whole list, while the
 * footer's retry reloads only the failed page.
 */
package ua.renlalix.cb.ui.corp_cards.cards;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ConcatAdapter;

import app.navigation2.ProfileAccountRouter;

import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;
import ua.renlalix.cb.databinding.CardsFragmentBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.recycler.adapters.LoadStateAdapter;
import ua.renlalix.cb.presentation.utils.LayoutUtils;
import ua.renlalix.cb.ui.corp_cards.MelsaTraSharedViewModel;
import ua.renlalix.cb.ui.corp_cards.cards.paging.MelsaTraAdapter;

import ui.corp_cards.card_dialog.CorporateCardScreen;

import errors.ConnectionException;

import recycler.provider.RecyclerViewProvider;

import io.reactivex.Single;

import kotlin.Unit;

import androidx.paging.PagedList;

public class MelsaTraFragment extends BaseFragment implements RecyclerViewProvider {

    /**
     * Package-private so the members injector can assign them; viewModelFactory, tm and both
     * adapters must be set before onCreateView uses them.
     */
    ViewModelProvider.Factory viewModelFactory;
    ThemeManager tm;
    ProfileAccountRouter router;
    MelsaTraAdapter pagingController;
    LoadStateAdapter networkStateAdapter;

    private CardsFragmentBinding binding;
    private CardsViewModel viewModel;
    private MelsaTraSharedViewModel sharedViewModel;

    public static MelsaTraFragment newInstance() {
        Bundle args = new Bundle();
        MelsaTraFragment fragment = new MelsaTraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The card view model is scoped to this fragment, the shared one to the parent;
        // requireParentFragment throws if the fragment is not hosted inside another fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CardsViewModel.class);
        sharedViewModel = ViewModelProviders.of(requireParentFragment()).get(MelsaTraSharedViewModel.class);
        binding = CardsFragmentBinding.inflate(inflater, container, false);
        binding.setCardsViewModel(viewModel);
        binding.setTm(tm);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        bindViews();
        // Runs after bindViews so the paged list and pagination-state observers already exist when
        // the view model starts emitting.
        viewModel.init();
        return binding.getRoot();
    }

    @Override public void onResume() {
        super.onResume();
        // Observing in onResume and removing in onPause means every resume redelivers the latest
        // corporate, type and state; repeated equal corporates and types are filtered in the view
        // model.
        sharedViewModel.getLoadCorporatesNetworkStateLiveData().observe(getViewLifecycleOwner(), this::onLoadCorporatesStateChanged);
        sharedViewModel.getCorporateEntityLiveData().observe(getViewLifecycleOwner(), this::onCorporateChanged);
        sharedViewModel.getShowCardsTypeLiveData().observe(getViewLifecycleOwner(), this::onShowCardsTypeChanged);
    }

    @Override public void onPause() {
        super.onPause();
        sharedViewModel.getLoadCorporatesNetworkStateLiveData().removeObservers(getViewLifecycleOwner());
        sharedViewModel.getCorporateEntityLiveData().removeObservers(getViewLifecycleOwner());
        sharedViewModel.getShowCardsTypeLiveData().removeObservers(getViewLifecycleOwner());
    }

    private void onLoadCorporatesStateChanged(ViewState viewState) {
        // Refresh starts enabled only for SUCCESS; the RUNNING branch enables it again below so
        // its spinner can show.
        binding.refreshLayout.setEnabled(viewState.getStatus() == ViewState.Status.SUCCESS);
        switch (viewState.getStatus()) {
            case RUNNING:
                sharedViewModel.setCardsCount(0);
                // The stored initial state is reset to RUNNING with a null summary and its
                // observer detached, so a later SUCCESS re-observes RUNNING rather than a stale
                // result from the previous corporate.
                viewModel.setInitialLoadStateWorkAround();
                viewModel.getInitialLoadStateLiveData().removeObservers(getViewLifecycleOwner());
                binding.refreshLayout.setRefreshing(true);
                binding.refreshLayout.setEnabled(true);
                binding.cardsRecycler.setVisibility(View.INVISIBLE);
                updateListVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                break;
            case EMPTY:
                sharedViewModel.setCardsCount(0);
                viewModel.getInitialLoadStateLiveData().removeObservers(getViewLifecycleOwner());
                binding.refreshLayout.setRefreshing(false);
                binding.refreshLayout.setEnabled(false);
                binding.cardsRecycler.setVisibility(View.INVISIBLE);
                updateListVisibility(View.GONE);
                binding.emptyView.setText(R.string.corp_empty_list);
                binding.emptyView.setVisibility(View.VISIBLE);
                break;

            case FAILED:
                sharedViewModel.setCardsCount(0);
                viewModel.getInitialLoadStateLiveData().removeObservers(getViewLifecycleOwner());
                binding.refreshLayout.setRefreshing(false);
                binding.refreshLayout.setEnabled(false);
                binding.cardsRecycler.setVisibility(View.INVISIBLE);
                updateListVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                break;

            case SUCCESS:
                binding.refreshLayout.setEnabled(true);
                // LiveData delivers the current value at once, so the current card state is
                // rendered as soon as corporates succeed.
                viewModel.getInitialLoadStateLiveData().observe(getViewLifecycleOwner(), this::renderInitialLoadState);
                break;
        }
    }

    /**
     * first is the state and second the summary; only SUCCESS reads the summary, which the RUNNING
     * workaround leaves null.
     */
    private void renderInitialLoadState(Pair<ViewState, MelsaTraSummaryEntity> viewState) {
        binding.refreshLayout.setRefreshing(viewState.first.getStatus() == ViewState.Status.RUNNING);
        // Any change in the initial load clears the pagination footer state.
        networkStateAdapter.setNetworkState(null);
        switch (viewState.first.getStatus()) {
            case RUNNING:
                sharedViewModel.setCardsCount(0);
                binding.cardsRecycler.setVisibility(View.INVISIBLE);
                updateListVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                break;

            case EMPTY:
                sharedViewModel.setCardsCount(0);
                binding.cardsRecycler.setVisibility(View.INVISIBLE);
                updateListVisibility(View.GONE);
                binding.emptyView.setText(R.string.empty_cards_list);
                binding.emptyView.setVisibility(View.VISIBLE);
                break;

            case FAILED:
                sharedViewModel.setCardsCount(0);
                binding.cardsRecycler.setVisibility(View.INVISIBLE);
                binding.errorView.setText(viewState.first.getMessage());
                updateListVisibility(View.VISIBLE);
                // The add button is wired to a full reload; it is hidden for connection failures
                // and shown for other errors.
                if (viewState.first.getThrowable() instanceof ConnectionException) {
                    binding.addButton.setVisibility(View.GONE);
                } else {
                    binding.addButton.setVisibility(View.VISIBLE);
                }
                binding.emptyView.setVisibility(View.GONE);
                break;

            case SUCCESS:
                MelsaTraSummaryEntity summary = viewState.second;
                // getCardsTotalCount feeds the shared cards count; every other state resets that
                // count to 0.
                sharedViewModel.setCardsCount(summary.getCardsTotalCount());
                //noinspection ConstantConditions
                binding.cardsRecycler.setVisibility(View.VISIBLE);
                updateListVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Acts only on a real change, so repeated states do not recompute the error view's top
     * padding.
     */
    private void updateListVisibility(int visibility) {
        if (binding.cardsContainer.getVisibility() != visibility) {
            binding.cardsContainer.setVisibility(visibility);
            LayoutUtils.adjustTextTopPadding(binding.refreshLayout,
                    binding.cardsContainer,
                    binding.errorView,
                    binding.errorView.calculateTopPadding(requireContext()));
        }
    }

    private void bindViews() {
        // Debounced by 200 ms, so a quick burst of retry taps leads to one page retry.
        unsubscribeOnDestoyView(networkStateAdapter.retryClicks()
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribe(this::onPaginationRetry));

        viewModel.getPagedListLiveData().observe(getViewLifecycleOwner(), this::onPagedListChanged);
        viewModel.getPaginatedLoadStateLiveData().observe(getViewLifecycleOwner(), this::onPaginatedLoadStateChanged);

        unsubscribeOnDestoyView(pagingController.getCardClicks().subscribe(this::onCardClicked));
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout.refreshes(binding.refreshLayout).subscribe(this::onSwipeRefresh));
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.addButton).subscribe(this::onRetryButtonClick));

        // ConcatAdapter puts the load-state rows after the card rows.
        binding.cardsRecycler.setAdapter(new ConcatAdapter(pagingController, networkStateAdapter));
    }

    private void onPaginatedLoadStateChanged(ViewState viewState) {
        networkStateAdapter.setNetworkState(viewState);
        if (viewState.getStatus() == ViewState.Status.FAILED) {
            // After a failed page load, it waits 200 ms on the computation scheduler, then scrolls
            // on the main thread to the last row of the combined adapter.
            unsubscribeOnDestoyView(Single.timer(200, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::scrollToLastItem));
        }
    }

    private void onPagedListChanged(PagedList<CorporateCardEntity> entities) {
        // The corporate is set before the list is submitted, so rows bound from the new list see
        // the current corporate.
        pagingController.setCorporateEntity(viewModel.getCorporate());
        pagingController.submitList(entities);
    }

    private void onCorporateChanged(CorporateEntity entity) {
        viewModel.setCorporate(entity);
    }

    private void onShowCardsTypeChanged(ShowCardsType showCardsType) {
        viewModel.setShowCardsType(showCardsType);
    }

    private void onSwipeRefresh(Unit clickEvent) throws Exception {
        viewModel.reloadData();
    }

    private void onRetryButtonClick(Unit clickEvent) throws Exception {
        viewModel.reloadData();
    }

    private void onPaginationRetry(Boolean aBoolean) throws Exception {
        viewModel.retryPagination();
    }

    private void onCardClicked(CorporateCardEntity card) {
        CorporateEntity corporate = viewModel.getCorporate();
        // Clicks are ignored while no corporate is selected.
        if (corporate != null) {
            router.executeCommand(new CorporateCardScreen(corporate, card));
        }
    }

    private void scrollToLastItem(Long aLong) throws Exception {
        // The count includes the load-state rows; at 0 there is no row, so the scroll is skipped.
        int lastPosition = binding.cardsRecycler.getAdapter().getItemCount();
        if (lastPosition > 0) {
            binding.cardsRecycler.scrollToPosition(lastPosition - 1);
        }
    }

    @Override
    public RecyclerView provideRecyclerView() {
        // Valid only after onCreateView has created the binding.
        return binding.cardsRecycler;
    }
}
