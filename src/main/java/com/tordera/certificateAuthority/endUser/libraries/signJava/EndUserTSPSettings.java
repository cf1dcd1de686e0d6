/*
 * Holds the time-stamp service settings as a mutable bean: the getStamps flag and the service
 * address and port as text. It can be constructed only inside the package, and every field can be
 * changed later.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * Time-stamp service; GetStamps tells whether signatures get a time stamp from it.
 */
public class EndUserTSPSettings {
    private boolean getStamps;
    private String address;
    private String port;

    EndUserTSPSettings(boolean getStamps, String address, String port) {
        this.getStamps = getStamps;
        this.address = address;
        this.port = port;
    }

    public boolean GetGetStamps() { return getStamps; }
    public void SetGetStamps(boolean getStamps) { this.getStamps = getStamps; }
    public String GetAddress() { return address; }
    public void SetAddress(String address) { this.address = address; }
    public String GetPort() { return port; }
    public void SetPort(String port) { this.port = port; }
}
