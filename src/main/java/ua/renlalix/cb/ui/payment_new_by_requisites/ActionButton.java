/*
 * Immutable value that pairs an action kind with a visual style and a label; getActionType and
 * getTitle return the same fields as getType and getText.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

public class ActionButton {

    private final ActionType type;
    private final ButtonStyle style;
    private final String text;

    public ActionButton(ActionType type, ButtonStyle style, String text) {
        this.type = type;
        this.style = style;
        this.text = text;
    }

    public ActionType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public ButtonStyle getStyle() {
        return style;
    }

    public ActionType getActionType() {
        return type;
    }

    public String getTitle() {
        return text;
    }

    /**
     * The action the button triggers; the provider picks one per button from the form mode and the
     * company's permissions.
     */
    public enum ActionType {
        SEND,
        SEND_FOR_SIGN,
        SIGN,
        SAVE,
        CREATE_TEMPLATE,
        CREATE_TEMPLATE_AND_PAYMENT,
        EDIT_TEMPLATE,
        EDIT_TEMPLATE_AND_CREATE_PAYMENT,
        NOT_EDIT_TEMPLATE_AND_CREATE_PAYMENT
    }

    public enum ButtonStyle {
        PRIMARY,
        SECONDARY
    }
}
