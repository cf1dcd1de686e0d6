/*
 * Deposits screen for DepositsType.URGENT, identified by its own fixed screen key string.
 */
package app.deposits2;

import ua.renlalix.cb.core.entity.DepositsType;

public class UrgentDepositsScreen extends DepositsScreen {

    @Override
    public DepositsType getDepositsType() {
        return DepositsType.URGENT;
    }

    @Override
    public String getScreenKey() {
        return "deposits urgent screen";
    }
}
