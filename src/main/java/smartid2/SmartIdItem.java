/*
 * Holds one smart ID row: title text, a code string and an optional action. The action is the only
 * field that can change.
 */
package smartid2;

import app.util.Maybe;

public class SmartIdItem {
    private final String text;

    private final String code;

    private Maybe<SmartIdAction> action;

    public SmartIdItem(String text, String code, Maybe<SmartIdAction> action) {
        this.text = text;
        this.code = code;
        this.action = action;
    }

    public Maybe<SmartIdAction> getAction() {
        return action;
    }

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    /**
     * SmartIdAdapter calls this to switch an item to CANCEL when its close button is tapped.
     */
    public void setAction(Maybe<SmartIdAction> action) {
        this.action = action;
    }
}
