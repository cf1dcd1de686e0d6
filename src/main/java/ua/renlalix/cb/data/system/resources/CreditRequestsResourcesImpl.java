/*
 * Supplies localized display text for credit requests by looking up string resources through the
 * Android context that the injected AppContextProvider returns. Every getter makes exactly one
 * lookup, with no caching and no branching, so the text follows whatever context the provider
 * hands back at call time. The getters cover state names, request-type names (plain, Vip and an
 * unknown-type fallback) and one plural-aware phrase for a count of days.
 */
package ua.renlalix.cb.data.system.resources;

import app.mapper.MessageResourceIds;
import app.mapper.StringResourceIds;

import app.context.AppContextProvider;

import ua.renlalix.cb.core.resources.CreditRequestsResources;

/**
 * Callers that depend only on the CreditRequestsResources interface get text without touching
 * Android types. The class holds no state besides the provider, so one instance can serve any
 * number of calls.
 */
public class CreditRequestsResourcesImpl implements CreditRequestsResources {

    /**
     * A provider is kept instead of a Context, and getContext() is called anew in each method, so
     * the instance never holds one Context object for its whole lifetime.
     */
    private final AppContextProvider app;

    /**
     * The provider must be non-null. The constructor does not check it, so a null would only
     * surface as a NullPointerException on the first getter call.
     */
    public CreditRequestsResourcesImpl(AppContextProvider app) {
        this.app = app;
    }

    /**
     * Each state getter maps its method suffix to the lower-case key with the same letters; for
     * example, getNameForCreditRequestStateAM reads credit_request_state_am. Context.getString
     * returns the text for the context's current configuration and throws
     * Resources.NotFoundException if the id has no entry.
     */
    @Override
    public String getNameForCreditRequestStateAM() {
        // The returned String comes from a new lookup on every call. Callers that need it
        // repeatedly can keep the result, since nothing here stores it.
        return app.getContext().getString(StringResourceIds.credit_request_state_am);
    }

    @Override
    public String getNameForCreditRequestStateAP() {
        return app.getContext().getString(StringResourceIds.credit_request_state_ap);
    }

    @Override
    public String getNameForCreditRequestStateC() {
        return app.getContext().getString(StringResourceIds.credit_request_state_c);
    }

    @Override
    public String getNameForCreditRequestStateCD() {
        return app.getContext().getString(StringResourceIds.credit_request_state_cd);
    }

    @Override
    public String getNameForCreditRequestStateCZ() {
        return app.getContext().getString(StringResourceIds.credit_request_state_cz);
    }

    @Override
    public String getNameForCreditRequestStateDA() {
        return app.getContext().getString(StringResourceIds.credit_request_state_da);
    }

    /**
     * Single-letter states such as C, E and S follow the same pattern as the two-letter ones; the
     * key suffix is that one letter in lower case.
     */
    @Override
    public String getNameForCreditRequestStateE() {
        return app.getContext().getString(StringResourceIds.credit_request_state_e);
    }

    @Override
    public String getNameForCreditRequestStateFA() {
        return app.getContext().getString(StringResourceIds.credit_request_state_fa);
    }

    @Override
    public String getNameForCreditRequestStateFD() {
        return app.getContext().getString(StringResourceIds.credit_request_state_fd);
    }

    @Override
    public String getNameForCreditRequestStateJA() {
        return app.getContext().getString(StringResourceIds.credit_request_state_ja);
    }

    @Override
    public String getNameForCreditRequestStateJM() {
        return app.getContext().getString(StringResourceIds.credit_request_state_jm);
    }

    @Override
    public String getNameForCreditRequestStateJR() {
        return app.getContext().getString(StringResourceIds.credit_request_state_jr);
    }

    @Override
    public String getNameForCreditRequestStateJS() {
        return app.getContext().getString(StringResourceIds.credit_request_state_js);
    }

    @Override
    public String getNameForCreditRequestStateJT() {
        return app.getContext().getString(StringResourceIds.credit_request_state_jt);
    }

    @Override
    public String getNameForCreditRequestStateKA() {
        return app.getContext().getString(StringResourceIds.credit_request_state_ka);
    }

    @Override
    public String getNameForCreditRequestStateKP() {
        return app.getContext().getString(StringResourceIds.credit_request_state_kp);
    }

    @Override
    public String getNameForCreditRequestStateKV() {
        return app.getContext().getString(StringResourceIds.credit_request_state_kv);
    }

    @Override
    public String getNameForCreditRequestStateMP() {
        return app.getContext().getString(StringResourceIds.credit_request_state_mp);
    }

    @Override
    public String getNameForCreditRequestStateNA() {
        return app.getContext().getString(StringResourceIds.credit_request_state_na);
    }

    /**
     * Adding a state means adding the method to the interface, a credit_request_state_ string
     * resource and a matching getter here. Nothing in this class dispatches on a state code, so
     * the caller decides which getter to call.
     */
    @Override
    public String getNameForCreditRequestStateOD() {
        return app.getContext().getString(StringResourceIds.credit_request_state_od);
    }

    @Override
    public String getNameForCreditRequestStateOF() {
        return app.getContext().getString(StringResourceIds.credit_request_state_of);
    }

    @Override
    public String getNameForCreditRequestStateOM() {
        return app.getContext().getString(StringResourceIds.credit_request_state_om);
    }

    @Override
    public String getNameForCreditRequestStateON() {
        return app.getContext().getString(StringResourceIds.credit_request_state_on);
    }

    @Override
    public String getNameForCreditRequestStateOP() {
        return app.getContext().getString(StringResourceIds.credit_request_state_op);
    }

    @Override
    public String getNameForCreditRequestStateOR() {
        return app.getContext().getString(StringResourceIds.credit_request_state_or);
    }

    @Override
    public String getNameForCreditRequestStateOS() {
        return app.getContext().getString(StringResourceIds.credit_request_state_os);
    }

    @Override
    public String getNameForCreditRequestStateOX() {
        return app.getContext().getString(StringResourceIds.credit_request_state_ox);
    }

    @Override
    public String getNameForCreditRequestStateOZ() {
        return app.getContext().getString(StringResourceIds.credit_request_state_oz);
    }

    @Override
    public String getNameForCreditRequestStatePA() {
        return app.getContext().getString(StringResourceIds.credit_request_state_pa);
    }

    @Override
    public String getNameForCreditRequestStatePD() {
        return app.getContext().getString(StringResourceIds.credit_request_state_pd);
    }

    @Override
    public String getNameForCreditRequestStatePM() {
        return app.getContext().getString(StringResourceIds.credit_request_state_pm);
    }

    @Override
    public String getNameForCreditRequestStatePO() {
        return app.getContext().getString(StringResourceIds.credit_request_state_po);
    }

    @Override
    public String getNameForCreditRequestStatePP() {
        return app.getContext().getString(StringResourceIds.credit_request_state_pp);
    }

    @Override
    public String getNameForCreditRequestStatePR() {
        return app.getContext().getString(StringResourceIds.credit_request_state_pr);
    }

    @Override
    public String getNameForCreditRequestStatePU() {
        return app.getContext().getString(StringResourceIds.credit_request_state_pu);
    }

    @Override
    public String getNameForCreditRequestStatePZ() {
        return app.getContext().getString(StringResourceIds.credit_request_state_pz);
    }

    @Override
    public String getNameForCreditRequestStateRI() {
        return app.getContext().getString(StringResourceIds.credit_request_state_ri);
    }

    @Override
    public String getNameForCreditRequestStateRM() {
        return app.getContext().getString(StringResourceIds.credit_request_state_rm);
    }

    @Override
    public String getNameForCreditRequestStateS() {
        return app.getContext().getString(StringResourceIds.credit_request_state_s);
    }

    @Override
    public String getNameForCreditRequestStateSB() {
        return app.getContext().getString(StringResourceIds.credit_request_state_sb);
    }

    @Override
    public String getNameForCreditRequestStateSC() {
        return app.getContext().getString(StringResourceIds.credit_request_state_sc);
    }

    @Override
    public String getNameForCreditRequestStateUO() {
        return app.getContext().getString(StringResourceIds.credit_request_state_uo);
    }

    @Override
    public String getNameForCreditRequestStateVD() {
        return app.getContext().getString(StringResourceIds.credit_request_state_vd);
    }

    @Override
    public String getNameForCreditRequestStateZB() {
        return app.getContext().getString(StringResourceIds.credit_request_state_zb);
    }

    @Override
    public String getNameForCreditRequestStateZD() {
        return app.getContext().getString(StringResourceIds.credit_request_state_zd);
    }

    @Override
    public String getNameForCreditRequestStateZO() {
        return app.getContext().getString(StringResourceIds.credit_request_state_zo);
    }

    @Override
    public String getNameForCreditRequestStateZP() {
        return app.getContext().getString(StringResourceIds.credit_request_state_zp);
    }

    /**
     * This is the last state getter. The getters are ordered alphabetically by suffix, and that
     * order has no effect on lookup.
     */
    @Override
    public String getNameForCreditRequestStateZZ() {
        return app.getContext().getString(StringResourceIds.credit_request_state_zz);
    }

    /**
     * Request-name keys keep the suffix in upper case, unlike the state keys; for example,
     * getRequestNameForMsbAI reads credit_request_name_AI. When adding one, copy the case that
     * StringResourceIds uses rather than lower-casing it.
     */
    @Override
    public String getRequestNameForMsbAI() {
        return app.getContext().getString(StringResourceIds.credit_request_name_AI);
    }

    @Override
    public String getRequestNameForMsbAK() {
        return app.getContext().getString(StringResourceIds.credit_request_name_AK);
    }

    @Override
    public String getRequestNameForMsbBM() {
        return app.getContext().getString(StringResourceIds.credit_request_name_BM);
    }

    @Override
    public String getRequestNameForMsbBR() {
        return app.getContext().getString(StringResourceIds.credit_request_name_BR);
    }

    /**
     * KA appears both here and among the states, but the two read different keys,
     * credit_request_name_KA and credit_request_state_ka, so their texts are independent.
     */
    @Override
    public String getRequestNameForMsbKA() {
        return app.getContext().getString(StringResourceIds.credit_request_name_KA);
    }

    @Override
    public String getRequestNameForMsbKB() {
        return app.getContext().getString(StringResourceIds.credit_request_name_KB);
    }

    @Override
    public String getRequestNameForMsbKD() {
        return app.getContext().getString(StringResourceIds.credit_request_name_KD);
    }

    @Override
    public String getRequestNameForMsbKG() {
        return app.getContext().getString(StringResourceIds.credit_request_name_KG);
    }

    @Override
    public String getRequestNameForMsbKI() {
        return app.getContext().getString(StringResourceIds.credit_request_name_KI);
    }

    @Override
    public String getRequestNameForMsbKT() {
        return app.getContext().getString(StringResourceIds.credit_request_name_KT);
    }

    @Override
    public String getRequestNameForMsbKZ() {
        return app.getContext().getString(StringResourceIds.credit_request_name_KZ);
    }

    /**
     * Suffixes may contain digits, as in L2 and L3, and the key keeps the digit unchanged.
     */
    @Override
    public String getRequestNameForMsbL2() {
        return app.getContext().getString(StringResourceIds.credit_request_name_L2);
    }

    @Override
    public String getRequestNameForMsbL3() {
        return app.getContext().getString(StringResourceIds.credit_request_name_L3);
    }

    @Override
    public String getRequestNameForMsbLA() {
        return app.getContext().getString(StringResourceIds.credit_request_name_LA);
    }

    @Override
    public String getRequestNameForMsbLG() {
        return app.getContext().getString(StringResourceIds.credit_request_name_LG);
    }

    @Override
    public String getRequestNameForMsbLN() {
        return app.getContext().getString(StringResourceIds.credit_request_name_LN);
    }

    @Override
    public String getRequestNameForMsbLZ() {
        return app.getContext().getString(StringResourceIds.credit_request_name_LZ);
    }

    @Override
    public String getRequestNameForMsbNI() {
        return app.getContext().getString(StringResourceIds.credit_request_name_NI);
    }

    @Override
    public String getRequestNameForMsbNL() {
        return app.getContext().getString(StringResourceIds.credit_request_name_NL);
    }

    @Override
    public String getRequestNameForMsbOV() {
        return app.getContext().getString(StringResourceIds.credit_request_name_OV);
    }

    @Override
    public String getRequestNameForMsbRL() {
        return app.getContext().getString(StringResourceIds.credit_request_name_RL);
    }

    @Override
    public String getRequestNameForMsbTK() {
        return app.getContext().getString(StringResourceIds.credit_request_name_TK);
    }

    /**
     * Fallback text for a type with no dedicated getter. It reads credit_name_product_unknown, a
     * key outside the credit_request_name_ family, so editing the request-name strings does not
     * change it.
     */
    @Override
    public String getRequestNameForUnknownType() {
        return app.getContext().getString(StringResourceIds.credit_name_product_unknown);
    }

    /**
     * Vip getters exist only for KD, LA, LN and NL. Each reads the _vip variant of the key with
     * the same suffix, for example credit_request_name_KD_vip, so the plain and Vip texts are
     * separate resources.
     */
    @Override
    public String getRequestNameForVipKD() {
        return app.getContext().getString(StringResourceIds.credit_request_name_KD_vip);
    }

    @Override
    public String getRequestNameForVipLA() {
        return app.getContext().getString(StringResourceIds.credit_request_name_LA_vip);
    }

    @Override
    public String getRequestNameForVipLN() {
        return app.getContext().getString(StringResourceIds.credit_request_name_LN_vip);
    }

    @Override
    public String getRequestNameForVipNL() {
        return app.getContext().getString(StringResourceIds.credit_request_name_NL_vip);
    }

    /**
     * daysCount is passed twice: once as the quantity that picks the plural form under the current
     * locale's rules, and once as the format argument. For example, getTermToWorkDays(3) selects
     * the form for 3 and substitutes 3 into its placeholder.
     */
    @Override
    public String getTermToWorkDays(int daysCount) {
       // The call goes through getResources() because Context itself has no getQuantityString.
       // Zero and negative counts are not rejected here; they go to the locale's plural rules like
       // any other value, so in English 0 takes the other form.
       return app.getContext().getResources().getQuantityString(MessageResourceIds.plurals_days_term_to_work, daysCount, daysCount);
    }

}
