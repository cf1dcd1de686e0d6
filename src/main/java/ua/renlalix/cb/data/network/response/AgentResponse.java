/*
 * Describes one agent entry, listed under key "O" in AgentsResponse. The fields carry no
 * SerializedName, so each JSON key must equal its field name exactly, capitals and underscores
 * included, such as "ACC_A" or "BPL_SUM_E".
 */
package ua.renlalix.cb.data.network.response;

@SuppressWarnings({"unused", "squid:S1068"})
public class AgentResponse {

    private String ACC_A;

    private String ACC_B;

    private String BPL_CCY;

    private String BPL_DAT_OD_P;

    private String BPL_OSND;

    // Kept as a String, so the amount is passed on as sent with no number parsing here.
    private String BPL_SUM_E;

    private String MFO_B;

    private String NAM_B_LAST;

    private String NAM_B_MOD;

    private String OKPO_B;

    private String REP_RANK;

    // Parsed from an "analyzed" key like the others, and also writable through setAnalyzed, so
    // callers can mark an entry after parsing; it is false when the key is absent and not yet set.
    private boolean analyzed;

    private String core;


    public String getACC_A() {
        return ACC_A;
    }

    public String getACC_B() {
        return ACC_B;
    }

    public String getBPL_CCY() {
        return BPL_CCY;
    }

    public String getBPL_DAT_OD_P() {
        return BPL_DAT_OD_P;
    }

    public String getBPL_OSND() {
        return BPL_OSND;
    }

    public String getBPL_SUM_E() {
        return BPL_SUM_E;
    }

    public String getCore() {
        return core;
    }

    public String getMFO_B() {
        return MFO_B;
    }

    public String getNAM_B_LAST() {
        return NAM_B_LAST;
    }

    public String getNAM_B_MOD() {
        return NAM_B_MOD;
    }

    public String getOKPO_B() {
        return OKPO_B;
    }

    public String getREP_RANK() {
        return REP_RANK;
    }

    public boolean isAnalyzed() {
        return analyzed;
    }

    public void setAnalyzed(final boolean analyzed) {
        this.analyzed = analyzed;
    }

}
