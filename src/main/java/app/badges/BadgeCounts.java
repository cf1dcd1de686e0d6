/*
 * Immutable holder of three badge counters, transaction, message and unread, each set once in the
 * constructor and read through getters.
 */
package app.badges;

public class BadgeCounts {
    private final int transactionCount;
    private final int messageCount;
    private final int unreadCount;

    public BadgeCounts(int transactionCount, int messageCount, int unreadCount) {
        this.transactionCount = transactionCount;
        this.messageCount = messageCount;
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public int getTransactionCount() {
        return this.transactionCount;
    }

    public int getMessageCount() {
        return this.messageCount;
    }

    /**
     * Returns the message count, the same value getMessageCount returns.
     */
    public int getNewCount() {
        return this.messageCount;
    }

    /**
     * Returns the unread count, the same value getUnreadCount returns.
     */
    public int getChatCount() {
        return this.unreadCount;
    }
}
