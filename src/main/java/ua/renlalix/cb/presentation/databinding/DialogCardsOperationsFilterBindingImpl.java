/*
 * Recolours the filter dialog's views from the ThemeManager held in mTm. The constructor gathers
 * views into an array through mapBindings, assigns them to fields and calls invalidateAll. setTm
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under this object's lock. It then pushes colours to the button, the rounded
 * container and three text views. Bit 0x1 marks a theme change and bit 0x2 a full refresh.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import theme.ThemeColors;
import theme.ThemeManager;

public class DialogCardsOperationsFilterBindingImpl extends DialogCardsOperationsFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array.
     * Slot 0 is the root and slots 1 to 5 are found through binding tags, so the size 8 passed to
     * mapBindings covers indices 0 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.type_groups, 6);
        sViewsWithIds.put(ViewIds.status_groups, 7);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public DialogCardsOperationsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCardsOperationsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on these slot numbers: button is slot 5, statusGroups slot 7 and
        // typeGroups slot 6. Swapping the two ChipGroup indices would still compile but give each
        // field the other group.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, now that
        // the views are held in fields. The two ChipGroups were found by id, so they are not
        // cleared.
        this.button.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. 0x2 alone still passes
                // the 0x3 mask in executeBindings, so every view is still refreshed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Sets bit 0x1 so the next executeBindings passes its 0x3 check. notifyPropertyChanged
            // then informs callbacks registered for the tm property.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and none can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setTm that arrives while views
        // are being updated sets a fresh bit, which causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors colors = null;
        ThemeManager tm = mTm;
        int accentColor = 0;
        int textColor = 0;
        int secondaryTextColor = 0;
        int backgroundColor = 0;

        // Example: after construction the flags are 0x2, and setTm makes them 0x3; 0x3 & 0x3 is
        // nonzero, so colours are read. When mTm or its colours are null, every colour stays 0,
        // fully transparent as an ARGB int, and that is what the views receive.
        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.getColors()
                    colors = tm.getColors();
                }

                if (colors != null) {
                    // read tm.getColors().getAccentColor()
                    accentColor = colors.getAccentColor();
                    // read tm.getColors().getTextColor()
                    textColor = colors.getTextColor();
                    // read tm.getColors().getSecondaryTextColor()
                    secondaryTextColor = colors.getSecondaryTextColor();
                    // read tm.getColors().getBackgroundColor()
                    backgroundColor = colors.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindButtonTintColor(this.button, accentColor);
            // mboundView1, the LinearLayout, gets a top-rounded background. mboundView2 gets the
            // secondary text colour, while mboundView3 and mboundView4 get the main text colour.
            ViewBindingAdapters.bindTopRoundedBackground(this.mboundView1, backgroundColor);
            this.mboundView2.setTextColor(secondaryTextColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
