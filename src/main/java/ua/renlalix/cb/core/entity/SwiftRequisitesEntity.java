/*
 * Groups bank requisites under one bank name and SWIFT code. Each string key of the currency map
 * holds a list of RequisiteBankEntity. All three fields are final, but the map and lists are
 * stored and returned as given, so their contents can still be changed by whoever holds them.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;
import java.util.Map;

public class SwiftRequisitesEntity {

    private final String                              bankName;
    private final String                              swiftCode;
    private final Map<String, List<RequisiteBankEntity>> currency;

    public SwiftRequisitesEntity(String bankName, String swiftCode,
            Map<String, List<RequisiteBankEntity>> currency) {
        this.bankName = bankName;
        this.swiftCode = swiftCode;
        this.currency = currency;
    }

    public String getBankName() {
        return bankName;
    }

    public Map<String, List<RequisiteBankEntity>> getCurrency() {
        return currency;
    }

    public String getSwiftCode() {
        return swiftCode;
    }
}
