/*
 * Wraps SmartIdApi calls behind ApiService, mapping raw responses into domain entities and running
 * the multi-step flows that need polling. Anti-fraud sends the device profile and, unless the
 * first verdict is final, re-reads the status every second while it stays NEW or PROCESSING.
 * Confirmation submits a value and re-reads the state every second while it stays INIT, PROCESSING
 * or CHECKING. Document signing creates an operation, approves it through authStore and re-reads
 * the sign status every two seconds until signatures appear. PendingException only drives these
 * retries, while AntiFraudException and ConfirmException end a flow with a message from resources.
 */
package app.smartid2;

import io.reactivex.functions.Function;

import app.auth.SmartIdAuth;
import app.config.DeviceInfo;
import api.ApiService;
import app.errors.AntiFraudException;
import app.errors.ConfirmException;
import app.errors.PendingException;
import app.labels.SmartIdResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rest.errors.MessageErrorTranslator;

import ua.renlalix.cb.core.entity.AntiFraudResult;
import ua.renlalix.cb.core.entity.CheckSmartIdKeyResult;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.ConfirmResult;
import ua.renlalix.cb.core.entity.SmartIdGenerateKeyResultEntity;
import ua.renlalix.cb.core.entity.SmartIdSignDataEntity;
import ua.renlalix.cb.core.entity.TapsEndTimeEntity;
import ua.renlalix.cb.data.network.mappers.AntiFraudResultMapper;
import ua.renlalix.cb.data.network.mappers.SmartIdAntiFraudRequestMapper;
import ua.renlalix.cb.data.network.mappers.SmartIdConfirmMapper;
import ua.renlalix.cb.data.network.mappers.TapsAndTimeRequestMapper;
import ua.renlalix.cb.data.network.request.AcskCheckKeyRequest;
import ua.renlalix.cb.data.network.request.SmartIdAntiFraudRequest;
import ua.renlalix.cb.data.network.request.SmartIdApproveRequest;
import ua.renlalix.cb.data.network.request.SmartIdConfirmInitRequest;
import ua.renlalix.cb.data.network.request.SmartIdConfirmSubmitRequest;
import ua.renlalix.cb.data.network.request.SmartIdEncryptAuthRequest;
import ua.renlalix.cb.data.network.request.SmartIdGenerateKeyRequest;
import ua.renlalix.cb.data.network.request.SmartIdSignRequest;
import ua.renlalix.cb.data.network.response.AcskCheckKeyResponse;
import ua.renlalix.cb.data.network.response.AcskCheckKeysResponse;
import ua.renlalix.cb.data.network.response.AcskSignedDataResponse;
import ua.renlalix.cb.data.network.response.SmartIdAntiFraudResponse;
import ua.renlalix.cb.data.network.response.SmartIdCertificatesResponse;
import ua.renlalix.cb.data.network.response.SmartIdConfirmResponse;
import ua.renlalix.cb.data.network.response.SmartIdResponse;
import ua.renlalix.cb.data.network.response.SmartIdSignResponse;
import ua.renlalix.cb.data.network.response.SmartIdSignStatusResponse;
import ua.renlalix.cb.data.network.response.SmartIdSignatureResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.reactivestreams.Publisher;

public class SmartIdServiceImpl implements ApiService {

    private final SmartIdApi api;
    private final SmartIdAuth authStore;
    /**
     * Its defaultErrorTransformer() is composed onto the end of most public chains;
     * checkAntiFraud, submitConfirm and checkKeys do not use it.
     */
    private final MessageErrorTranslator keyStore;
    private final SmartIdResources resources;
    private final SmartIdAntiFraudRequestMapper antiFraudMapper;
    /**
     * Turns anti-fraud responses into AntiFraudResult values, both for the first send and for each
     * status poll.
     */
    private final AntiFraudResultMapper singleFlight;
    private final TapsAndTimeRequestMapper tapsMapper;
    /**
     * Turns confirm responses into ConfirmEntity values in initConfirm, submitConfirm and every
     * confirm-state poll.
     */
    private final SmartIdConfirmMapper signMapper;

    public SmartIdServiceImpl(SmartIdAuth authStore,
                              SmartIdApi api,
                              MessageErrorTranslator keyStore,
                              SmartIdResources resources,
                              SmartIdAntiFraudRequestMapper antiFraudMapper,
                              TapsAndTimeRequestMapper tapsMapper,
                              AntiFraudResultMapper singleFlight,
                              SmartIdConfirmMapper signMapper) {
        this.authStore = authStore;
        this.api = api;
        this.keyStore = keyStore;
        this.resources = resources;
        this.antiFraudMapper = antiFraudMapper;
        this.tapsMapper = tapsMapper;
        this.singleFlight = singleFlight;
        this.signMapper = signMapper;
    }

    @Override
    public Single<String> getCertificates() {
        return api.getCertificates()
                .map(SmartIdCertificatesResponse::getCertificates)
                .compose(keyStore.defaultErrorTransformer());
    }

    @Override
    public Single<AntiFraudResult> checkAntiFraud(String keyLabel, String authType,
                                                  DeviceInfo deviceInfo,
                                                  int angle, int width, int height,
                                                  TapsEndTimeEntity taps) {
        // The request starts from deviceInfo and then gets the key label, the view angle as a
        // decimal string and the screen size; the same object is reused by every later status
        // poll.
        SmartIdAntiFraudRequest antiFraudRequest = antiFraudMapper.map(deviceInfo);

        antiFraudRequest.setNameKeyLabel(keyLabel);
        antiFraudRequest.setViewAngle(String.valueOf(angle));
        // Locale.US keeps ASCII digits whatever the default locale, so width 1080 and height 1920
        // give "1080x1920".
        antiFraudRequest.setScreenResolution(String.format(Locale.US, "%dx%d", width, height));

        // A failure while mapping taps is only printed, and the request is then sent without the
        // taps list being set here.
        try {
            antiFraudRequest.setTapsAndTime(Collections.singletonList(tapsMapper.map(taps)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The send is wrapped by authStore.switchSession with authType; its mapped verdict then
        // decides whether to finish, fail or start polling.
        return authStore.switchSession(api.sendAntiFraud(antiFraudRequest, authType), authType)
                .map(singleFlight::map)
                .flatMap(result -> checkAntiFraudDecision(antiFraudRequest, authType, result));
    }

    @Override
    public Single<Boolean> checkKey(String keyLabel, String authType) {
        return api.checkKey(new AcskCheckKeyRequest(keyLabel), authType)
                .map(AcskCheckKeyResponse::iskey)
                .compose(keyStore.defaultErrorTransformer());
    }

    @Override
    public Single<String> getSignedData() {
        return api.getCertificatesExt()
                .map(AcskSignedDataResponse::getSignedData)
                .compose(keyStore.defaultErrorTransformer());
    }

    @Override
    public Single<SmartIdGenerateKeyResultEntity> generateKey(Object flowKey, String privateCert,
                                                              String postbox, String signature,
                                                              String p7s, String encryptedKey,
                                                              String iv) {
        SmartIdApproveRequest approveRequest = new SmartIdApproveRequest(privateCert,
                postbox, signature, p7s, new SmartIdEncryptAuthRequest(encryptedKey, iv));

        Single<SmartIdResponse> apiCall;

        // Comparing from the literal side makes a null flowKey safe: "encrypt" and "decrypt" pick
        // their own endpoints, and any other value, null included, goes to the plain approve.
        if ("encrypt".equals(flowKey)) {
            apiCall = api.approveEncrypt(approveRequest);
        } else if ("decrypt".equals(flowKey)) {
            apiCall = api.approveDecrypt(approveRequest);
        } else {
            apiCall = api.approve(approveRequest);
        }

        // The chosen call is wrapped by authStore.authorize before mapping.
        return authStore.authorize(apiCall)
                .map(SmartIdServiceImpl::toKeyResult)
                .compose(keyStore.defaultErrorTransformer());

    }

    @Override
    public Single<ConfirmEntity> submitConfirm(String confirmValue, String authType) {
        // The result comes from the first polled state that is neither pending nor ERROR, not from
        // the submit reply.
        return api.submitConfirm(new SmartIdConfirmSubmitRequest(confirmValue), authType)
                .map(signMapper::map)
                .flatMap(confirmEntity -> pollConfirm(authType, confirmEntity));
    }

    @Override
    public Single<List<CheckSmartIdKeyResult>> checkKeys(List<String> objects) {
        // Any error, including a failed request, becomes an empty list, so callers see the same
        // value for a failure and for no keys.
        return api.checkKeys(new AcskCheckKeyRequest(objects))
                .flatMap(SmartIdServiceImpl::toCheckKeysResult)
                .onErrorReturnItem(Collections.emptyList());
    }

    @Override
    public Single<List<SmartIdSignDataEntity>> signDocuments(String flowKey, String privateCert,
                                                             String postbox, String signature,
                                                             String p7s, List<SmartIdSignDataEntity> documents) {

        // Descriptions and files are collected side by side in document order, because
        // attachSignatures later matches signatures back to documents by index.
        final List<String> descriptions = new ArrayList<>();
        final List<String> files = new ArrayList<>();
        for (SmartIdSignDataEntity document : documents) {
            descriptions.add(document.getDescription());
            files.add(document.getDocument());
        }

        // The chain creates the operation, approves it and waits for signatures, then copies them
        // onto the documents; keyStore's transformer applies only at the end.
        return api.sign(new SmartIdSignRequest("YOUR_APP_ID", p7s, descriptions, files, "DSTU4145", "PKCS7"))
                .flatMap(sign -> signAndApprove(flowKey, privateCert, postbox, signature, sign))
                .map(sign -> attachSignatures(documents, sign))
                .compose(keyStore.defaultErrorTransformer());
    }

    @Override
    public Single<SmartIdGenerateKeyResultEntity> generateKeyV2(String flowKey, String privateCert,
                                                                String postbox, String signature,
                                                                String encryptedKey, String iv) {

        SmartIdGenerateKeyRequest smartIdGenerateKeyRequest = new SmartIdGenerateKeyRequest(flowKey,
                privateCert, postbox, signature, new SmartIdEncryptAuthRequest(encryptedKey, iv));

        // privateCert fills both the company_id query and the session argument of
        // authStore.switchSession.
        return authStore.switchSession(api.generateKeyV2(smartIdGenerateKeyRequest, privateCert), privateCert)
                .map(SmartIdServiceImpl::toGenerateKeyResult)
                .compose(keyStore.defaultErrorTransformer());

    }

    @Override
    public Single<ConfirmEntity> initConfirm(String confirmValue, String authType) {
        return api.initConfirm(new SmartIdConfirmInitRequest(confirmValue), authType)
                .map(signMapper::map)
                .compose(keyStore.defaultErrorTransformer());
    }

    /**
     * Each round asks for the status, waits one second, maps the verdict and checks it.
     * checkAntiFraudResult turns NEW or PROCESSING into PendingException, which makes retryWhen
     * run the whole round again, while REFERER and DECLINE end it with AntiFraudException. Rounds
     * repeat for as long as the verdict stays pending.
     */
    public Single<AntiFraudResult> antiFraudCheck(SmartIdAntiFraudRequest antiFraudRequest,
                                                  String authType) {
        return api.checkAntiFraudStatus(antiFraudRequest, authType)
                .flatMap(SmartIdServiceImpl::delayedAntiFraud)
                .map(singleFlight::map)
                .doOnSuccess(this::checkAntiFraudResult)
                .retryWhen(SmartIdServiceImpl::retryWhenPending);
    }

    /**
     * The Long is the timer tick and is not needed; the status request is rebuilt from the
     * original sign reply each time.
     */
    private SingleSource<SmartIdSignStatusResponse> approveSign(SmartIdSignResponse response,
                                                                Long ignored) throws Exception {
        return api.getSignStatus(new SmartIdApproveRequest(response.getClientId(), response.getOperationId()));
    }

    private SingleSource<SmartIdSignStatusResponse> signAndApprove(String flowKey, String privateCert,
                                                                   String postbox, String signature,
                                                                   SmartIdSignResponse response) throws Exception {
        // Approval runs through authStore.authorize and carries the operation ids, flowKey and
        // privateCert, with postbox and signature in the encrypt-auth part.
        return authStore.authorize(api.approve(new SmartIdApproveRequest(response.getClientId(),
                response.getOperationId(), flowKey, privateCert,
                new SmartIdEncryptAuthRequest(postbox, signature))))
                .flatMap(approve -> approveAndPoll(response, approve));
    }

    /**
     * The approve reply is not needed; its arrival only starts the first status read.
     */
    private SingleSource<SmartIdSignStatusResponse> approveAndPoll(SmartIdSignResponse response,
                                                                   SmartIdResponse ignored) throws Exception {
        return api.getSignStatus(new SmartIdApproveRequest(response.getClientId(), response.getOperationId()))
                .flatMap(status -> pollSignStatus(response, status));
    }

    private SingleSource<SmartIdSignStatusResponse> pollSignStatus(SmartIdSignResponse response,
                                                                   SmartIdSignStatusResponse status) throws Exception {
        // Each empty answer adds a two-second timer and another status read, recursing until
        // signatures is non-null; for example, three empty answers and then a full one take four
        // reads and about six seconds of timers.
        if (status.getSignatures() != null) {
            return Single.just(status);
        } else {
            // Signatures are not ready yet: ask again after a delay
            return Single.timer(2, TimeUnit.SECONDS)
                    .flatMap(timer -> approveSign(response, timer))
                    .flatMap(next -> pollSignStatus(response, next));
        }
    }

    private static SingleSource<List<CheckSmartIdKeyResult>> toCheckKeysResult(AcskCheckKeysResponse response)
            throws Exception {
        // Keys keep the server's order, each reduced to its source key label and the value of
        // iskey(); an empty keys list gives an empty result.
        return Observable.fromIterable(response.getKeys())
                .map(SmartIdServiceImpl::toCheckKeyResult)
                .toList();
    }

    private static CheckSmartIdKeyResult toCheckKeyResult(AcskCheckKeyResponse response) throws Exception {
        return new CheckSmartIdKeyResult(response.getSourceNameKeyLabel(), response.iskey());
    }

    /**
     * Each round reads the state for authType, waits one second, maps it and checks it. A
     * PendingException from checkConfirmResult triggers another round through retryWhen, so two
     * PROCESSING answers followed by a final one mean three reads and about three seconds of
     * waiting.
     */
    private SingleSource pollConfirm(String authType, ConfirmEntity init) {
        return api.getConfirmState(authType)
                .flatMap(SmartIdServiceImpl::delayedConfirm)
                .map(signMapper::map)
                .doOnSuccess(this::checkConfirmResult)
                .retryWhen(SmartIdServiceImpl::retryWhenConfirmPending);
    }

    private static SmartIdGenerateKeyResultEntity toKeyResult(SmartIdResponse smartIdResponse) throws Exception{
        return new SmartIdGenerateKeyResultEntity();
    }

    private static SmartIdGenerateKeyResultEntity toGenerateKeyResult(SmartIdResponse smartIdResponse) throws Exception{
        return new SmartIdGenerateKeyResultEntity();
    }

    /**
     * INIT, PROCESSING and CHECKING mean keep polling; ERROR ends the flow with the resource
     * message; any other result lets the entity through.
     */
    private void checkConfirmResult(ConfirmEntity result) throws Exception {
        ConfirmResult confirmResult = result.getResult();
        if (confirmResult == ConfirmResult.INIT ||
                confirmResult == ConfirmResult.PROCESSING ||
                confirmResult == ConfirmResult.CHECKING) {
            throw new PendingException();
        } else if (confirmResult == ConfirmResult.ERROR) {
            throw new ConfirmException(resources.confirmErrorMessage());
        }
    }

    /**
     * Emitting the PendingException itself is what tells retryWhen to resubscribe; anything else
     * is re-emitted as an error, which ends the retry loop and reaches the subscriber.
     */
    private static Publisher retryOnConfirmPending(Throwable throwable) throws Exception {
        if (throwable instanceof PendingException) {
            return Flowable.just(throwable);
        } else {
            return Flowable.error(throwable).map(x -> passThroughThrowable(throwable, x));
        }
    }

    /**
     * Receives the stream of errors from retryWhen and decides for each one, through
     * retryOnConfirmPending, whether to retry.
     */
    private static Publisher retryWhenConfirmPending(Flowable flowable) throws Exception {
        return flowable.flatMap((Function<Throwable, Publisher>) SmartIdServiceImpl::retryOnConfirmPending);
    }

    /**
     * Unlike checkAntiFraudDecision, this passes ACCEPT and any result it does not name, so the
     * status poll ends on them.
     */
    private void checkAntiFraudResult(AntiFraudResult result) throws Exception {
        if (result == AntiFraudResult.REFERER) {
            throw new AntiFraudException(resources.refererMessage());
        } else if (result == AntiFraudResult.DECLINE) {
            throw new AntiFraudException(resources.declineMessage());
        } else if (result == AntiFraudResult.NEW || result == AntiFraudResult.PROCESSING) {
            throw new PendingException();
        }
    }

    private static Publisher retryOnPending(Throwable throwable) throws Exception {
        if (throwable instanceof PendingException) {
            return Flowable.just(throwable);
        } else {
            return Flowable.error(throwable).map(x -> passThroughError(throwable, x));
        }
    }

    /**
     * Makes the same per-error retry decision for antiFraudCheck.
     */
    private static Publisher retryWhenPending(Flowable flowable) throws Exception {
        return flowable.flatMap((Function<Throwable, Publisher>) SmartIdServiceImpl::retryOnPending);
    }

    /**
     * The one-second wait comes after the request and before the answer is checked, so it spaces
     * out the rounds of the retry loop.
     */
    private static SingleSource<SmartIdConfirmResponse> delayedConfirm(SmartIdConfirmResponse response)
            throws Exception {
        return Single.timer(1, TimeUnit.SECONDS)
                .map(timer -> passThroughConfirm(response, timer));
    }

    private static SmartIdConfirmResponse passThroughConfirm(SmartIdConfirmResponse result,
                                                             Long ignored) throws Exception {
        return result;
    }

    private static SingleSource<SmartIdAntiFraudResponse> delayedAntiFraud(SmartIdAntiFraudResponse response)
            throws Exception {
        return Single.timer(1, TimeUnit.SECONDS)
                .map(timer -> passThroughAntiFraud(response, timer));
    }

    private static SmartIdAntiFraudResponse passThroughAntiFraud(SmartIdAntiFraudResponse response,
                                                                 Long ignored) throws Exception {
        return response;
    }

    private static Throwable passThroughError(Throwable throwable, Object ignored) throws Exception {
        return throwable;
    }

    private static Throwable passThroughThrowable(Throwable throwable, Object o) throws Exception {
        return throwable;
    }

    /**
     * Runs once on the verdict of the first send: ACCEPT finishes at once, REFERER and DECLINE
     * fail with their resource messages, and any other verdict hands over to antiFraudCheck with
     * the same request. Throwing here works because flatMap turns the exception into an error
     * signal.
     */
    private SingleSource checkAntiFraudDecision(SmartIdAntiFraudRequest antiFraudRequest,
                                                String authType,
                                                AntiFraudResult result) throws Exception{
        if (result == AntiFraudResult.ACCEPT) {
            return Single.just(result);
        } else if (result == AntiFraudResult.REFERER) {
            throw new AntiFraudException(resources.refererMessage());
        } else if (result == AntiFraudResult.DECLINE) {
            throw new AntiFraudException(resources.declineMessage());
        } else {
            return antiFraudCheck(antiFraudRequest, authType);
        }
    }

    /**
     * Signature i is written onto document i, changing the caller's entities. The result holds as
     * many documents as there are signatures, so fewer signatures drop trailing documents and more
     * would make documents.get throw IndexOutOfBoundsException.
     */
    private static List<SmartIdSignDataEntity> attachSignatures(List<SmartIdSignDataEntity> documents,
                                                                SmartIdSignStatusResponse status) throws Exception {
        List<SmartIdSignDataEntity> result = new ArrayList<>();
        for (int i = 0; i < status.getSignatures().size(); i++) {
            SmartIdSignatureResponse sign = status.getSignatures().get(i);
            SmartIdSignDataEntity data = documents.get(i);
            data.setSignedDocument(sign.getSignedDocument());
            result.add(data);
        }
        return result;
    }

}
