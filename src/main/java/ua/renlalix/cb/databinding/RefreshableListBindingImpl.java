/*
 * Applies ThemeManager colors to a refreshable list dialog layout. It binds only the tm variable
 * and observes no LiveData. Bit 0x1 marks a new tm and 0x2 marks invalidate-all, and
 * executeBindings re-applies every color when either is set.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;
import ua.renlalix.cb.presentation.views.TextViewError;

public class RefreshableListBindingImpl extends DialogRequisitesBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 and 7 go to recyclerView and errorLayout, which the superclass receives but which
     * get no bound values.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.renlalix.cb.R.id.recyclerView, 6);
        sViewsWithIds.put(ua.renlalix.cb.R.id.errorLayout, 7);
    }

    public RefreshableListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RefreshableListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observer ids; errorLayout from slot 7 is passed to the superclass first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[2]
            );
        // Once mapBindings has located each view, the tags of all bound views are cleared.
        this.errorView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are colored even before setTm; with a null tm
        // every color is 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(theme.ThemeManager Tm) {
        // Assigning before setting the bit means the next pass reads the new tm.
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so every field change is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setTm during the pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeManager tm = this.tm;
        theme.ThemeColors tmColors = null;
        int tmColorsSurfaceColor = 0;
        int tmColorsPrimaryColor = 0;
        int tmColorsBackgroundColor = 0;
        int tmColorsTextColor = 0;

        // A null tm or null colors leave all four colors at 0, and they are still applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    tmColorsSurfaceColor = tmColors.getSurfaceColor();
                    tmColorsPrimaryColor = tmColors.getPrimaryColor();
                    tmColorsBackgroundColor = tmColors.getBackgroundColor();
                    tmColorsTextColor = tmColors.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.errorView.setTextColor(tmColorsTextColor);
            this.titleText.setTextColor(tmColorsTextColor);
            // The background color tints rootLayout.
            ua.renlalix.cb.core.android.ViewBindingAdapters.setBackgroundTint(this.rootLayout, tmColorsBackgroundColor);
            this.cancelButton.setTextColor(tmColorsPrimaryColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.setButtonTint(this.confirmButton, tmColorsPrimaryColor);
            // The refresh spinner takes the surface color for its background and the primary color
            // for its color scheme.
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, tmColorsSurfaceColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, tmColorsPrimaryColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
