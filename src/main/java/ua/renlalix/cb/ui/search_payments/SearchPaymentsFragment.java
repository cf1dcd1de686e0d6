/*
 * Shows a searchable, paged list of a company's payments within a chosen period, and runs row
 * actions on them: delete, copy, edit, retry, send, send to sign, invoice and archive. Row actions
 * arrive as fragment results on the parent FragmentManager and are handed to
 * PaymentsActionViewModel. Its completion events mostly end in a reload of the search view model's
 * list. Dialogs this fragment opens report back through request keys on the child FragmentManager,
 * and the user's answer leads to a second action call, for example a copy that skips the duplicate
 * check. The adapter and the other collaborators are injected into package-private fields before
 * the view is built.
 */
package ua.renlalix.cb.ui.search_payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import errors.PaymentEditException;
import errors.PaymentValidationException;
import exceptions.SendPaymentException;
import exceptions.SignatureException;

import app.analytics.SessionClient;
import app.color.StatusColorMapper;
import app.config.SessionData;
import app.paging.PaymentsDataSource;
import app.payment.inject.PaymentFragment;
import app.resources.ResourceProvider;
import app.screens3.PaymentInvoiceScreen;
import app.settings3.PaymentActions;
import app.settings3.PaymentStatusText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zenverel.ZenveRelDialog;

import payment.list.PaymentsAdapter;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;
import ua.renlalix.cb.ui.payment.PaymentPayerViewModel;
import ua.renlalix.cb.ui.payments.PaymentsActionViewModel;
import ua.renlalix.cb.ui.search_fragment.SearchFragment;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;
import ua.renlalix.cb.utils.services.impl.Privat24ServiceImpl;

import io.reactivex.Observable;
import io.reactivex.Single;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import kotlin.Triple;

import androidx.paging.PagedList;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends the shared search screen with the paged payments adapter, a period picker button and the
 * result wiring for payment actions. The fields viewModel, binding, router, themeManager and
 * viewModelFactory used here are inherited rather than declared in this class.
 */
public class SearchPaymentsFragment extends SearchFragment<SearchPaymentsViewModel, PaymentsAdapter> {

    /**
     * Request keys for the dialogs this fragment shows on its child FragmentManager; each one is
     * paired with a listener registered in onResume that handles the dialog's answer.
     */
    private static final String KEY_EDIT_DIALOG = TAG + ":req_key_edit_dialog";
    private static final String KEY_PAYMENT_CHANGED = TAG + ":req_key_payment_changed";
    private static final String KEY_PAYMENT_DUPLICATE = TAG + ":req_key_payment_duplicate";
    /**
     * Argument key for the period passed to newInstance; it is protected so SearchPaymentsModule,
     * in the same package, can read the same key back when it provides the PeriodEntity.
     */
    protected static final String KEY_PERIOD_ENTITY = TAG + ":period_entity";
    /**
     * These fields are package-private so SearchPaymentsFragmentMembersInjector can assign them;
     * they stay null until injection has run.
     */
    SessionClient sessionClient;
    PaymentsAdapter paymentsAdapter;
    PaymentActions paymentActions;
    protected SessionData sessionData;
    ResourceProvider resourceProvider;
    StatusColorMapper statusColorMapper;
    PaymentStatusText statusText;
    /**
     * Second view model that performs the payment actions and reports their outcomes as events; it
     * is created in onCreateView, so it is null before the view is first created.
     */
    private PaymentsActionViewModel actionViewModel;
    /**
     * Chooses the empty-state illustration: the green variant when the current theme reports
     * isGreen, otherwise the default drawable.
     */
    @Override
    protected int getIllustrationRes() {
        if (themeManager.getCurrentTheme().isGreen()) {
            return R.drawable.ic_search_payments_green;
        }
        return R.drawable.ic_search_payments;
    }

    /**
     * Packs the search hint resource, the company and the period into the argument bundle. The
     * period goes under KEY_PERIOD_ENTITY, which SearchPaymentsModule reads back, so a null period
     * here makes the period provider fail when the fragment is injected.
     */
    public static SearchPaymentsFragment newInstance(Company company, PeriodEntity periodEntity) {
        Bundle args = new Bundle();
        args.putInt(SearchFragment.stringResHint, R.string.enter_search_payments_hint);
        args.putParcelable(Company.TAG, company);
        args.putSerializable(KEY_PERIOD_ENTITY, periodEntity);
        SearchPaymentsFragment fragment = new SearchPaymentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the injected instance rather than a new one, so the list, the sticky header
     * decoration and the payer rows all work on the same adapter.
     */
    @Override
    protected PaymentsAdapter createAdapter() {
        return paymentsAdapter;
    }

    /**
     * Scoped to this fragment through the injected viewModelFactory, so repeated calls during the
     * fragment's lifetime return the same instance.
     */
    @Override
    protected SearchPaymentsViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(SearchPaymentsViewModel.class);
    }

    @Override
    protected void applySearchQuery(String query) {
        super.applySearchQuery(query);
    }

    /**
     * Handles the answer from the sign-discard dialog opened in showNeedSignDiscardDialog, which
     * targets this fragment with request code 10; any other code, or a result other than
     * RESULT_OK, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 10 || resultCode != Activity.RESULT_OK) return;
        ArrayList<Payment> paymentsList = data.getParcelableArrayListExtra(Payment.TAG);


        // The list's contents are not used; its presence alone triggers a reload of the search
        // results.
        if (paymentsList != null) {
            viewModel.reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Obtained before super.onCreateView so that it already exists when onViewCreated, which
        // runs after the view is returned, subscribes to its events.
        actionViewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentsActionViewModel.class);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Results posted for PaymentFragment rows come through the parent FragmentManager.
        // Registering a listener for a key that already has one replaces it, so calling this on
        // every resume does not stack duplicate handlers.
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_REMOVE_PAYMENT, getViewLifecycleOwner(), (requestKey, result) -> onDeleteRequest(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_COPY_PAYMENT, getViewLifecycleOwner(), (requestKey, result) -> onCopyRequest(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_EDIT_PAYMENT, getViewLifecycleOwner(), (requestKey, result) -> onChangeRequest(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_RETRY_PAYMENT, getViewLifecycleOwner(), (requestKey, result) -> onRetryRequest(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_SEND_TO_SIGN_PAYMENT, getViewLifecycleOwner(), (requestKey, result) -> onSendToSignRequest(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_SEND_PAYMENT, getViewLifecycleOwner(), (requestKey, result) -> onSendRequest(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_SIGN_COMPLETE_PAYMENT, this, (requestKey, result) -> onSignSuccessRequest(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_CANCEL_COMPLETE_PAYMENT, this, (requestKey, result) -> onCancelSuccessRequest(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_INVOICE_PAYMENT, this, (requestKey, result) -> onInvoiceRequest(requestKey, result));
        getParentFragmentManager().setFragmentResultListener(PaymentFragment.KEY_ARCHIVE_PAYMENT, this, (requestKey, result) -> onArchiveRequest(requestKey, result));
        // Results from dialogs this fragment shows itself come through its child FragmentManager,
        // the same manager each of those dialogs is shown on.
        getChildFragmentManager().setFragmentResultListener(PeriodPickerDialog.TAG, getViewLifecycleOwner(), (requestKey, result) -> onPeriodEntityResult(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(KEY_EDIT_DIALOG, this, (requestKey, result) -> onChangePaymentResult(requestKey, result));
        // This literal key has to match the one set in the PaymentEditException branch of
        // showPaymentErrorDialog, because it is not held in a constant.
        getChildFragmentManager().setFragmentResultListener(":req_key_edit_account_does_not_belong_company_dialog", this, (requestKey, result) -> onChangePaymentRetryResult(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(KEY_PAYMENT_CHANGED, this, (requestKey, result) -> onReloadResult(requestKey, result));
        getChildFragmentManager().setFragmentResultListener(KEY_PAYMENT_DUPLICATE, this, (requestKey, result) -> onCopyPaymentDuplicateResult(requestKey, result));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the period button open the picker; the subscription is released when the view
        // is destroyed.
        binding.periodButton.setVisibility(View.VISIBLE);
        unsubscribeOnDestoyView(RxView.clicks(binding.periodButton)
                .subscribe(v -> showPeriodDialog())
        );

        // The sticky header decoration reads its headers from the same adapter that holds the
        // pages, so both must be the same instance.
        StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration(paymentsAdapter);
        binding.recyclerView.addItemDecoration(stickyHeaderDecoration);

        // listeners
        ((SearchPaymentsViewModel) viewModel).getPagedListLiveData().observe(getViewLifecycleOwner(), list -> submitPagedList(list));
        ((SearchPaymentsViewModel) viewModel).getNetworkState().observe(getViewLifecycleOwner(), viewState -> onNetworkStateChanged(viewState));
        ((SearchPaymentsViewModel) viewModel).getSearchQuery().observe(getViewLifecycleOwner(), text -> onSearchQueryChanged(text));

        // Gives each row the collaborators it needs to draw the payer, status text and status
        // colour, using the company from the search view model.
        paymentsAdapter.setPayerViewModel(new PaymentPayerViewModel(themeManager, viewModel.getCompany(), null, statusText, paymentActions, false, false, false, resourceProvider, statusColorMapper));
        // clicks
        unsubscribeOnDestoyView(paymentsAdapter.getPaymentClicks()
                .subscribe((v) -> onPaymentClicked(v))
        );
        // Retry clicks are observed with the view lifecycle as owner, like the other observers
        // here.
        paymentsAdapter.getRetrySubject().observe(getViewLifecycleOwner(), v -> onRetryPagination(v));
        // Each time the factory creates a new data source, its load state is observed, so after a
        // refresh the fresh source's state reaches the adapter.
        viewModel.getDataSourceFactory().getCurrentSourceLiveData().observe(getViewLifecycleOwner(), dataSource -> observeDataSource(dataSource));
        // Action events: progress is mirrored into the search view model, most completions reload
        // the list, and error events open dialogs whose answers come back through the child result
        // keys.
        actionViewModel.getProgressLiveData().observe(getViewLifecycleOwner(), this::onProgressChanged);
        actionViewModel.getOnDeletePaymentCompleteEvent().observe(getViewLifecycleOwner(), this::onPaymentDeleted);
        actionViewModel.getOnCopyPaymentCompleteEvent().observe(getViewLifecycleOwner(), this::onPaymentsCopied);
        actionViewModel.getOnSendToSignPaymentCompleteEvent().observe(getViewLifecycleOwner(), this::onPaymentSentToSign);
        actionViewModel.getOnSendPaymentCompleteEvent().observe(getViewLifecycleOwner(), this::onPaymentSent);
        actionViewModel.getInvoiceEvent().observe(getViewLifecycleOwner(), this::onInvoiceReady);
        actionViewModel.getArchiveEvent().observe(getViewLifecycleOwner(), this::onPaymentArchived);
        actionViewModel.getPaymentNeedEditEvent().observe(getViewLifecycleOwner(), this::onPaymentNeedsEdit);
        actionViewModel.getNeedSignDiscardEvent().observe(getViewLifecycleOwner(), this::showNeedSignDiscardDialog);
        actionViewModel.getInappropriateStatusEvent().observe(getViewLifecycleOwner(), this::showInappropriateStatusDialog);
        actionViewModel.getCopyPaymentError().observe(getViewLifecycleOwner(), this::onCopyPaymentError);
    }

    private void onInvoiceRequest(String requestKey, Bundle result) {
        // The bundle is passed on through a one-item stream observed on the AndroidSchedulers scheduler, and
        // the subscription is dropped when the view is destroyed. Every row action below follows
        // this same pattern.
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::invoicePayment));
    }


    /**
     * Reads the payment the row action put under Payment.TAG and asks the action view model to
     * archive it; completion arrives through getArchiveEvent and triggers a reload.
     */
    private void archive(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);
        actionViewModel.archivePayment(payment);
    }

    private void onArchiveRequest(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::archive));
    }

    /**
     * Receives the PeriodPickerDialog result under its TAG and replaces the search period in the
     * view model.
     */
    private void onPeriodEntityResult(String requestKey, Bundle result) {
        PeriodEntity periodEntity = (PeriodEntity) result.getSerializable(PeriodPickerDialog.RESULT_PERIOD);
        viewModel.setPeriodEntity(periodEntity);
    }

    /**
     * Answer to the generic edit dialog from showPaymentErrorDialog. Only a result code of 0
     * starts the edit, using the payment taken back from the dialog's ARG_DATA.
     */
    private void onChangePaymentResult(String requestKey, Bundle result) {
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            Payment payment = result.getParcelable(MessageDialogFragment.ARG_DATA);
            actionViewModel.changePayment(payment);
        }
    }

    /**
     * Same as onChangePaymentResult, but for the dialog shown on a PaymentEditException, so the
     * edit call also receives a new PaymentEditException.
     */
    private void onChangePaymentRetryResult(String requestKey, Bundle result) {
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            Payment payment = result.getParcelable(MessageDialogFragment.ARG_DATA);
            actionViewModel.changePayment(payment, new PaymentEditException());
        }
    }

    /**
     * Answer to the changed-status dialog from showInappropriateStatusDialog; a result code of 0
     * reloads the list so it shows the payment's current state.
     */
    private void onReloadResult(String requestKey, Bundle result) {
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            viewModel.reload();
        }
    }

    /**
     * Answer to the duplicate dialog from onCopyPaymentError. It reads back the Payment and
     * PaymentRequest that method packed into the dialog data, then sends the copy again with
     * skipCheckDuplicate set, so the second attempt is not stopped by the same check.
     */
    private void onCopyPaymentDuplicateResult(String requestKey, Bundle result) {
        if (result.getInt(MessageDialogFragment.RESULT_KEY) == 0) {
            Bundle bundle = result.getBundle(MessageDialogFragment.ARG_DATA);
            Payment payment = bundle.getParcelable(Payment.TAG);
            Privat24ServiceImpl.PaymentRequest paymentRequest = (Privat24ServiceImpl.PaymentRequest) bundle.getSerializable(Privat24ServiceImpl.PaymentRequest.TAG);
            paymentRequest.setSkipCheckDuplicate(true);
            actionViewModel.copyPayment(payment, paymentRequest);
        }
    }

    /**
     * Opens the period picker bounded by the view model's min and max dates and preselected on its
     * current period. The isAdded and tag checks stop a second picker from opening when the button
     * is tapped again before the first is dismissed.
     */
    private void showPeriodDialog() {
        if (isAdded()) {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag(PeriodPickerDialog.TAG) == null) {
                PeriodPickerDialog periodPickerDialog = new PeriodPickerDialog.PeriodPickerDialogBuilder()
                        .setDateMinMaxPeriod(viewModel.getDateMinMaxPeriod())
                        .setSelectedPeriod(viewModel.getPeriodEntity())
                        .build();
                periodPickerDialog.show(getChildFragmentManager(), PeriodPickerDialog.TAG);
            }
        }
    }

    private void submitPagedList(PagedList pagedList) {
        paymentsAdapter.submitList(pagedList);
    }

    /**
     * Each of these completion handlers ignores its payload and reloads, so the paged list
     * reflects the state after the action.
     */
    private void onPaymentDeleted(Payment payment) {
        viewModel.reload();
    }

    private void onPaymentsCopied(List<Payment> payments) {
        viewModel.reload();
    }

    private void onPaymentSentToSign(Payment payment) {
        viewModel.reload();
    }

    private void onPaymentSent(Payment payment) {
        viewModel.reload();
    }

    /**
     * Opens the invoice screen for the invoice the action view model prepared in response to
     * invoicePayment.
     */
    private void onInvoiceReady(PaymentInvoice payment) {
        router.navigateTo(new PaymentInvoiceScreen(payment));
    }

    private void onPaymentArchived(Void aVoid) {
        viewModel.reload();
    }


    /**
     * Pair.first is the payment, and Pair.second is the error that decides which dialog opens.
     */
    private void onPaymentNeedsEdit(Pair<Payment, Throwable> errorWithPayment) {
        showPaymentErrorDialog(errorWithPayment.first, errorWithPayment.second);
    }

    /**
     * Shows a fixed title with an update button; the answer is keyed by KEY_PAYMENT_CHANGED and
     * handled in onReloadResult.
     */
    private void showInappropriateStatusDialog(String errMsg) {
        MessageDialogFragment alertDialog = new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(KEY_PAYMENT_CHANGED)
                .setTitle(getString(R.string.err_msg_payment_has_been_changed))
                .setPositiveButton(getString(R.string.update))
                .build();

        alertDialog.show(getChildFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Picks the dialog by the error's type. A PaymentValidationException gets its message with
     * only a close button and no request key. A PaymentEditException gets edit and cancel,
     * answered in onChangePaymentRetryResult. Any other error gets edit and cancel, answered in
     * onChangePaymentResult. Each dialog carries the payment as its data so the handler can edit
     * it.
     */
    private void showPaymentErrorDialog(Payment payment, Throwable error) {
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            if (fm.findFragmentByTag(MessageDialogFragment.TAG) == null) {
                MessageDialogFragment alertDialog;
                if (error instanceof PaymentValidationException) {
                    alertDialog = new MessageDialogFragment.MessageDialogBuilder()
                            .setMessage(error.getMessage())
                            .setData(payment)
                            .setNegativeButton(getString(R.string.close))
                            .build();
                } else if (error instanceof PaymentEditException) {
                    alertDialog = new MessageDialogFragment.MessageDialogBuilder()
                            .setRequestKey(":req_key_edit_account_does_not_belong_company_dialog")
                            .setMessage(error.getMessage())
                            .setData(payment)
                            .setPositiveButton(getString(R.string.edit))
                            .setNegativeButton(getString(R.string.cancel))
                            .build();
                } else {
                    alertDialog = new MessageDialogFragment.MessageDialogBuilder()
                            .setRequestKey(KEY_EDIT_DIALOG)
                            .setMessage(error.getMessage())
                            .setData(payment)
                            .setPositiveButton(getString(R.string.edit))
                            .setNegativeButton(getString(R.string.cancel))
                            .build();
                }
                alertDialog.show(getChildFragmentManager(), MessageDialogFragment.TAG);
            }
        }
    }

    /**
     * Opens the sign-discard dialog on the parent FragmentManager, but only for a non-empty list
     * and only when none is already showing. Target request code 10 is the one onActivityResult
     * checks, and it reloads the list on RESULT_OK.
     */
    private void showNeedSignDiscardDialog(List<Payment> list) {
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            Fragment fragment = fm.findFragmentByTag(ZenveRelDialog.TAG);
            if (fragment == null && list.size() > 0) {
                ZenveRelDialog dialog = ZenveRelDialog.newInstance(list);
                dialog.setTargetFragment(this, 10);
                dialog.show(getParentFragmentManager(), ZenveRelDialog.TAG);
            }
        }
    }


    /**
     * The Triple holds the payment, the error and the request used for the copy, in that order;
     * they are packed into a Bundle so the duplicate dialog can hand them back unchanged.
     */
    private void onCopyPaymentError(Triple triple) {
        Payment payment = (Payment) triple.getFirst();
        Throwable error = (Throwable) triple.getSecond();
        Privat24ServiceImpl.PaymentRequest paymentRequest = (Privat24ServiceImpl.PaymentRequest) triple.getThird();

        Bundle data = new Bundle();
        data.putSerializable(Privat24ServiceImpl.PaymentRequest.TAG, paymentRequest);
        data.putParcelable(Payment.TAG, payment);

        // Send or signature errors offer to continue with the copy, answered in
        // onCopyPaymentDuplicateResult; any other error is only reported through the router.
        if (error instanceof SendPaymentException || error instanceof SignatureException) {
            MessageDialogFragment alertDialog = new MessageDialogFragment.MessageDialogBuilder()
                    .setRequestKey(KEY_PAYMENT_DUPLICATE)
                    .setMessage(error.getMessage())
                    .setPositiveButton(getString(R.string.btn_continue))
                    .setNegativeButton(getString(R.string.cancel))
                    .setData(data)
                    .build();
            alertDialog.show(getChildFragmentManager(), MessageDialogFragment.TAG);
        } else {
            router.showError(error.getMessage());
        }
    }

    /**
     * An EMPTY state clears the adapter by submitting a null list, so rows from a previous query
     * do not stay on screen.
     */
    private void onNetworkStateChanged(ViewState viewState) {
        if (viewState.getStatus() == ViewState.Status.EMPTY) {
            paymentsAdapter.submitList(null);
        }
    }

    /**
     * Keeps the adapter's highlight in step with the current query text.
     */
    private void onSearchQueryChanged(String query) {
        paymentsAdapter.setHighlightText(query);
    }

    /**
     * Opening details is left to the view model; the throws clause lets this method serve directly
     * as a subscriber consumer.
     */
    private void onPaymentClicked(Payment payment) throws Exception {
        viewModel.showPaymentDetails(payment);
    }

    /**
     * Forwarded from the adapter's retry subject to the view model's pagination retry.
     */
    private void onRetryPagination(Void aVoid) {
        viewModel.retryPagination();
    }

    /**
     * Every load state is passed to the adapter; only FAILED goes on to the delayed scroll below.
     */
    private void onNetworkStateUpdated(ViewState state) {
        paymentsAdapter.setNetworkState(state);

        if (state.getStatus() != ViewState.Status.FAILED) {
            return;
        }
        // after a failure, scroll to the last item shortly afterwards
        unsubscribeOnDestoyView(Observable.timer(200L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long time) -> {
                    // The count check avoids scrolling to -1 on an empty list; with 25 items the
                    // target is position 24.
                    if (paymentsAdapter.getItemCount() > 0) {
                        binding.recyclerView.scrollToPosition(paymentsAdapter.getItemCount() - 1);
                    }
                }));
    }

    /**
     * Bound to the view lifecycle, so the observation stops when the view is destroyed, even if
     * the data source lives on.
     */
    private void observeDataSource(PaymentsDataSource dataSource) {
        dataSource.getLoadState().observe(getViewLifecycleOwner(), state -> {
            onNetworkStateUpdated(state);
        });
    }

    /**
     * Lets the search screen show progress while an action runs in actionViewModel.
     */
    private void onProgressChanged(Boolean progress) {
        viewModel.setProgress(progress);
    }

    private void onDeleteRequest(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::delete));
    }

    /**
     * Deletes the payment taken from the row action bundle; onPaymentDeleted reloads once
     * actionViewModel reports completion.
     */
    private void delete(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);
        actionViewModel.deletePayment(payment);
    }

    private void onCopyRequest(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::copy));
    }

    /**
     * Starts a copy with a new PaymentRequest; only the retry from the duplicate dialog sets
     * skipCheckDuplicate on the request.
     */
    private void copy(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);
        actionViewModel.copyPayment(payment, new Privat24ServiceImpl.PaymentRequest());
    }

    private void onChangeRequest(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::change));
    }

    /**
     * The sender may attach the error that made an edit necessary under KEY_THROWABLE. When it is
     * present it is passed along; otherwise the plain edit call is used.
     */
    private void change(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);
        Throwable throwable = (Throwable) bundle.getSerializable(PaymentFragment.KEY_THROWABLE);
        if (throwable != null)
            actionViewModel.changePayment(payment, throwable);
        else
            actionViewModel.changePayment(payment);
    }

    private void onRetryRequest(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::retry));
    }

    private void retry(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);
        actionViewModel.retryPayment(payment);
    }

    private void onSendToSignRequest(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendToSign));
    }

    /**
     * Completion is reported through getOnSendToSignPaymentCompleteEvent and handled by
     * onPaymentSentToSign, which reloads.
     */
    private void sendToSign(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);
        actionViewModel.sendToSign(payment);
    }

    private void onSendRequest(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::send));
    }

    /**
     * Completion is reported through getOnSendPaymentCompleteEvent and handled by onPaymentSent,
     * which reloads.
     */
    private void send(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);
        actionViewModel.sendPayment(payment);
    }

    private void onSignSuccessRequest(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSignSuccess));
    }

    /**
     * Confirms a signature with a message naming the payment's document number. The isAdded and
     * tag checks on the parent FragmentManager keep it from opening over another
     * MessageDialogFragment already there.
     */
    private void showSignSuccess(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);

        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            Fragment fragment = fm.findFragmentByTag(MessageDialogFragment.TAG);
            if (fragment == null) {
                String message = getString(R.string.payment_success_sign, payment.getDocument_number());
                MessageDialogFragment alertDialog = new MessageDialogFragment.MessageDialogBuilder()
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.button_ok))
                        .build();

                alertDialog.show(getParentFragmentManager(), MessageDialogFragment.TAG);
            }
        }
    }

    private void onCancelSuccessRequest(String requestKey, Bundle result) {
        unsubscribeOnDestoyView(Single.just(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCancelSuccess));
    }

    /**
     * Reports a cancellation through a router message naming the document number, without the
     * dialog checks used for the signature confirmation.
     */
    private void showCancelSuccess(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);

        String message = getString(R.string.payment_success_cancel, payment.getDocument_number());
        router.showMessage(message);
    }

    /**
     * Asks for an invoice; the result comes back through getInvoiceEvent and opens
     * PaymentInvoiceScreen in onInvoiceReady.
     */
    private void invoicePayment(Bundle bundle) throws Exception {
        Payment payment = bundle.getParcelable(Payment.TAG);
        actionViewModel.invoicePayment(payment);
    }
}
