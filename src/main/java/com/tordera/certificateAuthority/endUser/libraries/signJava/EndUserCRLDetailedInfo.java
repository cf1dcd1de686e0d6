/*
 * Read-only holder for one CRL's issuer, issuer CN, issuer public key ID, CRL number, revoked
 * entry count and two update times. The package-private constructor turns each time, passed as six
 * shorts, into a java.util.Date, and the getters return the stored values unchanged.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

import java.util.Date;

public class EndUserCRLDetailedInfo {
    // CRL source

    private String issuer;
    private String issuerCN;
    private int crlNumber;

    // Times

    private Date thisUpdate;
    private Date nextUpdate;

    // Revoked certificates
    private int revokedItemsCount;

    // Signer info

    private String issuerPublicKeyID;

    /**
     * Each time array needs at least six entries in the order year, month, day, hours, minutes,
     * seconds. Date.setYear reads the year as years since 1900 and setMonth counts from 0, both in
     * the default time zone.
     */
    EndUserCRLDetailedInfo(String issuer, String issuerCN,
                           String issuerPublicKeyID, int crlNumber,
                           short[] thisUpdateParts,
                           short[] nextUpdateParts, int revokedItemsCount
    )
    {
        this.issuer = issuer;
        this.issuerCN = issuerCN;
        this.issuerPublicKeyID = issuerPublicKeyID;
        this.crlNumber = crlNumber;

        // The day is set to 1 before the year and month. Otherwise a current day such as the 31st
        // would roll the date into the next month when a shorter month is set.
        thisUpdate = new Date();
        thisUpdate.setDate(1);
        thisUpdate.setYear(thisUpdateParts[0]);
        thisUpdate.setMonth(thisUpdateParts[1]);
        thisUpdate.setDate(thisUpdateParts[2]);
        thisUpdate.setHours(thisUpdateParts[3]);
        thisUpdate.setMinutes(thisUpdateParts[4]);
        thisUpdate.setSeconds(thisUpdateParts[5]);

        nextUpdate = new Date();
        nextUpdate.setDate(1);
        nextUpdate.setYear(nextUpdateParts[0]);
        nextUpdate.setMonth(nextUpdateParts[1]);
        nextUpdate.setDate(nextUpdateParts[2]);
        nextUpdate.setHours(nextUpdateParts[3]);
        nextUpdate.setMinutes(nextUpdateParts[4]);
        nextUpdate.setSeconds(nextUpdateParts[5]);

        this.revokedItemsCount = revokedItemsCount;
    }

    public int GetCRLNumber() { return(this.crlNumber); }
    public String GetIssuer() { return(this.issuer); }
    public String GetIssuerCN() { return(this.issuerCN); }

    public String GetIssuerPublicKeyID() { return(this.issuerPublicKeyID); }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this object.
     */
    public Date GetNextUpdate() { return(this.nextUpdate); }

    public int GetRevokedItemsCount() { return(this.revokedItemsCount); }
    public Date GetThisUpdate() { return(this.thisUpdate); }

}
