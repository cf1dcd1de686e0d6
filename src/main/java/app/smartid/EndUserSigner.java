/*
 * Wraps one EndUser signing library instance for Smart ID work. It extracts library resources into
 * the app files directory and configures the library at construction in online mode. It then
 * offers Base64 helpers, session creation, session encryption, signed-data verification and
 * certificate loading. Every library failure is reported to Crashlytics, and EndUserException
 * becomes ServiceException carrying the library error code. reinitialize repeats the whole
 * configuration in offline mode with supplied certificates; SmartIdServiceImpl uses it after a
 * failure before retrying.
 */
package app.smartid;

import android.util.Base64;

import app.config.SessionData;
import app.context.AppContextProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUser;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserCMPSettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserException;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserFileStoreSettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserModeSettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserOCSPSettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserProxySettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserResourceExtractor;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserSession;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserTSPSettings;

import errors.ServiceException;

public class EndUserSigner {
	private final AppContextProvider appContext;
	private final EndUser endUser;
	private final String filesPath;
	/**
	 * Base64 certificates string from the last successful save; once it is set, saveCertificates
	 * does nothing more for the life of this object.
	 */
	private String loadedCertificate;
	private final SessionData config;

	/**
	 * Resource extraction is pointed at the files directory and preloading is enabled before the
	 * EndUser is created. A failing constructor is logged and rethrown, so no signer exists
	 * without a library instance, and the first configuration runs online with no certificates.
	 */
	public EndUserSigner(AppContextProvider appContextProvider, SessionData sessionData) {
		this.filesPath = appContextProvider.getContext().getFilesDir().getAbsolutePath();
		this.appContext = appContextProvider;
		this.config = sessionData;
		EndUserResourceExtractor.SetPath(this.filesPath);
		EndUserResourceExtractor.SetPreLoad(true);
		try {
			this.endUser = new EndUser();
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			throw e;
		}
		initialize(false, null);
	}

	/**
	 * Applies the full library configuration: no UI and UTF-8; a file store under the files
	 * directory's store folder that keeps loaded certificates; CMP, TSP and OCSP on port 80 with
	 * addresses picked by environment; and default LDAP settings. Exceptions here are only logged,
	 * never rethrown, so the constructor and reinitialize return normally even when configuration
	 * fails.
	 */
	private void initialize(boolean offlineMode, byte[] certificates) {
		this.endUser.SetUIMode(false);
		this.endUser.SetLanguage(2);
		this.endUser.SetCharset("UTF-8");
		// Any environment equal to qa, ignoring case, selects the staging proxy addresses and
		// every other value the production ones. This runs outside the try, so a null environment
		// throws out of initialize.
		boolean isQa = this.config.getEnvironment().equalsIgnoreCase("qa");
		try {
			this.endUser.Initialize();
			EndUserModeSettings modeSettings = new EndUserModeSettings(false);
			modeSettings.SetOfflineMode(offlineMode);
			this.endUser.SetModeSettings(modeSettings);
			// Only reinitialize passes certificates; the constructor passes null, so nothing is
			// saved on the first configuration.
			if (certificates != null) {
				this.endUser.SaveCertificates(certificates);
			}
			EndUserProxySettings proxySettings = this.endUser.CreateProxySettings();
			proxySettings.SetUseProxy(false);
			proxySettings.SetAnonymous(true);
			proxySettings.SetAddress("");
			proxySettings.SetPort("");
			proxySettings.SetUser("");
			proxySettings.SetPassword("");
			proxySettings.SetSavePassword(false);
			this.endUser.SetProxySettings(proxySettings);
			EndUserFileStoreSettings fileStoreSettings = this.endUser.CreateFileStoreSettings();
			fileStoreSettings.SetPath(this.filesPath + "/store");
			fileStoreSettings.SetSaveLoadedCerts(true);
			this.endUser.SetFileStoreSettings(fileStoreSettings);
			EndUserCMPSettings cmpSettings = this.endUser.CreateCMPSettings();
			cmpSettings.SetUseCMP(true);
			if (isQa) {
				cmpSettings.SetAddress("http://ca.example/proxy/stage/ptk/services/cmp/");
			} else {
				cmpSettings.SetAddress("http://ca.example/services/cmp/");
			}
			cmpSettings.SetPort("80");
			cmpSettings.SetCommonName("");
			this.endUser.SetCMPSettings(cmpSettings);
			EndUserTSPSettings tspSettings = this.endUser.CreateTSPSettings();
			if (isQa) {
				tspSettings.SetAddress("http://ca.example/proxy/stage/ptk/services/tsp/");
			} else {
				tspSettings.SetAddress("http://ca.example/services/tsp/");
			}
			tspSettings.SetPort("80");
			// Timestamps are requested only outside qa.
			tspSettings.SetGetStamps(!isQa);
			this.endUser.SetTSPSettings(tspSettings);
			EndUserOCSPSettings ocspSettings = this.endUser.CreateOCSPSettings();
			if (isQa) {
				ocspSettings.SetAddress("http://ca.example/proxy/stage/ptk/services/ocsp/");
			} else {
				ocspSettings.SetAddress("http://ca.example/services/ocsp/");
			}
			ocspSettings.SetPort("80");
			ocspSettings.SetUseOCSP(true);
			this.endUser.SetOCSPSettings(ocspSettings);
			this.endUser.SetLDAPSettings(this.endUser.CreateLDAPSettings());
		} catch (Exception e) {
			// An EndUserException is recorded twice, once wrapped as ServiceException with its
			// error code and once as the original.
			if (e instanceof EndUserException) {
				FirebaseCrashlytics.getInstance().recordException(new ServiceException(e.getMessage(), ((EndUserException) e).GetErrorCode()));
			}
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * Flag 0 is Base64.DEFAULT, which also accepts line-wrapped input.
	 */
	public byte[] decodeBase64(String data) {
		return Base64.decode(data, 0);
	}

	/**
	 * Flag 2 is Base64.NO_WRAP, giving one line with no breaks; the ASCII output is turned into a
	 * String with the platform default charset.
	 */
	public String encodeBase64(byte[] data) {
		return new String(Base64.encode(data, 0, data.length, 2));
	}

	/**
	 * Every failure becomes a ServiceException, keeping the library error code when there is one.
	 * The retry logic in SmartIdServiceImpl reacts only to that exception type.
	 */
	public EndUserSession createSession(String certificate, int timeout) throws ServiceException {
		try {
			return this.endUser.ClientDynamicKeySessionCreate(timeout, decodeBase64(certificate));
		} catch (Exception e) {
			if (e instanceof EndUserException) {
				ServiceException serviceException = new ServiceException(e.getMessage(), ((EndUserException) e).GetErrorCode());
				FirebaseCrashlytics.getInstance().recordException(serviceException);
				throw serviceException;
			}
			FirebaseCrashlytics.getInstance().recordException(e);
			throw new ServiceException(e.getMessage());
		}
	}

	public String encryptData(EndUserSession endUserSession, byte[] data) throws ServiceException {
		try {
			return encodeBase64(this.endUser.SessionEncrypt(endUserSession, data));
		} catch (Exception e) {
			if (e instanceof EndUserException) {
				ServiceException serviceException = new ServiceException(e.getMessage(), ((EndUserException) e).GetErrorCode());
				FirebaseCrashlytics.getInstance().recordException(serviceException);
				throw serviceException;
			}
			FirebaseCrashlytics.getInstance().recordException(e);
			throw new ServiceException(e.getMessage());
		}
	}

	/**
	 * Returns the signed content as a string. Failures other than EndUserException are replaced by
	 * the localized smart_id_error_81 message, so the caller loses the original message but
	 * Crashlytics keeps it.
	 */
	public String verifyData(String signedData) throws Exception {
		try {
			return this.endUser.VerifyInternal(signedData).GetDataString();
		} catch (Exception e) {
			if (e instanceof EndUserException) {
				ServiceException serviceException = new ServiceException(e.getMessage(), ((EndUserException) e).GetErrorCode());
				FirebaseCrashlytics.getInstance().recordException(serviceException);
				throw serviceException;
			}
			FirebaseCrashlytics.getInstance().recordException(e);
			throw new ServiceException(this.appContext.getContext().getString(ResourceIds.smart_id_error_81));
		}
	}

	/**
	 * Reconfigures offline and saves the decoded certificates; loadedCertificate is left
	 * untouched, so saveCertificates stays a no-op if it already succeeded.
	 */
	public void reinitialize(String certificates) {
		initialize(true, decodeBase64(certificates));
	}

	/**
	 * Saves only on the first successful call, and later calls with any string return at once. On
	 * failure loadedCertificate stays null, so the next call tries again.
	 */
	public void saveCertificates(String certificates) throws Exception {
		if (this.loadedCertificate == null) {
			try {
				this.endUser.SaveCertificates(decodeBase64(certificates));
				this.loadedCertificate = certificates;
			} catch (Exception e) {
				if (e instanceof EndUserException) {
					ServiceException serviceException = new ServiceException(e.getMessage(), ((EndUserException) e).GetErrorCode());
					FirebaseCrashlytics.getInstance().recordException(serviceException);
					throw serviceException;
				}
				FirebaseCrashlytics.getInstance().recordException(e);
				throw e;
			}
		}
	}
}
