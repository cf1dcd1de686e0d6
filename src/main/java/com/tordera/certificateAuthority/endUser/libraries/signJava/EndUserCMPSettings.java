/*
 * Holds the settings of the certificate authority's CMP service as a mutable bean: whether it is
 * used, its address, port and common name. The constructor is package-private, so code outside the
 * package can only read or change an instance it is handed.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * CMP service of the certificate authority, where the library looks up certificates.
 */
public class EndUserCMPSettings {
    private boolean useCMP;
    private String address;
    /**
     * The port is kept as text exactly as given, and nothing here checks that it is a number.
     */
    private String port;
    private String commonName;

    EndUserCMPSettings(boolean useCMP, String address, String port, String commonName) {
        this.useCMP = useCMP;
        this.address = address;
        this.port = port;
        this.commonName = commonName;
    }

    public boolean GetUseCMP() { return useCMP; }
    public void SetUseCMP(boolean useCMP) { this.useCMP = useCMP; }
    public String GetAddress() { return address; }
    public void SetAddress(String address) { this.address = address; }
    public String GetPort() { return port; }
    public void SetPort(String port) { this.port = port; }
    public String GetCommonName() { return commonName; }
    public void SetCommonName(String commonName) { this.commonName = commonName; }
}
