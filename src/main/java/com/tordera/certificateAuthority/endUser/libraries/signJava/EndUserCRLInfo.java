/*
 * Read-only holder for a CRL's issuer, issuer CN, CRL number and two update times, with the times
 * built the same way as in EndUserCRLDetailedInfo.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

import java.util.Date;

public class EndUserCRLInfo {
    // CRL source

    private String issuer;
    private String issuerCN;
    private int crlNumber;

    // Times

    private Date thisUpdate;
    private Date nextUpdate;

    /**
     * Both arrays must hold at least six shorts: years since 1900, 0-based month, day, hours,
     * minutes and seconds, read by the Date setters in the default time zone.
     */
    EndUserCRLInfo(String issuer, String issuerCN, int crlNumber,
                   short[] thisUpdateParts, short[] nextUpdateParts
    )
    {
        this.issuer = issuer;
        this.issuerCN = issuerCN;
        this.crlNumber = crlNumber;

        // Setting the day to 1 first keeps a later setMonth from rolling into the next month when
        // today's day does not exist in the target month.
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
    }

    public int GetCRLNumber() { return(this.crlNumber); }
    public String GetIssuer() { return(this.issuer); }
    public String GetIssuerCN() { return(this.issuerCN); }
    public Date GetNextUpdate() { return(this.nextUpdate); }
    public Date GetThisUpdate() { return(this.thisUpdate); }

}
