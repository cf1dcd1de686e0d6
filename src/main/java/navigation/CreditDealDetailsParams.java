/*
 * An immutable carrier of a company's name and id together with one credit deal. Values are stored
 * as given, without checks, and read back through getters.
 */
package navigation;

import ua.renlalix.cb.core.entity.CreditDealEntity;

/**
 * Request to open the details of a credit deal of a company.
 */
public class CreditDealDetailsParams {

    private final String companyName;
    private final String companyId;
    private final CreditDealEntity deal;

    /**
     * Name comes before id, and both are plain strings, so swapped arguments would compile
     * unnoticed.
     */
    public CreditDealDetailsParams(String companyName, String companyId, CreditDealEntity deal) {
        this.companyName = companyName;
        this.companyId = companyId;
        this.deal = deal;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public CreditDealEntity getDeal() {
        return deal;
    }
}
