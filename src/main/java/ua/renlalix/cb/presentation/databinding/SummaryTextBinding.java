/*
 * Gives a summary block's title, subtitle and value text their theme text colors. There is no id
 * table, so the root at slot 0 and all three texts are located by mapBindings through the layout
 * and then handed to the base class. setTm sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears the bits under the lock and repaints when either was set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class SummaryTextBinding extends BaseSummaryTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every slot comes from the layout's own markers rather than from view ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SummaryTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the title, subtitle and value at 1 to 3. The root is the
        // base class's containerLayout, so no separate root field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SummaryTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the lookup tag of each captured view, the root included.
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and replaces any other pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id except themeManager.
        boolean variableSet = true;
        if (BindingIds.themeManager == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager themeManager) {
        // The manager is stored before bit 0x1 is set and the rebind is requested.
        this.viewModel = themeManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.themeManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear are done together under the lock, so a racing setter's bit is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager themeManager = this.viewModel;
        int themeManagerColorsTextColor = 0;
        int themeManagerColorsSecondaryTextColor = 0;

        // Either bit triggers the read. For example, 0x1 & 0x3 = 0x1 after setTm.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the manager or its colors are null, both colors stay 0 (transparent) and are
                // still applied.
                ThemeColors themeManagerColors = null;
                if (themeManager != null) {
                    // read themeManager.colors
                    themeManagerColors = themeManager.getColors();
                }
                if (themeManagerColors != null) {
                    // read themeManager.colors.textColor
                    themeManagerColorsTextColor = themeManagerColors.getTextColor();
                    // read themeManager.colors.secondaryTextColor
                    themeManagerColorsSecondaryTextColor = themeManagerColors.getSecondaryTextColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                this.titleText.setTextColor(themeManagerColorsTextColor);
                // The subtitle and the value share the secondary text color. Only the title uses
                // the primary text color.
                this.subtitleText.setTextColor(themeManagerColorsSecondaryTextColor);
                this.valueText.setTextColor(themeManagerColorsSecondaryTextColor);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeManager
    flag mapping end*/
}
