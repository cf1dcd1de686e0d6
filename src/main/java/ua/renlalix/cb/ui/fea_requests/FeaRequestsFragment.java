/*
 * The fragment gets its view models from the injected factory, binds the list, tabs and action
 * panel, and routes every event to a view model or to the router. Tab changes set the listed
 * status, counters arrive over Rx, and adapter clicks or long clicks open or select requests.
 * Results from the request screen are re-registered in each onResume and run through
 * FeaActionViewModel. Every action success exits group mode and reloads the list. The sign flow
 * goes from an action view model event to SmartIdSignDialog and back through onActivityResult.
 */
package ua.renlalix.cb.ui.fea_requests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.navigation2.ProfileAccountRouter;
import app.payment.model.ExchangeDocument;
import app.payment.model.IntentKeys;
import app.payment.model.PaymentStatus;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FeaOrdersBinding;
import ua.renlalix.cb.domain.models.PaymentTypeAll;
import ua.renlalix.cb.domain.models.PaymentTypeError;
import ua.renlalix.cb.domain.models.PaymentTypeInWork;
import ua.renlalix.cb.domain.models.PaymentTypeOnSign;
import ua.renlalix.cb.domain.models.PaymentTypeSaved;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.payments.GroupActionState;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ui.common.TextOrIcon;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsBundle;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsDataMapper;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestSourceData;
import ua.renlalix.cb.ui.fea_request.adapters.ExchangeRequestsAdapter;
import ua.renlalix.cb.ui.fea_request.dialogs.NewExchangeRequestDialog;
import ua.renlalix.cb.ui.fea_request.fragments.ExchangeRequestFragment;
import ua.renlalix.cb.ui.home.navigation.screen.ExchangeRequestScreen;
import ua.renlalix.cb.ui.home.navigation.screen.NewFeaRequestScreen;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.PaymentsCounter;

/**
 * The FEA root's requests tab: the company's exchange requests by status with their counters. A
 * tapped request opens in its own screen, whose actions come back here and run through the action
 * view model; the create button asks for the type of a new request. A long-pressed request is
 * selected, and the action panel then runs the group actions on the selection.
 */
public class FeaRequestsFragment extends BaseFragment {

    // The tab titles and the statuses they list, by tab position.
    private static final int[] TAB_TITLES = {R.string.payments_tab_all, R.string.payments_tab_saved,
            R.string.payments_tab_on_sign, R.string.payments_tab_in_work, R.string.payments_tab_errors};
    /**
     * Must match TAB_TITLES in length and order; the tab position indexes both arrays, and
     * showCounters relies on the same order.
     */
    private static final PaymentStatus[] TAB_STATUSES = {new PaymentTypeAll(), new PaymentTypeSaved(),
            new PaymentTypeOnSign(), new PaymentTypeInWork(), new PaymentTypeError()};

    /**
     * These fields are never assigned here; they must be set before onCreateView, which uses all
     * of them.
     */
    ViewModelProvider.Factory viewModelFactory;
    ExchangeRequestsAdapter adapter;
    ExchangeRequestDetailsDataMapper detailsDataMapper;
    ProfileAccountRouter router;
    ThemeManager theme;

    private FeaOrdersBinding binding;
    private FeaRequestsViewModel viewModel;
    /**
     * Both view models come from the same factory and are scoped to this fragment, so they outlive
     * a recreated view.
     */
    private FeaActionViewModel actionViewModel;

    public static FeaRequestsFragment newInstance() {
        FeaRequestsFragment fragment = new FeaRequestsFragment();
        // An empty arguments bundle; this screen takes no arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog sends the chosen NewFeaRequestType as a serializable under its TAG. The
        // lambda reads viewModel when the result arrives, which can only follow onCreateView,
        // since the dialog is opened from the view's create button.
        getChildFragmentManager().setFragmentResultListener(NewExchangeRequestDialog.TAG, this, (key, result) ->
                router.executeCommand(new NewFeaRequestScreen(viewModel.getCompany(), (NewFeaRequestType) result.getSerializable(NewFeaRequestType.TAG))));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeaRequestsViewModel.class);
        actionViewModel = ViewModelProviders.of(this, viewModelFactory).get(FeaActionViewModel.class);
        binding = FeaOrdersBinding.inflate(inflater, container, false);
        binding.setTm(theme);
        binding.setVm(viewModel);
        // Lets the binding observe LiveData only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The adapter is given the view model before it is attached to the list.
        adapter.setFeaRequestsViewModel(viewModel);
        binding.ordersList.setAdapter(adapter);
        adapter.getClickExchangeRequestEvent().observe(getViewLifecycleOwner(), this::openRequest);
        adapter.getOnClickReloadLiveEvent().observe(getViewLifecycleOwner(), unused -> viewModel.retry());
        viewModel.getOpenRequestEvent().observe(getViewLifecycleOwner(), this::openRequest);
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::renderState);
        // A long press selects the request; the Rx subscription goes to unsubscribeOnDestoyView
        // along with the other view-bound streams.
        unsubscribeOnDestoyView(adapter.getOnLongClickRequestObservable()
                .subscribe(request -> viewModel.selectRequest(request, true)));
        viewModel.getButtonsVM().getGroupAction().observe(getViewLifecycleOwner(), this::renderActionItems);
        binding.actionSelector.setOnSelectActionItemClickListener(this::onActionItemSelected);

        // The tabs are added before the listener, so TabLayout's automatic selection of the first
        // tab does not reach the view model, and the initial status must come from the view model
        // itself.
        for (int title : TAB_TITLES) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewModel.setPaymentType(TAB_STATUSES[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Counters are moved to the main thread because showCounters changes the tab views.
        unsubscribeOnDestoyView(viewModel.getPaymentsCounterObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCounters));

        binding.createButton.setOnClickListener(v -> {
            // The tag check keeps a quick double tap from stacking two type dialogs.
            if (getChildFragmentManager().findFragmentByTag(NewExchangeRequestDialog.TAG) == null) {
                NewExchangeRequestDialog.newInstance().show(getChildFragmentManager(), NewExchangeRequestDialog.TAG);
            }
        });

        // An action done on an opened request or on the selection changes the list.
        actionViewModel.getCopySuccessEvent().observe(getViewLifecycleOwner(), unused -> onActionDone());
        actionViewModel.getSendSuccessEvent().observe(getViewLifecycleOwner(), unused -> onActionDone());
        actionViewModel.getRemoveSuccessEvent().observe(getViewLifecycleOwner(), unused -> onActionDone());
        actionViewModel.getSendFromSignSuccessEvent().observe(getViewLifecycleOwner(), unused -> onActionDone());
        actionViewModel.getRejectSuccessEvent().observe(getViewLifecycleOwner(), unused -> onActionDone());
        actionViewModel.getSignSuccessEvent().observe(getViewLifecycleOwner(), unused -> onActionDone());
        // The sign event carries the documents to sign; the dialog's result comes back in
        // onActivityResult.
        actionViewModel.getOnSignEvent().observe(getViewLifecycleOwner(), this::showSignDialog);
        // The action view model's progress drives the list view model's fullscreen progress, so
        // both share one indicator.
        actionViewModel.getProgressLiveData().observe(getViewLifecycleOwner(), viewModel::setFullscreenProgress);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after onCreateView has registered every observer, so its first emissions are
        // not missed.
        viewModel.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The opened request screen posts its action to the activity's fragments.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_COPY_PAYMENT, this, afterBack(result -> actionViewModel.copyOrder((ExchangeRequest) result.getParcelable(ExchangeRequest.TAG))));
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_EDIT_PAYMENT, this, afterBack(result -> actionViewModel.editOrder((ExchangeRequest) result.getParcelable(ExchangeRequest.TAG))));
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_SEND_PAYMENT, this, afterBack(result -> actionViewModel.sendOrder((ExchangeRequest) result.getParcelable(ExchangeRequest.TAG))));
        // Remove, reject and sign results run at once instead of going through afterBack.
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_REMOVE_PAYMENT, this, (key, result) -> actionViewModel.removeOrder((ExchangeRequest) result.getParcelable(ExchangeRequest.TAG)));
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_SEND_FROM_SIGN, this, afterBack(result -> actionViewModel.sendFromSign((ExchangeRequest) result.getParcelable(ExchangeRequest.TAG))));
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_REJECT_COMPLETE, this, (key, result) -> actionViewModel.handleRejectResult((IntentKeys) result.getParcelable(IntentKeys.KEY)));
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_SIGN_COMPLETE, this, (key, result) -> actionViewModel.handleSignResult((IntentKeys) result.getParcelable(IntentKeys.KEY)));
        // Catches a company switch made while this tab was not resumed.
        viewModel.reloadRequestsIfCompanyChanged();
    }

    // A result arrives while the back navigation's transaction still runs, and the navigator runs
    // pending transactions, so a result whose action may navigate is handed on after it.
    private FragmentResultListener afterBack(Consumer<Bundle> action) {
        // observeOn(mainThread) posts the action to a later pass of the main thread, after the
        // running transaction; unsubscribeOnDestoyView drops a pending action if the view is
        // destroyed first.
        return (key, result) -> unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the sign dialog's target code, as set in showSignDialog.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The sign dialog puts its result under IntentKeys.KEY, which handleSignResult takes,
            // as it does the REQUEST_KEY_SIGN_COMPLETE result.
            actionViewModel.handleSignResult(data.getParcelableExtra(IntentKeys.KEY));
        }
    }

    @Override
    public boolean onAllowBackPressed() {
        return viewModel.onAllowBackPressed();
    }

    private void renderState(ViewState state) {
        // The refresh spinner stops on every state, loading included.
        adapter.setNetworkState(state);
        binding.ordersRefresh.setRefreshing(false);
        binding.emptyView.setVisibility(state.getStatus() == ViewState.Status.EMPTY ? View.VISIBLE : View.GONE);
        // The error layout shows only when loading failed and no requests are held; a failure on
        // top of a loaded list keeps the list visible.
        binding.contentLayout.setVisibility(state.getStatus() == ViewState.Status.FAILED && viewModel.getRequests().isEmpty() ? View.VISIBLE : View.GONE);
        if (state.getStatus() == ViewState.Status.FAILED) {
            // The message is written only on failure, so the error view keeps its last message
            // until the next failure.
            binding.errorView.setText(state.getMessage());
        }
    }

    private void onActionDone() {
        // Selection mode ends before the reload, so the reloaded list is shown without the old
        // selection.
        viewModel.exitGroupMode();
        viewModel.reloadRequests();
    }

    private void renderActionItems(GroupActionState state) {
        List<TextOrIcon> actionItems = new ArrayList<>();
        if (state.canSelectAll()) {
            actionItems.add(new TextOrIcon(R.string.select_all, R.drawable.ic_select_all_items));
        }
        if (state.canUnselectAll()) {
            actionItems.add(new TextOrIcon(R.string.unSelect_all, R.drawable.ic_unselect_all_items));
        }
        // Send and sign share one slot, as on the payments list.
        if (state.canSend()) {
            actionItems.add(new TextOrIcon(R.string.send, R.drawable.ic_action_send, state.canSend()));
        } else {
            actionItems.add(new TextOrIcon(R.string.btn_sing_text, R.drawable.ic_document_action_sign, state.canSign()));
        }
        if (state.canSendToSign()) {
            actionItems.add(new TextOrIcon(R.string.send_for_sign, R.drawable.ic_action_send, state.canSendToSign()));
        }
        if (state.canCopy()) {
            actionItems.add(new TextOrIcon(R.string.copy, R.drawable.ic_document_action_copy, state.canCopy()));
        }
        // Remove is always listed; canRemove only enables or disables it.
        actionItems.add(new TextOrIcon(R.string.remove, R.drawable.ic_document_action_remove, state.canRemove()));
        binding.actionSelector.clearItems();
        binding.actionSelector.addItems(actionItems);
    }

    private void onActionItemSelected(TextOrIcon item) {
        FeaRequestsButtonsViewModel buttonsVM = viewModel.getButtonsVM();
        // The selection is copied first, because select all and unselect all below change the live
        // selection.
        List<ExchangeRequest> selected = new ArrayList<>(viewModel.getSelectedRequests());
        // Actions are matched by their displayed text, so every action label must resolve to a
        // distinct string.
        String text = item.getText(requireContext());
        if (text.equals(getString(R.string.select_all))) {
            // The selection is cleared before select all, so the buttons view model's
            // selectAllItems starts from nothing.
            viewModel.clearSelection();
            buttonsVM.selectAllItems();
            buttonsVM.invalidate();
            viewModel.invalidateGroupMode();
        } else if (text.equals(getString(R.string.unSelect_all))) {
            viewModel.clearSelection();
            buttonsVM.invalidate();
            viewModel.invalidateGroupMode();
        } else if (text.equals(getString(R.string.btn_sing_text))) {
            actionViewModel.checkSignOrders(selected);
        } else if (text.equals(getString(R.string.send))) {
            actionViewModel.sendOrders(selected);
        } else if (text.equals(getString(R.string.send_for_sign))) {
            actionViewModel.sendFromSign(selected);
        } else if (text.equals(getString(R.string.copy))) {
            actionViewModel.copyOrders(selected);
        } else if (text.equals(getString(R.string.remove))) {
            actionViewModel.removeOrders(selected);
        }
    }

    private void showSignDialog(List<? extends ExchangeDocument> signedData) {
        // A sign event after the fragment is detached is dropped, and the tag check stops a second
        // dialog from opening.
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            if (fm.findFragmentByTag(SmartIdSignDialog.TAG) == null) {
                SmartIdSignDialog dialog = new SmartIdSignDialog.ArgsBuilder<>()
                        .setSignedData(new ArrayList<>(signedData))
                        .setStamp(false)
                        .build();
                // Target code 2 is the code that onActivityResult checks to route the result back.
                dialog.setTargetFragment(this, 2);
                dialog.show(fm, SmartIdSignDialog.TAG);
            }
        }
    }

    private void showCounters(PaymentsCounter counter) {
        // The -1 keeps the All tab without a number. For example, with saved = 3, tab 1 reads its
        // title, a space and 3, while a zero count shows the bare title.
        int[] counts = {-1, counter.getSaved(), counter.getForSign(), counter.getInWork(), counter.getError()};
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(counts[i] > 0 ? getString(TAB_TITLES[i]) + " " + counts[i] : getString(TAB_TITLES[i]));
            }
        }
    }

    private void openRequest(ExchangeRequest request) {
        // The rates come from the LiveData's current value, which is null until the LiveData has
        // been given a value.
        ExchangeRequestSourceData sourceData = new ExchangeRequestSourceData(viewModel.getCompany(), request,
                viewModel.getFeaExchangeRatesEntity().getValue());
        router.executeCommand(new ExchangeRequestScreen(
                ExchangeRequestDetailsBundle.createBundleByExchangeRequestDetails(detailsDataMapper.map(sourceData))));
    }
}
