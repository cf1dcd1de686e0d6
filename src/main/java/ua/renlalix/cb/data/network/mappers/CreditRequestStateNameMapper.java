/*
 * Turns a credit request state into its display name by calling the CreditRequestsResources getter
 * whose suffix matches the constant. The switch lists 48 states; null and every other constant
 * give null instead of a name, so callers must cope with a missing name. CreditRequestEntityMapper
 * passes it the external state when present and the plain state otherwise. Names cannot be mapped
 * back to states.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.resources.CreditRequestsResources;
import ua.renlalix.cb.data.network.response.CreditRequestState;

public class CreditRequestStateNameMapper extends Converter<CreditRequestState, String> {
    /**
     * Source of every name returned; the mapper itself holds no text.
     */
    private final CreditRequestsResources creditRequestsResources;

    public CreditRequestStateNameMapper(CreditRequestsResources creditRequestsResources) {
        this.creditRequestsResources = creditRequestsResources;
    }

    /**
     * Each state is looked up on its own, so unlike CreditRequestNameMapper the result does not
     * depend on earlier calls.
     */
    @Override
    public String map(CreditRequestState creditRequestState) {
        // Returns null rather than an empty string for a missing state; the check also keeps the
        // switch below from throwing NullPointerException.
        if (creditRequestState == null) return null;

        // Each case calls the getter named after the same letters, e.g. ZP calls
        // getNameForCreditRequestStateZP; a new state needs both a case here and a matching getter
        // in CreditRequestsResources.
        switch (creditRequestState) {
            case C:
                return creditRequestsResources.getNameForCreditRequestStateC();
            case S:
                return creditRequestsResources.getNameForCreditRequestStateS();
            // E is one of the states CreditRequestStateColorMapper marks red, together with OX and
            // OF; the name chosen here does not depend on that color.
            case E:
                return creditRequestsResources.getNameForCreditRequestStateE();
            case ZP:
                return creditRequestsResources.getNameForCreditRequestStateZP();
            case ZO:
                return creditRequestsResources.getNameForCreditRequestStateZO();
            case ZB:
                return creditRequestsResources.getNameForCreditRequestStateZB();
            case OD:
                return creditRequestsResources.getNameForCreditRequestStateOD();
            case PZ:
                return creditRequestsResources.getNameForCreditRequestStatePZ();
            case OZ:
                return creditRequestsResources.getNameForCreditRequestStateOZ();
            case FA:
                return creditRequestsResources.getNameForCreditRequestStateFA();
            case JS:
                return creditRequestsResources.getNameForCreditRequestStateJS();
            case CZ:
                return creditRequestsResources.getNameForCreditRequestStateCZ();
            case PR:
                return creditRequestsResources.getNameForCreditRequestStatePR();
            case FD:
                return creditRequestsResources.getNameForCreditRequestStateFD();
            case PO:
                return creditRequestsResources.getNameForCreditRequestStatePO();
            case JR:
                return creditRequestsResources.getNameForCreditRequestStateJR();
            case JT:
                return creditRequestsResources.getNameForCreditRequestStateJT();
            case KP:
                return creditRequestsResources.getNameForCreditRequestStateKP();
            case RI:
                return creditRequestsResources.getNameForCreditRequestStateRI();
            case JA:
                return creditRequestsResources.getNameForCreditRequestStateJA();
            case PD:
                return creditRequestsResources.getNameForCreditRequestStatePD();
            case CD:
                return creditRequestsResources.getNameForCreditRequestStateCD();
            case ZZ:
                return creditRequestsResources.getNameForCreditRequestStateZZ();
            case OP:
                return creditRequestsResources.getNameForCreditRequestStateOP();
            case OM:
                return creditRequestsResources.getNameForCreditRequestStateOM();
            case OR:
                return creditRequestsResources.getNameForCreditRequestStateOR();
            case ON:
                return creditRequestsResources.getNameForCreditRequestStateON();
            case RM:
                return creditRequestsResources.getNameForCreditRequestStateRM();
            case AM:
                return creditRequestsResources.getNameForCreditRequestStateAM();
            case JM:
                return creditRequestsResources.getNameForCreditRequestStateJM();
            case AP:
                return creditRequestsResources.getNameForCreditRequestStateAP();
            case PM:
                return creditRequestsResources.getNameForCreditRequestStatePM();
            case MP:
                return creditRequestsResources.getNameForCreditRequestStateMP();
            case NA:
                return creditRequestsResources.getNameForCreditRequestStateNA();
            case PA:
                return creditRequestsResources.getNameForCreditRequestStatePA();
            case PP:
                return creditRequestsResources.getNameForCreditRequestStatePP();
            case PU:
                return creditRequestsResources.getNameForCreditRequestStatePU();
            case ZD:
                return creditRequestsResources.getNameForCreditRequestStateZD();
            case DA:
                return creditRequestsResources.getNameForCreditRequestStateDA();
            // KA here is a state constant; CreditRequestNameMapper has its own KA case for the
            // request type enum, and the two are separate lookups.
            case KA:
                return creditRequestsResources.getNameForCreditRequestStateKA();
            case SC:
                return creditRequestsResources.getNameForCreditRequestStateSC();
            case SB:
                return creditRequestsResources.getNameForCreditRequestStateSB();
            case OS:
                return creditRequestsResources.getNameForCreditRequestStateOS();
            // KV and UO are the states CreditRequestStateColorMapper marks green.
            case KV:
                return creditRequestsResources.getNameForCreditRequestStateKV();
            case UO:
                return creditRequestsResources.getNameForCreditRequestStateUO();
            // OX and OF, like E above, are marked red by CreditRequestStateColorMapper.
            case OX:
                return creditRequestsResources.getNameForCreditRequestStateOX();
            case OF:
                return creditRequestsResources.getNameForCreditRequestStateOF();
            case VD:
                return creditRequestsResources.getNameForCreditRequestStateVD();
            // Any CreditRequestState constant without a case above also yields null, the same as a
            // null state, so the two cannot be told apart by the result.
            default:
                return null;
        }
    }

    /**
     * Always throws; display names are not parsed back into states.
     */
    @Override
    public CreditRequestState reverseMap(String creditRequestState) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
