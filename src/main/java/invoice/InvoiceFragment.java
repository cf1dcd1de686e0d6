/*
 * Builds the invoice view from a view model made by the injected factory. It loads the view
 * model's PDF file into the viewer and sends share clicks to the view model. When the view model
 * emits an invoice through its share LiveData, a chooser is opened with the file as a content URI.
 * The invoice is passed in under Payment.TAG by newInstance.
 */
package invoice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.InvoiceBinding;
import ua.renlalix.cb.ui.invoice.InvoiceViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;

/**
 * Shows the PDF of a payment invoice and shares it; the invoice comes from the arguments
 * (InvoiceArguments reads it for the view model).
 */
public class InvoiceFragment extends BaseFragment {

    /**
     * Package-visible so the members injector can assign it. It must be set before onCreateView
     * binds it.
     */
    ThemeManager tm;

    /**
     * Must be set before onCreateView, which builds the view model from it.
     */
    ViewModelProvider.Factory viewModelFactory;

    private InvoiceViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it outlives view recreation and keeps its
        // file and share state.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InvoiceViewModel.class);
        InvoiceBinding binding = InvoiceBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.setViewModel(viewModel);
        // Applies the bindings now, before the view is returned, instead of on the next frame.
        binding.executePendingBindings();

        // A title tap acts as the system back press. The subscription is disposed by the base
        // class's unsubscribeOnDestoyView.
        unsubscribeOnDestoyView(binding.titleView.getClickedObservable()
                .subscribe(view -> requireActivity().onBackPressed()));
        binding.actionButton.setOnClickListener(view -> viewModel.onClickShare());
        // The file is loaded again each time the view is created, because the viewer lives in the
        // view.
        binding.pdfView.fromFile(viewModel.getFile()).load();

        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // not added twice on recreation.
        viewModel.getShareLiveData().observe(getViewLifecycleOwner(), this::shareInvoice);
        return binding.getRoot();
    }

    private void shareInvoice(PaymentInvoice invoice) {
        // The authority must match the app's FileProvider.
        Uri uri = FileProvider.getUriForFile(requireContext(), "ua.renlalix.cb.provider", invoice.getFile());
        Intent intent = new ShareCompat.IntentBuilder(requireContext())
                .setType("application/pdf")
                .setStream(uri)
                .setChooserTitle(R.string.open)
                .createChooserIntent()
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // no app can take the file
        }
    }

    public static InvoiceFragment newInstance(PaymentInvoice invoice) {
        Bundle args = new Bundle();
        // Readers must use the same Payment.TAG key to get the invoice back.
        args.putParcelable(Payment.TAG, invoice);
        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
