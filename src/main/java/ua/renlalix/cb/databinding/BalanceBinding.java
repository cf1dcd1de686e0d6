/*
 * Applies two theme colors to five text views in a constraint-layout root that also holds a
 * barrier. A theme set through setVariable or setTm, or the initial invalidateAll, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings consumes those bits and repaints all five
 * views together, whichever bit was set. The title, note and hint views get the main text color,
 * and the value and footer views get the secondary color.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

public class BalanceBinding extends ua.renlalix.cb.databinding.BarrierTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has no binding tag, so it is found by its view id and stored at index 6, the
        // last slot of the 7-element bindings array.
        sViewsWithIds.put(ua.renlalix.cb.R.id.rightBarrier, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 matches the highest index in use (6) plus one; an index outside the array would fail
        // during mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the super constructor in its parameter order, not in index order: index 3 is
        // passed first, then the barrier at 6, then 4, 2, 5 and 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views that were found by tag have their tag cleared; the barrier at index 6 was
        // found by id and keeps its tag.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.noteText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial-bind bit 0x2 makes the first executeBindings paint all five views
                // even when no theme has been set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any leftover bit counts as pending, including the theme bit 0x1 set before the
                // first pass runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setTm(@Nullable ThemeManager tm) {
        this.mTheme = tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the variable id before the rebind runs, so they can see the new
        // theme object before the colors change.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager theme = mTheme;
        int secondaryTextColor = 0;
        ThemeColors themeColors = null;
        int textColor = 0;

        // Both color locals keep 0 when the theme or its colors are null, so every view is set to
        // transparent text rather than keeping its previous color.
        if ((dirtyFlags & 0x3L) != 0) {



                // theme != null
                if (theme != null) {
                    themeColors = theme.getColors();
                }


                // Both colors are read in one block, so the five views always show colors taken
                // from the same ThemeColors object.
                if (themeColors != null) {
                    // read themeColors.secondaryTextColor
                    secondaryTextColor = themeColors.getSecondaryTextColor();
                    // read themeColors.textColor
                    textColor = themeColors.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(textColor);
            this.valueText.setTextColor(secondaryTextColor);
            this.noteText.setTextColor(textColor);
            this.hintText.setTextColor(textColor);
            this.footerText.setTextColor(secondaryTextColor);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
