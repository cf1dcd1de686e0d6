/*
 * Connects the services root screen to data binding: the constructor collects the chip group,
 * pager and title view into a 4-slot array and hands them to FeaRootBinding. Setting the theme
 * marks dirty bit 0x1 and invalidateAll marks bit 0x2, and either one asks for a rebind.
 * executeBindings clears the flags under the lock and, if either bit was set, colours the title
 * text with the primary text colour and tints the title with the accent colour.
 */
package ua.renlalix.cb.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.res.BindingIds;
import com.google.android.material.chip.ChipGroup;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.ServiceTitleView;

/**
 * Binds layout fragment_fea_root: finds the views of FeaRootBinding by their ids and keeps the variables the screen
 * sets, and colours the title from the theme.
 */
public class ServicesBinding extends FeaRootBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 3 match the casts in the constructor, in the order
        // FeaRootBinding takes its views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chipGroup, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.titleView, 3);
    }

    public ServicesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[1]
            , (ViewPager2) bindings[2]
            , (ServiceTitleView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending flags with bit 0x2, which the 0x3 mask in executeBindings
            // treats the same as a theme change.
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
        // There are no child bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // tm is the only variable; any other id is refused with false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // Stored first so that the pass triggered by bit 0x1 reads this theme.
        this.tm = tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // Copied and cleared under the lock; a setTm during the pass sets a new bit and schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        int tmColorsPrimaryTextColor = 0;
        int tmColorsAccentColor = 0;

        // A null theme or null colors leaves every colour at 0, which is still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmColorsAccentColor = tmColors.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(tmColorsPrimaryTextColor);
            // ColorStateList.valueOf builds a list holding the single accent colour for every
            // state, so the tint stays the same when the view is pressed or disabled.
            this.titleView.setTint(ColorStateList.valueOf(tmColorsAccentColor));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
