/*
 * Holds one immutable flag, P24AuthDisabled, which is set in the constructor and read with
 * isP24AuthDisabled.
 */
package ua.renlalix.cb.core.entity;

public class SettingsEntity {

    private final boolean P24AuthDisabled;

    public SettingsEntity(boolean p24AuthDisabled) {
        this.P24AuthDisabled = p24AuthDisabled;
    }

    public boolean isP24AuthDisabled() {
        return P24AuthDisabled;
    }
}
