/*
 * Holds the OCSP service settings: the use flag, the beforeStore flag, and the address and port as
 * text. The constructor is package-private. The use flag, address and port can be changed later,
 * while beforeStore keeps the value it was constructed with.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * OCSP service that checks certificate status; beforeStore asks it before the file store.
 */
public class EndUserOCSPSettings {
    private boolean useOCSP;
    private boolean beforeStore;
    private String address;
    private String port;

    EndUserOCSPSettings(boolean useOCSP, boolean beforeStore, String address, String port) {
        this.useOCSP = useOCSP;
        this.beforeStore = beforeStore;
        this.address = address;
        this.port = port;
    }

    public boolean GetUseOCSP() { return useOCSP; }
    public void SetUseOCSP(boolean useOCSP) { this.useOCSP = useOCSP; }
    public boolean GetBeforeStore() { return beforeStore; }
    public String GetAddress() { return address; }
    public void SetAddress(String address) { this.address = address; }
    public String GetPort() { return port; }
    public void SetPort(String port) { this.port = port; }
}
