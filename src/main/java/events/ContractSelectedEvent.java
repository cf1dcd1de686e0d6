/*
 * Immutable event that wraps one contract; getContract returns the reference passed in, and null
 * is not rejected.
 */
package events;

import ua.renlalix.cb.core.entity.FeaContractEntity;

/**
 * Sent when a foreign trade contract is chosen in the list; it opens the contract's details.
 */
public class ContractSelectedEvent {

    private final FeaContractEntity contract;

    public ContractSelectedEvent(FeaContractEntity contract) {
        this.contract = contract;
    }

    public FeaContractEntity getContract() {
        return contract;
    }
}
