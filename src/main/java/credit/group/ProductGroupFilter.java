/*
 * Enforces that only one product from each product group can be chosen among credit orders. The
 * filter first re-enables every order and collects the selected ones, then disables each other
 * order whose product code shares a group with a selected code. Only the selected orders are
 * returned, but the enabled flag is changed on every order in the input list.
 */
package credit.group;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderEntity;

import app.account2.CreditOrderFilter;

public class ProductGroupFilter implements CreditOrderFilter {

    /**
     * Each inner list is one group of mutually exclusive product code names; a code in no group
     * restricts nothing.
     */
    private final List<List<String>> productGroups;

    public ProductGroupFilter() {
        productGroups = Arrays.asList(
                Arrays.asList("NI", "NL"),
                Arrays.asList("KI", "KZ"),
                Arrays.asList("AI", "AK"),
                Arrays.asList("KB", "KA", "KT")
        );
    }

    @Override
    public List<CreditOrderEntity> filterRenviNor(List<CreditOrderEntity> renviNor) {
        List<CreditOrderEntity> selected = new ArrayList<>();

        for (CreditOrderEntity order : renviNor) {
            // Resetting every order first means a product disabled by an earlier selection is
            // enabled again once that selection is gone.
            order.setEnabled(true);
            if (order.isSelected()) {
                selected.add(order);
            }
        }

        // disable other products of the same group as a selected one
        for (CreditOrderEntity order : selected) {
            final String productCode = order.getProductCode().name();
            for (CreditOrderEntity credit : renviNor) {
                for (List<String> productGroup : productGroups) {
                    if (productGroup.contains(productCode)) {
                        for (String groupProductCode : productGroup) {
                            String creditProductCode = credit.getProductCode().name();
                            // Orders with the same code as the selected one stay enabled; for
                            // example, a selected "KI" disables any "KZ" order but not another
                            // "KI" order.
                            if (!creditProductCode.equals(productCode)) {
                                if (groupProductCode.equals(creditProductCode)) {
                                    credit.setEnabled(false);
                                }
                            }
                        }
                    }
                }
            }
        }

        // An empty input gives an empty result, and no order is disabled when nothing is selected.
        return selected;
    }
}
