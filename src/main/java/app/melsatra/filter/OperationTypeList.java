/*
 * Fixed, ordered list of operation type filter choices; OperationFilterDialog turns each position
 * into one chip.
 */
package app.melsatra.filter;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.core.entity.CorporateCardOperationType;

class OperationTypeList {
    /**
     * Thirteen entries, with a null type first standing for "all". Each entry's index is its chip
     * id in the dialog, so reordering or inserting entries changes which type a checked chip maps
     * to. Arrays.asList returns a fixed-size list, so entries cannot be added or removed at run
     * time.
     */
    private final List<TypeItem> items = Arrays.asList(new TypeItem[]{new TypeItem(null), new TypeItem(CorporateCardOperationType.AC), new TypeItem(CorporateCardOperationType.CC), new TypeItem(CorporateCardOperationType.BC), new TypeItem(CorporateCardOperationType.UC), new TypeItem(CorporateCardOperationType.UP), new TypeItem(CorporateCardOperationType.LI), new TypeItem(CorporateCardOperationType.LC), new TypeItem(CorporateCardOperationType.OS), new TypeItem(CorporateCardOperationType.GN), new TypeItem(CorporateCardOperationType.CN), new TypeItem(CorporateCardOperationType.RC), new TypeItem(CorporateCardOperationType.AB)});

    public static class TypeItem {
        private final CorporateCardOperationType type;

        public TypeItem(CorporateCardOperationType corporateCardOperationType) {
            this.type = corporateCardOperationType;
        }

        public CorporateCardOperationType getType() {
            return this.type;
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public TypeItem getItem(int i) {
        return this.items.get(i);
    }
}
