/*
 * Immutable result of a corporate card limit check: an int limit, a message and a boolean result,
 * read through getResult rather than an is-prefixed getter.
 */
package ua.renlalix.cb.core.entity;

public class CorporateCardCheckLimitEntity {
    private final int limit;
    private final String message;
    private final boolean result;

    public CorporateCardCheckLimitEntity(int limit, String message, boolean result) {
        this.limit = limit;
        this.message = message;
        this.result = result;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public boolean getResult() {
        return result;
    }
}
