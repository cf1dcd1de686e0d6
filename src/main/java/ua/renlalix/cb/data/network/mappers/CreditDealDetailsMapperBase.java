/*
 * Holds two mutable settings, a VIP flag and a contract type, which subclass mapping logic reads
 * through protected accessors. Callers set both via the setters before map runs. The values stay
 * on the instance, so a reused mapper carries the last settings into its next map call.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;

import ua.renlalix.cb.core.entity.CreditDealDetailsEntity;
import ua.renlalix.cb.data.network.response.ContractTypeResponse;
import ua.renlalix.cb.data.network.response.CreditDealResponse;

/**
 * Base of the credit deal details mappers. CreditContractMapper picks one by contract type and
 * sets the VIP flag and the resolved type before map is called.
 */
public abstract class CreditDealDetailsMapperBase extends Converter<CreditDealResponse, CreditDealDetailsEntity> {

    /**
     * Defaults before any setter call are false and null. A subclass reading getCreditType or
     * getDealState must therefore tolerate null if the type was never set.
     */
    private boolean vipClient;
    private ContractTypeResponse contractType;

    public void setVipClient(boolean vipClient) {
        this.vipClient = vipClient;
    }

    public void setContractType(ContractTypeResponse contractType) {
        this.contractType = contractType;
    }

    protected ContractTypeResponse getCreditType() {
        return contractType;
    }

    /**
     * VIP clients get the VIP product title for the type; the others get the standard one.
     */
    protected boolean useAlternativeTitle() {
        return vipClient;
    }

    /**
     * Returns the same field as getCreditType. The two names are aliases, and so are
     * useAlternativeTitle and isActiveState.
     */
    protected ContractTypeResponse getDealState() {
        return contractType;
    }

    /**
     * The same choice as useAlternativeTitle, for the mappers that name it by state.
     */
    protected boolean isActiveState() {
        return vipClient;
    }
}
