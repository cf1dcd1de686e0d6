/*
 * Applies theme colours to a card row with an icon, a label and an arrow. setTm stores the theme
 * and raises bit 0x1, and invalidateAll raises bit 0x2. Each rebind pass takes and clears those
 * bits under the lock and, if either is set, reads four colours from the theme and pushes them to
 * the views. The card background and stroke go to the container through ViewBindingAdapters, the
 * icon colour tints both images, and the primary text colour goes to the label.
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
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.R;

/**
 * Binds layout list_item_company_restrict_action: finds the views of ImageTextRowBinding by their ids and keeps the variables the screen
 * sets, and colours the views from the theme.
 */
public class ShadowCardBindingImpl2 extends ImageTextRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 4 fix where each view lands in the mapped array, and the private
        // constructor reads them back in the order of the superclass parameters.
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.arrowView, 3);
        sViewsWithIds.put(R.id.labelText, 4);
    }

    public ShadowCardBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is one more than the highest index used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShadowCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        // Queues the first pass, so the row is coloured even without setTm; with no theme, every
        // colour is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches the 0x3 mask in executeBindings, so a full invalidation reapplies
            // every colour.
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
        // Returns false for any id but tm, which tells the caller that this layout has no such
        // variable.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // Stored before the bit is raised under the lock, so the pass that clears bit 0x1 reads
        // this theme or a newer one.
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared together, a setTm during the pass raises a
            // new bit and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int tmColorsCardBackgroundColor = 0;
        int tmColorsStrokeColor = 0;
        int tmColorsIconColor = 0;
        int tmColorsPrimaryTextColor = 0;

        // A null theme or null colors leaves every colour at 0, which is still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsCardBackgroundColor = tmColors.getCardBackgroundColor();
                tmColorsStrokeColor = tmColors.getStrokeColor();
                tmColorsIconColor = tmColors.getIconColor();
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
            }
        }
        // Example: after setTm on a row that is already bound, the flags are 0x1, and 0x1 & 0x3 is
        // 1, so all four views are recoloured. With flags 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.container, tmColorsCardBackgroundColor, tmColorsStrokeColor);
            ViewBindingAdapters.setImageTint(this.iconView, tmColorsIconColor);
            // The arrow shares the icon colour, so both images change together when the theme
            // changes.
            ViewBindingAdapters.setImageTint(this.arrowView, tmColorsIconColor);
            this.labelText.setTextColor(tmColorsPrimaryTextColor);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
