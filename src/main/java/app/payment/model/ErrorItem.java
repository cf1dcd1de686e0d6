/*
 * A list entry that carries an error text, a visible flag and default drawable and color
 * resources, and reports itself to the list as item type 14.
 */
package app.payment.model;

import list.item.ListItem;
import ua.renlalix.cb.R;

public class ErrorItem implements ListItem {

    private final String text;

    private boolean visible = true;
    private int iconResId = R.drawable.ic_payments_error;
    private int colorResId = R.color.red;

    public ErrorItem(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return 14;
    }
}
