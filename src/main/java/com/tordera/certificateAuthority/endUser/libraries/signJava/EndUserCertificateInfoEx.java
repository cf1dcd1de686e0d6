/*
 * Read-only record of one certificate: issuer and serial, the subject's name parts and codes,
 * validity and private key times, public key details, usage and policy strings, distribution and
 * access points, and limit, type and country values. Everything arrives through one public
 * constructor, which stores each value as given and turns four six-part time arrays into
 * java.util.Date objects. The getters return the stored values unchanged. Several booleans sit
 * next to the values they describe, but the class itself never checks them.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

import java.util.Date;

public class EndUserCertificateInfoEx {
    // Certificate source

    private String issuer;
    private String issuerCN;
    /**
     * The serial is passed as the second constructor argument, before issuerCN, although it is
     * declared after it here.
     */
    private String serial;

    // Subject info

    private String subject;
    /**
     * Each subj string is copied in as passed; no value is parsed, trimmed or checked for null.
     */
    private String subjCN;
    private String subjOrg;
    private String subjOrgUnit;
    private String subjTitle;
    private String subjState;
    private String subjLocality;
    private String subjFullName;
    private String subjAddress;
    private String subjPhone;
    private String subjEMail;
    private String subjDNS;
    private String subjEDRPOUCode;
    private String subjDRFOCode;
    private String subjNBUCode;
    private String subjSPFMCode;
    private String subjOCode;
    private String subjOUCode;
    private String subjUserCode;

    // Cert info

    private Date certBeginTime;
    private Date certEndTime;
    /**
     * Stored next to privKeyBeginTime and privKeyEndTime; the constructor fills both dates
     * whatever this flag holds.
     */
    private boolean privKeyTimesAvail;
    private Date privKeyBeginTime;
    private Date privKeyEndTime;
    /**
     * Held as a number apart from the publicKey string; nothing here ties the two together.
     */
    private int publicKeyBits;
    private String publicKey;
    private String publicKeyID;
    private String issuerPublicKeyID;
    private String keyUsage;
    private String extKeyUsages;
    private String policies;

    // Extended info

    private String crlDistribPoint1;
    private String crlDistribPoint2;
    private boolean powerCert;
    /**
     * Flag stored alongside subjType and subjSubType; those ints are set the same way whatever it
     * holds.
     */
    private boolean subjTypeAvail;
    private boolean subjCA;
    /**
     * Kept as the int passed in, with no range enforced.
     */
    private int chainLength;
    private String UPN;
    private int publicKeyType;
    private int keyUsageType;
    /**
     * RSAModul and RSAExponent are held as Strings in whatever form the caller passes, with no
     * conversion.
     */
    private String RSAModul;
    private String RSAExponent;
    private String OCSPAccessInfo;
    private String issuerAccessInfo;
    private String TSPAccessInfo;
    /**
     * Flag stored alongside limitValue and limitValueCurrency, which are both kept as passed even
     * when it is false.
     */
    private boolean limitValueAvailable;
    private int limitValue;
    private String limitValueCurrency;
    private int subjType;
    private int subjSubType;
    private String subjUNZR;
    private String subjCountry;

    /**
     * Arguments are positional and most are Strings, so swapping two of them, such as serial and
     * issuerCN, still compiles and stores each value under the other's field. Every time array
     * must hold at least six entries, or the matching Date setup throws
     * ArrayIndexOutOfBoundsException.
     */
    public EndUserCertificateInfoEx(String issuer, String serial,
                                    String issuerCN, String subject,
                                    String subjCN, String subjOrg, String subjOrgUnit,
                                    String subjTitle, String subjState,
                                    String subjLocality, String subjFullName,
                                    String subjAddress, String subjPhone, String subjEMail,
                                    String subjDNS, String subjEDRPOUCode, String subjDRFOCode,
                                    String subjNBUCode, String subjSPFMCode, String subjOCode,
                                    String subjOUCode, String subjUserCode, short[] certBeginTimeParts,
                                    short[] certEndTimeParts, boolean privKeyTimesAvail,
                                    short[] privKeyBeginTimeParts, short[] privKeyEndTimeParts,
                                    int publicKeyBits, String publicKey, String publicKeyID,
                                    String issuerPublicKeyID, String keyUsage,
                                    String extKeyUsages, String policies, String crlDistribPoint1,
                                    String crlDistribPoint2, boolean powerCert,
                                    boolean subjTypeAvail, boolean subjCA, int chainLength,
                                    String UPN, int publicKeyType, int keyUsageType,
                                    String RSAModul, String RSAExponent,
                                    String OCSPAccessInfo, String issuerAccessInfo,
                                    String TSPAccessInfo, boolean limitValueAvailable,
                                    int limitValue, String limitValueCurrency, int subjType,
                                    int subjSubType, String subjUNZR, String subjCountry

    )
    {
        this.issuer = issuer;
        this.issuerCN = issuerCN;
        this.serial = serial;
        this.subject = subject;

        this.subjCN = subjCN;
        this.subjOrg = subjOrg;
        this.subjOrgUnit = subjOrgUnit;
        this.subjTitle = subjTitle;
        this.subjState = subjState;
        this.subjLocality = subjLocality;
        this.subjFullName = subjFullName;
        this.subjAddress = subjAddress;
        this.subjPhone = subjPhone;
        this.subjEMail = subjEMail;
        this.subjDNS = subjDNS;
        this.subjEDRPOUCode = subjEDRPOUCode;
        this.subjDRFOCode = subjDRFOCode;
        this.subjNBUCode = subjNBUCode;
        this.subjSPFMCode = subjSPFMCode;
        this.subjOCode = subjOCode;
        this.subjOUCode = subjOUCode;
        this.subjUserCode = subjUserCode;

        // Each Date starts from the current time and gets its day set to 1, so a later setMonth
        // cannot overflow into the next month. It then takes year, 0-based month, day, hours,
        // minutes and seconds in the default time zone; Date.setYear counts from 1900, so a year
        // part of 100 is read as 1900 + 100.
        certBeginTime = new Date();
        certBeginTime.setDate(1);
        certBeginTime.setYear(certBeginTimeParts[0]);
        certBeginTime.setMonth(certBeginTimeParts[1]);
        certBeginTime.setDate(certBeginTimeParts[2]);
        certBeginTime.setHours(certBeginTimeParts[3]);
        certBeginTime.setMinutes(certBeginTimeParts[4]);
        certBeginTime.setSeconds(certBeginTimeParts[5]);

        // Same construction as certBeginTime, from certEndTimeParts.
        certEndTime = new Date();
        certEndTime.setDate(1);
        certEndTime.setYear(certEndTimeParts[0]);
        certEndTime.setMonth(certEndTimeParts[1]);
        certEndTime.setDate(certEndTimeParts[2]);
        certEndTime.setHours(certEndTimeParts[3]);
        certEndTime.setMinutes(certEndTimeParts[4]);
        certEndTime.setSeconds(certEndTimeParts[5]);

        this.privKeyTimesAvail = privKeyTimesAvail;

        // Built even when privKeyTimesAvail is false, so both private key time arrays must have
        // six entries in every case.
        privKeyBeginTime = new Date();
        privKeyBeginTime.setDate(1);
        privKeyBeginTime.setYear(privKeyBeginTimeParts[0]);
        privKeyBeginTime.setMonth(privKeyBeginTimeParts[1]);
        privKeyBeginTime.setDate(privKeyBeginTimeParts[2]);
        privKeyBeginTime.setHours(privKeyBeginTimeParts[3]);
        privKeyBeginTime.setMinutes(privKeyBeginTimeParts[4]);
        privKeyBeginTime.setSeconds(privKeyBeginTimeParts[5]);

        privKeyEndTime = new Date();
        privKeyEndTime.setDate(1);
        privKeyEndTime.setYear(privKeyEndTimeParts[0]);
        privKeyEndTime.setMonth(privKeyEndTimeParts[1]);
        privKeyEndTime.setDate(privKeyEndTimeParts[2]);
        privKeyEndTime.setHours(privKeyEndTimeParts[3]);
        privKeyEndTime.setMinutes(privKeyEndTimeParts[4]);
        privKeyEndTime.setSeconds(privKeyEndTimeParts[5]);

        this.publicKeyBits = publicKeyBits;
        this.publicKey = publicKey;
        this.publicKeyID = publicKeyID;
        this.issuerPublicKeyID = issuerPublicKeyID;
        this.keyUsage = keyUsage;
        this.extKeyUsages = extKeyUsages;
        this.policies = policies;

        // Two separate slots that the class does not merge, order or check.
        this.crlDistribPoint1 = crlDistribPoint1;
        this.crlDistribPoint2 = crlDistribPoint2;
        this.powerCert = powerCert;
        this.subjTypeAvail = subjTypeAvail;
        this.subjCA = subjCA;
        this.chainLength = chainLength;

        this.UPN = UPN;

        this.publicKeyType = publicKeyType;
        this.keyUsageType = keyUsageType;
        this.RSAModul = RSAModul;
        this.RSAExponent = RSAExponent;

        this.OCSPAccessInfo = OCSPAccessInfo;
        this.issuerAccessInfo = issuerAccessInfo;
        this.TSPAccessInfo = TSPAccessInfo;

        this.limitValueAvailable = limitValueAvailable;
        this.limitValue = limitValue;
        this.limitValueCurrency = limitValueCurrency;

        this.subjType = subjType;
        this.subjSubType = subjSubType;
        this.subjUNZR = subjUNZR;
        this.subjCountry = subjCountry;
    }

    /**
     * Date getters return the stored objects themselves, so changes a caller makes to a returned
     * Date are seen by later calls.
     */
    public Date GetCertBeginTime() { return(this.certBeginTime); }
    public Date GetCertEndTime() { return(this.certEndTime); }
    public int GetChainLength() { return(chainLength); }
    /**
     * Returns the subjCountry field; unlike the other subject getters, its name has no Subj
     * prefix.
     */
    public String GetCountry() { return(subjCountry); }
    public String GetCrlDistribPoint1() { return(crlDistribPoint1); }
    public String GetCrlDistribPoint2() { return(crlDistribPoint2); }
    public String GetExtKeyUsages() { return(extKeyUsages); }
    public String GetIssuer() { return(this.issuer); }
    public String GetIssuerAccessInfo() {return(issuerAccessInfo); }
    public String GetIssuerCN() { return(this.issuerCN); }
    public String GetIssuerPublicKeyID() { return(this.issuerPublicKeyID); }
    public String GetKeyUsage() { return(keyUsage); }
    public int GetKeyUsageType() { return(keyUsageType); }
    public int GetLimitValue() { return(limitValue); }
    public String GetLimitValueCurrency() { return(limitValueCurrency); }
    public String GetOCSPAccessInfo() { return(OCSPAccessInfo); }
    public String GetPolicies() { return(policies); }
    /**
     * Returns the date built from its array whether or not IsPrivKeyTimesAvail is true.
     */
    public Date GetPrivKeyBeginTime() { return(privKeyBeginTime); }
    public Date GetPrivKeyEndTime() { return(privKeyEndTime); }
    public String GetPublicKey() { return(publicKey); }
    public int GetPublicKeyBits() { return(this.publicKeyBits); }
    public String GetPublicKeyID() { return(this.publicKeyID); }
    public int GetPublicKeyType() { return(publicKeyType); }
    public String GetRSAExponent() { return(RSAExponent); }
    public String GetRSAModul() { return(RSAModul); }
    public String GetSerial() { return(this.serial); }
    public String GetSubjAddress() { return(this.subjAddress); }
    public String GetSubjCN() { return(this.subjCN); }
    public String GetSubjDNS() { return(this.subjDNS); }
    public String GetSubjDRFOCode() { return(this.subjDRFOCode); }
    public String GetSubjEDRPOUCode() { return(this.subjEDRPOUCode); }
    public String GetSubjEMail() { return(this.subjEMail); }
    public String GetSubjFullName() { return(this.subjFullName); }
    public String GetSubjLocality() { return(this.subjLocality); }
    public String GetSubjNBUCode() { return(this.subjNBUCode); }
    public String GetSubjOCode() { return(this.subjOCode); }
    public String GetSubjOUCode() { return(this.subjOUCode); }
    public String GetSubjOrg() { return(this.subjOrg); }
    public String GetSubjOrgUnit() { return(this.subjOrgUnit); }
    public String GetSubjPhone() { return(this.subjPhone); }
    public String GetSubjSPFMCode() { return(this.subjSPFMCode); }
    public String GetSubjState() { return(this.subjState); }
    public int GetSubjSubType() { return(subjSubType); }
    public String GetSubjTitle() { return(this.subjTitle); }
    public int GetSubjType() { return(subjType); }
    public String GetSubjUNZR() { return(subjUNZR); }
    public String GetSubjUserCode() { return(this.subjUserCode); }
    public String GetSubject() { return(this.subject); }
    public String GetTSPAccessInfo() { return(TSPAccessInfo); }
    public String GetUPN() { return(UPN); }
    /**
     * Reports only the flag given to the constructor; GetLimitValue and GetLimitValueCurrency
     * return their stored values either way.
     */
    public boolean IsLimitValueAvail() { return(limitValueAvailable); }
    public boolean IsPowerCert() { return(this.powerCert); }
    /**
     * Reports the flag given to the constructor; GetPrivKeyBeginTime and GetPrivKeyEndTime return
     * their dates either way.
     */
    public boolean IsPrivKeyTimesAvail() {
        return(this.privKeyTimesAvail);
    }

    public boolean IsSubjCA() { return(this.subjCA); }
    /**
     * Reports the stored flag only; GetSubjType and GetSubjSubType answer either way.
     */
    public boolean IsSubjTypeAvail() { return(this.subjTypeAvail); }
}
