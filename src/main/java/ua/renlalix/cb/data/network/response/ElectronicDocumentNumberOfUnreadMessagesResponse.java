/*
 * Document counts per folder as ints bound by field name; an absent count reads as 0, and nothing
 * here ties all to the sum of the others.
 */
package ua.renlalix.cb.data.network.response;

public class ElectronicDocumentNumberOfUnreadMessagesResponse {
    private int all;
    private int inProcess;
    private int inbox;
    private int outbox;
    private int topay;

    public int getAll() {
        return all;
    }

    public int getInProcess() {
        return inProcess;
    }

    public int getInbox() {
        return inbox;
    }

    public int getOutbox() {
        return outbox;
    }

    public int getTopay() {
        return topay;
    }
}
