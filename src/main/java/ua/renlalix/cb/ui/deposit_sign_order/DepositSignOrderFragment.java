/*
 * Shows a deposit order as a PDF and lets the user sign it. The view model loads the document and
 * publishes a ViewState, which renderState turns into a progress, PDF or error view; the retry
 * button asks for another load. When the current user must sign, the read-and-agree checkbox and a
 * LiveData in the view model keep each other and the sign button's enabled state in step. The sign
 * button opens a signing dialog, and its result comes back through the parent fragment manager
 * under SIGN_REQUEST_KEY to drive navigation.
 */
package ua.renlalix.cb.ui.deposit_sign_order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation2.ProfileAccountRouter;

import app.smartid3.SmartIdDepositOrderFragment.SignDialogBuilder;

import deposits.DepositSignNavigator;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.databinding.FragmentDepositSignOrderBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.deposits_root.DepositsRootScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.DepositOrderDocument;

import com.jakewharton.rxbinding3.view.RxView;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;

import kotlin.Unit;

public class DepositSignOrderFragment extends BaseFragment {
    public static final String CLASS_NAME = DepositSignOrderFragment.class.getCanonicalName();
    /**
     * Shared by the dialog and the result listener; the class-name prefix keeps it apart from
     * other fragments' keys in the same fragment manager.
     */
    private static final String SIGN_REQUEST_KEY = CLASS_NAME + ":sign_req_key";
    protected static final String ARG_DEPOSIT_ORDER = CLASS_NAME + ":deposit_order";

    /**
     * These fields are package-private so DepositSignOrderFragment_MembersInjector can assign
     * them, and they must be set before onCreateView uses them.
     */
    ViewModelProvider.Factory viewModelFactory;

    ThemeManager tm;

    ProfileAccountRouter router;
    DepositSignNavigator depositSignNavigator;

    private DepositSignOrderViewModel viewModel;
    private FragmentDepositSignOrderBinding binding;

    /**
     * DepositSignOrderModule later reads the order back under ARG_DEPOSIT_ORDER, so the key used
     * here and the one read there must match.
     */
    public static DepositSignOrderFragment newInstance(Company company, DepositOrderEntity depositOrderEntity) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putSerializable(ARG_DEPOSIT_ORDER, depositOrderEntity);

        DepositSignOrderFragment fragment = new DepositSignOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DepositSignOrderViewModel.class);
        binding = FragmentDepositSignOrderBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.executePendingBindings();

        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
        viewModel.getNetworkStateLiveData().observe(getViewLifecycleOwner(), this::renderState);
        unsubscribeOnDestoyView(RxView.clicks(binding.retryButton).subscribe(__ -> viewModel.sendRetryEvent()));
        unsubscribeOnDestoyView(RxView.clicks(binding.signButton).subscribe(this::showSignDialog));
        // Only an order the current user must sign gets the checkbox wiring; otherwise the screen
        // names who can sign it, using the order's full name.
        if (viewModel.getDepositOrderEntity().isShouldBeSignedByCurrentUser()) {
            // skipInitialValue drops the checkbox state emitted on subscribe, so only user changes
            // reach the view model. The LiveData then writes the value back, and setChecked with
            // an unchanged value fires no change event, so the round trip does not loop.
            unsubscribeOnDestoyView(RxCompoundButton.checkedChanges(binding.readAndAgreeCheckbox).skipInitialValue()
                    .subscribe(this::onReadAndAgreeClicked));
            viewModel.getReadAndAgreeChecked().observe(getViewLifecycleOwner(), this::applyReadAndAgree);
        }else {
            binding.canSignText.setText(getString(R.string.can_sign_the_application, viewModel.getDepositOrderEntity().getFullName()));
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here, after onCreateView has attached the state observer.
        viewModel.init();
    }

    private void applyReadAndAgree(boolean readAndAgree) {
        binding.readAndAgreeCheckbox.setChecked(readAndAgree);
        binding.signButton.setEnabled(readAndAgree);
    }

    private void onReadAndAgreeClicked(Boolean checked) throws Exception {
        viewModel.setReadAndAgreeChecked(checked);
    }

    private void onTitleItemClick(TitleViewItem titleViewItem) {
        // Only the title item whose text is "menu" reacts, and it routes to the view model's back
        // navigation.
        if (titleViewItem.getText(requireContext()).equals("menu")) {
            viewModel.onAllowBackPressed();
        }
    }

    /**
     * Serves as the PDF render callback: it fits the page given by pageNumber to the view width
     * and then jumps to the first page; the offsets are ignored.
     */
    private void onPdfPageChanged(int pageNumber, float positionOffset, float positionOffsetPixels) {
        binding.pdfView.fitToWidth(pageNumber);
        binding.pdfView.jumpTo(0);
    }

    private void renderState(ViewState viewState) {
        // Each status sets the PDF, progress bar, error layout and buttons together, so exactly
        // one of PDF, progress or error is visible; other statuses change nothing.
        switch (viewState.getStatus()) {
            case RUNNING:
                binding.pdfView.setVisibility(View.GONE);
                updateButtons(false);
                binding.errorLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.pdfView.setVisibility(View.VISIBLE);
                updateButtons(true);
                binding.errorLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                // The PDF is loaded only on SUCCESS, when the view model has already stored the
                // decoded file, with the small divider margin as the gap between pages.
                int pageMargin = (int)getResources().getDimension(R.dimen.divider_margin_small);
                binding.pdfView
                        .fromFile(viewModel.getFile()).spacing(pageMargin)
                        .onRender((pageNumber, positionOffset, positionOffsetPixels) ->
                                onPdfPageChanged(pageNumber, positionOffset, positionOffsetPixels)).load();
                break;
            case FAILED:
                binding.pdfView.setVisibility(View.GONE);
                updateButtons(false);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.errorText.setText(viewState.getMessage());
                binding.progressBar.setVisibility(View.GONE);
                break;
            default:
        }
    }

    private void onSignResult(String payRequestKey, Bundle ret) {
        // The listener is removed before the result is handled, so one dialog yields at most one
        // callback.
        getParentFragmentManager().clearFragmentResultListener(SIGN_REQUEST_KEY);

        // Only result code 3200 triggers navigation: open the new account, go to the deposits
        // root, then show deposits for the order's company. Any other code does nothing.
        switch (ret.getInt(SmartIdSignDialog.RESULT_CODE)) {
            case 3200:
                router.openNewAccount();
                router.executeCommand(new DepositsRootScreen());
                depositSignNavigator.openDepositsAfterSign(viewModel.getCompany());
                break;
        }
    }

    private void showSignDialog(Unit clickEvent) throws Exception {
        // isAdded ignores clicks that arrive after the fragment is detached, and the tag lookup
        // keeps a second tap from opening a second dialog.
        if (isAdded()) {
            if (getParentFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG) == null) {
                // The listener is tied to the view lifecycle. The dialog gets the order id and the
                // base64 document as the data to sign, with stamping off, and reports back under
                // the same request key.
                getParentFragmentManager().setFragmentResultListener(SIGN_REQUEST_KEY, getViewLifecycleOwner(), this::onSignResult);
                ((SignDialogBuilder) new SignDialogBuilder().setRequestKey(SIGN_REQUEST_KEY)).setSignedData(new DepositOrderDocument(
                                viewModel.getDepositOrderEntity().getId(), viewModel.getSignedData()))
                        .setStamp(false).build().show(getParentFragmentManager(), SmartIdSignDialog.TAG);
            }
        }
    }

    private void updateButtons(boolean enabled) {
        // Everything is hidden first. When enabled, the screen shows either the checkbox and sign
        // button or the can-sign text, depending on whether the current user must sign, and then
        // the actions panel.
        binding.readAndAgreeCheckbox.setVisibility(View.GONE);
        binding.signButton.setVisibility(View.GONE);
        binding.canSignText.setVisibility(View.GONE);
        binding.actionsPanel.setVisibility(View.GONE);
        if (enabled) {
            if (viewModel.getDepositOrderEntity().isShouldBeSignedByCurrentUser()) {
                binding.readAndAgreeCheckbox.setVisibility(View.VISIBLE);
                binding.signButton.setVisibility(View.VISIBLE);
            }else{
                binding.canSignText.setVisibility(View.VISIBLE);
            }
            binding.actionsPanel.setVisibility(View.VISIBLE);
        }
    }
}
