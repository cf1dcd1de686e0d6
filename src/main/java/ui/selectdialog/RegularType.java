/*
 * Item that a list selection dialog can show and return; having name() lets an enum implement it
 * directly, and being Serializable lets it travel in bundles and intents.
 */
package ui.selectdialog;

import java.io.Serializable;

public interface RegularType<T> extends Serializable {

    public int getTitleRes();

    public String name();

    public T value();

    public String getSubtitle();
}
