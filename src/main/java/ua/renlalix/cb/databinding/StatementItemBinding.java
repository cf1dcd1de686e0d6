/*
 * Concrete binding for a statement row. It fills the row's texts and icon from a
 * StatementViewModel and colors them from a ThemeManager, both held in fields it inherits from
 * StatementBinding2. Dirty bits record what changed: bit 1 for tm, bit 2 for the view model and
 * bit 4 for a full invalidation. executeBindings takes and clears those bits under the lock, then
 * reads only the inputs whose masks match. Each setter stores its value, sets its bit and requests
 * a rebind, so the views change on the next pass the runtime runs.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.ui.statements.StatementViewModel;

public class StatementItemBinding extends StatementBinding2 {

    /**
     * With both tables null, mapBindings gets no include list and no id-only list and collects the
     * views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 1: tm changed, bit 2: viewModel changed, bit 4: everything invalidated
    private long mDirtyFlags = -1L;


    public StatementItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns six views indexed by binding tag. Index 0 is the root
        // ConstraintLayout, index 1 the AppCompatImageView, and indexes 2 to 5 the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StatementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (AppCompatImageView) bindings[1]);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.iconView.setTag(null);
        // setRootTag stores this binding on the root so a lookup from the root finds it.
        // invalidateAll then sets bit 4 and requests the first pass.
        this.setRootTag(root);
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
            // Assigning 4 drops any earlier bits. Bit 4 alone matches both the 5 and the 6 masks,
            // so every view is set again.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes no fields, so no field change can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;

        String txtSum = null;
        String txtDescription = null;
        String txtTitle = null;
        String txtDate = null;
        int iconType = 0;
        int colorSum = 0;

        ThemeColors values = null;

        int colorPositive = 0;
        int colorNegative = 0;
        int colorPrimary = 0;

        synchronized (this) {
            pendingFlags = this.mDirtyFlags;
            // Taking and clearing under the lock means a setter called during this pass sets a new
            // bit and schedules another pass rather than being lost.
            this.mDirtyFlags = 0L;
        }

        ThemeManager tm = this.tm;
        StatementViewModel viewModel = this.viewModel;

        // Mask 5 is the tm bit or the full-invalidation bit. With a null tm or null colors, all
        // three colors stay 0.
        if ((pendingFlags & 5L) != 0) {
            if (tm != null) {
                values = tm.getColors();
            }

            if (values != null) {
                colorPrimary = values.getColorPrimary();
                colorPositive = values.getColorPositive();
                colorNegative = values.getColorNegative();
            }
        }

        // Mask 6 is the view-model bit or the full-invalidation bit. For example, setViewModel
        // alone leaves the flags at 2, and 2 & 5 is 0, so only the view-model reads and the text
        // block run while the theme colors on the views are left as they are.
        if ((pendingFlags & 6L) != 0) {
            if (viewModel != null) {
                colorSum = viewModel.getSumColor();
                txtDescription = viewModel.getDestination();
                iconType = viewModel.getTypeIcon();
                txtDate = viewModel.getDate();
                txtTitle = viewModel.getReceiverName();
                txtSum = viewModel.getSum();
            }
        }

        if ((pendingFlags & 6L) != 0) {
            // With a null view model every text argument is null and colorSum stays 0.
            TextBindingAdapters.setTextIfChanged(titleText, txtTitle);
            TextBindingAdapters.setTextIfChanged(subtitleText, txtDate);
            TextBindingAdapters.setTextIfChanged(amountText, txtDescription);
            TextBindingAdapters.setTextIfChanged(dateText, txtSum);
            // The theme block below never sets dateText's color, so it comes only from the view
            // model's sum color.
            dateText.setTextColor(colorSum);
            ViewBindingAdapters.setImageResourceId(iconView, iconType);
        }

        if ((pendingFlags & 5L) != 0) {
            titleText.setTextColor(colorPositive);
            subtitleText.setTextColor(colorPositive);
            amountText.setTextColor(colorNegative);
            // The tint uses the ViewBindingAdapters in ua.renlalix.cb.core.android, a different
            // class from the imported one used for the image resource above.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.iconView, colorPrimary);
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

    @Override
    public void setViewModel(@Nullable StatementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // 27 is the same id that setVariable matches for the view model.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Ids other than tm and 27 return false, which tells the caller the variable does not
        // belong to this row.
        if (BindingIds.tm == variableId) {
            this.setTm((ThemeManager) variable);
        } else if (27 == variableId) {
            this.setViewModel((StatementViewModel) variable);
        } else {

            handled = false;
        }

        return handled;
    }
}
