/*
 * Extends the shared Smart-ID signing view model to sign a budget document. After the inherited
 * signing step emits a document, the view model treats it as a Payment and signs the budget
 * document on the server. That call sends the stored document id, the payment's reference, amount,
 * destination and naming, and the company's getEdrpou value. The uncast document is emitted only
 * when the server call succeeds. A flag set in signDataComplete decides, in onCleared, whether the
 * pending document result in ModuleChannelBridge is taken and answered with true. A Company value
 * is also injected and exposed through getCompany.
 */
package ua.renlalix.cb.ui.smart_id_sign_payment_by_budget;

import app.labels.SmartIdResources;

import app.config.DeviceInfo;
import app.config.UserSession;

import app.navigation2.ProfileAccountRouter;

import app.account.FeaRepository;
import repository.PaymentService;
import app.account.PaymentTemplatesRepository;

import app.analytics.SessionClient;

import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import io.flutter.plugin.common.MethodChannel;

import app.payment.model.ExchangeDocument;
import app.payment.model.IntentKeys;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class SmartIdSignPaymentByBudgetDocumentViewModel extends SmartIdViewModel {

    private final ElectronicDocumentsClient client;
    /**
     * Supplies the budget document id for each server signing call.
     */
    private final BudgetDocumentData data;
    /**
     * Only stored and returned by getCompany; nothing in the signing flow here reads it.
     */
    @Deprecated
    private final Company company;

    /**
     * Written only by signDataComplete and read only in onCleared. It stays false when signing
     * does not complete, and then no result is answered.
     */
    @Deprecated
    private boolean isSignDataComplete;

    public SmartIdSignPaymentByBudgetDocumentViewModel(ProfileAccountRouter router,
                                                       ResourceProvider resourceProvider,
                                                       PaymentService service,
                                                       PaymentTemplatesRepository templatesService,
                                                       FeaRepository feaService,
                                                       UserSession userProfile,
                                                       SmartIdResources smartIdResources,
                                                       Provider<SmartIdSigningApi> smartIdService,
                                                       CompanyEntity companyEntity,
                                                       DeviceInfo deviceInfo,
                                                       ElectronicDocumentsClient client,
                                                       BudgetDocumentData data,
                                                       SessionClient analytics,
                                                       Company company) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources,
                smartIdService, companyEntity, deviceInfo, analytics);
        this.client = client;
        this.data = data;
        this.company = company;
    }

    @Deprecated
    public Company getCompany() {
        return company;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only a completed signing answers the stored result; otherwise the pendingDocumentResult
        // slot is left as it was.
        if (isSignDataComplete) {
            // Report the successful signing back to the waiting Flutter caller
            MethodChannel.Result result = ModuleChannelBridge.pendingDocumentResult.getAndSet(null);
            // Null when nothing was stored or another reader already emptied the slot.
            if (result != null) {
                result.success(true);
            }
        }
    }

    @Override
    protected void signDataComplete(IntentKeys intentKeys) {
        super.signDataComplete(intentKeys);
        // Set after the superclass handling, so onCleared can tell a completed signing from an
        // abandoned one.
        isSignDataComplete = true;
    }

    /**
     * flatMap passes on any error from the inherited signing or from signBudgetDocument, so the
     * document reaches subscribers only when both succeed. Unlike the invoice flow, the reference
     * is read from the signed document, not from preparedPayment.
     */
    @Override
    protected Observable<ExchangeDocument> signObservable(PreparedPayment preparedPayment,
                                                      boolean checkIdUsingCkAlgorithm) {
        // After the local signature, confirm the budget document on the server and pass the signed document on
        return super.signObservable(preparedPayment, checkIdUsingCkAlgorithm)
                .flatMap(_document -> {
                    // Throws ClassCastException if the inherited step emits an ExchangeDocument
                    // that is not a Payment; flatMap turns that into an error of the stream.
                    Payment document = (Payment) _document;
                    return client.signBudgetDocument(data.getDocumentId(), document.getRef(),
                                    document.getPayment_amount(), document.getPayment_destination(), document.getPayment_naming(),
                                    companyEntity.getEdrpou())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(result -> _document)
                            .toObservable();
                });
    }
}
