/*
 * Wraps the native EndUserLibrary. It turns its out-parameter calls into methods that take and
 * return settings objects. Every library call goes through check: that first requires the library
 * to be loaded, then turns a non-zero status into an EndUserException carrying the library's text
 * in the chosen language. Getters fill one-element arrays and build the settings object from them
 * only after check passes. Setters unpack a settings object into the native argument list.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

import java.util.function.IntSupplier;

/**
 * Java face of the library over EndUserLibrary: settings objects instead of argument lists, and
 * an EndUserException with the library's error code and text instead of a status code.
 */
public class EndUser {
    /**
     * Created once in the constructor. Whether it loaded decides whether any call can succeed.
     */
    private final EndUserLibrary library;
    /**
     * Passed to GetErrorLangDescription whenever check builds an error message.
     */
    private int language = 0;
    private String charset = "UTF-8";

    /**
     * Without the native library (as on a host with no EUSignJava build) every library call fails
     * with an EndUserException that carries the load error, and the UI mode is not passed on.
     */
    public EndUser() {
        library = new EndUserLibrary();
    }

    /**
     * The load check comes first, so a missing library raises its load error with code -1 before
     * the call is even made. Status 0 is success. Any other status is looked up in the library,
     * which writes its text into slot 0 of the array.
     */
    private void check(IntSupplier call) throws EndUserException {
        if (!library.IsLibraryLoaded()) {
            throw new EndUserException(library.GetLibraryLoadErrorDescription(), -1);
        }
        // The supplier runs here, only once the library is known to be loaded.
        int error = call.getAsInt();
        if (error != 0) {
            String[] description = new String[1];
            library.GetErrorLangDescription(error, language, description);
            throw new EndUserException(description[0], error);
        }
    }

    /**
     * On an unloaded library this returns without doing anything or raising an error, unlike the
     * check-based methods.
     */
    public void SetUIMode(boolean uiMode) {
        if (library.IsLibraryLoaded()) {
            library.SetUIMode(uiMode);
        }
    }

    /**
     * Language of the error texts put into EndUserException.
     */
    public void SetLanguage(int language) {
        this.language = language;
    }

    /**
     * Charset of the texts taken from verified data.
     */
    public void SetCharset(String charset) {
        this.charset = charset;
    }

    public void Initialize() throws EndUserException {
        check(() -> library.Initialize());
    }

    public void SetModeSettings(EndUserModeSettings settings) throws EndUserException {
        check(() -> library.SetModeSettings(settings.GetOfflineMode()));
    }

    public void SaveCertificates(byte[] certificates) throws EndUserException {
        check(() -> library.SaveCertificates(certificates));
    }

    public EndUserProxySettings CreateProxySettings() throws EndUserException {
        // Java has no by-reference arguments, so each value the library returns comes back through
        // slot 0 of a one-element array. The lambda can capture these arrays because the array
        // references never change.
        boolean[] useProxy = new boolean[1], anonymous = new boolean[1], savePassword = new boolean[1];
        String[] address = new String[1], port = new String[1], user = new String[1], password = new String[1];
        check(() -> library.GetProxySettings(useProxy, anonymous, address, port, user, password, savePassword));
        // This is reached only when check did not throw, so the slots hold the library's output.
        return new EndUserProxySettings(useProxy[0], anonymous[0], address[0], port[0], user[0], password[0],
                savePassword[0]);
    }

    public void SetProxySettings(EndUserProxySettings s) throws EndUserException {
        check(() -> library.SetProxySettings(s.GetUseProxy(), s.GetAnonymous(), s.GetAddress(), s.GetPort(), s.GetUser(),
                s.GetPassword(), s.GetSavePassword()));
    }

    public EndUserFileStoreSettings CreateFileStoreSettings() throws EndUserException {
        String[] path = new String[1];
        boolean[] checkCRLs = new boolean[1], autoRefresh = new boolean[1], ownCRLsOnly = new boolean[1],
                fullAndDeltaCRLs = new boolean[1], autoDownloadCRLs = new boolean[1], saveLoadedCerts = new boolean[1];
        // The expire time is the one integer field, so it comes back in an int array.
        int[] expireTime = new int[1];
        check(() -> library.GetFileStoreSettings(path, checkCRLs, autoRefresh, ownCRLsOnly, fullAndDeltaCRLs,
                autoDownloadCRLs, saveLoadedCerts, expireTime));
        return new EndUserFileStoreSettings(path[0], checkCRLs[0], autoRefresh[0], ownCRLsOnly[0],
                fullAndDeltaCRLs[0], autoDownloadCRLs[0], saveLoadedCerts[0], expireTime[0]);
    }

    public void SetFileStoreSettings(EndUserFileStoreSettings s) throws EndUserException {
        check(() -> library.SetFileStoreSettings(s.GetPath(), s.GetCheckCRLs(), s.GetAutoRefresh(), s.GetOwnCRLsOnly(),
                s.GetFullAndDeltaCRLs(), s.GetAutoDownloadCRLs(), s.GetSaveLoadedCerts(), s.GetExpireTime()));
    }

    public EndUserCMPSettings CreateCMPSettings() throws EndUserException {
        boolean[] useCMP = new boolean[1];
        String[] address = new String[1], port = new String[1], commonName = new String[1];
        check(() -> library.GetCMPSettings(useCMP, address, port, commonName));
        return new EndUserCMPSettings(useCMP[0], address[0], port[0], commonName[0]);
    }

    public void SetCMPSettings(EndUserCMPSettings s) throws EndUserException {
        check(() -> library.SetCMPSettings(s.GetUseCMP(), s.GetAddress(), s.GetPort(), s.GetCommonName()));
    }

    public EndUserTSPSettings CreateTSPSettings() throws EndUserException {
        boolean[] getStamps = new boolean[1];
        String[] address = new String[1], port = new String[1];
        check(() -> library.GetTSPSettings(getStamps, address, port));
        return new EndUserTSPSettings(getStamps[0], address[0], port[0]);
    }

    public void SetTSPSettings(EndUserTSPSettings s) throws EndUserException {
        check(() -> library.SetTSPSettings(s.GetGetStamps(), s.GetAddress(), s.GetPort()));
    }

    public EndUserOCSPSettings CreateOCSPSettings() throws EndUserException {
        boolean[] useOCSP = new boolean[1], beforeStore = new boolean[1];
        String[] address = new String[1], port = new String[1];
        check(() -> library.GetOCSPSettings(useOCSP, beforeStore, address, port));
        return new EndUserOCSPSettings(useOCSP[0], beforeStore[0], address[0], port[0]);
    }

    public void SetOCSPSettings(EndUserOCSPSettings s) throws EndUserException {
        check(() -> library.SetOCSPSettings(s.GetUseOCSP(), s.GetBeforeStore(), s.GetAddress(), s.GetPort()));
    }

    public EndUserLDAPSettings CreateLDAPSettings() throws EndUserException {
        boolean[] useLDAP = new boolean[1], anonymous = new boolean[1];
        String[] address = new String[1], port = new String[1], user = new String[1], password = new String[1];
        // The native order puts address and port before the anonymous flag, unlike the proxy call,
        // so the arguments must stay in this order.
        check(() -> library.GetLDAPSettings(useLDAP, address, port, anonymous, user, password));
        return new EndUserLDAPSettings(useLDAP[0], address[0], port[0], anonymous[0], user[0], password[0]);
    }

    public void SetLDAPSettings(EndUserLDAPSettings s) throws EndUserException {
        check(() -> library.SetLDAPSettings(s.GetUseLDAP(), s.GetAddress(), s.GetPort(), s.GetAnonymous(), s.GetUser(),
                s.GetPassword()));
    }

    /**
     * Opens a client session to the server whose certificate is given; the session's data goes to
     * that server.
     */
    public EndUserSession ClientDynamicKeySessionCreate(int expireTime, byte[] serverCertificate)
            throws EndUserException {
        long[] session = new long[1];
        byte[][] clientData = new byte[1][];
        // The two middle arguments are passed as null, and the session is bound only to the given
        // server certificate. The library fills in the session handle and the client data to send
        // to that server.
        check(() -> library.ClientDynamicKeySessionCreate(expireTime, null, null, serverCertificate, session, clientData));
        // The session object keeps the native handle, which later calls such as SessionEncrypt
        // pass back.
        return new EndUserSession(session[0], clientData[0]);
    }

    public byte[] SessionEncrypt(EndUserSession session, byte[] data) throws EndUserException {
        byte[][] encrypted = new byte[1][];
        // Encryption uses the handle from a session made by ClientDynamicKeySessionCreate. The
        // ciphertext comes back through slot 0.
        check(() -> library.SessionEncrypt(session.GetHandle(), data, encrypted));
        return encrypted[0];
    }

    /**
     * Checks the signature of internally signed data (Base64) and returns the data it holds.
     */
    public EndUserSignInfo VerifyInternal(String signedData) throws EndUserException {
        byte[][] data = new byte[1][];
        String[] signer = new String[1];
        // The false flag and the signer array are part of the library's argument list. The signed
        // data's content comes back in the data slot.
        check(() -> library.VerifyInternal(signedData, data, false, signer));
        return new EndUserSignInfo(new EndUserOwnerInfo(), new EndUserTimeInfo(), data[0]);
    }
}
