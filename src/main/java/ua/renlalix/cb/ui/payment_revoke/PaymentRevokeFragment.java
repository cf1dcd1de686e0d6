/*
 * Shows a payment's revocation document as a PDF and lets the user sign the revocation. The
 * fragment reads the Payment from its arguments, observes the view model's ViewState and switches
 * between three layouts: pdfContainer while loading, rootLayout with the PDF and revoke button
 * once loaded, and contentLayout with the error text and retry button on failure. Tapping revoke
 * registers a fragment-result listener under SIGN_REQUEST_KEY and opens a signing dialog. The
 * dialog's result code decides whether the user moves on to the account and payment. The injected
 * fields must be set before onCreateView, which builds the view model from viewModelFactory and
 * binds tm.
 */
package ua.renlalix.cb.ui.payment_revoke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.navigation2.ProfileAccountRouter;

import ui.smartidrevoke.SmartIdPaymentRevokeDialog;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.PaymentRevokeBinding;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentRevokeSignedData;

public class PaymentRevokeFragment extends BaseFragment {

    public static final String CLASS_NAME = PaymentRevokeFragment.class.getCanonicalName();

    /**
     * The same key is given to the dialog builder and to the result listener, so the dialog's
     * result reaches onSignResult; building it from CLASS_NAME keeps it distinct from other
     * screens' keys.
     */
    private static final String SIGN_REQUEST_KEY = CLASS_NAME + ":sign_req_key";

    private PaymentRevokeViewModel viewModel;

    private PaymentRevokeBinding binding;
    /**
     * Package-private so the members injector can assign them; they stay null until injection
     * runs.
     */
    ThemeManager tm;
    ProfileAccountRouter router;
    ModuleChannelBridge navigator;

    ViewModelProvider.Factory viewModelFactory;

    /**
     * Only a title item whose text, resolved with the current context, equals "menu" closes the
     * screen; taps on any other item do nothing.
     */
    private void onTitleMenuClick(TitleViewItem item) {
        if (item.getText(requireContext()).equals("menu")) {
            requireActivity().onBackPressed();
        }
    }


    /**
     * Render callback from the PDF view; only the page number is used, and the offset and count
     * arguments are ignored.
     */
    private void onPdfPageChanged(int page, float positionOffset, float pageCount) {
        binding.pdfView.jumpTo(page);
        binding.pdfView.fitToWidth(0);
    }

    /**
     * For each of the three known states exactly one of the three layouts is left visible; any
     * other ViewState implementation leaves visibility unchanged.
     */
    private void showViewState(Payment payment, PaymentRevokeViewModel.ViewState viewState) {
        if (viewState instanceof PaymentRevokeViewModel.LoadedViewState) {
            binding.pdfContainer.setVisibility(View.GONE);

            binding.contentLayout.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);

            final PaymentRevokeViewModel.LoadedViewState loadedViewState = (PaymentRevokeViewModel.LoadedViewState) viewState;

            // Loads the temporary file that the view model wrote from the decoded base64 data.
            binding.pdfView
                    .fromFile(loadedViewState.getFile())
                    .onRender((page, positionOffset, pageCount) -> onPdfPageChanged(page, positionOffset, pageCount))
                    .load();

            // The revoke button gets its click listener only here, so it does nothing until a
            // document has loaded; the base64 string is passed on because the signing dialog needs
            // it.
            bindSignButton(payment, loadedViewState.getData());

        } else if (viewState instanceof PaymentRevokeViewModel.ErrorViewState) {
            binding.pdfContainer.setVisibility(View.GONE);

            binding.rootLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            final PaymentRevokeViewModel.ErrorViewState errorViewState = (PaymentRevokeViewModel.ErrorViewState) viewState;

            binding.errorView.setText(errorViewState.getErrorMessage());

        } else if (viewState instanceof PaymentRevokeViewModel.LoadingViewState) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.GONE);
            binding.pdfContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the listener first means each registration handles at most one result; the next tap
     * on revoke registers a fresh one.
     */
    private void onSignResult(Payment payment, String requestKey, Bundle result) {

        getParentFragmentManager().clearFragmentResultListener(SIGN_REQUEST_KEY);

        // Any result code except RESULT_CANCEL navigates on to the payment
        int resultCode = result.getInt(SmartIdSignDialog.RESULT_CODE);
        // RESULT_CANCEL leaves the user on this screen; any other code, including a missing one read
        // as 0, opens the account and the payment.
        if (resultCode != SmartIdSignDialog.RESULT_CANCEL) {
            // The account screen opens first, then the payments list is opened on this payment's
            // ref.
            router.openNewAccount();
            navigator.openPaymentsWithRef(payment.getRef());
        }
    }

    private void onSignClicked(Payment payment, String data, View view) {
        // getParentFragmentManager throws IllegalStateException when the fragment is not attached,
        // so late clicks are dropped.
        if (!isAdded())
            return;

        FragmentManager fm = getParentFragmentManager();
        // A dialog already shown under this tag means a sign flow is running; returning here stops
        // repeated taps from stacking dialogs and listeners.
        if (fm.findFragmentByTag(SmartIdSignDialog.TAG) != null)
            return;

        // Bound to the view lifecycle, so the listener is removed when the view is destroyed; the
        // lambda captures the payment for the later navigation.
        getParentFragmentManager().setFragmentResultListener(SIGN_REQUEST_KEY, getViewLifecycleOwner(), (requestKey, result) ->
                onSignResult(payment, requestKey, result));

        // The cast keeps the revoke builder type after the chained setRequestKey call, so
        // setSignedData can follow.
        SmartIdPaymentRevokeDialog.Builder builder = (SmartIdPaymentRevokeDialog.Builder) new SmartIdPaymentRevokeDialog.Builder()
                .setRequestKey(SIGN_REQUEST_KEY);

        // The signed data pairs the payment's payment_ref with the document string; the dialog is
        // shown under the same TAG that the duplicate check above looks for.
        builder.setSignedData(new PaymentRevokeSignedData(payment.getPayment_ref(), data))
                .setStamp(false)
                .build()
                .show(getParentFragmentManager(), SmartIdSignDialog.TAG);
    }

    /**
     * Stores the payment under Payment.TAG, where onCreateView and PaymentRevokeModule both read
     * it back.
     */
    public static PaymentRevokeFragment newInstance(Payment payment) {
        Bundle args = new Bundle();
        args.putParcelable(Payment.TAG, payment);
        PaymentRevokeFragment fragment = new PaymentRevokeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindSignButton(Payment payment, String fileData) {
        // Each loaded state calls this again, and the new listener replaces the previous one.
        binding.revokeButton.setOnClickListener(view -> onSignClicked(payment, fileData, view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model is scoped to this fragment, so it outlives view recreation;
        // viewModelFactory must already be injected.
        viewModel = ViewModelProviders.of(this,
                viewModelFactory)
                .get(PaymentRevokeViewModel.class);

        binding = PaymentRevokeBinding.inflate(inflater, container, false);
        // tm is set before executePendingBindings so that binding expressions using it are applied
        // at once.
        binding.setTm(tm);
        binding.executePendingBindings();

        // requireArguments throws when there are no arguments, so the fragment must be created
        // through newInstance.
        final Payment payment = requireArguments().getParcelable(Payment.TAG);

        binding.titleView.setTitle(getString(R.string.payment_revoke_title));
        // A doc number of "1024" gives the subtitle "№1024".
        binding.titleView.setSubtitle(String.format("№%s", payment.getDocNumber()));
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleMenuClick);
        // The error layout's button asks the view model to retry, which runs the PDF load again.
        binding.cancelButton.setOnClickListener(view -> viewModel.sendRetryEvent());

        viewModel.getViewState().observe(getViewLifecycleOwner(), viewState -> showViewState(payment, viewState));


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Loading starts only after the view exists; the state observer was already attached in
        // onCreateView.
        viewModel.init();
    }
}
