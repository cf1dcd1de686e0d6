/*
 * Shows the receipts of one document as a swipe-to-refresh list and lets the user decrypt them. A
 * fragment-scoped receipts view model drives, through its progress LiveData, which of the list,
 * empty view, error view and decrypt button are visible, and the list and undecrypted count are
 * read from it only on SUCCESS. Clicking decrypt asks a dialog view model shared with the parent
 * fragment for decrypt data; its completion event opens a QR dialog, and a result code of 3200
 * from that dialog sends a retry event so the list reloads. Refresh gestures and the secondary
 * button also send retry events.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.receipts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.navigation2.ProfileAccountRouter;

import java.util.concurrent.TimeUnit;

import adapter.ReceiptsAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.ValviVelReceiptEntity;
import ua.renlalix.cb.core.entity.ValviVelSignDataEntity;
import ua.renlalix.cb.databinding.SwipeListBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.di.AppViewModelFactory;
import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;

import garnotia.ValviVelReceiptScreen;

import smartid.decrypt.SmartIdDecryptReceiptsDialog;

import smartid.SmartIdHelper;

public class ValviVelReceiptsFragment extends BaseFragment {
    public static final String CLASS_NAME = ValviVelReceiptsFragment.class.getCanonicalName();
    ThemeManager tm;
    AppViewModelFactory viewModelFactory;
    ProfileAccountRouter navigator;
    ReceiptsAdapter adapter;
    SmartIdHelper smartIdHelper;
    private ValviVelReceiptsViewModel receiptsViewModel;
    private ValviVelDialogViewModel dialogViewModel;
    private SwipeListBinding binding;

    /**
     * The arguments bundle is empty, and nothing in this class reads it back.
     */
    public static ValviVelReceiptsFragment newInstance() {
        Bundle args = new Bundle();
        ValviVelReceiptsFragment fragment = new ValviVelReceiptsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection must already have set viewModelFactory, adapter and tm, since this method uses all
     * three at once.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        receiptsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ValviVelReceiptsViewModel.class);
        // Scoped to the parent fragment, so this fragment and its parent share one instance;
        // requireParentFragment throws IllegalStateException if this fragment is not nested in
        // another.
        dialogViewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(ValviVelDialogViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_el_reporting_receipts, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        setupList();

        // The refresh spinner is on only while RUNNING, and the recycler is INVISIBLE rather than
        // GONE in every state except SUCCESS, so it keeps its space in the layout.
        receiptsViewModel.getProgress().observe(getViewLifecycleOwner(), viewState -> {
            binding.refreshLayout.setRefreshing(viewState.getStatus() == ViewState.Status.RUNNING);
            switch (viewState.getStatus()) {
                case RUNNING: {
                    binding.itemsRecycler.setVisibility(View.INVISIBLE);
                    binding.listContainer.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.GONE);
                    binding.primaryButton.setVisibility(View.GONE);
                    break;
                }
                case EMPTY: {
                    binding.itemsRecycler.setVisibility(View.INVISIBLE);
                    binding.listContainer.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.primaryButton.setVisibility(View.GONE);
                    break;
                }
                case FAILED: {
                    binding.itemsRecycler.setVisibility(View.INVISIBLE);
                    binding.listContainer.setVisibility(View.VISIBLE);
                    binding.errorView.setText(viewState.getMessage());
                    binding.emptyView.setVisibility(View.GONE);
                    binding.primaryButton.setVisibility(View.GONE);
                    break;
                }
                case SUCCESS: {
                    binding.itemsRecycler.setVisibility(View.VISIBLE);
                    binding.listContainer.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.GONE);
                    // For example, 3 undecrypted receipts give getQuantityString(plurals, 3, 3):
                    // the first 3 picks the plural form and the second fills the format argument.
                    // A count of 0 hides the button.
                    int notDecryptedCount = receiptsViewModel.getNotDecryptedCount();
                    if (notDecryptedCount > 0) {
                        binding.primaryButton.setText(
                                getResources().getQuantityString(R.plurals.decrypt_n_receipts, notDecryptedCount, notDecryptedCount));
                        binding.primaryButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.primaryButton.setVisibility(View.GONE);
                    }
                    // setItems is given the view model's own list, which the view model clears and
                    // refills on each non-empty load.
                    adapter.setItems(receiptsViewModel.getEntities());
                    break;
                }
            }
        });
        // Pull-to-refresh and the secondary button only send a retry event; the loading itself
        // runs in the view model's retry pipeline.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout.refreshes(binding.refreshLayout).subscribe(o -> receiptsViewModel.sendRetryEvent()));
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.secondaryButton).subscribe(clickEvent -> receiptsViewModel.sendRetryEvent()));
        // Decrypt starts no work in this fragment: it asks the shared dialog view model, whose
        // completion event, observed below, opens the QR dialog.
        unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.primaryButton).subscribe(clickEvent -> dialogViewModel.getDecryptData()));
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and re-added with the next view.
        dialogViewModel.getOnGetDecryptDataCompleteEvent().observe(getViewLifecycleOwner(), entity -> showQrDialog(entity));
        return binding.getRoot();
    }

    private void setupList() {
        binding.itemsRecycler.setAdapter(adapter);
        // Taps less than 200 ms apart collapse into the last one, which is delivered on the main
        // thread, where navigation is done.
        unsubscribeOnDestoyView(adapter.itemClicks()
                .debounce(200, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entity -> showReceipt(entity)));
    }

    /**
     * Only decrypted receipts open, with their title and text passed to the receipt screen; any
     * other tap only shows a warning.
     */
    private void showReceipt(ValviVelReceiptEntity entity) throws Exception {
        if (entity.isDecrypted()) {
            navigator.executeCommand(new ValviVelReceiptScreen(entity.getTitle(), entity.getText()));
        } else {
            navigator.showWarning(getString(R.string.to_view_the_receipt_you_need_decrypt_it));
        }
    }

    @Override public void onResume() {
        super.onResume();
        // init runs on every resume, not only the first one.
        receiptsViewModel.init();
    }

    private void showQrDialog(ValviVelSignDataEntity entity) {
        // The tag check stops a second dialog from opening when the completion event arrives while
        // one is already shown.
        if (isAdded() && getChildFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG) == null) {
            // The result listener is registered before the dialog is shown, so a result the dialog
            // sets is always received.
            getChildFragmentManager().setFragmentResultListener(
                    SmartIdSignDialog.TAG,
                    this,
                    this::onQrDialogResult
            );
            String qrCode = smartIdHelper.extractQrJson(entity.getData());
            new SmartIdDecryptReceiptsDialog.Builder()
                    .setRequestKey(SmartIdSignDialog.TAG)
                    .setQrCode(qrCode)
                    .setOperationId(entity.getOperationId())
                    .build()
                    .show(getChildFragmentManager(), SmartIdSignDialog.TAG);
        }
    }

    private void onQrDialogResult(String requestKey, Bundle bundle) {
        // Only code 3200 clears the listener and sends a retry event; with any other code the
        // listener stays registered.
        if (bundle.getInt(SmartIdSignDialog.RESULT_CODE) == 3200) {
            getChildFragmentManager().clearFragmentResultListener(SmartIdSignDialog.TAG);
            receiptsViewModel.sendRetryEvent();
        }
    }
}
