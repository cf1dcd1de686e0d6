/*
 * Builds a fixed-shape statement query for one account and one statement reference pair.
 */
package ua.renlalix.cb.data.network.request;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class StatementInvoiceRequest {

    @SerializedName("stamp")
    private final String stamp;
    @SerializedName("perPage")
    private final int perPage;
    @SerializedName("accStmtPairs")
    private final List<Map<String, Object>> accStmtPairs;
    @SerializedName("toSaveByClientId")
    private final boolean toSaveByClientId;


    /**
     * With acc A, ref R and refN N, the body is stamp Y, perPage 1, toSaveByClientId false, and
     * accStmtPairs holding one entry: acc A with stmt {ref R, refN N}.
     */
    public StatementInvoiceRequest(String acc, String ref, String refN) {
        this.stamp = "Y";
        this.perPage = 1;
        this.accStmtPairs = new LinkedList<>();
        this.toSaveByClientId = false;

        // a single account/statement pair
        Map<String, Object> accStmtPairs = new HashMap<>();
        accStmtPairs.put("acc", acc);
        Map<String, String> stmt = new HashMap<>();
        stmt.put("ref", ref);
        stmt.put("refN", refN);
        accStmtPairs.put("stmt", stmt);
        // The local map shadows the field of the same name, so the list is reached through this.
        this.accStmtPairs.add(accStmtPairs);
    }
}
