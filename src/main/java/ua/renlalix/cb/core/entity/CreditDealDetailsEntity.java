/*
 * Top-level details of one credit deal: a contract name, a list of CreditDealDetailEntity items of
 * any implementing kind, and a message. All three are final and set by one of two constructors.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class CreditDealDetailsEntity {
    private final String contractName;
    private final List<CreditDealDetailEntity> creditDealDetailEntities;
    private final String message;

    public CreditDealDetailsEntity(List<CreditDealDetailEntity> creditDealDetailEntities, String contractName) {
        this.creditDealDetailEntities = creditDealDetailEntities;
        this.contractName = contractName;
        // Without a message argument, getMessage returns null, so readers must treat it as absent.
        message = null;
    }

    public String getContractName() {
        return contractName;
    }

    public List<CreditDealDetailEntity> getCreditDealDetailEntities() {
        return creditDealDetailEntities;
    }

    public String getMessage() {
        return message;
    }

    public CreditDealDetailsEntity(List<CreditDealDetailEntity> creditDealDetailEntities, String contractName, String message) {
        this.creditDealDetailEntities = creditDealDetailEntities;
        this.contractName = contractName;
        this.message = message;
    }
}
