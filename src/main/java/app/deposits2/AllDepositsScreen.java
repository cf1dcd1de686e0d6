/*
 * Deposits screen for DepositsType.ALL, with a fixed screen key distinct from the other three
 * deposits screens.
 */
package app.deposits2;

import ua.renlalix.cb.core.entity.DepositsType;

public class AllDepositsScreen extends DepositsScreen {

    @Override
    public DepositsType getDepositsType() {
        return DepositsType.ALL;
    }

    @Override
    public String getScreenKey() {
        return "deposits all screen";
    }
}
