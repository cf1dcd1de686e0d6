/*
 * Holds the proxy settings as a fully mutable bean: the use and anonymous flags, the address and
 * port as text, the user and password, and whether the password is to be saved. Only code in this
 * package can construct one, and every field has a setter.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * Proxy used by the library and by EndUserWeb for its HTTP calls.
 */
public class EndUserProxySettings {
    private boolean useProxy;
    private boolean anonymous;
    private String address;
    private String port;
    private String user;
    /**
     * Held in plain text and returned as is. It is kept even when anonymous is true, because
     * nothing here clears it.
     */
    private String password;
    /**
     * Only a flag: this class never keeps or drops the password based on it, so the code that
     * reads GetSavePassword decides.
     */
    private boolean savePassword;

    EndUserProxySettings(boolean useProxy, boolean anonymous, String address, String port,
                         String user, String password, boolean savePassword) {
        this.useProxy = useProxy;
        this.anonymous = anonymous;
        this.address = address;
        this.port = port;
        this.user = user;
        this.password = password;
        this.savePassword = savePassword;
    }

    public boolean GetUseProxy() { return useProxy; }
    public void SetUseProxy(boolean useProxy) { this.useProxy = useProxy; }
    public boolean GetAnonymous() { return anonymous; }
    public void SetAnonymous(boolean anonymous) { this.anonymous = anonymous; }
    public String GetAddress() { return address; }
    public void SetAddress(String address) { this.address = address; }
    public String GetPort() { return port; }
    public void SetPort(String port) { this.port = port; }
    public String GetUser() { return user; }
    public void SetUser(String user) { this.user = user; }
    public String GetPassword() { return password; }
    public void SetPassword(String password) { this.password = password; }
    public boolean GetSavePassword() { return savePassword; }
    public void SetSavePassword(boolean savePassword) { this.savePassword = savePassword; }
}
