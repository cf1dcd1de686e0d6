/*
 * Implements Smart ID signing on top of ApiService and EndUserSigner. Key generation, QR approval
 * and document signing each first build a SessionEntity. Certificates are saved into the signer,
 * either cached or downloaded, and the server's signed certificate list is verified to pick its
 * hsm certificate. A library session is opened with that certificate and the password is encrypted
 * inside it. The auth data and encrypted password then go with the API request, and signer
 * failures get one offline reinitialize-and-retry both at verification and at session opening.
 */
package app.smartid;

import io.reactivex.functions.Function;

import api.ApiService;

import app.config.DeviceInfo;

import com.google.gson.Gson;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserSession;

import errors.ServiceException;

import smartid.SmartIdHelper;

import java.util.List;

import signing.SmartIdSigningApi;

import smartid.SmartIdQrConverter;

import ua.renlalix.cb.core.entity.AntiFraudResult;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.SmartIdGenerateKeyResultEntity;
import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.core.entity.SmartIdSignDataEntity;
import ua.renlalix.cb.core.entity.TapsEndTimeEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.smart_id.models.CertificateEntity;
import ua.renlalix.cb.smart_id.models.CertificatesEntity;
import ua.renlalix.cb.smart_id.models.PasswordEntity;
import ua.renlalix.cb.smart_id.models.SessionEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class SmartIdServiceImpl implements SmartIdSigningApi {
	private final ApiService apiService;
	private final SmartIdQrConverter qrMapper;
	private final EndUserSigner signer;
	private final SmartIdHelper cryptoService;
	/**
	 * Certificates string last saved into the signer from the server. loadAuthCertificate reuses
	 * it to skip the download and clears it when that step fails.
	 */
	private String cachedToken;

	public SmartIdServiceImpl(ApiService apiService, SmartIdQrConverter smartIdQrConverter, SmartIdHelper smartIdHelper, EndUserSigner endUserSigner) {
		this.apiService = apiService;
		this.signer = endUserSigner;
		this.qrMapper = smartIdQrConverter;
		this.cryptoService = smartIdHelper;
	}

	/**
	 * Sends the action, client id and operation id parsed from the QR code together with the
	 * session's auth data and encrypted password.
	 */
	private SingleSource requestKeyGenerationByQr(SmartIdQrDataEntity qrData, String first, String second, SessionEntity sessionEntity) throws Exception {
		return this.apiService.generateKey(qrData.getAction(), qrData.getClientId(), qrData.getOperationId(), first, second, sessionEntity.getAuthData(), sessionEntity.getEncryptedPasswd());
	}

	private SingleSource requestKeyGeneration(String first, String second, String third, String fourth, SessionEntity sessionEntity) throws Exception {
		return this.apiService.generateKeyV2(first, second, third, fourth, sessionEntity.getAuthData(), sessionEntity.getEncryptedPasswd());
	}

	private String reinitializeForVerification(String certificates) throws Exception {
		this.signer.reinitialize(certificates);
		return certificates;
	}

	/**
	 * The argument is ignored; it only makes the new request run after reinitialize.
	 */
	private SingleSource<String> requestCertificateList(String certificates) throws Exception {
		return this.apiService.getSignedData();
	}

	// On a signer failure, reload the CA certificates, reinitialize offline and verify the list again
	private SingleSource<String> retryCertificateList(Throwable throwable) throws Exception {
		if (throwable instanceof ServiceException) {
			return this.apiService.getCertificates().map(certificates -> reinitializeForVerification(certificates))
					.flatMap(certificates -> requestCertificateList(certificates)).map(this.signer::verifyData);
		}
		return Single.error(throwable);
	}

	private static CertificatesEntity parseCertificates(String json) throws Exception {
		return new Gson().fromJson(json, CertificatesEntity.class);
	}

	private static ObservableSource<CertificateEntity> toCertificateStream(CertificatesEntity certificatesEntity) throws Exception {
		return Observable.fromIterable(certificatesEntity.getCertificates());
	}

	/**
	 * Uses equals on the service field, so a certificate without a service throws
	 * NullPointerException and fails the whole chain.
	 */
	private static boolean isHsmCertificate(CertificateEntity certificateEntity) throws Exception {
		return certificateEntity.getService().equals("hsm");
	}

	/**
	 * Ignores the auth certificates it receives and only sequences a fresh loadCertificateList
	 * after they have been saved.
	 */
	private SingleSource<String> loadCertificateForSession(String certificates) throws Exception {
		return loadCertificateList();
	}

	/**
	 * Both session-opening paths pass the same timeout value, 900.
	 */
	private EndUserSession openSession(String certificate) throws Exception {
		return this.signer.createSession(certificate, 900);
	}

	private String reinitializeForSession(String certificates) throws Exception {
		this.signer.reinitialize(certificates);
		return certificates;
	}

	/**
	 * As with loadCertificateForSession, the argument only orders the call after reinitialize.
	 */
	private SingleSource<String> reloadCertificateForSession(String certificates) throws Exception {
		return loadCertificateList();
	}

	private EndUserSession reopenSession(String certificate) throws Exception {
		return this.signer.createSession(certificate, 900);
	}

	// On a signer failure, reload the CA certificates, reinitialize offline and open the session again
	private SingleSource<EndUserSession> retrySession(Throwable throwable) throws Exception {
		if (throwable instanceof ServiceException) {
			return this.apiService.getCertificates().map(certificates -> reinitializeForSession(certificates))
					.flatMap(certificates -> reloadCertificateForSession(certificates)).map(certificate -> reopenSession(certificate));
		}
		return Single.error(throwable);
	}

	/**
	 * Auth data is the Base64 of the session's own data. The password travels only encrypted
	 * inside that session, with no second value.
	 */
	private SessionEntity toSessionEntity(String password, EndUserSession endUserSession) throws Exception {
		String authData = this.signer.encodeBase64(endUserSession.GetData());
		return new SessionEntity(authData, encryptPassword(password, null, endUserSession));
	}

	/**
	 * Used by onErrorReturn. It forgets the cache so the next call downloads again, and yields an
	 * empty string so the session chain continues instead of failing here.
	 */
	private String clearCachedToken(Throwable throwable) throws Exception {
		this.cachedToken = null;
		return "";
	}

	private SingleSource requestSigning(String first, String second, List list, SessionEntity sessionEntity) throws Exception {
		// The fixed description sign payments is sent with every batch.
		return this.apiService.signDocuments(first, second, sessionEntity.getAuthData(), sessionEntity.getEncryptedPasswd(), "sign payments", list);
	}

	/**
	 * Caches only after saveCertificates succeeds; if that throws, cachedToken stays null on this
	 * path.
	 */
	private String saveAndCacheCertificates(String certificates) throws Exception {
		this.signer.saveCertificates(certificates);
		this.cachedToken = certificates;
		return certificates;
	}

	/**
	 * getSignedData is verified into payload JSON, and a ServiceException there runs
	 * retryCertificateList once. The JSON is parsed into CertificatesEntity, its certificates are
	 * streamed and filtered to service hsm, and the cert field is taken. single("") emits an empty
	 * string when no hsm certificate exists and errors when two or more do.
	 */
	protected Single<String> loadCertificateList() {
		return this.apiService.getSignedData().map(this.signer::verifyData).onErrorResumeNext(throwable -> retryCertificateList(throwable))
				.map(json -> parseCertificates(json)).flatMapObservable(certificates -> toCertificateStream(certificates))
				.filter(certificate -> isHsmCertificate(certificate)).map(CertificateEntity::getCert).single("");
	}

	/**
	 * onErrorResumeNext sits after openSession, so it also sees failures from the certificate
	 * list. Only ServiceException is retried, and the retry path itself is not retried again. Each
	 * call opens a new session.
	 */
	protected Single<SessionEntity> loadOptionsOrRates(String password) {
		return loadAuthCertificate().flatMap(certificates -> loadCertificateForSession(certificates)).map(certificate -> openSession(certificate))
				.onErrorResumeNext(throwable -> retrySession(throwable)).map(endUserSession -> toSessionEntity(password, endUserSession));
	}

	/**
	 * With a cached token the signer is asked to save it again, which EndUserSigner ignores once
	 * it holds certificates. Without one, certificates are downloaded, saved and cached. Any error
	 * ends as an empty string via clearCachedToken, so session creation goes ahead regardless.
	 */
	protected Single<String> loadAuthCertificate() {
		Single<String> single;
		String token = this.cachedToken;
		if (token != null) {
			single = Single.just(token).map(certificates -> saveCachedCertificates(certificates));
		} else {
			single = this.apiService.getCertificates().map(certificates -> saveAndCacheCertificates(certificates));
		}
		return single.onErrorReturn((Function<Throwable, String>) throwable -> clearCachedToken(throwable));
	}

	/**
	 * Serializes PasswordEntity(password, second) to JSON and takes its bytes in the platform
	 * default charset. It encrypts them in the session and returns Base64, with signer failures
	 * arriving as ServiceException.
	 */
	protected String encryptPassword(String password, String second, EndUserSession endUserSession) throws ServiceException {
		return this.signer.encryptData(endUserSession, new Gson().toJson(new PasswordEntity(password, second)).getBytes());
	}

	@Override
	public Single<Boolean> getSignStatus(String first, String second) {
		return this.apiService.checkKey(first, second);
	}

	@Override
	public Single<AntiFraudResult> checkAntiFraud(String first, String second, DeviceInfo deviceInfo, int firstValue, int secondValue, int thirdValue, TapsEndTimeEntity tapsEndTimeEntity) {
		return this.apiService.checkAntiFraud(first, second, deviceInfo, firstValue, secondValue, thirdValue, tapsEndTimeEntity);
	}

	@Override
	public String getKeyAlias(CompanyEntity companyEntity, UserEntity userEntity, KeyType keyType) {
		return this.cryptoService.buildKeyAlias(companyEntity, userEntity, keyType);
	}

	@Override
	public Single<ConfirmEntity> requestConfirmation(String first, String second) {
		return this.apiService.initConfirm(first, second);
	}

	@Override
	public Single<ConfirmEntity> confirmPhone(String first, String second) {
		return this.apiService.submitConfirm(first, second);
	}

	@Override
	public Single<SmartIdGenerateKeyResultEntity> generateKey(String password, String first, String second, String third, String fourth) {
		// Builds a fresh session for this call, then sends the four values to generateKeyV2.
		return loadOptionsOrRates(password).flatMap(sessionEntity -> requestKeyGeneration(first, second, third, fourth, sessionEntity));
	}

	@Override
	public SmartIdQrDataEntity getSmartIdQrData(String qrData) {
		return this.qrMapper.map(qrData);
	}

	@Override
	public Single<SmartIdGenerateKeyResultEntity> approve(SmartIdQrDataEntity smartIdQrDataEntity, String password, String first, String second) {
		return loadOptionsOrRates(password).flatMap(sessionEntity -> requestKeyGenerationByQr(smartIdQrDataEntity, first, second, sessionEntity));
	}

	@Override
	public Single<List<SmartIdSignDataEntity>> sign(List<SmartIdSignDataEntity> list, String password, String first, String second) {
		return loadOptionsOrRates(password).flatMap(sessionEntity -> requestSigning(first, second, list, sessionEntity));
	}

	/**
	 * Unlike saveAndCacheCertificates, this leaves cachedToken as it is, since it already holds
	 * this value.
	 */
	private String saveCachedCertificates(String certificates) throws Exception {
		this.signer.saveCertificates(certificates);
		return certificates;
	}
}
