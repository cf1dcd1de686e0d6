/*
 * Recolours the list screen's views from the ThemeManager held in mTm. The constructor maps the
 * layout's views into an array, assigns them to fields and calls invalidateAll. setTm and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings reads and clears the
 * bits under this object's lock. It then reads six colours and applies them to the empty and error
 * views, the button, the search view and the refresh layout. Bit 0x1 marks a theme change and bit
 * 0x2 a full refresh.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class FragmentCreditDealsBindingImpl extends FragmentCreditDealsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 belong to views located by id, and the root and tagged views occupy slots 0 to
     * 5, which is why mapBindings is given a size of 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.dummy_id, 6);
        sViewsWithIds.put(ViewIds.recyclerView, 7);
        sViewsWithIds.put(ViewIds.errorLayout, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCreditDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreditDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers. searchView is 1, refreshLayout 2, errorView 3,
        // button 4, emptyView 5, dummyLayout 6, recyclerView 7 and errorLayout 8. A wrong index
        // fails at runtime with a ClassCastException, or assigns the wrong view when the types
        // match.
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
        // Only views found through binding tags have their tags cleared. dummyLayout, recyclerView
        // and errorLayout were located by id and keep their tags.
        this.emptyView.setTag(null);
        this.errorView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        this.searchView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1 bit, but 0x2 still passes the 0x3 mask,
                // so every colour is reapplied.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 refresh while adding the theme-change bit;
            // notifyPropertyChanged then informs callbacks registered for the tm property.
            dirtyFlags |= 0x1L;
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
        // Taking and zeroing the flags under the lock lets a concurrent setTm set a new bit for
        // the next pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors colors = null;
        ThemeManager tm = mTm;
        int surfaceColor = 0;
        int accentColor = 0;
        int inputBackgroundColor = 0;
        int textColor = 0;
        int secondaryTextColor = 0;
        int hintColor = 0;

        // Example: setTm after construction turns 0x2 into 0x3; 0x3 & 0x3 is nonzero, so the
        // colours are read. With mTm null, all six colours stay 0, fully transparent as an ARGB
        // int, and the views are set to that.
        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.getColors()
                    colors = tm.getColors();
                }

                if (colors != null) {
                    // read tm.getColors().getSurfaceColor()
                    surfaceColor = colors.getSurfaceColor();
                    // read tm.getColors().getAccentColor()
                    accentColor = colors.getAccentColor();
                    // read tm.getColors().getInputBackgroundColor()
                    inputBackgroundColor = colors.getInputBackgroundColor();
                    // read tm.getColors().getTextColor()
                    textColor = colors.getTextColor();
                    // read tm.getColors().getSecondaryTextColor()
                    secondaryTextColor = colors.getSecondaryTextColor();
                    // read tm.getColors().getHintColor()
                    hintColor = colors.getHintColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // emptyView, errorView and the search icon share the secondary text colour, while the
            // button and the refresh spinner use the accent colour. The search view gets the text,
            // hint and input-background colours. The refresh layout's progress circle sits on the
            // surface colour.
            this.emptyView.setTextColor(secondaryTextColor);
            this.errorView.setTextColor(secondaryTextColor);
            this.button.setTextColor(accentColor);
            this.searchView.setTextColor(textColor);
            AppSearchView.setTextColorHint(this.searchView, hintColor);
            this.searchView.setSearchIconColor(secondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.searchView, inputBackgroundColor, 0);
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, surfaceColor);
            SwipeRefreshLayout.applyColorScheme(this.refreshLayout, accentColor);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
