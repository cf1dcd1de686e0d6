/*
 * Maps each credit request state to the drawable resource id of its status icon, for display code
 * that takes an int resource. Most states have an icon of their own, but a few share one. A state
 * with no case yields 0 instead of throwing, so callers should check for 0, the null resource id.
 * Only map is usable, since reverseMap always throws.
 */
package app.color;

import app.util.Converter;
import ua.renlalix.cb.core.android.DrawableResources;
import ua.renlalix.cb.core.entity.CreditRequestStateEntity;

public class CreditStateIconMapper extends Converter<CreditRequestStateEntity, Integer> {

    @Override
    public Integer map(CreditRequestStateEntity item) {
        // A null state throws NullPointerException at this switch instead of reaching default.
        switch (item) {
            // C and S fall through to the ZP return, so these three states show the same drawable.
            case C:
            case S:
            case ZP:
                return DrawableResources.ic_credit_state_zp;
            case ZO:
                return DrawableResources.ic_credit_state_zo;
            case ZB:
                return DrawableResources.ic_credit_state_zb;
            case OD:
                return DrawableResources.ic_credit_state_od;
            case PZ:
                return DrawableResources.ic_credit_state_pz;
            // OX and E share one icon by falling through.
            case OX:
            case E:
                return DrawableResources.ic_credit_state_ox;
            case OZ:
                return DrawableResources.ic_credit_state_oz;
            case FA:
                return DrawableResources.ic_credit_state_fa;
            case JS:
                return DrawableResources.ic_credit_state_js;
            case CZ:
                return DrawableResources.ic_credit_state_cz;
            case PR:
                return DrawableResources.ic_credit_state_pr;
            case FD:
                return DrawableResources.ic_credit_state_fd;
            case PO:
                return DrawableResources.ic_credit_state_po;
            case JR:
                return DrawableResources.ic_credit_state_jr;
            case JT:
                return DrawableResources.ic_credit_state_jt;
            case KP:
                return DrawableResources.ic_credit_state_kp;
            case RI:
                return DrawableResources.ic_credit_state_ri;
            case JA:
                return DrawableResources.ic_credit_state_ja;
            case PD:
                return DrawableResources.ic_credit_state_pd;
            case CD:
                return DrawableResources.ic_credit_state_cd;
            case ZZ:
                return DrawableResources.ic_credit_state_zz;
            case OP:
                return DrawableResources.ic_credit_state_op;
            case OM:
                return DrawableResources.ic_credit_state_om;
            case OR:
                return DrawableResources.ic_credit_state_or;
            case ON:
                return DrawableResources.ic_credit_state_on;
            case RM:
                return DrawableResources.ic_credit_state_rm;
            case AM:
                return DrawableResources.ic_credit_state_am;
            case JM:
                return DrawableResources.ic_credit_state_jm;
            case AP:
                return DrawableResources.ic_credit_state_ap;
            case PM:
                return DrawableResources.ic_credit_state_pm;
            case MP:
                return DrawableResources.ic_credit_state_mp;
            case NA:
                return DrawableResources.ic_credit_state_na;
            case PA:
                return DrawableResources.ic_credit_state_pa;
            case PP:
                return DrawableResources.ic_credit_state_pp;
            case PU:
                return DrawableResources.ic_credit_state_pu;
            case ZD:
                return DrawableResources.ic_credit_state_zd;
            case DA:
                return DrawableResources.ic_credit_state_da;
            case KA:
                return DrawableResources.ic_credit_state_ka;
            case SC:
                return DrawableResources.ic_credit_state_sc;
            case SB:
                return DrawableResources.ic_credit_state_sb;
            case OS:
                return DrawableResources.ic_credit_state_os;
            case KV:
                return DrawableResources.ic_credit_state_kv;
            case UO:
                return DrawableResources.ic_credit_state_uo;
            case OF:
                return DrawableResources.ic_credit_state_of;
            case VD:
                return DrawableResources.ic_credit_state_vd;
            // Reached by any enum constant not listed above, including constants added to the enum
            // later without a matching case here; the 0 result is the null resource id, so no icon
            // is shown.
            default:
                return 0;
        }
    }

    /**
     * Icons cannot be turned back into states, and several states share an icon, so no single
     * state could be chosen for it.
     */
    @Override
    public CreditRequestStateEntity reverseMap(Integer value) {
        throw new UnsupportedOperationException("reverse map not supported");
    }
}
