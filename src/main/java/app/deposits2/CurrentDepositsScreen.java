/*
 * Selects DepositsType.CURRENT for the shared deposits screen type and gives it its own fixed
 * screen key.
 */
package app.deposits2;

import ua.renlalix.cb.core.entity.DepositsType;

public class CurrentDepositsScreen extends DepositsScreen {

    @Override
    public DepositsType getDepositsType() {
        return DepositsType.CURRENT;
    }

    @Override
    public String getScreenKey() {
        return "deposits current screen";
    }
}
