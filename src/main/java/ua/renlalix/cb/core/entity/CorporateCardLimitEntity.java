package ua.renlalix.cb.core.entity;

/**
 * Float limits, with no unit or currency kept alongside them.
 */
public class CorporateCardLimitEntity {
    private final float cashLimitValue;
    private final float internetLimitValue;

    public CorporateCardLimitEntity(float cashLimitValue, float internetLimitValue) {
        this.cashLimitValue = cashLimitValue;
        this.internetLimitValue = internetLimitValue;
    }

    public float getCashLimitValue() {
        return cashLimitValue;
    }

    public float getInternetLimitValue() {
        return internetLimitValue;
    }
}
