/*
 * Picks a display name for a credit request type from CreditRequestsResources. For KD, LN, LA and
 * NL the choice also depends on a VIP flag that setVipClient stores in the instance, so callers
 * must set it before map, and it stays in force for later calls until changed. Null and any type
 * without its own case fall back to the unknown-type name.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.resources.CreditRequestsResources;
import ua.renlalix.cb.data.network.response.CreditRequestType;

public class CreditRequestNameMapper extends Converter<CreditRequestType, String> {
    private final CreditRequestsResources creditRequestsResources;
    /**
     * Starts false, so until setVipClient is called the four flag-dependent types get their
     * non-VIP names.
     */
    private boolean isVipClient;

    public CreditRequestNameMapper(CreditRequestsResources creditRequestsResources) {
        this.creditRequestsResources = creditRequestsResources;
    }

    /**
     * CreditRequestEntityMapper calls this for every response just before mapping the type.
     */
    public void setVipClient(boolean vipClient) {
        isVipClient = vipClient;
    }

    @Override
    public String map(CreditRequestType type) {
        // Checked before the switch because switching on a null enum would throw
        // NullPointerException.
        if (type == null) return creditRequestsResources.getRequestNameForUnknownType();
        switch (type) {
            // Each case from BR down to KA returns a fixed name regardless of the flag.
            case BR:
                return creditRequestsResources.getRequestNameForMsbBR();
            case KG:
                return creditRequestsResources.getRequestNameForMsbKG();
            case KI:
                return creditRequestsResources.getRequestNameForMsbKI();
            case KT:
                return creditRequestsResources.getRequestNameForMsbKT();
            case L2:
                return creditRequestsResources.getRequestNameForMsbL2();
            case L3:
                return creditRequestsResources.getRequestNameForMsbL3();
            case LG:
                return creditRequestsResources.getRequestNameForMsbLG();
            case LZ:
                return creditRequestsResources.getRequestNameForMsbLZ();
            case NI:
                return creditRequestsResources.getRequestNameForMsbNI();
            case OV:
                return creditRequestsResources.getRequestNameForMsbOV();
            case RL:
                return creditRequestsResources.getRequestNameForMsbRL();
            case AK:
                return creditRequestsResources.getRequestNameForMsbAK();
            case KZ:
                return creditRequestsResources.getRequestNameForMsbKZ();
            case AI:
                return creditRequestsResources.getRequestNameForMsbAI();
            case TK:
                return creditRequestsResources.getRequestNameForMsbTK();
            case KB:
                return creditRequestsResources.getRequestNameForMsbKB();
            case BM:
                return creditRequestsResources.getRequestNameForMsbBM();
            case KA:
                return creditRequestsResources.getRequestNameForMsbKA();
            // Here and in the three cases below, the flag picks between the VIP and non-VIP name,
            // e.g. KD with the flag true gives getRequestNameForVipKD.
            case KD:
                if (isVipClient) {
                    return creditRequestsResources.getRequestNameForVipKD();
                } else {
                    return creditRequestsResources.getRequestNameForMsbKD();
                }
            case LN:
                if (isVipClient) {
                    return creditRequestsResources.getRequestNameForVipLN();
                } else {
                    return creditRequestsResources.getRequestNameForMsbLN();
                }
            case LA:
                if (isVipClient) {
                    return creditRequestsResources.getRequestNameForVipLA();
                } else {
                    return creditRequestsResources.getRequestNameForMsbLA();
                }
            case NL:
                if (isVipClient) {
                    return creditRequestsResources.getRequestNameForVipNL();
                } else {
                    return creditRequestsResources.getRequestNameForMsbNL();
                }
            // Reached by any constant without a case above, including LX, which
            // CreditRequestEntityMapper replaces with LZ before calling.
            default:
                return creditRequestsResources.getRequestNameForUnknownType();

        }
    }

    /**
     * Returns null whatever name is given; names are not mapped back to types.
     */
    @Override
    public CreditRequestType reverseMap(String creditRequestState) {
        return null;
    }
}
