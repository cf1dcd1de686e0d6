/*
 * Empty final class with no members and no behavior.
 */
package ua.renlalix.cb.ui.core.models;

public final class ModelHolder {
}
