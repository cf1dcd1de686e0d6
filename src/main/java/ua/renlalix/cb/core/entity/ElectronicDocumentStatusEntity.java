/*
 * Describes a document status by name and StatusColor, with the list of actions allowed in that
 * status. The action list is kept by reference, so changes through getActions are visible to every
 * holder.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class ElectronicDocumentStatusEntity {

    private final String name;
    private final StatusColor color;
    private final List<ElectronicDocumentActionEntity> actions;

    public ElectronicDocumentStatusEntity(String name, StatusColor color, List<ElectronicDocumentActionEntity> actions) {
        this.name = name;
        this.color = color;
        this.actions = actions;
    }

    public List<ElectronicDocumentActionEntity> getActions() {
        return actions;
    }

    public StatusColor getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
