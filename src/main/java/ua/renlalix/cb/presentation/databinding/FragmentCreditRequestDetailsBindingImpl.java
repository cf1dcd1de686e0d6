/*
 * Applies theme colors from a ThemeManager to the credit request details layout. The constructor
 * collects nine views through mapBindings, clears the tags on the bound ones and calls
 * invalidateAll. setTm stores the manager and sets a dirty bit; both paths request a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, reads the colors once and
 * sets button, progress, title, error and background colors. Bit 0x1 marks a tm change; bit 0x2
 * marks a full invalidation.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TextViewError;

public class FragmentCreditRequestDetailsBindingImpl extends FragmentCreditRequestDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids but no binding expressions go to slots 5 to 8 of the bindings array. Slot
        // 0 is the root, and slots 1 to 4 are views found by their binding tags.
        sViewsWithIds.put(ViewIds.linearLayout, 5);
        sViewsWithIds.put(ViewIds.svContent, 6);
        sViewsWithIds.put(ViewIds.layoutContent, 7);
        sViewsWithIds.put(ViewIds.errorLayout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCreditRequestDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: indices 0 through 8, matching the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreditRequestDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[3]
            );
        // Tags on bound views served only to locate them during mapBindings; clearing them leaves
        // the tag free.
        this.btnRetry.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies colors even if tm is never set.
        invalidateAll();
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, telling the caller this binding has no such variable.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // OR keeps a pending 0x2 invalidation instead of overwriting it.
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
        synchronized(this) {
            // The bits are copied and cleared in one synchronized block, so a setTm during the
            // rest of this method sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        ThemeManager tm = mTm;
        int rParams_btnRetryFGD = 0;
        int rParams_linearLayoutBG = 0;
        int rParams_titleViewTA = 0;

        // Either bit triggers a full recompute. If tm or getColors() is null, all three colors
        // stay 0, so btnRetry gets text color 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tm != null) {
                    tmColors = tm.getColors();
                }
                if (tmColors != null) {
                    rParams_btnRetryFGD = tmColors.getAccentColor();
                    rParams_linearLayoutBG = tmColors.getBackgroundColor();
                    rParams_titleViewTA = tmColors.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnRetry.setTextColor(rParams_btnRetryFGD);
            // The background color goes to the root ConstraintLayout. The accent color serves both
            // the button text and the progress bar, and the primary text color serves both title
            // and error text.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTopRoundedBackground(this.mboundView0, rParams_linearLayoutBG);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindProgressColor(this.progressBar, rParams_btnRetryFGD);
            this.titleView.setTextColor(rParams_titleViewTA);
            this.tvError.setTextColor(rParams_titleViewTA);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Tm
        flag 1 (0x2L): null
    flag mapping end*/
}
