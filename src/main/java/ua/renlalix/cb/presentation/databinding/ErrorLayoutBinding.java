/*
 * Themes an error block with a message text and a retry button. The constructor maps four views,
 * gives the container, text and button to the superclass, and keeps the root. Each rebind reads
 * the theme colors once. It colors the message with accentText and tints the button with
 * textPrimary.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ErrorLayoutBinding extends ListItemRetryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the errorLayout ID to slot 3. The constructor casts that slot to LinearLayout, so
        // the view with this ID must be of that type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.errorLayout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // update flag
    private long dirtyFlags = -1;
    public ErrorLayoutBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // 4 slots cover indices 0 to 3. Adding a view means raising this count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes,
                sViewsWithIds));
    }
    private ErrorLayoutBinding(DataBindingComponent component, View root,
                               Object[] bindings) {
        super(component, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
        );
        // Tags are cleared on the text, button and root, but not on slot 3, the container that is
        // reached only by its ID.
        this.messageText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any earlier bits are overwritten. 0x2 is kept as the "redo everything" marker tested
            // by the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only tm is recognised. Other ids return false and leave the binding unchanged.
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.tm = Tm;
        // Setting bit 0x1 before requestRebind ensures the scheduled pass sees a nonzero mask.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside one synchronized block keeps a concurrent setTm from
        // being cleared without a rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        theme.ThemeManager tm = this.tm;
        int tmTextPrimary = 0;
        theme.ThemeColors colors = null;
        int tmAccentText = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // read tm.getColors()
            colors = tm != null ? tm.getColors() : null;
            // When the manager or its colors are null, both values stay 0 (transparent), and the
            // message and button tint are still written with that value.
            if (colors != null) {
                // read tm.getColors().getTextPrimary()
                tmTextPrimary  = colors.getTextPrimary();
                // read tm.getColors().getAccentText()
                tmAccentText  = colors.getAccentText();
            }
            if ((dirtyFlags & 0x3L) != 0) {

                this.messageText.setTextColor(tmAccentText);
                ViewBindingAdapters.setButtonTint(this.actionButton, tmTextPrimary);
            }
        }
    }
}
