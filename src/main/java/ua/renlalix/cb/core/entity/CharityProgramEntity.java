/*
 * Immutable, serializable charity program record with a display name kept in nameUa plus the
 * account, okpo and mfo strings. All four are set once by the constructor without checks and are
 * returned as given.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class CharityProgramEntity implements Serializable {
    private final String nameUa;
    private final String account;
    private final String okpo;
    private final String mfo;

    public CharityProgramEntity(String nameUa,
                                String account,
                                String okpo,
                                String mfo) {
        this.nameUa = nameUa;
        this.account = account;
        this.okpo = okpo;
        this.mfo = mfo;
    }

    public String getAccount() {
        return account;
    }

    public String getMfo() {
        return mfo;
    }

    public String getNameUa() {
        return nameUa;
    }

    public String getOkpo() {
        return okpo;
    }
}
