/*
 * Pushes ThemeManager colors into the credit requests list layout. mapBindings fills nine slots: 0
 * is the root, 1 to 5 are tagged views with binding expressions, and 6 to 8 are views found by id.
 * setTm and invalidateAll set dirty bits and request a rebind. executeBindings snapshots and
 * clears those bits under the lock, reads six colors from tm.getColors() and applies them through
 * setters and static binding adapters. Bit 0x1 marks a tm change and bit 0x2 a full invalidation.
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
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class FragmentCreditRequestsBindingImpl extends FragmentCreditRequestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views have ids but no binding expressions, so they get fixed slots 6 to 8.
        sViewsWithIds.put(ViewIds.dummy_id, 6);
        sViewsWithIds.put(ViewIds.recyclerView, 7);
        sViewsWithIds.put(ViewIds.errorLayout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCreditRequestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array length, covering indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreditRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (ua.renlalix.cb.presentation.core.search.AppSearchView) bindings[1]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[2]
            );
        // Bound views carry binding tags only so mapBindings can find them; they are cleared once
        // found.
        this.emptyLayout.setTag(null);
        this.errorMsg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryBtn.setTag(null);
        this.searchView.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass paints all colors even if tm stays null.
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
            // True while any bit is set, whether from setTm or from a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            // false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // OR keeps any 0x2 invalidation that is still pending.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot then clear inside one lock, so changes that arrive while colors are applied
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        ThemeManager tm = mTm;
        int rParams_swipeLayoutBgSCS = 0;
        int rParams_retryBtnFGD = 0;
        int rParams_searchViewBg = 0;
        int rParams_searchViewTSC = 0;
        int rParams_emptyLayoutTA = 0;
        int rParams_searchViewHint = 0;

        // With tm null or getColors() null, all six values stay 0 and are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tm != null) {
                    tmColors = tm.getColors();
                }
                if (tmColors != null) {
                    rParams_swipeLayoutBgSCS = tmColors.getProgressBackgroundColor();
                    rParams_retryBtnFGD = tmColors.getAccentColor();
                    rParams_searchViewBg = tmColors.getSearchBackgroundColor();
                    rParams_searchViewTSC = tmColors.getSearchTextColor();
                    rParams_emptyLayoutTA = tmColors.getPrimaryTextColor();
                    rParams_searchViewHint = tmColors.getHintTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyLayout.setTextColor(rParams_emptyLayoutTA);
            this.errorMsg.setTextColor(rParams_emptyLayoutTA);
            this.retryBtn.setTextColor(rParams_retryBtnFGD);
            // Each AppSearchView setter calls applyColors, so the search view repaints once per
            // call here, and the last call sees all three values.
            this.searchView.setTextColor(rParams_searchViewTSC);
            ua.renlalix.cb.presentation.core.search.AppSearchView.setTextColorHint(this.searchView, rParams_searchViewHint);
            // Uses the primary text color, not the hint color. AppSearchView falls back to the
            // hint color only when this value is 0, as when tm is null.
            this.searchView.setSearchIconColor(rParams_emptyLayoutTA);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.searchView, rParams_searchViewBg, 0);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.swipeLayout, rParams_swipeLayoutBgSCS);
            // The accent color is used both for the retry button text and for the swipe refresh
            // color scheme.
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.swipeLayout, rParams_retryBtnFGD);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Tm
        flag 1 (0x2L): null
    flag mapping end*/
}
