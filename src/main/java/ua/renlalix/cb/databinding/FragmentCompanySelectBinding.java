/*
 * Binds a company-selection screen to a theme. Once a theme manager is set, or everything is
 * invalidated, the theme's colours go onto the pull-to-refresh spinner, the title bar and the
 * empty-state text. Setters and invalidateAll record what changed as bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, and repaints only when the
 * theme bit or the full-binding bit is present. The company view model is stored for the base
 * class, but no view here reads it.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.company_select.SelectCompanyViewModel;

public class FragmentCompanySelectBinding extends CompanySelectFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so it is found by id and put in slot 4 of
        // the five-slot bindings array; slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentCompanySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCompanySelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[2]
            , (TitleView) bindings[1]
            , (TextViewEmpty) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to locate these views.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // Forces a first binding, so theme colours are applied even if setTm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding one: 0x4 is the full-binding bit,
                // which the 0x6 mask in executeBindings accepts, so the next pass repaints every
                // theme colour.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the numeric id used for the selectCompany variable; any id that is neither 28 nor
        // tm returns false, telling the caller this binding does not hold that variable.
        if (28 == variableId) {
            setSelectCompany((SelectCompanyViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectCompany(@Nullable SelectCompanyViewModel SelectCompany) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so a new view
        // model repaints nothing.
        this.mSelectCompany = SelectCompany;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Example: with the flags at 0 this leaves 0x2, and 0x2 & 0x6 is non-zero, so the next
            // executeBindings reapplies all four colours.
            mDirtyFlags |= 0x2L;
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
            // The snapshot and the reset happen together under the lock, so a setter that runs
            // during binding sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tmFAccentColor = 0;
        int tmFTextIsOnAccentColor = 0;
        int tmFTextIsOnLayoutColor = 0;
        int tmFBackgroundColorQ = 0;
        ThemeColors tmF = null;

        // If tm or its colours are null, all four colours stay 0, the fully transparent value, and
        // are still applied rather than skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read tm.getColors()
                    tmF = (mTm != null) ? mTm.getColors() : null;


                if (tmF != null) {
                    // read tm.getColors().getAccentColor()
                    tmFAccentColor = tmF.getAccentColor();
                    // read tm.getColors().getTextIsOnAccentColor()
                    tmFTextIsOnAccentColor = tmF.getTextIsOnAccentColor();
                    // read tm.getColors().getTextIsOnLayoutColor()
                    tmFTextIsOnLayoutColor = tmF.getTextIsOnLayoutColor();
                    // read tm.getColors().getBackgroundColor()
                    tmFBackgroundColorQ = tmF.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, tmFBackgroundColorQ);
            SwipeRefreshLayout.setColorSchemeColor(this.refreshLayout, tmFAccentColor);
            this.titleView.setTextColor(tmFTextIsOnAccentColor);
            // The accent colour is wrapped in a single-state ColorStateList because the title
            // view's tint takes a state list.
            this.titleView.setTint(Converters.convertColorToColorStateList(tmFAccentColor));
            this.emptyView.setTextColor(tmFTextIsOnLayoutColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectCompany
        flag 1 (0x2L): tm
        flag 2 (0x4L): null
    flag mapping end*/
}
