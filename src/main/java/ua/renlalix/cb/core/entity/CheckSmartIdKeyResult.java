/*
 * Immutable result of a smart ID key check, holding the key's label name and a flag saying whether
 * the key is present.
 */
package ua.renlalix.cb.core.entity;

public class CheckSmartIdKeyResult {
    private final String nameKeyLabel;
    private final boolean isPresentKey;

    public CheckSmartIdKeyResult(String nameKeyLabel, boolean isPresentKey) {
        this.nameKeyLabel = nameKeyLabel;
        this.isPresentKey = isPresentKey;
    }

    public String getNameKeyLabel() {
        return nameKeyLabel;
    }

    public boolean isPresentKey() {
        return isPresentKey;
    }
}
