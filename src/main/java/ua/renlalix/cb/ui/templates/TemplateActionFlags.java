/*
 * Mutable holder of yes/no permissions for template actions, with one getter and one setter per
 * flag and no logic linking them; callers set what they need and read it back later.
 */
package ua.renlalix.cb.ui.templates;

public class TemplateActionFlags {
    /**
     * Every flag starts false, the Java default, so an action stays disallowed until its setter is
     * called with true.
     */
    private boolean copyAllowed;
    private boolean editAllowed;
    private boolean removeAllowed;
    private boolean addToFavoriteAllowed;
    private boolean createAllowed;
    private boolean moveAllowed;

    public boolean isCopyAllowed() {
        return copyAllowed;
    }

    public boolean isRemoveAllowed() {
        return removeAllowed;
    }

    public boolean isEditAllowed() {
        return editAllowed;
    }

    public boolean isAddToFavoriteAllowed() {
        return addToFavoriteAllowed;
    }

    public boolean isCreateAllowed() {
        return createAllowed;
    }

    public boolean isMoveAllowed() {
        return moveAllowed;
    }

    /**
     * Setters only store their own value and never touch another flag; e.g. enabling create leaves
     * move as it was.
     */
    public void setCreateAllowed(boolean createAllowed) {
        this.createAllowed = createAllowed;
    }

    public void setRemoveAllowed(boolean removeAllowed) {
        this.removeAllowed = removeAllowed;
    }

    public void setEditAllowed(boolean editAllowed) {
        this.editAllowed = editAllowed;
    }

    public void setCopyAllowed(boolean copyAllowed) {
        this.copyAllowed = copyAllowed;
    }

    public void setAddToFavoriteAllowed(boolean addToFavoriteAllowed) {
        this.addToFavoriteAllowed = addToFavoriteAllowed;
    }

    public void setMoveAllowed(boolean moveAllowed) {
        this.moveAllowed = moveAllowed;
    }
}
