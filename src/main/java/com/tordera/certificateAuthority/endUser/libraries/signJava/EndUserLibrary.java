/*
 * Loads one native library when the class is first initialized and exposes its functions to Java
 * as instance methods declared native. The static initializer asks
 * EndUserResourceExtractor.ExtractResources for an install directory. On hosts other than Windows
 * it may then make that directory current through EndUserLibraryUtils before calling
 * EndUserResourceExtractor.LoadLibrary. The outcome, a flag plus any failure message, is kept in
 * static fields shared by every instance, and each constructor hands the saved directory to the
 * native SetInstallPath only when loading succeeded. Checking IsLibraryLoaded first avoids the
 * UnsatisfiedLinkError that any unlinked native method throws.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * The binding between these declarations and the native code depends on the package, the class
 * name, each method name and the parameter types in order, so renaming or moving any of these
 * breaks the link and surfaces as UnsatisfiedLinkError at the call. Renaming a parameter does not
 * affect it. The class declares no instance fields, so any state kept between native calls is not
 * held in a Java field of this object.
 */
public class EndUserLibrary {
    /**
     * TIME_YEAR through TIME_SECOND take the six distinct values 0 to 5, declared here in
     * alphabetical rather than numeric order. TIME_LENGTH is 6, one more than the largest, so an
     * array allocated with TIME_LENGTH elements has exactly one position for each of them.
     */
    public static final int TIME_DAY = 2;
    public static final int TIME_HOUR = 3;
    /**
     * Example: new short[TIME_LENGTH] has indices 0 to 5, so TIME_SECOND (5) is its last valid
     * index and TIME_LENGTH itself would be out of range.
     */
    public static final int TIME_LENGTH = 6;
    public static final int TIME_MINUTE = 4;
    public static final int TIME_MONTH = 1;
    public static final int TIME_SECOND = 5;
    public static final int TIME_YEAR = 0;

    /**
     * Written only by the static initializer, so it never changes after class initialization and
     * reads the same for every instance. It becomes true only after LoadLibrary returns without
     * throwing.
     */
    private static boolean isLibraryLoaded = false;
    /**
     * Stays null on success, but on failure it holds getMessage(), which is also null for an
     * exception created without a message, so a null here does not by itself prove the library
     * loaded.
     */
    private static String libraryLoadErrorDescription = null;

    /**
     * Holds whatever ExtractResources returned and stays null if that call threw. In that case
     * isLibraryLoaded is false, so the constructor never passes the null on.
     */
    private static String installPath = null;

    static {
        // All three steps share one try so that a failure in extraction, directory change or
        // loading leaves the class initialized in a not-loaded state instead of failing. Errors
        // other than UnsatisfiedLinkError are not caught; they abort class initialization, after
        // which any later use of the class throws NoClassDefFoundError.
        try {
            // Runs on every platform, ahead of the Windows check, because its result is needed
            // both for the directory step below and for every later SetInstallPath call.
            installPath = EndUserResourceExtractor.ExtractResources();

            // Windows hosts skip the directory step entirely and go straight to LoadLibrary.
            if (!EndUserResourceExtractor.IsWindows()) {
                // The directory is changed when IsExtractableResources returns true, or when
                // GetPreLoad returns false. For example, extractable false with preload true skips
                // the step, while extractable false with preload false still performs it.
                if (EndUserResourceExtractor.IsExtractableResources() ||
                        !EndUserResourceExtractor.GetPreLoad()) {
                    // A fresh helper is created for this single call and not kept afterwards.
                    EndUserLibraryUtils lu = new EndUserLibraryUtils();
                    // A false result is turned into an exception so the catch below records it
                    // like any other failure. LoadLibrary is then never reached and
                    // isLibraryLoaded stays false.
                    if (!lu.SetCurrentDirectory(installPath)) {
                        // The message given here is what GetLibraryLoadErrorDescription later
                        // returns for this failure.
                        throw new Exception("Виникла помилка при підготовці до завантаження бібліотеки взаємодії");
                    }
                }
            }

            // Comes after the directory step, so any change of current directory is already in
            // effect when loading runs. Every native method declared below needs this call to have
            // succeeded.
            EndUserResourceExtractor.LoadLibrary("EUSignJava");
            
            // Set as the last statement of the try, so it becomes true only when every earlier
            // step completed without throwing.
            isLibraryLoaded = true;
        } catch (Exception | UnsatisfiedLinkError e) {
            // Only the message is kept; the exception object itself is not stored, so its type and
            // cause are visible only in the printed stack trace.
            libraryLoadErrorDescription = e.getMessage();
            // Restates the initial false explicitly. The flag cannot already be true here, because
            // the assignment to true is the last statement in the try.
            isLibraryLoaded = false;
            // Apart from this output to System.err and the stack trace, the failure is swallowed.
            // Later code learns of it only through IsLibraryLoaded and
            // GetLibraryLoadErrorDescription.
            System.err.println("Виникла помилка при завантаженні бібліотеки взаємодії: " + libraryLoadErrorDescription);
            e.printStackTrace();
        }
    }

    /**
     * Every instance passes the same shared path to the native side. When loading failed, the call
     * is skipped because invoking a native method that was never linked throws
     * UnsatisfiedLinkError; the object is still created, so a caller must check IsLibraryLoaded
     * rather than rely on construction failing.
     */
    public EndUserLibrary() {
        if (isLibraryLoaded) {
            SetInstallPath(installPath);
        }
    }

    /**
     * Reads the static flag, so all instances give the same answer and it cannot change during the
     * life of the class.
     */
    public boolean IsLibraryLoaded() {
        return isLibraryLoaded;
    }

    /**
     * Returns null both when loading succeeded and when the failure had no message, so
     * IsLibraryLoaded is the reliable test.
     */
    public String GetLibraryLoadErrorDescription() {
        return libraryLoadErrorDescription;
    }

    /**
     * The constructor calls this with the path from ExtractResources. Like every native method
     * here, it resolves to the library loaded in the static initializer.
     */
    public native void SetInstallPath(String installPath);

    /**
     * Returns an int, the same type as the error parameter of GetErrorDescription, a pattern most
     * native methods below follow.
     */
    public native int Initialize();

    /**
     * Capitalised Finalize is a separate method from Object.finalize because Java names are
     * case-sensitive, so the garbage collector never runs it; only an explicit call does.
     */
    public native void Finalize();

    public native boolean IsInitialized();

    /**
     * Unlike most methods here, this returns its answer directly as a boolean rather than an int
     * plus an output array.
     */
    public native boolean DoesNeedSetSettings();

    public native void SetSettings();

    /**
     * Takes a single String and returns only an int status.
     */
    public native int SetSettingsFilePath(String provider);

    /**
     * Compared with SetSettingsFilePath, this takes an int and a second String around the first
     * String.
     */
    public native int SetSettingsFilePathEx(String nameTypeSign, int numberTypeSign, String iaName);

    public native void SetUIMode(boolean uiMode);

    public native void ShowCertificates();

    public native void ShowCRLs();

    public native void ShowOwnCertificate();

    /**
     * Returns void, so the only way it can give text back to Java is through the mutable
     * description array. The int it accepts has the same type as the results of the int-returning
     * native methods.
     */
    public native void GetErrorDescription(int error, String[] description);

    /**
     * Same shape as GetErrorDescription with an extra int lang between the code and the output
     * array.
     */
    public native void GetErrorLangDescription(int error, int lang, String[] description);

    /**
     * Selects the parameter by a String name and sets it to an int value; the int returned is the
     * only result.
     */
    public native int SetRuntimeParameterInt(String name, int value);

    public native int RefreshFileStore(boolean reload);

    /**
     * The String certID is an input, while serial and time are arrays that can carry values back.
     * SetOCSPAccessInfoSettings takes the same data as plain Strings, with serial moved to the
     * front.
     */
    public native int GetOCSPAccessInfoSettings(String certID, String[] serial, String[] time);

    public native int SetOCSPAccessInfoSettings(String serial, String certID, String time);

    /**
     * Takes only the String that SetOCSPAccessInfoSettings receives first.
     */
    public native int DeleteOCSPAccessInfoSettings(String serial);

    /**
     * Pairs an int current input with an int[] next array. This shape lets a loop pass whatever it
     * finds in next back as current on its following call.
     */
    public native int EnumCRLs(int current, String[] serial, String[] time, int[] next, short[] nextElement, short[] path);

    /**
     * The count slot is an int[] because the method's own return value is already taken by the int
     * status.
     */
    public native int GetCRLsCount(int[] current);

    /**
     * Three int inputs are followed by seventeen String[] arrays. The native side matches
     * arguments by position, not by name, so swapping two String[] arguments still compiles and
     * links but silently mixes up the values.
     */
    public native int EnumCertificates(int number, int count, int next, String[] pkey, String[] key, String[] serial, String[] serial6,
            String[] time, String[] issurer, String[] serial12, String[] subject, String[] serial2, String[] time6, String[] time8,
            String[] keyUsage, String[] keyUsageS, String[] time3, String[] time2, String[] key1, String[] nameTypeKeyUsage);

    /**
     * Takes the key material as an in-memory byte[]; EnumJKSPrivateKeysFile has the same shape
     * with a String in place of the byte array.
     */
    public native int EnumJKSPrivateKeys(byte[] pkey, int current, String[] serial);

    public native int EnumJKSPrivateKeysFile(String serial3, int current, String[] serial);

    /**
     * EnumKeyMediaDevices has the same shape as EnumKeyMediaTypes with one extra leading int.
     */
    public native int EnumKeyMediaDevices(int serialNumber, int current, String[] serial);

    public native int EnumKeyMediaTypes(int current, String[] serial);

    public native int EnumOCSPAccessInfoSettings(int current, String[] serial0, String[] serial2, String[] serial1);

    /**
     * This long list mixes String[], short[], boolean[] and int[] slots, and only their order and
     * types tie them to the native side. The parameter _new carries an underscore because new is a
     * Java keyword.
     */
    public native int EnumOwnCertificates(int current, String[] issuerCN, String[] serial, String[] subject, String[] issuer,
            String[] issuerOrg, String[] issuer3, String[] country, String[] keyUsage, String[] issuer7, String[] phone,
            String[] locality, String[] org, String[] time, String[] time5, String[] time3, String[] time2, String[] time8,
            String[] time1, String[] serial0, String[] time7, String[] key, String[] key1, short[] size,
            short[] next, boolean[] _new, short[] next3, short[] number, int[] count, String[] time11, String[] serial3,
            String[] time0, String[] time9, String[] time12, String[] serial4, String[] time15, String[] time14, boolean[] _sign,
            boolean[] decrypt, boolean[] exchange, int[] digestAlgo, String[] keyUsage6, int[] nextCount,
            int[] extensionsCount, String[] releaseDate, String[] time21, String[] time20, String[] time19,
            String[] expiresTime, boolean[] nonExportableKey, int[] keyAlgo, String[] issuePub, int[] keyLen, int[] keyBits,
            String[] serial13, String[] serialParams);

    public native int Envelop(String idData, String relevantData, boolean includeCert, byte[] cert, String[] cA);

    /**
     * EnvelopExWithDynamicKey below has this same signature with one more boolean inserted after
     * the first boolean.
     */
    public native int EnvelopEx(String[] authorityOID, String[] unicodeCert, boolean oID, byte[] def, String[] encryptedData);

    public native int EnvelopExWithDynamicKey(String[] authorityOID, String[] unicodeCert, boolean oID, boolean authorID,
            byte[] def, String[] encryptedData);

    /**
     * No array parameters, so the int return is the only value the call hands back to Java
     * directly.
     */
    public native int EnvelopFile(String fileName, String encryptedFileName, boolean bPut, String recipient, String recipientModulusHex);

    /**
     * EnvelopFileExWithDynamicKey has this same signature with one more boolean inserted after the
     * first boolean.
     */
    public native int EnvelopFileEx(String[] recipientKeyId, String[] recipientModulusHex, boolean recipientExponentHex,
            String fileName, String encryptedFileName);

    public native int EnvelopFileExWithDynamicKey(String[] recipientKeyId, String[] recipientModulusHex, boolean recipientExponentHex,
            boolean hash, String fileName, String encryptedFileName);

    /**
     * EnvelopFileRSAEx differs only in taking recipientKeyId and recipientModulusHex as String[]
     * instead of String.
     */
    public native int EnvelopFileRSA(int keyBits, String recipientKeyId, String recipientModulusHex, boolean recipientExponentHex,
            String fileName, String encryptedFileName);

    public native int EnvelopFileRSAEx(int keyBits, String[] recipientKeyId, String[] recipientModulusHex, boolean recipientExponentHex,
            String fileName, String encryptedFileName);

    /**
     * The data argument is an array of byte arrays, one element per byte[].
     */
    public native int EnvelopFileToRecipients(byte[][] data, boolean hash, String fileName, String encryptedFileName);

    public native int EnvelopFileToRecipientsEx(byte[][] data, int temp, boolean hash, String fileName,
            String encryptedFileName);

    public native int EnvelopFileToRecipientsRSA(int cartodataLength, byte[][] data, boolean hash, String fileName,
            String encryptedFileName);

    public native int EnvelopFileToRecipientsWithDynamicKey(byte[][] data, boolean hash, boolean cartodataLength,
            String fileName, String encryptedFileName);

    /**
     * EnvelopRSAEx differs only in taking recipientKeyId and recipientModulusHex as String[]
     * instead of String.
     */
    public native int EnvelopRSA(int keyBits, String recipientKeyId, String recipientModulusHex, boolean recipientExponentHex,
            byte[] data, String[] envelopedData);

    public native int EnvelopRSAEx(int cartodataLength, String[] recipientKeyId, String[] recipientModulusHex, boolean recipientExponentHex,
            byte[] data, String[] envelopedData);

    /**
     * The Envelop*ToRecipients variants share a pattern: byte[][] or String input first and a
     * String[] output slot last, with the parameters between them varying per variant.
     */
    public native int EnvelopToRecipients(byte[][] data, boolean temp, byte[] okpo, String[] unicodeRepai);

    public native int EnvelopToRecipientsEx(byte[][] data, int unicodeRepai, boolean okpo, byte[] cartodataLength, String[] envelopedData);

    public native int EnvelopToRecipientsRSA(int unicodeRepai, byte[][] okpo, boolean cartodataLength, byte[] key, String[] envelopedData);

    public native int EnvelopToRecipientsWithDynamicKey(byte[][] data, boolean temp, boolean cartodataLength, byte[] key, String[] envelopedData);

    public native int EnvelopToRecipientsWithOCode(String okpo, int unicodeRepai, boolean cartodataLength, byte[] key, String[] envelopedData);

    /**
     * Returns a boolean directly, so there is no int status to pass to GetErrorDescription.
     * IsEnvelopedFile does the same for a file name.
     */
    public native boolean IsEnvelopedData(byte[] data);

    public native boolean IsEnvelopedFile(String fileName);

    public native int GetCertificateByEmail(String cartodataLength, int unicodeRepai, int okpo, short[] key, String[] envelopedData, String[] temp);

    /**
     * The trailing byte[][] gives a slot whose element has type byte[], the form in which a new
     * byte array can be handed back.
     */
    public native int GetCertificateByKeyInfo(int unicodeRepai, int okpo, byte[] key, byte[][] cartodataLength);

    public native int GetCertificateByNBUCode(String cartodataLength, int unicodeRepai, int okpo, short[] key, String[] envelopedData, String[] temp);

    /**
     * Mixes one byte[] input with String[] and byte[][] slots; none of the parameters is a plain
     * scalar.
     */
    public native int GetCertificatesByKeyInfo(byte[] unicodeRepai, String[] okpo, String[] cartodataLength, byte[][] key);

    /**
     * Takes exactly the same seventeen String[] parameters, in the same order, as
     * GetPrivateKeyOwnerInfo, so one set of arrays can be allocated and reused for either call.
     */
    public native int SelectCertificateInfo(String[] serialSalt, String[] serial, String[] keys, String[] type0,
            String[] address, String[] type, String[] serial4, String[] date27, String[] len, String[] state11,
            String[] number0, String[] state9, String[] number10, String[] date6, String[] number5, String[] date19,
            String[] serialExternal);

    /**
     * The int argument and the byte[][] slot are the only parameters.
     */
    public native int GeneratePRNGSequence(int unicodeRepai, byte[][] okpo);

    /**
     * About fifty parameters are matched by position only: scalar inputs first, then byte[][] and
     * String[] slots at the end. A call that shifts one argument by a place can still compile
     * whenever the neighbouring types coincide, as with the long runs of String here.
     */
    public native int GeneratePrivateKey(boolean unicodeRepai, int okpo, int cartodataLength, String key, boolean envelopedData, int temp, int key1,
            int key2, String key4, int serial3, int serial11, String time5, boolean time4, String serial1, String serial9, String issuerDRFOCode,
            String time8, String time3, String issuerAddressType, String time14, String subjectEDRPOUCode, String issuerAddressCountryName, String issuerCN,
            String subjectLocalityName, String subjectOrgName, String subjectState, String subjectEmail, String subjectCN, String subjectDRFOCode,
            String subjectRegionName, String subjectAddressType, String subjectAddressCountryName, String serial5, String subjectStateName,
            String text1, String text2, byte[][] serial4,
            byte[][] subject, byte[][] serial8, String[] subject3, byte[][] issuerCN2, String[] subject2, byte[][] subjectCA, String[] email);

    public native int GetOwnCertificate(byte[][] subjectCA);

    public native int GetPrivateKeyMedia(int[] email, int[] serial9, String[] serial3);

    /**
     * The five slots match SetPrivateKeyMediaSettings one to one (int, boolean, int, int, String),
     * so values read here can be passed back to it directly.
     */
    public native int GetPrivateKeyMediaSettings(int[] serial7, boolean[] subjectCA, int[] serial2, int[] serial10, String[] serial3);

    public native int SetPrivateKeyMediaSettings(int serial7, boolean subjectCA, int serial2, int serial10, String serial3);

    /**
     * The answer goes into a boolean[] slot, keeping it separate from the int status.
     * IsHardwareKeyMedia follows the same pattern.
     */
    public native int IsPrivateKeyExists(boolean[] subjectCA);

    public native int IsPrivateKeyExistsSilently(int serial3, int serial9, String installPath, boolean[] keyPath);

    public native int IsHardwareKeyMedia(boolean[] hardware);

    /**
     * Silent counterpart of IsHardwareKeyMedia: it adds two int indices and a password String
     * ahead of the same boolean[] slot.
     */
    public native int IsHardwareKeyMediaSilently(int typeIndex, int devIndex, String password, boolean[] hardware);

    /**
     * This and ReadPrivateKey, BackupPrivateKey, ChangePrivateKeyPassword and DestroyPrivateKey
     * take no arguments. Each has a Silently variant that takes its inputs as parameters instead.
     */
    public native int SetKeyMediaPassword();

    public native int SetKeyMediaPasswordSilently(int serial9, int serial3, String installPath);

    public native int SetKeyMediaUserPasswordSilently(String serial3, int serial2, int serial10, String installPath);

    /**
     * There is no key handle in this signature or in ReadPrivateKey or ResetPrivateKey, and no
     * Java field of this class records which key was read.
     */
    public native boolean IsPrivateKeyReaded();

    public native int ReadPrivateKey();

    /**
     * Takes the key as in-memory bytes plus a password String; ReadPrivateKeyFile takes two
     * Strings instead.
     */
    public native int ReadPrivateKeyBinary(byte[] pkey, String privKeyPassword);

    public native int ReadPrivateKeyFile(String serial3, String keyPath);

    public native int ReadPrivateKeySilently(int serial8, int serial6, String keyPassword);

    public native void ResetPrivateKey();

    public native int BackupPrivateKey();

    public native int BackupPrivateKeySilently(int serial5, int serial3, String url, int serial4, int serial10, String serial9);

    public native int ChangePrivateKeyPassword();

    public native int ChangePrivateKeyPasswordSilently(int keyPassword, int installPath, String serial9, String serial3);

    public native int DestroyPrivateKey();

    public native int DestroyPrivateKeySilently(int serial1, int serial2, String subjectCA);

    /**
     * Same seventeen String[] parameters, in the same order, as SelectCertificateInfo.
     */
    public native int GetPrivateKeyOwnerInfo(String[] serialSalt, String[] serial, String[] keys, String[] type0,
            String[] address, String[] type, String[] serial4, String[] date27, String[] len, String[] state11,
            String[] number0, String[] state9, String[] number10, String[] date6, String[] number5, String[] date19,
            String[] serialExternal);

    /**
     * Mixes int and String inputs and returns only the int status; SCClientRemoveGate takes a
     * single int.
     */
    public native int SCClientAddGate(String gateName, int access, String append, int reSiGN_ALGO, String target, String serial);

    /**
     * Four long[] slots give room for values wider than int.
     */
    public native int SCClientGetStatistic(long[] reSiGN_ALGO, long[] initIpPort, long[] access, long[] append);

    /**
     * Uses a boolean[] slot for its answer and keeps the int return for status.
     */
    public native int SCClientIsRunning(boolean[] append);

    public native int SCClientRemoveGate(int access);

    /**
     * SCClientStart and SCClientStop take no arguments and return only an int.
     */
    public native int SCClientStart();

    public native int SCClientStop();

    public native int GetDataFromSignedData(String signature, byte[][] access);

    public native int GetFileSignerCertificate(int access, String fileName, byte[][] subjectCA);

    /**
     * The output list from zlen3 to dn5 is identical, type by type and in order, in GetSignerInfo,
     * GetCertificateInfoEx and ParseCertificateEx, so one set of arrays can serve all four calls.
     * Here the source is selected by signIndex and a file name.
     */
    public native int GetFileSignerInfo(int signIndex, String fileName, String[] zlen3, String[] decipherUnprotectedAttributeSigningTime,
            String[] version4, String[] zlen, String[] ocspServiceURL, String[] nOSIGN_MODE4, String[] bITARRAY_FORMAT2,
            String[] ocspServiceURL2, String[] data4, String[] version2, String[] zlen7, String[] signatureElemListBin,
            String[] nOSIGN_MODE7, String[] dateIss, String[] signature0, String[] authKeyID, String[] refType, String[] keyPrefix,
            String[] authKeyID0, String[] mime, String[] zlen2, String[] month0, short[] plen, short[] serialStatus,
            boolean[] collisitionElemIndex, short[] decryptContent, short[] initIndexElem, int[] number7, String[] version5,
            String[] condition, String[] nOSIGN_MODE9, String[] zlen7Address, String[] dn2, String[] countryNameOid,
            String[] cRL6, String[] sign, boolean[] _byte, boolean[] idx, boolean[] _index, int[] produktTemplateTimeDate,
            String[] number4, int[] number1, int[] certOffset, String[] text, String[] type, String[] rootCert11,
            String[] date23, String[] month1, boolean[] usertailExists, int[] requestState, String[] dn3, int[] rootCertOffset,
            int[] signature8, String[] dn4, String[] dn5);

    public native int GetReceiversCertificates(String[][] cA);

    /**
     * Same shape as GetFileSignerCertificate with the String signature in place of the file name.
     */
    public native int GetSignerCertificate(int access, String signature, byte[][] subjectCA);

    public native int GetSigner(int signIndex, String signature, String[] signer);

    /**
     * Same signature as GetFileSignerInfo except that the second parameter is a signature String
     * instead of a file name.
     */
    public native int GetSignerInfo(int signIndex, String signature, String[] zlen3, String[] decipherUnprotectedAttributeSigningTime,
            String[] version4, String[] zlen, String[] ocspServiceURL, String[] nOSIGN_MODE4, String[] bITARRAY_FORMAT2,
            String[] ocspServiceURL2, String[] data4, String[] version2, String[] zlen7, String[] signatureElemListBin,
            String[] nOSIGN_MODE7, String[] dateIss, String[] signature0, String[] authKeyID, String[] refType, String[] keyPrefix,
            String[] authKeyID0, String[] mime, String[] zlen2, String[] month0, short[] plen, short[] serialStatus,
            boolean[] collisitionElemIndex, short[] decryptContent, short[] initIndexElem, int[] number7, String[] version5,
            String[] condition, String[] nOSIGN_MODE9, String[] zlen7Address, String[] dn2, String[] countryNameOid,
            String[] cRL6, String[] sign, boolean[] _byte, boolean[] idx, boolean[] _index, int[] produktTemplateTimeDate,
            String[] number4, int[] number1, int[] certOffset, String[] text, String[] type, String[] rootCert11,
            String[] date23, String[] month1, boolean[] usertailExists, int[] requestState, String[] dn3, int[] rootCertOffset,
            int[] signature8, String[] dn4, String[] dn5);

    /**
     * GetFileSignsCount has the same shape with a file name in place of the signature String.
     */
    public native int GetSignsCount(String signature, int[] count);

    public native int GetFileSignsCount(String fileName, int[] count);

    public native int GetSignTimeInfo(int signIndex, String signature, boolean[] timeAvailable, boolean[] timeStamp, short[] time);

    /**
     * Extends GetSignTimeInfo with one more boolean[] and short[] pair appended at the end;
     * GetFileSignTimeInfoEx extends GetFileSignTimeInfo the same way.
     */
    public native int GetSignTimeInfoEx(int signIndex, String signature, boolean[] timeAvailable, boolean[] timeStamp, short[] time,
            boolean[] signTimeStampAvailable, short[] signTimeStamp);

    public native int GetFileSignTimeInfo(int signIndex, String fileName, boolean[] timeAvailable, boolean[] timeStamp, short[] time);

    public native int GetFileSignTimeInfoEx(int signIndex, String fileName, boolean[] timeAvailable, boolean[] timeStamp, short[] time,
            boolean[] signTimeStampAvailable, short[] signTimeStamp);

    public native int GetCertificateFromSignedData(int access, String signature, byte[] signedData, byte[][] subjectCA);

    public native int GetDataFromSignedFile(String signedFileName, String dataFileName);

    public native int GetCertificateFromSignedFile(int access, String signedFileName, byte[][] subjectCA);

    /**
     * The answer goes into a boolean[] slot rather than the return value;
     * IsDataInSignedFileAvailable does the same for a file.
     */
    public native int IsDataInSignedDataAvailable(String signature, boolean[] dataBuffer);

    public native int IsDataInSignedFileAvailable(String signedFileName, boolean[] dataBuffer);

    /**
     * Returns a boolean directly and has no int status, like IsSignedFile.
     */
    public native boolean IsSignedData(byte[] signedData);

    public native boolean IsSignedFile(String fileName);

    /**
     * RawDevelop has exactly the same parameter types in the same order.
     */
    public native int Develop(String signature, byte[][] validityTimeEnd, boolean cMSAlgo, String[] issuerInfoCmpAddress);

    public native int DevelopEx(String signature, byte[][] validityTimeEnd, String[] nameEdrpou, String[] dn5, String[] ocspBasicCert,
            String[] providerDetectedFormat, String[] keyMaterial, String[] nameDrfo, String[] plainData, String[] cmpAddress,
            String[] spicialOcspAia, String[] rootCert30, String[] senderInfoCmpAddress, String[] senderInfoEdrpou,
            String[] unprotectedAttributes, String[] issuerInfoCmpAddress, String[] externalSignatureBinary,
            String[] signature101, String[] extraInfo, boolean[] _internal, boolean[] nobe1, short[] modeFlag);

    public native int DevelopFile(String signedFileName, String dataFileName, boolean internal, String[] bASE64_CODER);

    public native int DevelopFileEx(String signedFileName, String dataFileName, String[] cMSAlgo, String[] temp, String[] sN,
            String[] temp2, String[] bASE64_CODER, String[] countryNameOid, String[] temp0, String[] date21, String[] equals,
            String[] _public, String[] temp3, String[] nameSerial, String[] nameBusinessCatogory, String[] nameBusinessCatogory3,
            String[] keyStoreFileKeys, String[] time, String[] nameEdrpou, boolean[] serial8,
            boolean[] serial7, short[] size);

    /**
     * The non-context sequence of BeginVerify, ContinueVerify or ContinueVerifyWithOffset, and
     * EndVerify carries no handle between calls, so no Java argument ties these calls to one
     * verification.
     */
    public native int BeginVerify(String signature);

    /**
     * Hands back a long through the one-element-capable long[] slot; ContinueVerifyCtxWithOffset,
     * EndVerifyCtx, EndVerifyCtxEx and ResetOperationCtx all take a plain long in the matching
     * position.
     */
    public native int BeginVerifyCtx(String signature, long[] context);

    public native int ContinueVerify(byte[] data);

    /**
     * Takes the range as an offset and length beside the array, the usual Java way to pass part of
     * a larger buffer without copying it first.
     */
    public native int ContinueVerifyWithOffset(byte[] data, int offset, int length);

    public native int ContinueVerifyCtxWithOffset(long context, byte[] data, int offset, int length);

    public native int EndVerify(boolean internal, String[] serial);

    public native int EndVerifyCtx(long framedDataStartByte, boolean internal, String[] serial3);

    /**
     * Same output list as EndVerifyEx with one leading long added.
     */
    public native int EndVerifyCtxEx(long framedDataStartByte, String[] temp, String[] nameSerialNumber, String[] nameDrfo, String[] temp9,
            String[] bASE64_CODER, String[] temp5, String[] unknown, String[] nameCountry, String[] externalSignatureBinary,
            String[] dn10, String[] number1, String[] date3, String[] nobe0, String[] dn12, String[] unprotectedAttributes,
            String[] keyStoreFileKeys, String[] firstName, boolean[] serial3, boolean[] serial7, short[] size);

    public native int EndVerifyEx(String[] temp, String[] nameSerialNumber, String[] nameDrfo, String[] temp9, String[] bASE64_CODER,
            String[] temp5, String[] unknown, String[] nameCountry, String[] externalSignatureBinary, String[] dn10, String[] number1,
            String[] date3, String[] nobe0, String[] dn12, String[] unprotectedAttributes, String[] keyStoreFileKeys,
            String[] firstName, boolean[] serial3, boolean[] serial7, short[] size);

    public native int IsAlreadySigned(String signature, boolean[] dataBuffer);

    public native int IsFileAlreadySigned(String signedFileName, boolean[] dataBuffer);

    public native int RawDevelop(String signature, byte[][] validityTimeEnd, boolean cMSAlgo, String[] issuerInfoCmpAddress);

    /**
     * RawVerifyFile and RawVerifyHash follow the same layout: two String or byte inputs, a
     * boolean, then one String[] slot.
     */
    public native int RawVerify(String signature, byte[] signedData, boolean internal, String[] temp);

    /**
     * The Raw*Ex variants replace the trailing boolean and String[] of their plain forms with a
     * long String[] list followed by two boolean[] slots and a short[].
     */
    public native int RawVerifyEx(String signature, byte[] signedData, String[] temp, String[] sN, String[] nameDrfo,
            String[] temp9, String[] bASE64_CODER, String[] temp5, String[] unknown, String[] countryNameOid,
            String[] externalSignatureBinary, String[] decipherDataProtectedTab, String[] number1, String[] date0,
            String[] temp0, String[] decipherRemoveEncapsulatedSignatureDataProtectedTab, String[] unprotectedAttributes,
            String[] temp4, String[] state6, boolean[] serial3, boolean[] serial7, short[] size);

    public native int RawVerifyFile(String signedFileName, String dataFileName, boolean internal, String[] cMSAlgo);

    public native int RawVerifyFileEx(String signedFileName, String dataFileName, String[] temp, String[] sN, String[] nameDrfo,
            String[] temp9, String[] bASE64_CODER, String[] temp5, String[] unknown, String[] countryNameOid,
            String[] externalSignatureBinary, String[] dN13, String[] number1, String[] date0, String[] temp0, String[] date17,
            String[] dRFOCode, String[] temp2, String[] dN7, boolean[] serial3, boolean[] nobe6, short[] substKey);

    public native int RawVerifyHash(String hashValue, String signature, boolean cMSAlgo, String[] decipherKeyUsageBinary);

    public native int RawVerifyHashEx(String hashValue, String signature, String[] temp, String[] sN, String[] nameDrfo, String[] temp9,
            String[] bASE64_CODER, String[] temp5, String[] unknown, String[] countryNameOid, String[] externalSignatureBinary,
            String[] serial0, String[] number1, String[] date0, String[] temp0, String[] date17, String[] dRFOCode, String[] temp2,
            String[] dN7, boolean[] serial3, boolean[] nobe6, short[] substKey);

    public native void ResetOperation();

    /**
     * Context counterpart of ResetOperation, taking the long handle that the Ctx calls pass
     * around.
     */
    public native void ResetOperationCtx(long context);

    /**
     * Takes the data as bytes and gives back a String through the one slot; SignInternal adds a
     * boolean in front of the same pair.
     */
    public native int Sign(byte[] data, String[] cA);

    /**
     * Works entirely from file names and a boolean, so only the int comes back to Java.
     */
    public native int SignFile(String fileName, String signedFileName, boolean type);

    public native int SignHash(String hash, String[] signature);

    public native int SignInternal(boolean internal, byte[] data, String[] signature);

    /**
     * SignRSA differs from SignInternal by one extra boolean and by the order of its first two
     * parameters.
     */
    public native int SignRSA(byte[] data, boolean internal, boolean sign, String[] signature);

    public native int SignRSAFile(String fileName, String signedFileName, boolean isExternal);

    public native int RawSign(byte[] data, String[] signature);

    public native int RawSignFile(String fileName, String signedFileName);

    public native int RawSignHash(String hash, String[] signature);

    public native int RawEnvelop(byte[] recipientCert, byte[] data, String[] envelopedData);

    /**
     * Takes the old key bytes and two password Strings and gives back new key bytes through a
     * byte[][] slot.
     */
    public native int ChangeSoftwarePrivateKeyPassword(byte[] pkey, String oldPrivKeyPassword, String newPrivKeyPassword, byte[][] newPKey);

    /**
     * UnprotectDataByPassword takes the String form produced here together with the same password,
     * and gives bytes back through a byte[][] slot; the two signatures are mirror images.
     */
    public native int ProtectDataByPassword(byte[] data, String password, String[] protectedData);

    public native int UnprotectDataByPassword(String protectedData, String password, byte[][] data);

    public native int CreateSigner(String hash, String[] signer);

    /**
     * CreateSignerEnd takes two byte[] inputs and one byte[][] slot, the same types that this
     * method hands back.
     */
    public native int CreateSignerBegin(byte[] subjectCA, byte[] data, byte[][] dataOIDExternal, byte[][] data2);

    public native int CreateSignerEnd(byte[] siginifi, byte[] signerInfo, byte[][] conCATLS);

    public native int CreateEmptySign(byte[] data, String[] signature);

    public native int CreateCACertificateInfoAttributes(byte[][] attribute1, byte[][] attribute2, byte[][] attribute3);

    /**
     * Same as CreateCACertificateInfoAttributes with one int revocationType added in front.
     */
    public native int CreateRevocationInfoAttributes(int revocationType, byte[][] attribute1, byte[][] attribute2, byte[][] attribute3);

    public native int CheckTSP(byte[] time, int number, String signAlgo);

    public native int GetTSP(int number, String signed, byte[] tspAddress, byte[][] time);

    public native int GetTSPByAccessInfo(int number, String signed, String dataFileName, String hostPort, byte[][] time);

    /**
     * The three slots match SetTSPSettings (boolean, String, String) in type and order.
     */
    public native int GetTSPSettings(boolean[] time, String[] tspAddress, String[] tSPPort);

    public native int SetTSPSettings(boolean aIALDAP, String aIParams, String aIAddress);

    /**
     * The six slots match SetLDAPSettings (boolean, String, String, boolean, String, String) in
     * type and order.
     */
    public native int GetLDAPSettings(boolean[] time, String[] tspAddress, String[] tSPPort, boolean[] subjectCA, String[] serial, String[] date27);

    public native int SetLDAPSettings(boolean checkCRLFLag, String cRLFilePath, String provider, boolean useCRLFlag, String fileStoreType, String iaName);

    /**
     * The four slots match SetCMPSettings exactly in type and order.
     */
    public native int GetCMPSettings(boolean[] useCMP, String[] address, String[] port, String[] commonName);

    public native int SetCMPSettings(boolean useCMP, String address, String port, String commonName);

    public native int CheckCertificate(byte[] sign);

    public native int CheckCertificateByIssuerAndSerial(String subject, String type, byte[][] length);

    /**
     * CheckCertificateByOCSPResponse adds a second byte[] and a short[] slot to this signature.
     */
    public native int CheckCertificateByOCSP(byte[] sign);

    public native int CheckCertificateByOCSPResponse(byte[] sign, byte[] signIndexElem, short[] number);

    public native int CheckOCSPResponse(byte[] signIndexElem, short[] number);

    /**
     * The very long list mixes every array type used in this class; as elsewhere, only position
     * and type bind it to the native side.
     */
    public native int GetCRInfo(byte[] number, boolean[] number10, boolean[] hex, String[] countryNameOid, String[] serial8, String[] sN,
            String[] decipherRemoveEncapsulatedSignatureDataProtectedTab, String[] date14, String[] version2, String[] nOSIGN_MODE6,
            String[] bITARRAY_FORMAT, String[] algoIdX509, String[] data2, String[] zersData6, String[] hash5, String[] nobe7,
            String[] nobe1, String[] dRFOCode, String[] time0, String[] time21, String[] ocspServiceURL, String[] hostName2,
            String[] decipherRemoveEncapsulatedSignatureDataProtectedTab2, String[] nobe9, boolean[] day2,
            short[] dHDroflen, short[] zlen7, boolean[] _int, short[] signOffsetFull, short[] hex2, int[] number7, int[] number0,
            String[] date0, String[] dN6, String[] nameSerial, String[] nobe0, String[] hash4, String[] decipherRemoveEncapsulatedSignatureDataProtectedTabMOBILE_SIGTYPE, String[] cMSAlgo0,
            boolean[] nobe4, int[] operator5, int[] providerType5, String[] time20, String[] data6);

    public native int GetCRLDetailedInfo(String data1, int subjectCA, String[] month, String[] _byte, short[] plen, short[] serialStatus, int[] revoID);

    public native int GetCertificate(String month, String sign, byte[][] cert);

    /**
     * byte[][][] gives a slot whose element is itself a byte[][], enough to hand back several byte
     * arrays at once.
     */
    public native int GetCertificateChain(byte[] sign, byte[][][] month);

    public native int GetCertificateInfo(String serialSalt, String month, String[] zlen3, String[] decipherUnprotectedAttributeSigningTime, String[] version4,
            String[] zlen, String[] ocspServiceURL, String[] nOSIGN_MODE4, String[] bITARRAY_FORMAT2, String[] ocspServiceURL2,
            String[] data4, String[] version2, String[] zlen7, String[] signatureElemListBin, String[] nOSIGN_MODE7,
            String[] dateIss, String[] signature0, String[] authKeyID, String[] refType, String[] keyPrefix, String[] authKeyID0,
            String[] mime, short[] plen, short[] serialStatus, boolean[] collisitionElemIndex, short[] decryptContent,
            short[] initIndexElem, int[] number7, String[] version5, String[] condition, boolean[] _byte,
            int[] produktTemplateTimeDate, String[] nOSIGN_MODE9, String[] attr1, String[] attr2, String[] attr3, String[] attr4,
            String[] attr5, String[] attr6, String[] attr7, boolean[] idx, boolean[] _index, boolean[] usertailExists);

    /**
     * The output list after the two String inputs is identical to the one in GetSignerInfo.
     */
    public native int GetCertificateInfoEx(String serialSalt, String month, String[] zlen3, String[] decipherUnprotectedAttributeSigningTime,
            String[] version4, String[] zlen, String[] ocspServiceURL, String[] nOSIGN_MODE4, String[] bITARRAY_FORMAT2,
            String[] ocspServiceURL2, String[] data4, String[] version2, String[] zlen7, String[] signatureElemListBin,
            String[] nOSIGN_MODE7, String[] dateIss, String[] signature0, String[] authKeyID, String[] refType, String[] keyPrefix,
            String[] authKeyID0, String[] mime, String[] zlen2, String[] month0, short[] plen, short[] serialStatus,
            boolean[] collisitionElemIndex, short[] decryptContent, short[] initIndexElem, int[] number7, String[] version5,
            String[] condition, String[] nOSIGN_MODE9, String[] zlen7Address, String[] dn2, String[] countryNameOid,
            String[] cRL6, String[] sign, boolean[] _byte, boolean[] idx, boolean[] _index, int[] produktTemplateTimeDate,
            String[] number4, int[] number1, int[] certOffset, String[] text, String[] type, String[] rootCert11,
            String[] date23, String[] month1, boolean[] usertailExists, int[] requestState, String[] dn3, int[] rootCertOffset,
            int[] signature8, String[] dn4, String[] dn5);

    /**
     * Mirrors SetModeSettings: a boolean[] slot here, a plain boolean there. Get and
     * SetOCSPAccessInfoModeSettings follow the same pattern.
     */
    public native int GetModeSettings(boolean[] cret);

    public native int SetModeSettings(boolean cret);

    public native int GetJKSPrivateKey(byte[] pkey, String alias, byte[][] decipherCertificateBinaryHash, byte[][][] signedData4);

    public native int GetJKSPrivateKeyFile(String fileName, String keyStorePassword, byte[][] decipherCertificateBinaryHash, byte[][][] signedData4);

    public native int GetOCSPAccessInfoModeSettings(boolean[] cret);

    public native int SetOCSPAccessInfoModeSettings(boolean cret);

    /**
     * The four slots match SetOCSPSettings (boolean, boolean, String, String) in type and order.
     */
    public native int GetOCSPSettings(boolean[] time11, boolean[] ocspServiceURL, String[] date8, String[] date9);

    public native int SetOCSPSettings(boolean time11, boolean ocspServiceURL, String date8, String date9);

    /**
     * Takes a single int and returns only the status.
     */
    public native int SetOCSPResponseExpireTime(int expireTime);

    /**
     * GetOCSPResponseByAccessInfo adds two Strings between the certificate bytes and the byte[][]
     * slot.
     */
    public native int GetOCSPResponse(byte[] certData, byte[][] date5);

    public native int GetOCSPResponseByAccessInfo(byte[] certData, String installPath, String type, byte[][] tspAccessInfo);

    public native int GetCertificatesCount(int tspAccessInfo, int rSA512, int[] xMLHEADER);

    public native int GetCertificatesFromLDAPByEDRPOUCode(String certificates, int tspAccessInfo, int rSA512, String[] errorCallback, String[] certificates0, byte[][] errorCallback2);

    public native int GetKeyInfo(int installLibrary, int type, String client, byte[][] errorCallback);

    /**
     * Takes key bytes and a password; GetKeyInfoFile takes a path String in place of the bytes,
     * with the rest unchanged.
     */
    public native int GetKeyInfoBinary(byte[] pkey, String password, byte[][] installPath);

    public native int GetKeyInfoFile(String keyFilePath, String password, byte[][] installPath);

    /**
     * The seven slots match SetProxySettings (boolean, boolean, four Strings, boolean) in type and
     * order.
     */
    public native int GetProxySettings(boolean[] installPath, boolean[] _long, String[] error, String[] exception, String[] certData, String[] date9, boolean[] errorCallback);

    public native int SetProxySettings(boolean installPath, boolean _long, String error, String exception, String certData, String date9, boolean errorCallback);

    /**
     * The parameter names _package and _protected are prefixed because package and protected are
     * Java keywords. The only output is the final byte[][] slot.
     */
    public native int MakeNewCertificate(boolean byteLen, int keyAtt, int decipherErrorDescriptionEx2, String error, byte[] certReqAsn1, String _package,
            int _protected, int pKeyCABase64, boolean pKCS12, int pKeyCB, String signatureIndexList2,
            int decipherRemoveEncapsulatedSignatureDataProtectedTab, int caIncludeDN, String caLdapUrl, boolean caStoreToFileStorage,
            int caRequestHeader, int caLdapKeyExtension, String stampDataOID, String stampDataOIDAttr, byte[][] decipherCertificateBinaryHash);

    public native int ParseCertificate(byte[] decipherCertificateBinaryHash, String[] month, String[] zlen3, String[] decipherUnprotectedAttributeSigningTime,
            String[] version4, String[] zlen, String[] ocspServiceURL, String[] nOSIGN_MODE4, String[] bITARRAY_FORMAT2, String[] date8, String[] day,
            String[] zlen1, String[] refType, String[] keyPrefix, String[] zlen2, String[] mime, String[] version, String[] zlen7, String[] data7,
            String[] nOSIGN_MODE7, String[] dateIss, String[] certificates3, String[] zlen6, short[] plen, short[] serialStatus, boolean[] collisitionElemIndex,
            short[] decryptContent, short[] initIndexElem, int[] number7, String[] version5, String[] condition, boolean[] _byte,
            int[] produktTemplateTimeDate, String[] nOSIGN_MODE9, String[] attr1, String[] attr2, String[] attr3, String[] attr4,
            String[] attr5, String[] attr6, String[] attr7, boolean[] idx, boolean[] _needTSP, boolean[] usertailExists);

    /**
     * Takes certificate bytes and then the same output list as GetSignerInfo.
     */
    public native int ParseCertificateEx(byte[] decipherCertificateBinaryHash, String[] zlen3, String[] decipherUnprotectedAttributeSigningTime,
            String[] version4, String[] zlen, String[] ocspServiceURL, String[] nOSIGN_MODE4, String[] bITARRAY_FORMAT2,
            String[] ocspServiceURL2, String[] data4, String[] version2, String[] zlen7, String[] signatureElemListBin,
            String[] nOSIGN_MODE7, String[] dateIss, String[] signature0, String[] authKeyID, String[] refType, String[] keyPrefix,
            String[] authKeyID0, String[] mime, String[] zlen2, String[] month0, short[] plen, short[] serialStatus,
            boolean[] collisitionElemIndex, short[] decryptContent, short[] initIndexElem, int[] number7, String[] version5,
            String[] condition, String[] nOSIGN_MODE9, String[] zlen7Address, String[] dn2, String[] countryNameOid,
            String[] cRL6, String[] sign, boolean[] _byte, boolean[] idx, boolean[] _index, int[] produktTemplateTimeDate,
            String[] number4, int[] number1, int[] certOffset, String[] text, String[] type, String[] rootCert11,
            String[] date23, String[] month1, boolean[] usertailExists, int[] requestState, String[] dn3, int[] rootCertOffset,
            int[] signature8, String[] dn4, String[] dn5);

    public native int SaveCertificate(byte[] decipherCertificateBinaryHash);

    public native int SaveCertificates(byte[] decipherCertificateBinaryHash);

    /**
     * SaveCRL takes a boolean in front of the byte[]; SaveCertificate and SaveCertificates take
     * only the byte[].
     */
    public native int SaveCRL(boolean unwrapKey, byte[] csCRL);

    /**
     * SetStorageParameter has the same first two inputs and takes the third as a plain String
     * instead of this String[] slot.
     */
    public native int GetStorageParameter(boolean unwrapKey, String tlen, String[] colonShift);

    public native int SetStorageParameter(boolean unwrapKey, String tlen, String colonShift);

    /**
     * The slots match SetFileStoreSettings one to one: a String, six booleans and an int.
     */
    public native int GetFileStoreSettings(String[] key, boolean[] objectGetCamSymKey, boolean[] objectGetCeOwnPrivateKey, boolean[] pnKeyStoreFileKeys_File, boolean[] keyUsageEnabled, boolean[] keyType, boolean[] zlen5, int[] keyType0);

    public native int SetFileStoreSettings(String key, boolean objectGetCamSymKey, boolean objectGetCeOwnPrivateKey, boolean pnKeyStoreFileKeys_File, boolean keyUsageEnabled, boolean keyType, boolean zlen5, int keyType0);

    public native int AppendCryptoHeader(String privKeyHash, int zlen2, byte[] cret, byte[][] asnData);

    public native int AppendSign(byte[] unwrapKey, String push, String[] internalSignatureCAdES);

    public native int AppendSignBegin(String aIParams);

    /**
     * File form of appending a signature: three file names and a boolean, with only the int
     * returned.
     */
    public native int AppendSignFile(String fileName, String signedFileName, String resultFileName, boolean internal);

    public native int AppendSignHash(String privKeyHash, String push, String[] internalSignatureCAdES);

    public native int AppendSignInternal(boolean internal, String signature, String[] resultSignature);

    public native int AppendSigner(String signer, byte[] cert, String signature, String[] resultSignature);

    public native int AppendSignerUnsignedAttribute(String signer, String oid, byte[] value, String[] resultSigner);

    public native int AppendTransportHeader(String startActivity, String privKeyHash, String senderKeyId, byte[] senderKeyId0, byte[] zlen2, byte[][] zlen3);

    /**
     * ParseTransportHeader has a similar shape, with fewer int[] slots before the same byte[][]
     * slot.
     */
    public native int ParseCryptoHeader(byte[] data, String[] caType, int[] headerType, int[] headerSize, byte[][] cryptoData);

    public native int ParseTransportHeader(byte[] data, int[] receiptNumber, byte[][] cryptoData);

    /**
     * CtxAppendSign, CtxAppendSignFile and CtxAppendSignHash share the leading long and int, then
     * differ in input type: bytes, a file path or a hash String.
     */
    public native int CtxAppendSign(long objectGetCamSymKey, int defaultToCADBID, byte[] unwrapKey, String push, boolean handlerGetOCSSCResponse, String[] internalSignatureCAdES);

    public native int CtxAppendSignFile(long objectGetCamSymKey, int defaultToCADBID, String filePath, String push, boolean handlerGetOCSSCResponse, String fileName);

    public native int CtxAppendSignHash(long objectGetCamSymKey, int defaultToCADBID, String privKeyHash, String push, boolean handlerGetOCSSCResponse, String[] internalSignatureCAdES);

    /**
     * BASE64Encode has the mirror shape (byte[] input, String[] slot), so its output type matches
     * this method's String input.
     */
    public native int BASE64Decode(String dataBase64, byte[][] _byte);

    public native int BASE64Encode(byte[] certData, String[] unwrapKey);

    public native int CtxChangeNamedPrivateKeyPassword(long objectGetCamSymKey, boolean pnKeyStoreAsn1, int pnKeyStoreType, int pnKeyStore, String hexCertData, String snmpAgentPassword, String newPrivKeyPassword, String oid);

    /**
     * Like most Ctx methods, this takes a long handle first; CtxCreate is the method whose long[]
     * slot can supply such a value.
     */
    public native int CtxClientSessionCreate(long objectGetCamSymKey, int defaultToCADBID, byte[] hash, long[] nElem, byte[][] conCATLS);

    public native int CtxClientSessionCreateStep1(long objectGetCamSymKey, int defaultToCADBID, long[] nElem, byte[][] conCATLS);

    /**
     * CtxCreate's long[] slot and CtxFree's long parameter have matching types, so a value read
     * from the slot can be passed back to CtxFree.
     */
    public native int CtxCreate(long[] nElem);

    public native int CtxDestroyNamedPrivateKey(long objectGetCamSymKey, boolean zlen9, int zlen8, int zlen, String hexCertData, String snmpAgentPassword, String decipherDrfoCodes);

    public native int CtxDevelop(long objectGetCamSymKey, String dN6, byte[] protectedAttributesElemList, boolean handlerGetOCSSCResponse, byte[][] unresolvedProviderError2);

    public native int CtxDevelopEx(long objectGetCamSymKey, String dN6, byte[] protectedAttributesElemList, byte[][] unresolvedProviderError2, String[] rootCertDM7,
            String[] date0, String[] decipherRemoveEncapsulatedSignatureDataProtectedTab, String[] text1, String[] date23, String[] date11,
            String[] cert3, String[] countryNameOid, String[] cRL3, String[] cert5, String[] nameBusinessCatogory9, String[] sign, String[] number10,
            String[] cRL10, String[] text9, String[] cert0, String[] cert, boolean[] timeStamp7, boolean[] note9, short[] zlen6);

    public native int CtxDevelopFile(long objectGetCamSymKey, String filePath, byte[] protectedAttributesElemList, String fileName, boolean encapsulatedSignatureBinary);

    public native int CtxDevelopFileEx(long objectGetCamSymKey, String filePath, byte[] protectedAttributesElemList, String fileName, String[] rootCertDM7, String[] date0,
            String[] decipherRemoveEncapsulatedSignatureDataProtectedTab, String[] text1, String[] date23, String[] equalsDN, String[] cRL8,
            String[] temp7, String[] countryNameOid, String[] nobe11, String[] temp5, String[] date19, String[] signedDataOID, String[] number10,
            String[] cRL10, String[] time6, String[] dRFOCode, boolean[] serial9, boolean[] nobe6, short[] number11);

    /**
     * Takes the long handle and an int and gives back bytes through one byte[][] slot.
     */
    public native int CtxEnumOwnCertificates(long objectGetCamSymKey, int keyType, byte[][] certParsed);

    public native int CtxEnumPrivateKeyInfo(long objectGetCamSymKey, int defaultToCADBID, int[] subjectSupply, int[] num, String[][] cA);

    public native int CtxEnvelop(long objectGetCamSymKey, byte[][] recipientCertificates, int appendType, boolean recipientCert, boolean internalSignatureCAdES, byte[] unwrapKey, String[] text2);

    public native int CtxEnvelopFile(long objectGetCamSymKey, byte[][] recipientCertificates, int appendType, boolean recipientCert, boolean internalSignatureCAdES, String fileName, String defaultToCADBID);

    /**
     * The container export variants differ in whether the result comes back as bytes through a
     * byte[][] slot or is written under a file name String.
     */
    public native int CtxExportPrivateKeyContainer(long objectGetCamSymKey, String ascii8, String locality, byte[][] hash);

    public native int CtxExportPrivateKeyContainerFile(long objectGetCamSymKey, String ascii8, String fileName, String ascii1);

    public native int CtxExportPrivateKeyPFXContainer(long objectGetCamSymKey, String ascii8, boolean hmac_algo, boolean[] friendlyName, String[] localKeyId, byte[][] hash);

    public native int CtxExportPrivateKeyPFXContainerFile(long objectGetCamSymKey, String ascii8, boolean hmac_algo, boolean[] friendlyName, String[] localKeyId, String fileName);

    public native int CtxFree(long objectGetCamSymKey);

    public native int CtxFreePrivateKey(long objectGetCamSymKey);

    public native int CtxGenerateNamedPrivateKey(long objectGetCamSymKey, boolean zlen9, int zlen8, int zlen, String hexCertData, String snmpAgentPassword, String providerParams, int operationsCount, int serNo2, int keyType, String certAlgo, int zlen7, int date12, String pemCertData, byte[][] keys, String[] pemCertData0, byte[][] certReqB640, String[] certReqB641, byte[][] hash, String[] cN4);

    public native int CtxGetCertificateFromPrivateKey(long objectGetCamSymKey, String oID_SIGNING95_CA_VALIDATION, byte[][] conCATLS);

    /**
     * The _enum parameter is prefixed because enum is a Java keyword; CtxGetRecipientInfo has the
     * same shape with an enveloped data String in place of the file path.
     */
    public native int CtxGetFileRecipientInfo(long objectGetCamSymKey, int _enum, String filePath, int[] preserveSourceEncapsulation, String[] dn2, String[] dRFOCode, String[] countryNameOid);

    public native int CtxGetFileRecipientsCount(long objectGetCamSymKey, String hashExtensionMode, int[] postKEP);

    public native int CtxGetNamedPrivateKeyInfo(long objectGetCamSymKey, boolean zlen9, int zlen8, int zlen, String hexCertData, String snmpAgentPassword, String providerParams, byte[][] Boolean);

    public native int CtxGetOwnCertificate(long objectGetCamSymKey, int signerInfoSignValues, int signerInfoSignOffset, byte[][] conCATLS);

    public native int CtxGetRecipientInfo(long objectGetCamSymKey, int _enum, String envelopedData, int[] preserveSourceEncapsulation, String[] dn2, String[] dRFOCode, String[] countryNameOid);

    public native int CtxGetRecipientsCount(long objectGetCamSymKey, String envelopedData, int[] postKEP);

    public native int CtxGetSignValue(long objectGetCamSymKey, int defaultToCADBID, String signature, String[] objectGetCamSymKey0);

    /**
     * CtxHashBegin gives back a second long through its long[] slot; CtxHashContinue, CtxHashEnd
     * and CtxHashFree each take a long first.
     */
    public native int CtxHashBegin(long objectGetCamSymKey, int defaultToCADBID, byte[] signedContent, long[] unwrapKey);

    public native int CtxHashContinue(long objectGetCamSymKey, byte[] certData);

    public native int CtxHashEnd(long objectGetCamSymKey, String[] enveloped);

    public native int CtxHashFree(long objectGetCamSymKey);

    public native int CtxIsAlreadySigned(long objectGetCamSymKey, int defaultToCADBID, String signature, boolean[] envelopedContent);

    public native int CtxIsFileAlreadySigned(long objectGetCamSymKey, int defaultToCADBID, String fileName, boolean[] envelopedContent);

    public native int CtxIsNamedPrivateKeyExists(long objectGetCamSymKey, boolean zlen9, int zlen8, int zlen, String hexCertData, String snmpAgentPassword, String providerParams, boolean[] unwrapKey);

    /**
     * The CtxRead*PrivateKey variants all end in a long[] slot, the type that CtxFreePrivateKey
     * accepts as a plain long.
     */
    public native int CtxReadNamedPrivateKey(long objectGetCamSymKey, boolean zlen9, int zlen8, int zlen, String hexCertData, String snmpAgentPassword, String providerParams, long[] certDataAsn1Size);

    public native int CtxReadPrivateKey(long objectGetCamSymKey, boolean zlen9, int zlen8, int zlen, String snmpAgentPassword, long[] certDataAsn1Size);

    public native int CtxReadPrivateKeyBinary(long objectGetCamSymKey, byte[] data, String nA2, long[] certDataAsn1Size);

    public native int CtxReadPrivateKeyFile(long objectGetCamSymKey, String untaggedTSPResponse, String localPwd, long[] certDataAsn1Size);

    /**
     * CtxServerDynamicKeySessionCreate and CtxServerSessionCreate have identical parameter types;
     * CtxServerSessionCreateStep1 adds a byte[][] slot at the end.
     */
    public native int CtxServerDynamicKeySessionCreate(long objectGetCamSymKey, int sSPI, byte[] verifyDataExternal, long[] nObjectsCount);

    public native int CtxServerSessionCreate(long objectGetCamSymKey, int sSPI, byte[] verifyDataExternal, long[] nObjectsCount);

    public native int CtxServerSessionCreateStep1(long objectGetCamSymKey, int sSPI, byte[] verifyDataExternal, long[] nObjectsCount, byte[][] conCATLS);

    public native int CtxSessionLoad(long objectGetCamSymKey, byte[] _byte, long[] nObjectsCount);

    public native int CtxSetParameterInt(long objectGetCamSymKey, String algoOID, int publicKeyAlgo);

    /**
     * CtxSign, CtxSignFile and CtxSignHash share the leading long and int, then take bytes, a file
     * path or a hash String as input.
     */
    public native int CtxSign(long objectGetCamSymKey, int defaultToCADBID, byte[] signedContent, boolean pnKeyStore, boolean objectGetCamSymKey0, String[] internalSignatureCAdES);

    public native int CtxSignFile(long objectGetCamSymKey, int defaultToCADBID, String filePath, boolean pnKeyStore, boolean objectGetCamSymKey0, String fileName);

    public native int CtxSignHash(long objectGetCamSymKey, int defaultToCADBID, String privKeyHash, boolean pnKeyStore, String[] internalSignatureCAdES);

    public native int DevCtxChangePassword(long objectGetCamSymKey, String ascii1);

    public native int DevCtxClose(long objectGetCamSymKey);

    public native int DevCtxEnum(long objectGetCamSymKey, String[] abstractKey);

    /**
     * DevCtxEnumVirtual is the one DevCtx method here without a leading long handle: it takes a
     * long[] slot instead.
     */
    public native int DevCtxEnumVirtual(long[] abstractKey, String[] objectGetCamSymKey);

    /**
     * The second parameter is a single byte, not an array, and is named _enum because enum is a
     * Java keyword.
     */
    public native int DevCtxGetData(long objectGetCamSymKey, byte _enum, byte[][] objectGetCamSymKey0);

    /**
     * Its long[] slot has the type that DevCtxClose, DevCtxEnum, DevCtxGetData and
     * DevCtxChangePassword take as their first parameter.
     */
    public native int DevCtxOpen(String defaultToCADBID, String alias, String ascii1, long[] objectGetCamSymKey);

    public native int Hash(byte[] data, String[] hash);

    public native int HashFile(String fileName, String[] hash);

    public native int HashWithParams(byte[] cert, byte[] data, String[] hash);

    public native int HashFileWithParams(byte[] cert, String fileName, String[] hash);

    /**
     * HashBeginWithParams, ContinueHash or ContinueHashWithOffset, and EndHash carry no handle, so
     * nothing in Java links the calls of one streamed hash to each other.
     */
    public native int HashBeginWithParams(byte[] cert);

    public native int ContinueHash(byte[] data);

    public native int ContinueHashWithOffset(byte[] data, int offset, int length);

    public native int EndHash(String[] internalSignatureCAdES);

    public native int ContinueSign(byte[] data);

    public native int ContinueSignWithOffset(byte[] data, int offset, int length);

    /**
     * Unlike ContinueVerifyCtxWithOffset, the context here is passed as a long[] array, while
     * EndSignCtx and EndRSASignCtx take a plain long.
     */
    public native int ContinueSignCtxWithOffset(long[] context, byte[] data, int offset, int length);

    public native int ContinueRSASignWithOffset(byte[] data, int offset, int length);

    public native int ContinueRSASignCtxWithOffset(long[] context, byte[] data, int offset, int length);

    public native int EndRSASign(boolean objectGetCamSymKey, String[] internalSignatureCAdES);

    public native int EndRSASignCtx(long objectGetCamSymKey, boolean pnKeyStore, String[] internalSignatureCAdES);

    public native int EndSign(String[] internalSignatureCAdES);

    public native int EndSignCtx(long objectGetCamSymKey, boolean pnKeyStore, String[] internalSignatureCAdES);

    /**
     * The session steps chain by type: this step fills a long[] and a byte[][];
     * ServerSessionCreateStep1 takes the byte[] and fills its own long[] and byte[][];
     * ClientSessionCreateStep2 takes that byte[] with the client long; ServerSessionCreateStep2
     * takes the client's next byte[] with the server long.
     */
    public native int ClientSessionCreateStep1(int expireTime, long[] session, byte[][] clientData);

    public native int ClientSessionCreateStep2(long session, byte[] serverData, byte[][] clientData);

    public native int ServerSessionCreateStep1(int expireTime, byte[] clientData, long[] session, byte[][] serverData);

    public native int ServerSessionCreateStep2(long session, byte[] clientData);

    /**
     * ClientDynamicKeySessionCreate needs the server certificate bytes and two Strings.
     * ServerDynamicKeySessionCreate takes only an int and the client bytes and has no byte[][]
     * slot to send data back.
     */
    public native int ClientDynamicKeySessionCreate(int expireTime, String serverCertIssuer, String serverCertSerial, byte[] serverCert,
            long[] session, byte[][] clientData);

    public native int ServerDynamicKeySessionCreate(int expireTime, byte[] clientData, long[] session);

    public native int ClientDynamicKeySessionLoad(byte[] sessionData, long[] session);

    /**
     * SessionSave gives back bytes through a byte[][] slot, the same byte[] type that SessionLoad
     * and ClientDynamicKeySessionLoad accept.
     */
    public native int SessionSave(long session, byte[][] sessionData);

    public native int SessionEncrypt(long attrType, byte[] _byte, byte[][] conCATLS);

    public native int SessionEncryptContinue(long session, byte[] data);

    /**
     * Takes a long handle followed by a long list of output slots, matched by position and type
     * only.
     */
    public native int SessionGetPeerCertificateInfo(long attrType, String[] email2, String[] _int, String[] countryNameOid, String[] date8,
            String[] certificates3, String[] unknown, String[] dn11, String[] baseUrl, String[] nameBusinessCatogory0, String[] temp1, String[] dn3,
            String[] equals2, String[] dN6, String[] unresolvedProviderError3, String[] text3, String[] equals3, String[] date17, String[] phone,
            String[] note4, String[] time21, String[] dN1, String[] dN2, short[] value6, short[] number10, boolean[] timeStamp1, short[] plen, short[] serialStatus,
            int[] addCertCount, String[] text11, String[] text12, boolean[] certificatesEx, int[] paramCount, String[] note6, String[] number6,
            String[] dn4, String[] hexRequest, String[] type7, String[] note7, String[] note8, String[] note9,
            boolean[] number5, boolean[] number4, boolean[] number7);

    public native int SessionLoad(byte[] _byte, long[] nObjectsCount);

    /**
     * SessionIsInitialized and SessionDestroy return boolean and void, so neither gives an int
     * status to pass to GetErrorDescription.
     */
    public native boolean SessionIsInitialized(long attrType);

    public native void SessionDestroy(long attrType);

    public native int SessionDecrypt(long attrType, byte[] _byte, byte[][] conCATLS);

    public native int SessionDecryptContinue(long session, byte[] data);

    public native int SessionCheckCertificates(long attrType);

    /**
     * ShowSenderInfo and ShowSignInfo take many plain Strings and return void; the only array in
     * either is the final short[].
     */
    public native void ShowSenderInfo(String rootCertTime, String email2, String date19, String date27, String date9, String date12,
            String certificates3, String zlen7, String zlen5, String key, String certType, String signederversKID, String ocspCertFlag,
            String cert1, String time1, String rootCertDM5, String rootCertDM6, boolean rootCertOID, boolean baseUrl, short[] sMDataEdrpouEx1);

    public native void ShowSignInfo(String rootCertTime, String text3, String date8, String cCITTAlgo14, String date9, String date17, String dn12,
            String sMDataType0, String digestAlgo0, String rootCertDN4, String note4, String oid8, String dRFOCode, String sMDataDrfo, String time3,
            String clientInfo, String objectGetCamSymKey0, boolean necessary, boolean immediatelly, short[] b3);

    /**
     * Verify and VerifyEx share the String and byte[] inputs; VerifyEx replaces the boolean and
     * String[] with a long list of slots.
     */
    public native int Verify(String fillOrgInfoToPersonStructure, byte[] intent, boolean oID, String[] objectGetCamSymKey0);

    public native int VerifyDataInternalOnTime(String dataFiltered, int defaultToCADBID, short[] temp, boolean number9, boolean timeStamp7,
            boolean objectGetCamSymKey0, byte[][] certificatesEx, String[] zlen0);

    public native int VerifyDataInternalOnTimeEx(String intent, int privKeyEnc, short[] intent2, boolean text6, boolean fillOrgInfoToPersonStructure,
            byte[][] certData2, boolean[] date21, boolean[] contactsExIsPresent, short[] prefixLen);

    /**
     * The OnTime methods for data, files and hashes share one pattern: the Ex form keeps the
     * inputs, short[] and first two booleans, and replaces the third boolean and the String[] with
     * boolean[], boolean[] and short[].
     */
    public native int VerifyDataOnTime(byte[] dataFiltered, int defaultToCADBID, String privKeyHash, short[] time4, boolean trustedCAs, boolean text6,
            boolean objectGetCamSymKey0, String[] zlen0);

    public native int VerifyDataOnTimeBegin(int defaultToCADBID, String signature, short[] temp, boolean objectGetCamSymKey0, boolean certAlgo);

    public native int VerifyDataOnTimeEx(byte[] intent, int privKeyEnc, String fillOrgInfoToPersonStructure, short[] intent2, boolean text6,
            boolean intent1, boolean[] rootCertAlgo, boolean[] date21, short[] prefixLen);

    public native int VerifyDataSpecificBegin(int defaultToCADBID, String privKeyHash);

    public native int VerifyEx(String fillOrgInfoToPersonStructure, byte[] intent, String[] text7, String[] email2, String[] digest, String[] time2,
            String[] oCSPAccessInfo, String[] attrValue4, String[] countryNameOid, String[] note4, String[] note3, String[] note5, String[] text3,
            String[] nobe6, String[] date20, String[] nobe0, String[] date11, String[] timeStampResult, String[] codeService,
            boolean[] temp4, boolean[] rootCertAlgo, short[] prefixLen);

    public native int VerifyFileOnTime(int privKeyEnc, String filePath, String privKeyHash, short[] time4, boolean trustedCAs, boolean text6,
            boolean objectGetCamSymKey0, String[] zlen0);

    public native int VerifyFileOnTimeEx(int privKeyEnc, String filePath, String privKeyHash, short[] time4, boolean drfoCheck, boolean edrpouCheck,
            boolean[] date21, boolean[] contactsExIsPresent, short[] prefixLen);

    /**
     * VerifyFileWithExternalSign and VerifyFileWithInternalSign, and their Ex forms, have
     * identical parameter types.
     */
    public native int VerifyFileWithExternalSign(String filePath, String fileName, boolean oID, String[] objectGetCamSymKey0);

    public native int VerifyFileWithExternalSignEx(String filePath, String fileName, String[] text7, String[] equals, String[] time6, String[] digest,
            String[] oCSPAccessInfo, String[] attrValue4, String[] countryNameOid, String[] dRFOCode, String[] note5, String[] dN9, String[] equals2,
            String[] dN8, String[] dN7, String[] userName0, String[] userName2, String[] dN5, String[] userName, boolean[] temp4, boolean[] rootCertAlgo,
            short[] prefixLen);

    /**
     * The Specific methods follow one rule: the Ex form keeps the leading inputs and replaces the
     * trailing boolean and String[] with boolean[], boolean[] and short[].
     */
    public native int VerifyFileWithExternalSignSpecific(int privKeyEnc, String filePath, String fileName, boolean temp4, String[] zlen0);

    public native int VerifyFileWithExternalSignSpecificEx(int privKeyEnc, String filePath, String fileName, boolean[] date21, boolean[] contactsExIsPresent, short[] prefixLen);

    public native int VerifyFileWithInternalSign(String filePath, String fileName, boolean oID, String[] objectGetCamSymKey0);

    public native int VerifyFileWithInternalSignEx(String filePath, String fileName, String[] text7, String[] equals, String[] time6, String[] digest,
            String[] objectGetCamSymKey, String[] attrValue4, String[] countryNameOid, String[] dRFOCode, String[] note5, String[] dN9, String[] equals2,
            String[] dN8, String[] dN7, String[] userName0, String[] userName2, String[] dN5, String[] userName, boolean[] objectGetCamSymKey2, boolean[] rootCertAlgo,
            short[] ptr35);

    public native int VerifyFileWithInternalSignSpecific(int privKeyEnc, String filePath, String fileName, boolean temp4, String[] zlen0);

    public native int VerifyFileWithInternalSignSpecificEx(int privKeyEnc, String filePath, String fileName, boolean[] date21, boolean[] contactsExIsPresent, short[] ptr35);

    /**
     * VerifyHash takes two Strings where Verify takes a String and a byte[]; the boolean and
     * String[] at the end are the same.
     */
    public native int VerifyHash(String signature, String signatureMode, boolean oID, String[] objectGetCamSymKey0);

    public native int VerifyHashEx(String signature, String signatureMode, String[] text7, String[] email2, String[] digest, String[] time2,
            String[] oCSPAccessInfo, String[] attrValue4, String[] countryNameOid, String[] dRFOCode, String[] temp6, String[] temp3, String[] equals2,
            String[] dN8, String[] dN7, String[] userName0, String[] userName2, String[] dN5, String[] userName, boolean[] objectGetCamSymKey2, boolean[] objectGetCamSymKey3,
            short[] ptr35);

    public native int VerifyHashOnTime(String signature, int defaultToCADBID, String fillOrgInfoToPersonStructure, short[] time4, boolean drfoCheck,
            boolean edrpouCheck, boolean trustedCAs, String[] zlen0);

    public native int VerifyHashOnTimeEx(String signature, int defaultToCADBID, String fillOrgInfoToPersonStructure, short[] time4, boolean drfoCheck,
            boolean edrpouCheck, boolean[] date21, boolean[] contactsExIsPresent, short[] prefixLen);

    public native int VerifyHashSpecific(String signature, int defaultToCADBID, String fillOrgInfoToPersonStructure, boolean objectGetCamSymKey0, String[] zlen0);

    public native int VerifyHashSpecificEx(String signature, int defaultToCADBID, String fillOrgInfoToPersonStructure, boolean[] date21, boolean[] contactsExIsPresent, short[] ptr35);

    /**
     * VerifyInternal has the same four-part layout as VerifyHash, but with a byte[][] slot where
     * VerifyHash has its second String.
     */
    public native int VerifyInternal(String privKeyHash, byte[][] postKEP, boolean internalSignatureCAdES, String[] objectGetCamSymKey0);

    public native int VerifyInternalEx(String privKeyHash, byte[][] attrValue3, String[] certData0, String[] equals3, String[] unknown, String[] oCSPAccessInfo,
            String[] attrValue4, String[] issuer5, String[] objectGetCamSymKey, String[] signedDataOID, String[] temp0, String[] country, String[] cN1,
            String[] str9, String[] equals2, String[] signedDataOID1, String[] dN7, String[] objectGetCamSymKey0, String[] type22, boolean[] addCertCount, boolean[] brokenCACerts,
            short[] ptr35);

    /**
     * VerifySpecificEx keeps the String, byte[] and int inputs and uses the boolean[], boolean[],
     * short[] ending shared by every other Specific Ex method.
     */
    public native int VerifySpecific(String infoCmpAddress, byte[] unwrapKey, int temp3, boolean objectGetCamSymKey0, String[] zlen0);

    public native int VerifySpecificEx(String infoCmpAddress, byte[] equals3, int invertDocsOrder, boolean[] date21, boolean[] contactsExIsPresent, short[] prefixLen);

    /**
     * VerifySpecificInternal differs from VerifyHashSpecific only in taking a byte[][] where that
     * method has its second String; VerifySpecificInternalEx applies the usual Ex ending to it.
     */
    public native int VerifySpecificInternal(String signature, int defaultToCADBID, byte[][] temp3, boolean objectGetCamSymKey0, String[] zlen0);

    public native int VerifySpecificInternalEx(String signature, int defaultToCADBID, byte[][] temp3, boolean[] date21, boolean[] contactsExIsPresent, short[] prefixLen);
}
