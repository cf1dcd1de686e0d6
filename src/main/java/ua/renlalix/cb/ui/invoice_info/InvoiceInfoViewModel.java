/*
 * Builds the fixed set of invoice field help entries from string resources and keeps track of the
 * selected one. The constructor fills items once, in display order. The fragment hands that list
 * to its adapter, calls setInvoiceInfoEntity when an item is tapped, and observes
 * getInvoiceInfoEntityLiveData to switch between the list and a detail view. The selection starts
 * as null.
 */
package ua.renlalix.cb.ui.invoice_info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import javax.inject.Inject;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.AppViewModel;

class InvoiceInfoViewModel extends AppViewModel {
    /**
     * Filled only in the constructor and returned by reference, so the adapter and this view model
     * share one list.
     */
    @NonNull
    private final ArrayList<InvoiceInfoItem> items = new ArrayList<>();

    /**
     * Created with an explicit null value, so an observer that attaches right away receives null
     * at once instead of waiting for the first selection.
     */
    @NonNull
    private final MutableLiveData<InvoiceInfoItem> invoiceInfoEntityMutableLiveData = new MutableLiveData<>(null);

    /**
     * Adds eleven entries, and the adapter shows them in the order they are added here.
     */
    @Inject
    public InvoiceInfoViewModel(ResourceProvider resourceProvider) {
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.invoice_hint_edrpou),
                resourceProvider.getString(R.string.invoice_edrpou_info),
                resourceProvider.getString(R.string.invoice_edrpou_validation),
                resourceProvider.getString(R.string.invoice_edrpou_example)));
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.invoice_hint_itn),
                resourceProvider.getString(R.string.invoice_inn_info),
                resourceProvider.getString(R.string.invoice_inn_validation),
                resourceProvider.getString(R.string.invoice_inn_example)));
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.current_account),
                resourceProvider.getString(R.string.invoice_current_account_info),
                resourceProvider.getString(R.string.invoice_current_account_validation),
                resourceProvider.getString(R.string.invoice_current_account_example)));
        // The bank entry has no validation text; the null makes the detail view hide that line.
        // The region, locality, street and UKT code entries below do the same.
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.invoice_hint_bank),
                resourceProvider.getString(R.string.invoice_bank_info),
                null,
                resourceProvider.getString(R.string.invoice_bank_example)));
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.invoice_hint_phone),
                resourceProvider.getString(R.string.invoice_phone_info),
                resourceProvider.getString(R.string.invoice_phone_validation),
                resourceProvider.getString(R.string.invoice_phone_example)));
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.invoice_hint_region),
                resourceProvider.getString(R.string.invoice_region_info),
                null,
                resourceProvider.getString(R.string.invoice_region_example)));
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.invoice_hint_locality),
                resourceProvider.getString(R.string.invoice_settlement_info),
                null,
                resourceProvider.getString(R.string.invoice_settlement_example)));
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.invoice_hint_street),
                resourceProvider.getString(R.string.invoice_street_info),
                null,
                resourceProvider.getString(R.string.invoice_street_example)));
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.invoice_hint_post_code),
                resourceProvider.getString(R.string.invoice_zip_code_info),
                resourceProvider.getString(R.string.invoice_zip_code_validation),
                resourceProvider.getString(R.string.invoice_zip_code_example)));
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.uktzed_code),
                resourceProvider.getString(R.string.invoice_ukt_ved_info),
                null,
                resourceProvider.getString(R.string.invoice_ukt_ved_example)));
        // The last entry has neither validation nor example text, so its detail view shows only
        // the title and the info.
        items.add(new InvoiceInfoItem(resourceProvider.getString(R.string.representatives),
                resourceProvider.getString(R.string.invoice_supplier_info),
                null, null));
    }

    @NonNull
    public LiveData<InvoiceInfoItem> getInvoiceInfoEntityLiveData() {
        return invoiceInfoEntityMutableLiveData;
    }

    /**
     * Returns the list itself, not a copy.
     */
    @NonNull
    public ArrayList<InvoiceInfoItem> getItems() {
        return items;
    }

    /**
     * Passing null clears the selection. LiveData.setValue must be called on the main thread.
     */
    public void setInvoiceInfoEntity(@Nullable InvoiceInfoItem invoiceInfoEntity) {
        this.invoiceInfoEntityMutableLiveData.setValue(invoiceInfoEntity);
    }
}
