/*
 * Immutable tariff code plus two independent flags saying whether it can be viewed and changed;
 * the getters use the isCan prefix.
 */
package ua.renlalix.cb.core.entity;

public class CurrentTariffEntity {
    private final String code;
    private final boolean canView;
    private final boolean canChange;

    public CurrentTariffEntity(String code, boolean canView, boolean canChange) {
        this.code = code;
        this.canView = canView;
        this.canChange = canChange;
    }

    public String getCode() {
        return code;
    }

    public boolean isCanChange() {
        return canChange;
    }

    public boolean isCanView() {
        return canView;
    }
}
