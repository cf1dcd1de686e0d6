/*
 * Applies a theme manager's colours to an error and progress layout: the error text, the retry
 * button text, and the title's text colour and tint. The constructor marks all bindings dirty.
 * setTm marks bit 0x1 and requests a rebind, and executeBindings consumes the bits and recolours
 * the views in one pass.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TextViewError;

public class ErrorProgressBinding extends ProgressErrorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The error layout and progress bar are found by id in slots 4 and 5 and get no colours in
     * this class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.errorLayout, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    private final ConstraintLayout mboundView0;

    // 0x1: tm changed, 0x2: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ErrorProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 3 are tagged views, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ErrorProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[2]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            );
        this.errorView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass colours the views even without a theme manager.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during this pass sets a bit for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleColor = 0;
        theme.ThemeManager tm = this.tm;
        int progressColor = 0;
        theme.ThemeColors tmColors = null;
        int primaryTextColor = 0;

        // If tm or its colours are null, every colour stays 0, and 0 is still written to the views
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tm != null) {
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // The accent colour serves both the retry button text and, through
                    // ColorUtils.getTintColor, the title tint.
                    progressColor = tmColors.getAccentColor();
                    titleColor = tmColors.getSecondaryTextColor();
                    primaryTextColor = tmColors.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.errorView.setTextColor(primaryTextColor);
            this.retryButton.setTextColor(progressColor);
            this.titleView.setTextColor(titleColor);
            this.titleView.setTint(bindingadapters.ColorUtils.getTintColor(progressColor));
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, for example 0x1 after setTm until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the state untouched and returns false.
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTm(theme.ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
}
