/*
 * Concrete binding for a list row that tints its views from a ThemeManager's colors; the views and
 * the tm field are inherited from ListItemPaymentHistoryBinding. A long of dirty bits records what
 * changed: setTm sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears those
 * bits under the lock, then reads the theme colors and applies them. Setting tm only requests a
 * rebind, so the colors reach the views when the data binding runtime later runs executeBindings.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import app.res.BindingIds;
import app.ui.resources.AppCompatResources;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;

public class PenItemBinding extends ListItemPaymentHistoryBinding {

    /**
     * With both tables null, mapBindings gets no include list and no id-only list, and collects
     * the views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 1: tm changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;


    public PenItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated row and returns four views indexed by their binding tags.
        // Index 0 is the root ConstraintLayout, index 3 the VectorCompatTextView and indexes 1 and
        // 2 the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PenItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (VectorCompatTextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // Clearing the tags drops the markers mapBindings read. setRootTag then stores this
        // binding on the root, so a lookup from the root view finds this binding.
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout.setTag(null);
        this.balanceText.setTag(null);
        this.setRootTag(root);
        // mDirtyFlags starts at -1, but this call replaces it with 2 and requests the first
        // binding pass.
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Any set bit, including the initial -1, counts as a pending pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }

            pending = false;
        }

        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. Earlier bits are dropped because bit 2 alone already
            // passes the mask of 3 in executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields; it passed 0 as its local field
        // count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;

        ThemeColors values = null;

        int colorPositive = 0;
        int colorNegative = 0;
        int colorPrimary = 0;

        synchronized (this) {
            // Copying and clearing under the lock means a setTm that runs during this pass sets a
            // fresh bit and schedules another pass rather than being lost.
            pendingFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ThemeManager tm = this.tm;

        // Mask 3 covers bit 1 and bit 2. If tm or its colors are null, the three colors stay 0 and
        // that 0 is still applied below.
        if ((pendingFlags & 3L) != 0) {
            if (tm != null) {
                values = tm.getColors();
            }

            if (values != null) {
                colorPositive = values.getColorPositive();
                colorNegative = values.getColorNegative();
                colorPrimary = values.getColorPrimary();
            }
        }

        if ((pendingFlags & 3L) != 0) {
            // The pen drawable is fetched again on each pass and tinted with the primary color as
            // balanceText's left drawable.
            ViewBindingAdapters.setLeftDrawableTint(this.balanceText,
                    AppCompatResources.getDrawable(this.balanceText.getContext(), R.drawable.ic_pen),
                    colorPrimary);
            this.amountText.setTextColor(colorNegative);
            this.dateText.setTextColor(colorPositive);
        }
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Listeners of the tm property are told first; requestRebind then schedules
        // executeBindings.
        this.notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only the tm id is handled. Any other id returns false, which tells the caller the
        // variable does not belong to this row.
        if (BindingIds.tm == variableId) {
            this.setTm((ThemeManager) variable);
        } else {

            handled = false;
        }

        return handled;
    }
}
