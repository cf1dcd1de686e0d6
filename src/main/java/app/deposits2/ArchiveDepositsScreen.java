/*
 * Deposits screen bound to DepositsType.ARCHIVE; its fixed key string differs from the keys of the
 * other deposits screens.
 */
package app.deposits2;

import ua.renlalix.cb.core.entity.DepositsType;

public class ArchiveDepositsScreen extends DepositsScreen {

    @Override
    public DepositsType getDepositsType() {
        return DepositsType.ARCHIVE;
    }

    @Override
    public String getScreenKey() {
        return "deposits archive screen";
    }
}
