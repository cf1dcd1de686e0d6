/*
 * Immutable notification content: a numeric id, a category, and the title, text and payload
 * strings that PushNotifier turns into a shown notification.
 */
package push;

public class PushMessage {

    /**
     * PushNotifier uses this as both the notification id and the PendingIntent request code, so
     * two messages with the same id replace each other's notification.
     */
    private final int id;
    private final PushType2 type;
    private final String title;
    private final String bigText;
    private final String text;
    private final String payload;

    public PushMessage(int randomInt, PushType2 type, String title, String bigText, String text, String payload) {
        this.id = randomInt;
        this.type = type;
        this.title = title;
        this.bigText = bigText;
        this.text = text;
        this.payload = payload;
    }

    public int getId() {
        return id;
    }

    public String getPayload() {
        return payload;
    }

    public String getText() {
        return text;
    }

    public String getBigText() {
        return bigText;
    }

    public String getTitle() {
        return title;
    }

    public PushType2 getType() {
        return type;
    }

    public enum PushType2 {
        PAYMENT_SIGNATURE,
        PAYMENT_REJECTED,
        PAYMENT_REFINEMENT_REQUISITES,
        INVOICE,
        VED_SESSION
    }
}
