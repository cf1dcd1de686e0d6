/*
 * An immutable snapshot of the journal's group-action flags. All nine values are fixed in the
 * constructor and only read back, so a change of selection needs a new object.
 */
package ua.renlalix.cb.ui.payments;

/**
 * What the action bar offers for the payments selected in the journal: the select-all or
 * unselect-all box and the actions allowed on the whole selection.
 */
public class GroupActionState {

    private final boolean canSelectAll;
    private final boolean canUnselectAll;
    private final boolean canSign;
    private final boolean canCopy;
    private final boolean canRemove;
    private final boolean canSend;
    private final boolean canRetry;
    private final boolean canArchive;
    private final boolean canSendToSign;

    /**
     * All nine parameters are booleans taken by position in field order, so swapping two arguments
     * still compiles and turns on the wrong action without any warning.
     */
    public GroupActionState(boolean canSelectAll, boolean canUnselectAll, boolean canSign, boolean canCopy,
                            boolean canRemove, boolean canSend, boolean canRetry, boolean canArchive,
                            boolean canSendToSign) {
        this.canSelectAll = canSelectAll;
        this.canUnselectAll = canUnselectAll;
        this.canSign = canSign;
        this.canCopy = canCopy;
        this.canRemove = canRemove;
        this.canSend = canSend;
        this.canRetry = canRetry;
        this.canArchive = canArchive;
        this.canSendToSign = canSendToSign;
    }

    /** Part of the list is selected. */
    public boolean canSelectAll() {
        // The select-all and unselect-all flags are separate inputs; nothing here keeps them from
        // both being true or both false.
        return canSelectAll;
    }

    /** The whole list is selected. */
    public boolean canUnselectAll() {
        return canUnselectAll;
    }

    /**
     * Each remaining getter returns its constructor flag unchanged, and no flag is derived from
     * another.
     */
    public boolean canSign() {
        return canSign;
    }

    public boolean canCopy() {
        return canCopy;
    }

    public boolean canRemove() {
        return canRemove;
    }

    public boolean canSend() {
        return canSend;
    }

    public boolean canRetry() {
        return canRetry;
    }

    public boolean canArchive() {
        return canArchive;
    }

    public boolean canSendToSign() {
        return canSendToSign;
    }
}
