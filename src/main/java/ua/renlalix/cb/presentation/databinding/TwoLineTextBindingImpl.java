/*
 * Colours a two-text row from the theme: the title takes the secondary text colour and the value
 * the primary one. setTm stores the theme and raises bit 0x1, and invalidateAll raises bit 0x2.
 * The rebind pass copies and clears the bits under the lock before reading the colours, so changes
 * that arrive during a pass trigger another.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;
import theme.ThemeManager;
import theme.ThemeColors;
import ua.renlalix.cb.R;

/**
 * Binds layout list_item_credit_limit: finds the views of TwoTextBinding by their ids and keeps the variables the screen
 * sets, and colours the views from the theme.
 */
public class TwoLineTextBindingImpl extends TwoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 are where mapBindings places the title and value views, matching the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.valueText, 2);
    }

    public TwoLineTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TwoLineTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        // The first pass runs even without a theme, leaving both texts at colour 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 mask, so a full invalidation recolours both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for other ids, so the caller knows the layout has no such variable.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // Set before the bit is raised under the lock, so the pass that takes bit 0x1 reads this
        // theme or a newer one.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps a concurrent setTm from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int tmColorsSecondaryTextColor = 0;
        int tmColorsPrimaryTextColor = 0;

        // A null theme or null colors leaves every colour at 0, which is still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
            }
        }
        // Example: flags 0x2 after construction give 0x2 & 0x3 = 2, so both colours are applied;
        // flags 0 skip this step.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setTextColor(tmColorsSecondaryTextColor);
            this.valueText.setTextColor(tmColorsPrimaryTextColor);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
