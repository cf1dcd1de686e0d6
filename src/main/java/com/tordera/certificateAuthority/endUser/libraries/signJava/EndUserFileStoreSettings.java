/*
 * Holds the file store settings as a bean that is built inside this package and then mostly read.
 * Only the folder path and the saveLoadedCerts flag can be changed afterwards; the CRL flags and
 * the expire time keep the values the constructor gave them.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * File store of certificates and CRLs: its folder, the CRL checks and whether certificates loaded
 * from the services are saved there.
 */
public class EndUserFileStoreSettings {
    private String path;
    private boolean checkCRLs;
    private boolean autoRefresh;
    private boolean ownCRLsOnly;
    private boolean fullAndDeltaCRLs;
    private boolean autoDownloadCRLs;
    private boolean saveLoadedCerts;
    /**
     * Kept exactly as passed in, with no range check, so a zero or negative value reaches the
     * caller of GetExpireTime unchanged.
     */
    private int expireTime;

    /**
     * Arguments are stored one to one in field order, and the six booleans are passed by position,
     * so swapping two of them still compiles.
     */
    EndUserFileStoreSettings(String path, boolean checkCRLs, boolean autoRefresh, boolean ownCRLsOnly,
                             boolean fullAndDeltaCRLs, boolean autoDownloadCRLs, boolean saveLoadedCerts,
                             int expireTime) {
        this.path = path;
        this.checkCRLs = checkCRLs;
        this.autoRefresh = autoRefresh;
        this.ownCRLsOnly = ownCRLsOnly;
        this.fullAndDeltaCRLs = fullAndDeltaCRLs;
        this.autoDownloadCRLs = autoDownloadCRLs;
        this.saveLoadedCerts = saveLoadedCerts;
        this.expireTime = expireTime;
    }

    public String GetPath() { return path; }
    public void SetPath(String path) { this.path = path; }
    public boolean GetCheckCRLs() { return checkCRLs; }
    public boolean GetAutoRefresh() { return autoRefresh; }
    public boolean GetOwnCRLsOnly() { return ownCRLsOnly; }
    public boolean GetFullAndDeltaCRLs() { return fullAndDeltaCRLs; }
    public boolean GetAutoDownloadCRLs() { return autoDownloadCRLs; }
    public boolean GetSaveLoadedCerts() { return saveLoadedCerts; }
    public void SetSaveLoadedCerts(boolean saveLoadedCerts) { this.saveLoadedCerts = saveLoadedCerts; }
    public int GetExpireTime() { return expireTime; }
}
