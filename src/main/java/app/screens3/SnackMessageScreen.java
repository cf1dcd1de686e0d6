/*
 * Navigation command that describes a snack message, holding its text, a severity type and a
 * position for the handler to read.
 */
package app.screens3;

import ru.terrakok.cicerone.Screen;

public class SnackMessageScreen extends Screen {

    private final String text;
    private final SnackType type;
    private final SnackPosition position;

    public SnackMessageScreen(String text, SnackType type) {
        this.text = text;
        this.type = type;
        // Position is always TOP, because this is the only constructor and SnackPosition has no
        // other constant.
        this.position = SnackPosition.TOP;
    }

    public SnackPosition getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public SnackType getType() {
        return type;
    }

    @Override
    public String getScreenKey() {
        return "snack message";
    }

    /**
     * The three severities the caller can choose from.
     */
    public enum SnackType {OK, WARNING, ERROR}
    public enum SnackPosition {TOP}
}
