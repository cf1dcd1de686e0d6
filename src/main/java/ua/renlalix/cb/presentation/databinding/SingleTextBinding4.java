/*
 * Colors a single caption text from the theme's accentText. The constructor maps two views, gives
 * the caption to the superclass and keeps the root. setTm and invalidateAll mark bits, and
 * executeBindings clears them and sets the caption color once per pass.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;

public class SingleTextBinding4 extends CaptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views come from the layout's own slots, so no ID lookup table is built.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // update flag
    private long dirtyFlags = -1;
    public SingleTextBinding4(@NonNull DataBindingComponent component, @NonNull View root) {
        // 2 slots: the root at 0 and the caption at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes,
                sViewsWithIds));
    }
    private SingleTextBinding4(DataBindingComponent component, View root,
                               Object[] bindings) {
        super(component, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.captionText.setTag(null);
        this.setRootTag(root);
        // Called last so the first bind runs only after root and captionText are ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting exactly 0x2 drops any earlier bit, which is harmless because executeBindings
            // redoes all the work for either bit.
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
        // Only the tm variable is accepted. For any other id nothing changes and the call returns
        // false.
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
        // Null is allowed and later yields a caption color of 0 (transparent).
        this.tm = Tm;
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
        // Copying the flags locally and zeroing the field under the lock lets setTm run while this
        // pass is applying colors.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        theme.ThemeManager tm = this.tm;
        theme.ThemeColors colors = null;
        int tmAccentText = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // read tm.getColors()
            colors = tm != null ? tm.getColors() : null;
            // If the manager or colors are null, tmAccentText stays 0, and that transparent value
            // is still written to the caption.
            if (colors != null) {
                // read tm.getColors().getAccentText()
                tmAccentText  = colors.getAccentText();
            }
            if ((dirtyFlags & 0x3L) != 0) {

                this.captionText.setTextColor(tmAccentText);
            }
        }
    }
}
