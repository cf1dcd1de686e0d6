/*
 * Everything SelectAdapter reads to draw a row; it is Serializable so that lists of items fit in a
 * Bundle.
 */
package app.common.actions;

import java.io.Serializable;

public interface Selectable<T> extends Serializable {
    int getTextRes();
    boolean isSelected();
    int getColor();
    int getImageRes();
    String getText();

}
