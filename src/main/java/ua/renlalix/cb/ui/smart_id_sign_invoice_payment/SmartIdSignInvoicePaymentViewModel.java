/*
 * Extends the shared Smart-ID signing view model. After the inherited signing step emits a
 * document, the view model also signs the invoice on the server through the electronic documents
 * client. That call uses the invoice id, the payment reference from the prepared payment and the
 * company's getEdrpou value. The inherited document goes downstream unchanged once the server call
 * succeeds. When the inherited flow reports completion through signDataComplete, a flag is set,
 * and onCleared uses that flag to decide whether to take the pending Flutter sign result from
 * ModuleChannelBridge and answer it with true.
 */
package ua.renlalix.cb.ui.smart_id_sign_invoice_payment;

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

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class SmartIdSignInvoicePaymentViewModel extends SmartIdViewModel {

    private final ElectronicDocumentsClient client;
    /**
     * Supplies the invoice id for each server signing call made in signObservable.
     */
    private final InvoiceDocumentData data;

    /**
     * Written only by signDataComplete and read only in onCleared. It stays false if signing never
     * completes, and then no result is answered.
     */
    @Deprecated
    private boolean isSignDataComplete;

    public SmartIdSignInvoicePaymentViewModel(ProfileAccountRouter router,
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
                                              InvoiceDocumentData data,
                                              SessionClient analytics) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources,
                smartIdService, companyEntity, deviceInfo, analytics);
        this.client = client;
        this.data = data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only a completed signing answers the stored result; otherwise the slot in
        // ModuleChannelBridge is left as it was.
        if (isSignDataComplete) {
            // Report the successful signing back to the waiting Flutter caller
            MethodChannel.Result result = ModuleChannelBridge.pendingSignResult.getAndSet(null);
            // Null when nothing was stored or the slot was already emptied.
            if (result != null) {
                result.success(true);
            }
        }
    }

    @Override
    protected void signDataComplete(IntentKeys intentKeys) {
        super.signDataComplete(intentKeys);
        // Set after the superclass handling has run, so onCleared can tell a completed signing
        // from an abandoned one.
        isSignDataComplete = true;
    }

    /**
     * flatMap passes on any error from the inherited signing or from signInvoiceDocument, so the
     * document reaches subscribers only when both steps succeed. The server call is subscribed on
     * the io scheduler and delivered on the Android main thread. map discards the server's reply
     * and re-emits the locally signed document.
     */
    @Override
    protected Observable<ExchangeDocument> signObservable(PreparedPayment preparedPayment,
                                                      boolean checkIdUsingCkAlgorithm) {
        // After the local signature, confirm the invoice on the server and pass the signed document on
        return super.signObservable(preparedPayment, checkIdUsingCkAlgorithm)
                .flatMap(document ->
                        client.signInvoiceDocument(data.getDocumentId(),
                                        preparedPayment.getRef(), companyEntity.getEdrpou())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(result -> document)
                                .toObservable()
                );
    }
}
