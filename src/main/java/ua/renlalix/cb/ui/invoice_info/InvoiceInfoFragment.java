/*
 * Bottom sheet that lists the invoice field help items and, when one is picked, shows its details
 * in place of the list. onCreateView gets the fragment-scoped InvoiceInfoViewModel, inflates the
 * binding, builds the adapter from the view model's items and observes the selected item. A
 * non-null selection switches to the detail view through showInfo; null shows the list through
 * showError. Tapping a list item sets the selection and tapping the detail container clears it.
 * themeManager and viewModelFactory must be injected before onCreateView runs.
 */
package ua.renlalix.cb.ui.invoice_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import app.util2.StringUtils;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.dialogs.BottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.InvoiceBindingBase;

import theme.ThemeManager;

import com.jakewharton.rxbinding3.view.RxView;

public class InvoiceInfoFragment extends BottomSheetDialog {

    @Inject
    ThemeManager themeManager;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    InvoiceInfoViewModel viewModel;
    InvoiceBindingBase binding;
    InvoiceInfoAdapter adapter;

    /**
     * The LiveData starts out holding null, so the first observation shows the list.
     */
    private void onInfoLoaded(@Nullable InvoiceInfoItem info) {
        if (info != null) {
            showInfo(info);
        } else {
            showError();
        }
    }

    /**
     * The throws clause matches the RxJava consumer passed to subscribe in setupList.
     */
    private void onItemSelected(@NonNull InvoiceInfoItem item) throws Exception {
        viewModel.setInvoiceInfoEntity(item);
    }

    /**
     * The arguments bundle is empty; this fragment reads nothing from it.
     */
    public static InvoiceInfoFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceInfoFragment fragment = new InvoiceInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showInfo(InvoiceInfoItem info) {
        binding.infoContainer.setVisibility(View.VISIBLE);
        binding.title.setText(info.getTitle());
        // Removes the warning icon that showError and setupList put at the start of the title.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.title, 0, 0, 0, 0);
        binding.itemsList.setVisibility(View.GONE);

        binding.infoItem.info.setText(info.getInfo());
        // Validation and example are optional. Several items carry null for one or both, and the
        // empty field is hidden rather than shown as a blank line.
        if (StringUtils.isNullOrEmpty(info.getValidation())) {
            binding.infoItem.validation.setVisibility(View.GONE);
        } else {
            binding.infoItem.validation.setText(info.getValidation());
            binding.infoItem.validation.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNullOrEmpty(info.getExample())) {
            binding.infoItem.example.setVisibility(View.GONE);
        } else {
            binding.infoItem.example.setText(info.getExample());
            binding.infoItem.example.setVisibility(View.VISIBLE);
        }
        binding.infoItem.getRoot().setVisibility(View.VISIBLE);
    }

    private void showError() {
        binding.infoContainer.setVisibility(View.GONE);
        binding.title.setText(R.string.information);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.title, R.drawable.ic_warning_16dp, 0, 0, 0);
        binding.itemsList.setVisibility(View.VISIBLE);
        binding.infoItem.getRoot().setVisibility(View.GONE);
    }

    private void setupList() {
        adapter = new InvoiceInfoAdapter(viewModel.getItems(), themeManager);
        binding.itemsList.setAdapter(adapter);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.title, R.drawable.ic_warning_16dp, 0, 0, 0);
        // The subscription is passed to unsubscribeOnDestroy together with the container-click
        // subscription in onCreateView.
        unsubscribeOnDestroy(adapter.clicks().subscribe(itemSelect -> onItemSelected(itemSelect)));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is obtained first because setupList reads its items.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InvoiceInfoViewModel.class);
        binding = InvoiceBindingBase.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        // A tap on the detail area sets the selection to null, which the observer turns back into
        // the list view.
        unsubscribeOnDestroy(RxView.clicks(binding.infoContainer).subscribe(clicked -> {
            viewModel.setInvoiceInfoEntity(null);
        }));
        setupList();
        // Using the view's lifecycle owner means LiveData removes this observer when the
        // fragment's view is destroyed.
        viewModel.getInvoiceInfoEntityLiveData().observe(getViewLifecycleOwner(), invoiceItem -> onInfoLoaded(invoiceItem));
        return binding.getRoot();
    }
}
