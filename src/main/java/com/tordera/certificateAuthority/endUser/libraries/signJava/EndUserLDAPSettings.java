/*
 * Holds the LDAP directory settings as a read-only bean. Once the package-private constructor
 * fills the use flag, address, port, anonymous flag, user and password, they can only be read.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * LDAP directory of the certificate authority.
 */
public class EndUserLDAPSettings {
    private boolean useLDAP;
    private String address;
    private String port;
    private boolean anonymous;
    private String user;
    private String password;

    EndUserLDAPSettings(boolean useLDAP, String address, String port, boolean anonymous,
                        String user, String password) {
        this.useLDAP = useLDAP;
        this.address = address;
        this.port = port;
        this.anonymous = anonymous;
        this.user = user;
        this.password = password;
    }

    public boolean GetUseLDAP() { return useLDAP; }
    public String GetAddress() { return address; }
    public String GetPort() { return port; }
    public boolean GetAnonymous() { return anonymous; }
    public String GetUser() { return user; }
    /**
     * The password is held as a plain String and handed out as is.
     */
    public String GetPassword() { return password; }
}
