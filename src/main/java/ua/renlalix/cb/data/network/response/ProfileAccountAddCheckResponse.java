/*
 * Flattens a nested data object so callers read its delete date and allowable flag straight from
 * the outer response.
 */
package ua.renlalix.cb.data.network.response;

public class ProfileAccountAddCheckResponse {

    private Data data;

    /**
     * Dereferences data without a check, so the payload must contain a data object.
     */
    public long getDeleteDate() {
        return data.getDeleteDate();
    }

    public boolean isAllowable() {
        return data.isAllowable();
    }

    private static class Data {

        private long deleteDate;
        private boolean allowable;

        public long getDeleteDate() {
            return deleteDate;
        }

        public boolean isAllowable() {
            return allowable;
        }
    }
}
