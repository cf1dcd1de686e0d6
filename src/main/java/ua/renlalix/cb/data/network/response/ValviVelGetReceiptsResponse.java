/*
 * Wraps a list of receipts read from the key receipts by field name; null if the key is absent.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

public class ValviVelGetReceiptsResponse {

    private List<ValviVelReceiptResponse> receipts;

    public List<ValviVelReceiptResponse> getReceipts() {
        return receipts;
    }
}
