/*
 * Applies theme colors to a progress and error layout: its message text, circular progress
 * indicator and action button. The constructor maps five view slots, passes them to the base
 * class, clears their lookup tags and requests a full pass. setTm stores the manager and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings clears the bits under the lock and
 * repaints when either bit was present. Only the themeManager variable is accepted.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;

public class ErrorProgressBinding extends BaseErrorProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only errorLayout is located by id, into slot 4. It is passed to the base class but gets no
     * color here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.errorLayout, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ErrorProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the progress bar at 1, the message text at 2, the button at 3
        // and the id-mapped layout at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (CircularProgressBar) bindings[1]
            , (MaterialButton) bindings[3]
            );
        // Each mapped view except the slot 4 layout has its tag cleared. rootLayout is read from
        // slot 0.
        this.messageText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-refresh bit, one step above the only variable bit 0x1.
                // Assigning it replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than themeManager returns false and leaves the state unchanged. A
        // non-ThemeManager value fails at the cast.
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
        // The field is assigned before bit 0x1 is set, so the pass that the rebind request
        // triggers reads the new manager.
        this.viewModel = themeManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.themeManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change reports never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen in one locked step, so bits set by a concurrent setter
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager themeManager = this.viewModel;
        int themeManagerColorsTextColor = 0;
        int themeManagerColorsAccentColor = 0;

        // 0x3 is the theme bit plus the refresh bit. For example, 0x2 from invalidateAll gives 0x2
        // & 0x3 = 0x2, so everything is repainted.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the manager or its colors are null, both colors stay 0 (transparent), and
                // that value is still applied below.
                ThemeColors themeManagerColors = null;
                if (themeManager != null) {
                    // read themeManager.colors
                    themeManagerColors = themeManager.getColors();
                }
                if (themeManagerColors != null) {
                    // read themeManager.colors.accentColor
                    themeManagerColorsAccentColor = themeManagerColors.getAccentColor();
                    // read themeManager.colors.textColor
                    themeManagerColorsTextColor = themeManagerColors.getTextColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                this.messageText.setTextColor(themeManagerColorsTextColor);
                // The accent color tints both the progress indicator and the action button, so a
                // theme change updates them together.
                ViewBindingAdapters.bindProgressColor(this.progressIndicator, themeManagerColorsAccentColor);
                ViewBindingAdapters.bindButtonTintColor(this.actionButton, themeManagerColorsAccentColor);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeManager
    flag mapping end*/
}
