/*
 * Search screen for currency exchange requests. It shows paged results from
 * SearchCurrencyExchangeViewModel in the injected ExchangeRequestsAdapter and loads the next page
 * as the list nears its end. Row clicks open request details. Actions such as copy, edit, send,
 * remove, sign and reject come back as fragment results and are forwarded to FeaActionViewModel,
 * and each success event from it reloads the search. Order matters: actionViewModel is created in
 * onCreateView, result listeners are registered in onResume, and LiveData observers and Rx
 * subscriptions are tied to the view in onViewCreated.
 */
package ua.renlalix.cb.ui.search_currency_exchange_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.decoration.FirstItemSpacingDecoration;

import app.payment.model.ExchangeDocument;
import app.payment.model.IntentKeys;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionData;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsBundle;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsData;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsDataMapper;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestSourceData;
import ua.renlalix.cb.ui.fea_request.adapters.ExchangeRequestsAdapter;
import ua.renlalix.cb.ui.fea_request.fragments.ExchangeRequestFragment;
import ua.renlalix.cb.ui.fea_requests.FeaActionViewModel;
import ua.renlalix.cb.ui.home.navigation.screen.ExchangeRequestScreen;
import ua.renlalix.cb.ui.search_fragment.SearchFragment;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchCurrencyExchangeFragment extends
        SearchFragment<SearchCurrencyExchangeViewModel, ExchangeRequestsAdapter> {

    ExchangeRequestsAdapter adapter;
    protected SessionData sessionData;
    ExchangeRequestDetailsDataMapper detailsDataMapper;

    /**
     * Request key that links the edit-confirmation dialog in showEditDialog to onEditDialogResult.
     * Both use the child fragment manager, so the listener for this key is registered there and
     * not on the parent.
     */
    private static final String EDIT_ORDER_REQUEST_KEY = TAG + ":dlg_edit_order_req_code";

    /**
     * Puts the company under Company.TAG in the arguments, so the fragment can be rebuilt from its
     * arguments.
     */
    public static SearchCurrencyExchangeFragment newInstance(Company company) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        SearchCurrencyExchangeFragment fragment = new SearchCurrencyExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the actions on a single request, apart from the search view model. Its events drive
     * the dialogs and the reloads.
     */
    private FeaActionViewModel actionViewModel;

    @Override
    protected int getIllustrationRes() {
        // The list illustration follows the current theme, with a separate drawable for the green
        // theme.
        return themeManager.getCurrentTheme().isGreen() ? R.drawable.ic_currency_green : R.drawable.ic_currency;
    }

    @Override
    protected SearchCurrencyExchangeViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(SearchCurrencyExchangeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the view is built, so it exists when onViewCreated registers observers on it.
        actionViewModel = ViewModelProviders.of(this, viewModelFactory).get(FeaActionViewModel.class);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the target request code that showSignDialog gives the sign
        // dialog. Only an OK result is forwarded, and cancellations are dropped.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                IntentKeys intentKeys = data.getParcelableExtra(IntentKeys.KEY);
                actionViewModel.handleSignResult(intentKeys);
            }
        }
    }

    /**
     * Shows the sign dialog for the documents that FeaActionViewModel asks to sign. The list is
     * copied into an ArrayList for the builder. The tag check keeps a second dialog from opening
     * while one is already in the parent fragment manager. The dialog's result returns through
     * onActivityResult with request code 2.
     */
    private void showSignDialog(List<? extends ExchangeDocument> signedData) {
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            if (fm.findFragmentByTag(SmartIdSignDialog.TAG) == null) {
                SmartIdSignDialog dialog = new SmartIdSignDialog.ArgsBuilder<>()
                        .setSignedData(new ArrayList<>(signedData))
                        .setStamp(false)
                        .build();
                dialog.setTargetFragment(this, 2);
                dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
            }
        }
    }

    /**
     * Result of the edit-confirmation dialog from showEditDialog. It acts only when the result
     * code is 0 and the attached document is an ExchangeRequest. Any other code or document type
     * is ignored.
     */
    private void onEditDialogResult(String requestKey, Bundle bundle) {
        int result = bundle.getInt(MessageDialogFragment.RESULT_KEY);
        if (result == 0) {
            ExchangeDocument data = bundle.getParcelable(MessageDialogFragment.ARG_DATA);
            if (data instanceof ExchangeRequest) {
                ExchangeRequest exchangeRequest = (ExchangeRequest) data;
                actionViewModel.editOrder(exchangeRequest);
            }
        }
    }

    /**
     * Registering with this fragment as lifecycle owner ties each listener to its lifecycle. A
     * later registration for the same key replaces the earlier one, so repeated resumes do not
     * stack listeners.
     */
    @Override
    public void onResume() {
        super.onResume();
        getChildFragmentManager().setFragmentResultListener(EDIT_ORDER_REQUEST_KEY, this, this::onEditDialogResult);
        FragmentManager fm = getParentFragmentManager();
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_COPY_PAYMENT, this, this::onCopyPaymentResult);
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_EDIT_PAYMENT, this, this::onEditPaymentResult);
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_SEND_PAYMENT, this, this::onSendPaymentResult);
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_REMOVE_PAYMENT, this, this::onRemovePaymentResult);
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_SEND_FROM_SIGN, this, this::onSendFromSignResult);
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_REJECT_COMPLETE, this, this::onRejectResult);
        fm.setFragmentResultListener(ExchangeRequestFragment.REQUEST_KEY_SIGN_COMPLETE, this, this::onSignResult);
    }

    /**
     * Each result handler below wraps the bundle in a Single delivered on the main thread.
     * unsubscribeOnDestoyView drops the subscription with the view, so no view model call runs
     * after the view is gone.
     */
    private void onSignResult(String s, Bundle bundle) {
        unsubscribeOnDestoyView(Single.just(bundle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSignResult));
    }

    /**
     * Same sign-result path as onActivityResult, here for results that arrive as fragment results.
     */
    private void handleSignResult(Bundle bundle) throws Exception {
        IntentKeys intentKeys = bundle.getParcelable(IntentKeys.KEY);
        actionViewModel.handleSignResult(intentKeys);
    }

    private void onRejectResult(String s, Bundle bundle) {
        unsubscribeOnDestoyView(Single.just(bundle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRejectResult));
    }

    private void handleRejectResult(Bundle bundle) throws Exception {
        IntentKeys intentData = bundle.getParcelable(IntentKeys.KEY);
        actionViewModel.handleRejectResult(intentData);
    }

    private void onSendFromSignResult(String s, Bundle bundle) {
        unsubscribeOnDestoyView(Single.just(bundle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendFromSign));

    }

    /**
     * The request travels in the bundle under ExchangeRequest.TAG. The same key is read by
     * removeOrder, sendOrder, editOrder and copyOrder.
     */
    private void sendFromSign(Bundle bundle) throws Exception {
        ExchangeRequest exchangeRequest = bundle.getParcelable(ExchangeRequest.TAG);
        actionViewModel.sendFromSign(exchangeRequest);
    }

    private void onRemovePaymentResult(String s, Bundle bundle) {
        unsubscribeOnDestoyView(Single.just(bundle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::removeOrder));
    }

    private void removeOrder(Bundle bundle) throws Exception {
        ExchangeRequest exchangeRequest = bundle.getParcelable(ExchangeRequest.TAG);
        actionViewModel.removeOrder(exchangeRequest);
    }

    private void onSendPaymentResult(String s, Bundle bundle) {
        unsubscribeOnDestoyView(Single.just(bundle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendOrder));
    }

    private void sendOrder(Bundle bundle) throws Exception {
        ExchangeRequest exchangeRequest = bundle.getParcelable(ExchangeRequest.TAG);
        actionViewModel.sendOrder(exchangeRequest);
    }

    private void onEditPaymentResult(String s, Bundle bundle) {
        unsubscribeOnDestoyView(Single.just(bundle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::editOrder));
    }

    private void editOrder(Bundle bundle) throws Exception {
        ExchangeRequest data = bundle.getParcelable(ExchangeRequest.TAG);
        // Only the edit path skips a bundle without a request. The other handlers pass the value
        // on even when it is null.
        if (data != null) {
            actionViewModel.editOrder(data);
        }
    }

    private void onCopyPaymentResult(String s, Bundle bundle) {
        unsubscribeOnDestoyView(Single.just(bundle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::copyOrder));
    }

    private void copyOrder(Bundle bundle) throws Exception {
        ExchangeRequest exchangeRequest = bundle.getParcelable(ExchangeRequest.TAG);
        actionViewModel.copyOrder(exchangeRequest);
    }

    /**
     * Uses the injected adapter and gives it the view model's result list. The adapter field must
     * therefore be injected before the base class calls this.
     */
    @Override
    protected ExchangeRequestsAdapter createAdapter() {
        adapter.setList(viewModel.getList());
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spacing decoration is given the adapter it decorates.
        FirstItemSpacingDecoration decoration = new FirstItemSpacingDecoration(adapter);
        super.binding.resultsList.addItemDecoration(decoration);
        // The current query becomes the highlight text in the adapter's rows.
        viewModel.getSearchQuery().observe(getViewLifecycleOwner(), this::onSearchQueryChanged);
        // Observed with the view lifecycle as owner, like the other observers, so this subscription
        // ends with the view.
        adapter.getClickExchangeRequestEvent().observe(getViewLifecycleOwner(), this::openRequestDetails);

        // Loads the next page once the list is scrolled close to its end
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.recyclerview.RxRecyclerView.scrollEvents(super.binding.resultsList)
                .observeOn(AndroidSchedulers.mainThread())
                .map(com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent::getView)
                .map(SearchCurrencyExchangeFragment::getLinearLayoutManager)
                .filter(this::isNotInErrorState)
                .filter(SearchCurrencyExchangeFragment::isNearBottom)
                .subscribe(this::loadNextPage)
        );
        // The paging state goes to the adapter, which can show loading, empty or failed rows for
        // appended pages.
        viewModel.getLoadNetworkState().observe(getViewLifecycleOwner(), this::onNetworkStateChanged);
        // Progress and the action events below are observed with the view lifecycle as owner, so
        // callbacks stop once the view is destroyed.
        actionViewModel.getProgressLiveData().observe(getViewLifecycleOwner(), this::onProgressChanged);
        actionViewModel.getPaymentNeedEditEvent().observe(getViewLifecycleOwner(), this::showEditDialog);
        actionViewModel.getCopySuccessEvent().observe(getViewLifecycleOwner(), this::onCopySuccess);
        actionViewModel.getSendSuccessEvent().observe(getViewLifecycleOwner(), this::onSendSuccess);
        actionViewModel.getRemoveSuccessEvent().observe(getViewLifecycleOwner(), this::onRemoveSuccess);
        actionViewModel.getSendFromSignSuccessEvent().observe(getViewLifecycleOwner(), this::onSendFromSignSuccess);
        actionViewModel.getRejectSuccessEvent().observe(getViewLifecycleOwner(), this::onRejectSuccess);
        actionViewModel.getOnSignEvent().observe(getViewLifecycleOwner(), this::showSignDialog);
        actionViewModel.getSignSuccessEvent().observe(getViewLifecycleOwner(), this::onSignSuccess);
    }

    /**
     * Every action success handler reloads the search, so the list shows the request's new state.
     * The event payload is not used.
     */
    private void onSignSuccess(Object o) {
        viewModel.reload();
    }

    private void onRejectSuccess(Object o) {
        viewModel.reload();
    }

    private void onSendFromSignSuccess(Object o) {
        viewModel.reload();
    }

    private void onRemoveSuccess(Object o) {
        viewModel.reload();
    }

    private void onSendSuccess(Object o) {
        viewModel.reload();
    }

    private void onCopySuccess(Object o) {
        viewModel.reload();
    }

    /**
     * Progress of single-request actions is shown through the search view model's progress state.
     */
    private void onProgressChanged(Boolean shouldShow) {
        viewModel.setProgress(shouldShow);
    }

    /**
     * Pair from FeaActionViewModel: first is the document that needs editing and second is the
     * error whose message becomes the dialog header. The document is attached as data, cast to
     * Parcelable, so onEditDialogResult gets it back under ARG_DATA. The tag check stops a
     * duplicate dialog from opening.
     */
    private void showEditDialog(Pair<ExchangeDocument, Throwable> error) {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(MessageDialogFragment.TAG) == null) {
                Throwable throwable = error.second;
                ExchangeDocument exchangeRequest = error.first;
                MessageDialogFragment dialog = new MessageDialogFragment.MessageDialogBuilder()
                        .setRequestKey(EDIT_ORDER_REQUEST_KEY)
                        .setHeader(throwable.getMessage())
                        .setData((Parcelable) exchangeRequest)
                        .setConfirmButton(getString(R.string.edit))
                        .setCancelButton(getString(R.string.cancel))
                        .build();
                dialog.show(getChildFragmentManager(), MessageDialogFragment.TAG);
            }
        }
    }

    private void onNetworkStateChanged(final ViewState response) {
        adapter.setNetworkState(response);
    }

    /**
     * The layout manager is only there to carry the scroll event through the chain. Paging itself
     * is decided by the view model.
     */
    private void loadNextPage(LinearLayoutManager layoutManager) throws Exception {
        viewModel.loadPayments();
    }

    /**
     * True when the last visible item is within threshold items of the end. Example: first visible
     * 10 with 6 children gives 10 + 6 + 5 = 21, which is true for 21 items and false for 22.
     * Scroll events keep firing while this holds, so loadNextPage can be called more than once.
     */
    private static boolean isNearBottom(LinearLayoutManager layoutManager) throws Exception {
        int threshold = 5;
        return layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() + threshold >= layoutManager.getItemCount();
    }

    /**
     * Paging is blocked only while the base view model's network state reports FAILED. Having no
     * state yet counts as not failed.
     */
    private boolean isNotInErrorState(LinearLayoutManager layoutManager) throws Exception {
        return viewModel.getNetworkState().getValue() == null
                || viewModel.getNetworkState().getValue().getStatus() != ViewState.Status.FAILED;
    }

    /**
     * The results list must use a LinearLayoutManager, or this cast throws on the first scroll
     * event.
     */
    private static LinearLayoutManager getLinearLayoutManager(RecyclerView recyclerView) throws Exception {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    private void onSearchQueryChanged(String searchQuery) {
        adapter.setHighlightText(searchQuery);
    }

    /**
     * Builds the details screen from the company, the clicked request and the exchange rates. The
     * rates are null until the view model's rates request succeeds, and stay null if it fails, and
     * they are passed to the mapper as they are.
     */
    private void openRequestDetails(ExchangeRequest exchangeRequest) {
        FeaExchangeRatesEntity ratesEntity = viewModel.getRatesEntity();
        Company company = viewModel.getCompany();
        ExchangeRequestSourceData requestSourceData = new ExchangeRequestSourceData(company, exchangeRequest, ratesEntity);
        ExchangeRequestDetailsData detailsData = detailsDataMapper.map(requestSourceData);
        router.navigateTo(new ExchangeRequestScreen(ExchangeRequestDetailsBundle.createBundleByExchangeRequestDetails(detailsData)));
    }
}
