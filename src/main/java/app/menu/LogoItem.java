/*
 * A fixed menu entry for the logo, with id 0 and a constant key.
 */
package app.menu;

public class LogoItem implements MenuEntry {

    public LogoItem() {
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getKey() {
        return "key_logo";
    }
}
