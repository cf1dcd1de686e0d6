/*
 * A fixed set of six color names for tagging a status.
 */
package ua.renlalix.cb.core.entity;

public enum StatusColor {
    GRAY,
    ORANGE,
    BLUE,
    PURPLE,
    RED,
    GREEN
}
