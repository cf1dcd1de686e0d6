/*
 * Holds unread-message counts per document category, one for each ElectronicDocumentsFilterEntity
 * constant. The all count is stored as given and is not computed as the sum of the other four.
 */
package ua.renlalix.cb.core.entity;

public class ElectronicDocumentNumberOfUnreadMessagesEntity {

    private final int all;
    private final int incoming;
    private final int outgoing;
    private final int inWork;
    private final int toPay;

    public ElectronicDocumentNumberOfUnreadMessagesEntity(int all, int incoming, int outgoing, int inWork, int toPay) {
        this.all = all;
        this.incoming = incoming;
        this.outgoing = outgoing;
        this.inWork = inWork;
        this.toPay = toPay;
    }

    public int getAll() {
        return all;
    }

    public int getInWork() {
        return inWork;
    }

    public int getIncoming() {
        return incoming;
    }

    public int getOutgoing() {
        return outgoing;
    }

    public int getToPay() {
        return toPay;
    }
}
