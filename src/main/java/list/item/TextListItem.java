/*
 * List entry holding one fixed text string; it always reports item type 5 and records its creation
 * time in milliseconds.
 */
package list.item;

public class TextListItem implements ListItem {

    private final String text;
    private final long createdAt;

    public TextListItem(String text) {
        this.text = text;
        this.createdAt = System.currentTimeMillis();
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
