/*
 * Binds a theme manager to a swipe-refresh list screen, colouring its buttons, error and empty
 * texts and refresh spinner from the manager's colours. The constructor finds the views, then
 * marks everything dirty so that the first pass applies colours. setTm, or setVariable, later sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits under the
 * object's lock, reads one ThemeColors snapshot and pushes it to every themed view, so several
 * setTm calls before a pass cost one recolour.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class ContentListBinding extends SwipeListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id, not by binding tag. Each id maps to its slot in the array from
     * mapBindings, slots 6 to 9 here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.errorLayout, 7);
        sViewsWithIds.put(R.id.wrap_layout, 8);
        sViewsWithIds.put(R.id.progressView, 9);
    }
    private final ConstraintLayout mRootLayout;

    // 0x1: tm changed, 0x2: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 5 are tagged views in the layout, and 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[1]
            , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the tags used to find slots 0 to 5. The views found by id are not touched.
        this.primaryButton.setTag(null);
        this.errorView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings applies
        // colours even if setTm is never called.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // Copying and resetting under the lock means a setTm on another thread during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int primaryText = 0;
        android.content.res.ColorStateList textColorList = null;
        int progressBackground = 0;
        // Despite the name, this int holds the accent colour and is separate from the view field
        // this.primaryButton. It colours the secondary button text and the refresh spinner.
        int primaryButton = 0;
        android.content.res.ColorStateList buttonTintList = null;
        theme.ThemeColors tmColors = null;
        theme.ThemeManager tm = this.tm;

        // Either bit forces a full reload. For example, after the constructor (0x2) and then setTm
        // (0x1) the flags read 0x3. If tm or its colours are null, the ints stay 0 and the lists
        // stay null, and these defaults are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tm != null) {
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    progressBackground = tmColors.getProgressBackgroundColor();
                    buttonTintList = tmColors.getButtonTintList();
                    primaryButton = tmColors.getAccentColor();
                    primaryText = tmColors.getPrimaryTextColor();
                    textColorList = tmColors.getTextColorList();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindButtonTintList(this.primaryButton, buttonTintList);
            ViewBindingAdapters.bindTextColor(this.primaryButton, textColorList);
            this.errorView.setTextColor(primaryText);
            this.secondaryButton.setTextColor(primaryButton);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, progressBackground);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, primaryButton);
            this.emptyView.setTextColor(primaryText);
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
