/*
 * Themes one list row: the only bound variable is a ThemeManager, whose colours tint the icon and
 * recolour the title, subtitle and value texts. setTm and invalidateAll record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock and applies colours only when the tm bit (1) or the full-refresh bit (2)
 * is set. The views are located once by mapBindings and handed to the ListItemBinding superclass,
 * which also holds the tm field read here.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

@SuppressWarnings("unchecked")
public class CurrencyRateItemBinding extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 2.
     */
    private long mDirtyFlags = -1L;

    public CurrencyRateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array; slots 5, 6 and 7 come from the ids listed in
        // sViewsWithIds, the rest from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CurrencyRateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: slot 0 is the row's root ConstraintLayout, and the
        // id-mapped slots 5, 6 and 7 become the flagIv image and the buy_layout and sale_layout
        // containers.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2], (LinearLayout) bindings[6], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (LinearLayout) bindings[7]);
        // Clearing the binding tags that the layout placed on these views frees their tag slot for
        // app code; setRootTag then links the root view to this binding.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.setRootTag(root);
        // Forces the first executeBindings to run the colour step even if setTm is never called;
        // with no theme every colour is 0 and is still applied.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ThemeManager themeManager = this.tm;
        ThemeColors themeColors = null;
        int textColor = 0;
        int iconColor = 0;
        // Mask 3 covers bit 1 (setTm) and bit 2 (invalidateAll); e.g. after setTm alone dirtyFlags
        // is 1, and 1 & 3 = 1, so colours are reread.
        if ((dirtyFlags & 3L) != 0L) {
            // A null manager or null colours leave both colours at 0, and those zeros are still
            // written to the views below.
            if (themeManager != null) {
                themeColors = themeManager.getColors();
            }

            if (themeColors != null) {
                textColor = themeColors.getTextColor();
                iconColor = themeColors.getSecondaryIconColor();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapters.bindImageViewTint(this.icon, iconColor);
            this.titleText.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
            this.valueText.setTextColor(textColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every field change reports false.
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            // ORs bit 1 in rather than assigning, so a pending full refresh (bit 2) is kept.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only the tm variable id is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BindingIds.tm == variableId) {
            this.setTm((ThemeManager) value);
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flagIv, 5);
        sViewsWithIds.put(R.id.buy_layout, 6);
        sViewsWithIds.put(R.id.sale_layout, 7);
    }
}
