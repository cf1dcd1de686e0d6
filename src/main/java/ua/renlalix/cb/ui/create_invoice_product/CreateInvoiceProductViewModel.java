/*
 * Lets the user edit the product lines of an invoice, then saves the invoice and fetches the
 * resulting electronic document. The product list held here is the same list object as the
 * invoice's products, so addProduct and removeProduct change what is later sent. Each of these
 * changes fires updateItemsEvent so the view can redraw. setTotalAmount writes the three totals
 * into the invoice and posts it to amount. saveOrEdit first reformats every amount with
 * transformAmounts, then either edits or creates the invoice, reloads its document, and reports
 * progress through networkState and the result through completeSaveEvent.
 */
package ua.renlalix.cb.ui.create_invoice_product;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.SessionData;

import app.navigation2.ProfileAccountRouter;

import java.util.List;

import app.livedata.SingleLiveEvent;

import app.text.format.AmountFormat;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ElectronicDocumentEntity;
import ua.renlalix.cb.core.entity.InvoiceDetailsDestinationAction;
import ua.renlalix.cb.core.entity.InvoiceDetailsEntity;
import ua.renlalix.cb.core.entity.InvoiceProductEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import documents.ElectronicDocumentsClient;
import io.reactivex.schedulers.Schedulers;

public class CreateInvoiceProductViewModel extends AppViewModel {

    private final ProfileAccountRouter router;
    private final SessionData config;
    private final CompanyEntity companyEntity;
    private final ElectronicDocumentsClient electronicDocumentsClient;
    private final InvoiceDetailsDestinationAction invoiceDetailsDestinationAction;
    /**
     * Same list instance as detailsEntity.getProducts(), so any add or remove here is also a
     * change to the invoice that saveOrEdit sends.
     */
    private final List<InvoiceProductEntity> items;
    private final SingleLiveEvent<Void> updateItemsEvent = new SingleLiveEvent<>();
    private final InvoiceDetailsEntity detailsEntity;
    private final SingleLiveEvent<ElectronicDocumentEntity> completeSaveEvent = new SingleLiveEvent<>();
    private final MutableLiveData<ViewState> networkState = new MutableLiveData<>();
    private final MutableLiveData<InvoiceDetailsEntity> amount = new MutableLiveData<>();
    /**
     * Set and read by callers only through its setter and getter; no other method here touches it.
     */
    private InvoiceProductEntity invoiceProductEntitySaved;

    public CreateInvoiceProductViewModel(ProfileAccountRouter router, SessionData config, CompanyEntity companyEntity,
                                         ElectronicDocumentsClient electronicDocumentsClient,
                                         InvoiceDetailsDestinationAction invoiceDetailsDestinationAction,
                                         InvoiceDetailsEntity detailsEntity) {
        this.router = router;
        this.config = config;
        this.companyEntity = companyEntity;
        this.electronicDocumentsClient = electronicDocumentsClient;
        this.invoiceDetailsDestinationAction = invoiceDetailsDestinationAction;
        this.items = detailsEntity.getProducts();
        this.detailsEntity = detailsEntity;

        // Guarantees the editor starts with at least one row: an invoice with no products gets one
        // blank product that uses the session's invoice VAT.
        if (items.size() == 0) {
            items.add(new InvoiceProductEntity(config.getInvoiceVat()));
        }
    }

    public void addProduct() {

        items.add(new InvoiceProductEntity(config.getInvoiceVat()));
        // The event carries no payload (null); observers are expected to re-read getItems().
        updateItemsEvent.setValue(null);
    }

    public LiveData<InvoiceDetailsEntity> getAmount() {
        return amount;
    }

    public CompanyEntity getCompanyEntity() {
        return companyEntity;
    }

    public LiveData<ElectronicDocumentEntity> getCompleteSaveEvent() {
        return completeSaveEvent;
    }

    public InvoiceProductEntity getInvoiceProductEntitySaved() {
        return invoiceProductEntitySaved;
    }

    public List<InvoiceProductEntity> getItems() {
        return items;
    }

    public MutableLiveData<ViewState> getNetworkState() {
        return networkState;
    }

    public LiveData<Void> getUpdateItemsEvent() {
        return updateItemsEvent;
    }

    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    public void removeProduct(InvoiceProductEntity entity) {

        // Removal is matched by equals, and only the first equal element goes; an entity not in
        // the list changes nothing and fires no event.
        if (items.contains(entity)) {

            items.remove(entity);
            updateItemsEvent.setValue(null);
        }
    }

    public void saveOrEdit() {

        Single<ElectronicDocumentEntity> single;

        // Runs before the request so the client receives the formatted values; it rewrites
        // detailsEntity and its products in place.
        transformAmounts();

        // Every action other than EDIT takes the create path.
        if (invoiceDetailsDestinationAction == InvoiceDetailsDestinationAction.EDIT) {
            single = electronicDocumentsClient.editInvoice(detailsEntity)
                    .flatMap(b -> electronicDocumentsClient.getInvoiceDocument(detailsEntity));
        } else {
            // Create yields the new id, which is stored on detailsEntity before the document fetch
            // so that fetch uses the saved invoice.
            single = electronicDocumentsClient.createInvoice(detailsEntity)
                    .flatMap(id -> {
                        detailsEntity.setId(id);
                        return electronicDocumentsClient.getInvoiceDocument(detailsEntity);
                    });
        }

        // RUNNING is posted before subscribing, so the view shows progress for both the save and
        // the follow-up fetch.
        networkState.postValue(ViewState.RUNNING);
        // The request runs on the io scheduler and results are delivered on the main thread; a
        // failure in either the save or the fetch sets a failed state and shows the error's
        // message through the router.
        untilCleared(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    networkState.postValue(ViewState.SUCCESS);
                    completeSaveEvent.postValue(response);
                }, e -> {
                    networkState.postValue(ViewState.failed(e));
                    router.showMessage(e.getMessage());
                }));
    }

    public void setInvoiceProductEntitySaved(InvoiceProductEntity invoiceProductEntitySaved) {
        this.invoiceProductEntitySaved = invoiceProductEntitySaved;
    }

    /**
     * Values are stored exactly as given; they are only reformatted later, when saveOrEdit calls
     * transformAmounts. Posting detailsEntity lets observers read all three totals from one
     * object.
     */
    public void setTotalAmount(String sumWithoutVat, String vat, String sum) {

        detailsEntity.setSumWithoutVat(sumWithoutVat);
        detailsEntity.setSum(sum);
        detailsEntity.setVat(vat);
        amount.postValue(detailsEntity);
    }

    public void transformAmounts() {

        // Product amounts are formatted with zero fraction digits and prices are stripped with the
        // UAH currency. The net sum and the total are handled the same way, while VAT goes through
        // formatMoney instead.
        for (InvoiceProductEntity entity : detailsEntity.getProducts()) {

            entity.setAmount(AmountFormat.formatMoneyDigits(entity.getAmount(), 0));
            entity.setPrice(AmountFormat.formatMoneyStripped(entity.getPrice(), "UAH"));
        }
        detailsEntity.setSumWithoutVat(AmountFormat.formatMoneyStripped(detailsEntity.getSumWithoutVat(), "UAH"));
        detailsEntity.setSum(AmountFormat.formatMoneyStripped(detailsEntity.getSum(), "UAH"));
        detailsEntity.setVat(AmountFormat.formatMoney(detailsEntity.getVat()));
    }
}
