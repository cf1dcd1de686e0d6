/*
 * Runs the screen where the user reorders payments tabs, moves them between the enabled and
 * disabled sections, and then saves the order. onCreateView connects the adapter to the shared tab
 * store and builds an ItemTouchHelper whose callback asks the store which moves are allowed and
 * then applies them; it also subscribes to the view model. onViewCreated then starts the view
 * model. Loaded tabs replace the store contents, and drags change the store in place. Save sends
 * the store's current list to the view model and returns to the previous screen once the save
 * completes.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import events.EventBus;
import ua.renlalix.cb.utils.rest.models.Message;

import app.res.StringIds;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import subjects.SerializedPublishSubject;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.PaymentsTab;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.databinding.FragmentPaymentsTabSettingsBinding;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import recycler.decoration.SpacingDecoration;
import payments.PaymentsTabsStore;

public class PaymentsTabFragment extends BaseFragment {

    /**
     * Emits after each applied move; observeTabChanges debounces it to refresh the header counts.
     */
    private final SerializedPublishSubject<Boolean> orderChangedSubject = SerializedPublishSubject.create();
    /**
     * Carries limit warnings from canDropOver, which can fire many times during a single drag.
     */
    private final SerializedPublishSubject<String> limitMessageSubject = SerializedPublishSubject.create();

    /**
     * Set by PaymentsTabFragment_MembersInjector; onCreateView reads all five injected fields, so
     * injection has to happen before it runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    PaymentsTabAdapter adapter;
    ThemeManager theme;
    EventBus router;
    PaymentsTabsStore tabStore;

    private PaymentsTabViewModel viewModel;
    private FragmentPaymentsTabSettingsBinding binding;

    public static PaymentsTabFragment newInstance() {
        Bundle args = new Bundle();
        PaymentsTabFragment fragment = new PaymentsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPaymentsTabSettingsBinding.inflate(inflater, container, false);
        binding.setTm(theme);
        binding.executePendingBindings();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentsTabViewModel.class);

        binding.titleView.setOnTitleViewItemClickListener(this::handleTitleClick);
        // The adapter shows the list the store returns, so later changes made through the store
        // are what appears on screen.
        adapter.setTabs(tabStore.getTabs());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacingDecoration(requireContext()));

        // throttleFirst keeps only the first warning in any 2 second window, so a drag that hovers
        // over blocked targets shows one message instead of one for every canDropOver call.
        unsubscribeOnDestoyView(limitMessageSubject
                .throttleFirst(2, TimeUnit.SECONDS)
                .map(PaymentsTabFragment::createWarningMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMessage));

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView,
                                 RecyclerView.ViewHolder viewHolder) {
                        // Fixed items return 0 flags, so headers can never be picked up and
                        // dragged.
                        PaymentsTab tab = tabStore.getTab(viewHolder.getAbsoluteAdapterPosition());
                        if (tab.isMovable()) {
                            return super.getMovementFlags(recyclerView, viewHolder);
                        } else {
                            return 0;
                        }
                    }

                    @Override
                    public boolean canDropOver(RecyclerView recyclerView,
                                     RecyclerView.ViewHolder source,
                                     RecyclerView.ViewHolder target) {

                        // Position 0 is the enabled-section header and is never a valid drop
                        // target; any other target is accepted only when the store's canMove
                        // agrees.
                        if (target.getAbsoluteAdapterPosition() != 0 && tabStore.canMove(source.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition())) {
                            return super.canDropOver(recyclerView, source, target);
                        } else {
                            // Warns only when the refusal comes from the limit of 5 enabled tabs,
                            // not when the target is the top header.
                            if (target.getAbsoluteAdapterPosition() != 0 && tabStore.getEnabledCount() == 5) {
                                limitMessageSubject.onNext(getString(StringIds.payment_tabs_limit_message, 5));
                            }
                            return false;
                        }
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                      RecyclerView.ViewHolder viewHolder,
                                      RecyclerView.ViewHolder target) {
                        int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                        int toPosition = target.getAbsoluteAdapterPosition();

                        // The store is changed first and the adapter notified second, because the
                        // adapter reads the same list. For example, with [header, A, B, header,
                        // C], dragging C from 4 onto 3 enables C and yields [header, A, B, C,
                        // header].
                        tabStore.move(fromPosition, toPosition);
                        adapter.notifyItemMoved(fromPosition, toPosition);
                        orderChangedSubject.onNext(true);
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    }
                });
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // Passes the adapter's touch-down events to the helper, so pressing a row's start image
        // begins that row's drag immediately.
        unsubscribeOnDestoyView(adapter.getDragStartObservable().subscribe(itemTouchHelper::startDrag));
        binding.button.setOnClickListener(this::onSaveClicked);
        subscribeViewModel();
        observeTabChanges();

        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::renderNetworkState);
        viewModel.getLoadNetworkState().observe(getViewLifecycleOwner(), this::renderLoadState);
        binding.swipeRefresh.setOnRefreshListener(this::onRetryRefresh);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the view model after onCreateView has registered all of its observers.
        viewModel.init();
    }

    private void subscribeViewModel() {
        viewModel.getTabs().observe(getViewLifecycleOwner(), this::onTabsLoaded);
        unsubscribeOnDestoyView(viewModel.getCompleteSaveObservable().subscribe(this::onTabsSaved));
    }

    // Refreshes the fixed header items once the number of enabled tabs changes after a drag
    private void observeTabChanges() {
        // The AtomicInteger is a mutable holder that both lambdas can capture; it starts at the
        // enabled count the store reports when the view is built.
        AtomicInteger tabSizeCash = new AtomicInteger(tabStore.getEnabledCount());

        // debounce waits until 50 ms pass with no move, so a fast drag across several rows
        // triggers at most one refresh once it settles. Results are moved to the main thread
        // because adapter notifications must run there.
        unsubscribeOnDestoyView(orderChangedSubject
                .debounce(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tabOrderChanged -> hasTabCountChanged(tabSizeCash, tabOrderChanged))
                .subscribe(tabOrderChanged -> notifyUnmovableItems(tabSizeCash, tabOrderChanged)));
    }

    private boolean hasTabCountChanged(AtomicInteger tabSizeCash, Boolean tabOrderChanged) throws Exception {
        return tabStore.getEnabledCount() != tabSizeCash.get();
    }

    /**
     * Updates the cache first, then redraws only the fixed items, since their header texts show
     * the counts. Example: dragging a tab up across the second header raises the enabled count
     * from 3 to 4, the filter passes, and both headers rebind with the new numbers.
     */
    private void notifyUnmovableItems(AtomicInteger tabSizeCash, Boolean source) throws Exception {
        tabSizeCash.set(tabStore.getEnabledCount());
        List<PaymentsTab> tabs = tabStore.getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            if (!tabs.get(i).isMovable()) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void onTabsLoaded(List<PaymentsTab> tabs) {
        tabStore.setTabs(tabs);
        // A whole-list refresh is needed because the store's setTabs replaces the contents that
        // the adapter already holds.
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves the screen once both the save and the follow-up fetch have succeeded; the returned
     * list is not used.
     */
    private void onTabsSaved(List<PaymentsTab> tabs) throws Exception {
        requireActivity().onBackPressed();
    }

    private void renderLoadState(ViewState viewState) {
        binding.swipeRefresh.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
    }

    private void onRetryRefresh() {
        viewModel.sendRetryEvent();
    }

    private void renderNetworkState(ViewState viewState) {
        // The Save button stays disabled while a save is running, so the same save cannot be sent
        // twice.
        if (viewState.getStatus() == ViewState.Status.RUNNING) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.button.setEnabled(false);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.button.setEnabled(true);
        }
    }

    private void onSaveClicked(View view) {
        viewModel.saveTabs(tabStore.getTabs());
    }

    private void showMessage(Message message) throws Exception {
        router.showMessage(message);
    }

    private static Message createWarningMessage(String title) throws Exception {
        return new Message(title, Message.Type.WARNING);
    }

    private void handleTitleClick(TitleViewItem titleViewItem) {
        String text = titleViewItem.getText(requireContext());
        // Only a title item whose text is exactly "menu" navigates back.
        if ("menu".equals(text)) {
            requireActivity().onBackPressed();
        }
    }

}
