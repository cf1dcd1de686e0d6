/*
 * A value holder for the company selection screen: an action id, a key type and a simple-list
 * flag. All three are set once in the constructor and only read through getters.
 */
package ua.renlalix.cb.ui.company_select;

import ua.renlalix.cb.core.entity.KeyType;

/**
 * Immutable arguments of the company selection screen, as read by SelectCompanyArgsReader.
 */
public class SelectCompanyArgs {
    private final int appActionId;
    private final KeyType keyType;
    private final boolean simpleList;

    public SelectCompanyArgs(int appActionId, KeyType keyType, boolean simpleList) {
        this.appActionId = appActionId;
        this.keyType = keyType;
        this.simpleList = simpleList;
    }

    public int getAppActionId() {
        return appActionId;
    }

    /**
     * Null when the screen was opened without a key type.
     */
    public KeyType getKeyType() {
        return keyType;
    }

    public boolean isSimpleList() {
        return simpleList;
    }
}
