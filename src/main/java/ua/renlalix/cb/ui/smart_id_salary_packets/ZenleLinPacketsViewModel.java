/*
 * Adapts the shared Smart ID flow to salary packets, where one request carries several documents
 * to sign. getSignaturesList turns the packet's data-to-sign map into one sign entity per entry.
 * preparedSignedDataObservable passes the document on with no single signed payload.
 * signObservable gathers the resulting signatures into a map and sends them in one
 * SalaryPacketsSigning call, together with device and user details, and reports a successful send
 * to analytics.
 */
package ua.renlalix.cb.ui.smart_id_salary_packets;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.SmartIdSignDataEntity;
import ua.renlalix.cb.domain.models.PreparedPayment;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.utils.rest.models.QuariViaSignData;

import io.reactivex.Observable;

import javax.inject.Provider;

import salary.SalaryPacketsSigning;

public class ZenleLinPacketsViewModel extends SmartIdViewModel {

    /**
     * Kept alongside the superclass's copy so the successful-sign event can be tracked in
     * signObservable.
     */
    private final SessionClient analytics;
    /**
     * Client that sends all gathered signatures for a packet in a single request.
     */
    private final SalaryPacketsSigning client;

    public ZenleLinPacketsViewModel(ProfileAccountRouter router,
                                         ResourceProvider resourceProvider,
                                         PaymentService service,
                                         PaymentTemplatesRepository templatesService,
                                         FeaRepository feaService,
                                         UserSession userProfile,
                                         SmartIdResources smartIdResources,
                                         Provider<SmartIdSigningApi> smartIdService,
                                         CompanyEntity companyEntity,
                                         DeviceInfo deviceInfo,
                                         SalaryPacketsSigning client,
                                         SessionClient analytics) {
        super(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, analytics);
        this.client = client;
        this.analytics = analytics;
    }

    /**
     * Precondition: the original data must be a QuariViaSignData, otherwise the cast throws.
     * Entries come out in the map's iteration order. For example, dataToSign {A=x, B=y} yields two
     * entities, (A, x) and (B, y), and an empty map yields an empty list.
     */
    @Override
    protected List<SmartIdSignDataEntity> getSignaturesList(PreparedPayment payment) {
        QuariViaSignData packets = (QuariViaSignData) payment.getOriginalData();
        List<SmartIdSignDataEntity> signDataEntities = new ArrayList<>();
        for (Map.Entry<String,String> entry : packets.getDataToSign().entrySet()) {
            signDataEntities.add(new SmartIdSignDataEntity(entry.getKey(), entry.getValue()));
        }
        return signDataEntities;
    }

    /**
     * Emits once, with a null signed payload. The documents to sign come from getSignaturesList
     * instead.
     */
    @Override
    protected Observable<PreparedPayment> preparedSignedDataObservable(ExchangeDocument payment) {
        return Observable.just(new PreparedPayment(payment, null));
    }

    @Override
    protected Observable<ExchangeDocument> signObservable(PreparedPayment payment, boolean couldBeSync) {
        QuariViaSignData packets = (QuariViaSignData) payment.getOriginalData();
        // Keyed by description, so two entities with the same description collapse into one entry
        // and the last one wins.
        Map<String,String> signDataEntities = new HashMap<>();
        for (SmartIdSignDataEntity dataEntity : payment.getSignDataEntities()) {
            signDataEntities.put(dataEntity.getDescription(), dataEntity.getSignedDocument());
        }
        // Only the success of signPacket matters: its result is replaced by the original document,
        // and the analytics event fires on each such emission, so a failed request is not tracked.
        return client.signPacket(packets.getRef(), deviceInfo.getDeviceId(), userProfile.getUser().getPhone(), deviceInfo.getDeviceName(), signDataEntities)
                .map(result -> payment.getOriginalData())
                .toObservable().doOnNext(exchangeDocument -> analytics.trackEvent("Salary", "SignSalary"));
    }
}
