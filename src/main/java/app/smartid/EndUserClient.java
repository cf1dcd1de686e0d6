/*
 * Wraps one configured EndUser signing-library instance for the app. The constructor points
 * resource extraction at the app's files directory, creates the EndUser and runs initialize online
 * with no certificates; initializeOffline later reruns the same setup offline on that instance.
 * createSession decodes Base64 input into a dynamic-key session and returns the session data along
 * with the given signature. That signature is serialized to JSON by encryptPassword and encrypted
 * for the session by encryptForSession. Failures are recorded in Crashlytics: the session methods
 * wrap them in ServiceException, verify replaces them with a localized message, and initialize
 * swallows them.
 */
package app.smartid;

import android.util.Base64;

import errors.ServiceException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUser;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserCMPSettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserException;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserFileStoreSettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserLDAPSettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserModeSettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserOCSPSettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserProxySettings;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserResourceExtractor;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserSession;
import com.tordera.certificateAuthority.endUser.libraries.signJava.EndUserTSPSettings;

import app.config.SessionData;
import app.context.AppContextProvider;

import ua.renlalix.cb.smart_id.models.PasswordEntity;
import ua.renlalix.cb.smart_id.models.SessionEntity;

public class EndUserClient {
  private final SessionData settings;
  private final AppContextProvider context;
  private final EndUser endUser;
  private final String storagePath;

  public EndUserClient(AppContextProvider context, SessionData settings) {
    this.context = context;
    this.settings = settings;
    // Both the resource path and the file store used by initialize sit under the app's private
    // files directory.
    storagePath = this.context.getContext().getFilesDir().getAbsolutePath();
    // These two calls run before the EndUser is created, so the extractor already holds its path
    // and preload flag when the library starts.
    EndUserResourceExtractor.SetPath(storagePath);
    EndUserResourceExtractor.SetPreLoad(true);
    try {
      endUser = new EndUser();
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      // The exception is recorded and rethrown unchanged, so no client exists without an EndUser.
      // Because the constructor declares no checked exceptions, only unchecked ones can reach this
      // catch.
      throw e;
    }
    // initialize swallows its own errors, so the constructor still returns if configuration fails
    // partway.
    initialize(false, null, null);
  }

  private byte[] decodeBase64(String value) {
    // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException; in
    // createSession that becomes a ServiceException.
    return Base64.decode(value, Base64.DEFAULT);
  }

  private String encodeBase64(byte[] value) {
    // NO_WRAP keeps the output on one line with no line breaks, and the result is plain ASCII, so
    // the default charset of new String does not change it.
    return new String(Base64.encode(value, 0, value.length, Base64.NO_WRAP));
  }

  public SessionEntity createSession(String data, int type, String sign) throws ServiceException {
    try {
      // The library builds a client session from the given type and the decoded data; the same
      // session is then used to encrypt the signature.
      EndUserSession session = endUser.ClientDynamicKeySessionCreate(type, decodeBase64(data));

      String signEncoded = encodeBase64(session.GetData());
      // The signature goes in as the first value with the second left null, and the result is the
      // session-encrypted JSON in Base64.
      String password = encryptPassword(sign, null, session);
      return new SessionEntity(signEncoded, password);
    } catch (Exception e) {
      // Library errors keep their error code in the ServiceException, and that wrapper is what
      // gets recorded; any other exception is recorded as it is and wrapped with its message only.
      if (e instanceof EndUserException) {
        EndUserException eEndUser = (EndUserException) e;
        ServiceException serviceException = new ServiceException(e.getMessage(), eEndUser.GetErrorCode());
        FirebaseCrashlytics.getInstance().recordException(serviceException);
        throw serviceException;
      }
      FirebaseCrashlytics.getInstance().recordException(e);
      throw new ServiceException(e.getMessage());
    }
  }

  public String encryptForSession(EndUserSession session, final byte[] data) throws ServiceException {
    try {
      final byte[] encryptedData = endUser.SessionEncrypt(session, data);
      return encodeBase64(encryptedData);
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      throw new ServiceException(e.getMessage());
    }
  }

  public String verify(final String data, final boolean allowQr) throws Exception {
    final long start = System.currentTimeMillis();

    try {
      // VerifyInternal returns an object whose content is read back as a string.
      String result = endUser.VerifyInternal(data).GetDataString();
      return result;
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }

    // Reached only when verification throws. The caller receives a fixed localized message, and
    // the original exception survives only in the Crashlytics record.
    throw new ServiceException(context.getContext().getString(ResourceIds.smart_id_error_81));
  }

  public void initialize(boolean isOffLine, String certificatePrivat, String certificateCMP) {
    // UI mode is off and the charset is UTF-8; these three calls run before the try, so any
    // exception they throw escapes to the caller.
    endUser.SetUIMode(false);
    endUser.SetLanguage(2);
    endUser.SetCharset("UTF-8");
    // "qa" switches all services to the staging endpoints
    boolean isTest = settings.getEnvironment().equalsIgnoreCase("qa");
    try {
      // Initialize runs first, and every settings object below is applied after it.
      endUser.Initialize();

      EndUserModeSettings modeSettings = new EndUserModeSettings(false);
      modeSettings.SetOfflineMode(isOffLine);
      endUser.SetModeSettings(modeSettings);

      // Each certificate is saved only when given: the private one first, then the CMP one. The
      // constructor passes neither.
      if (certificatePrivat != null) {
        endUser.SaveCertificates(decodeBase64(certificatePrivat));
      }
      if (certificateCMP != null) {
        endUser.SaveCertificates(decodeBase64(certificateCMP));
      }
      // The proxy is disabled and all of its fields are empty, with the password not saved.
      EndUserProxySettings proxy = endUser.CreateProxySettings();
      proxy.SetUseProxy(false);
      proxy.SetAnonymous(true);
      proxy.SetAddress("");
      proxy.SetPort("");
      proxy.SetUser("");
      proxy.SetPassword("");
      proxy.SetSavePassword(false);
      endUser.SetProxySettings(proxy);

      EndUserFileStoreSettings fileStore = endUser.CreateFileStoreSettings();
      // The certificate store is the "store" folder under the files directory; certificates loaded
      // at run time are saved there.
      fileStore.SetPath(this.storagePath + "/store");
      fileStore.SetSaveLoadedCerts(true);
      endUser.SetFileStoreSettings(fileStore);

      EndUserCMPSettings cmp = endUser.CreateCMPSettings();
      cmp.SetUseCMP(true);

      // The same isTest flag selects the staging or production address for CMP, TSP and OCSP
      // alike, all on port 80.
      if (isTest) {
        cmp.SetAddress("http://ca.example/proxy/stage/ptk/services/cmp/");
      } else {
        cmp.SetAddress("http://ca.example/services/cmp/");
      }

      cmp.SetPort("80");
      cmp.SetCommonName("");
      endUser.SetCMPSettings(cmp);

      EndUserTSPSettings tsp = endUser.CreateTSPSettings();
      if (isTest) {
        tsp.SetAddress("http://ca.example/proxy/stage/ptk/services/tsp/");
      } else {
        tsp.SetAddress("http://ca.example/services/tsp/");
      }
      tsp.SetPort("80");
      // Timestamps are requested only outside the "qa" environment.
      tsp.SetGetStamps(!isTest);
      endUser.SetTSPSettings(tsp);

      EndUserOCSPSettings ocsp = endUser.CreateOCSPSettings();
      if (isTest) {
        ocsp.SetAddress("http://ca.example/proxy/stage/ptk/services/ocsp/");
      } else {
        ocsp.SetAddress("http://ca.example/services/ocsp/");
      }
      ocsp.SetPort("80");
      ocsp.SetUseOCSP(true);
      endUser.SetOCSPSettings(ocsp);

      // A freshly created LDAP settings object is applied without changes.
      EndUserLDAPSettings ldap = endUser.CreateLDAPSettings();
      endUser.SetLDAPSettings(ldap);
    } catch (Exception e) {
      // Any failure is recorded and swallowed, so the steps after the failing call are skipped and
      // the EndUser is left partly configured.
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  public String encryptPassword(String password1, String password2, EndUserSession session) throws ServiceException {
    PasswordEntity passwordEntity = new PasswordEntity(password1, password2);

    // Gson serializes the entity, and String.getBytes() encodes the JSON in the platform default
    // charset, which is UTF-8 on Android.
    return encryptForSession(session, new Gson().toJson(passwordEntity).getBytes());
  }

  public void initializeOffline(String certificates) {
    // The given certificates are passed as the CMP certificates, with no private certificate, and
    // offline mode is switched on.
    initialize(true, null, certificates);
  }

}
