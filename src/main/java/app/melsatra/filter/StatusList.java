/*
 * Fixed, ordered list of operation status filter choices that OperationFilterDialog shows as
 * chips.
 */
package app.melsatra.filter;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.core.entity.CorporateCardOperationStatusType;

class StatusList {
    /**
     * Six entries, with null first standing for "all". An entry's index is its chip id, so
     * getItem(3) returns COMPLETED for the chip with id 3. Arrays.asList returns a fixed-size
     * list.
     */
    private final List<StatusItem> items = Arrays.asList(new StatusItem[]{new StatusItem(null), new StatusItem(CorporateCardOperationStatusType.NEW), new StatusItem(CorporateCardOperationStatusType.IN_PROCESSING), new StatusItem(CorporateCardOperationStatusType.COMPLETED), new StatusItem(CorporateCardOperationStatusType.REJECTED), new StatusItem(CorporateCardOperationStatusType.ERROR)});

    public static class StatusItem {
        private final CorporateCardOperationStatusType status;

        public StatusItem(CorporateCardOperationStatusType corporateCardOperationStatusType) {
            this.status = corporateCardOperationStatusType;
        }

        public CorporateCardOperationStatusType getStatus() {
            return this.status;
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public StatusItem getItem(int i) {
        return this.items.get(i);
    }
}
