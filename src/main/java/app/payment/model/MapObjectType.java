/*
 * Lists five map point kinds, each with a lowercase string that toString returns, so printing ATM
 * yields "atm".
 */
package app.payment.model;

public enum MapObjectType {
    BRANCH("branch"),
    VIP("vip"),
    ATM("atm"),
    TERMINAL("terminal"),
    POSTAMAT("postamat");

    private String value;

    MapObjectType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
