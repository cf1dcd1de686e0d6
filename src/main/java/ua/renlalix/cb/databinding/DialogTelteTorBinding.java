/*
 * Builds the concrete binding for the contracts dialog layout: the constructor maps seven views by
 * id into the parent TelteTorBinding, then marks everything dirty so the first pass runs. Setting
 * the theme or the view model stores the value, raises a dirty bit under the object's lock and
 * requests a rebind. executeBindings later snapshots and clears those bits and, when the theme bit
 * or the full-invalidate bit is set, reads five colours from the theme and paints the title, empty
 * and error texts, the progress bar and the button. The stored view model is read by no view in
 * this pass.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;
import com.google.android.material.button.MaterialButton;
import theme.ThemeManager;
import theme.ThemeColors;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.ui.fea.contracts.TelteTorViewModel;

/**
 * Binds layout dialog_fea_contracts: finds the views of TelteTorBinding by their ids and keeps the variables the screen
 * sets, and colours the views from the theme.
 */
public class DialogTelteTorBinding extends TelteTorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each layout id gets the slot that the private constructor casts, 1 to 7 inside the
        // 8-slot array given to mapBindings; a slot number changed here must change in the
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyText, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.errorText, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.titleText, 7);
    }

    /**
     * mapBindings walks the root and fills the 8-slot array from sViewsWithIds, with no included
     * layouts because sIncludes is null.
     */
    public DialogTelteTorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogTelteTorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextViewEmpty) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextViewError) bindings[3]
            , (CircularProgressBar) bindings[4]
            , (RecyclerView) bindings[5]
            , (MaterialButton) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        // Tagging the root lets a later lookup by view find this binding; invalidateAll then
        // queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidate bit and it alone satisfies the 0x5 mask in
            // executeBindings, so every colour is reapplied even if no variable was ever set; it
            // replaces the initial all-ones value rather than adding to it.
            mDirtyFlags = 0x4L;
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
        // Returns true only for the two ids this layout declares; any other id is rejected with
        // false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        if (BindingIds.viewModel == variableId) {
            setViewModel((TelteTorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            // Bit 0x1 marks the theme as changed; the lock pairs with the read-and-clear in
            // executeBindings so a bit set from another thread is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TelteTorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model; executeBindings masks with 0x5, so this bit alone
            // updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during the pass sets fresh bits
        // and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one theme even if setTm runs meanwhile.
        ThemeManager tm = this.tm;
        int tmColorsPrimaryTextColor = 0;
        int tmColorsSecondaryTextColor = 0;
        int tmColorsProgressColor = 0;
        int tmColorsAccentColor = 0;
        int tmColorsTextIsOnAccentColor = 0;

        // A null theme or null colors leaves every colour at 0, which is still applied.
        if ((dirtyFlags & 0x5L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
                tmColorsProgressColor = tmColors.getProgressColor();
                tmColorsAccentColor = tmColors.getAccentColor();
                tmColorsTextIsOnAccentColor = tmColors.getTextIsOnAccentColor();
            }
        }
        // Example: after setTm alone, dirtyFlags is 0x1 and 0x1 & 0x5 is nonzero, so all six
        // colour calls run; after setViewModel alone it is 0x2 and the block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setTextColor(tmColorsPrimaryTextColor);
            this.emptyText.setTextColor(tmColorsSecondaryTextColor);
            this.errorText.setTextColor(tmColorsSecondaryTextColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, tmColorsProgressColor);
            ViewBindingAdapters.bindButtonTintColor(this.button, tmColorsAccentColor);
            this.button.setTextColor(tmColorsTextIsOnAccentColor);
        }
    }

    /**
     * The field initializer sets every bit, but the constructor's invalidateAll overwrites it with
     * 0x4 before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
