/*
 * Concrete binding for a layout holding a title view and a recycler view, built on
 * FragmentJalvoTorBinding. The constructor maps three slots, passes the recycler view and the
 * title to the base class, and schedules a first pass. Only the theme manager drives binding work:
 * setTm marks a flag, and executeBindings paints the title with the text and accent colors. The
 * view model is stored without triggering a pass.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;

import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.company_select.SelectCompanyViewModel;

public class SelectCompanyBinding extends FragmentJalvoTorBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are no includes, so mapBindings receives null for this table.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id. The root at slot 0 and the title at slot 1 have
        // their tags cleared in the constructor.
        viewsWithIds.put(R.id.recyclerView, 2);
    }
    /**
     * Bit 0x2 belongs to tm and 0x4 to a full rebind. The initial -1 is replaced by invalidateAll
     * in the constructor.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SelectCompanyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private SelectCompanyBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0 , (RecyclerView) bindings[2], (TitleView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Variable id 28 goes to setSelectCompanyViewModel and BindingIds.tm goes to setTm. Any
        // other id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (28 == variableId) {
            setSelectCompanyViewModel((SelectCompanyViewModel) variable);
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
    public void setTm(@Nullable final ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    public void setSelectCompanyViewModel(@Nullable final SelectCompanyViewModel selectCompanyViewModel) {
        // Stores the view model only, with no flag, no notification and no rebind; executeBindings
        // does not read it.
        this.viewModel = selectCompanyViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setTm during the pass keeps its bit for
        // the next pass. A copy holding 0x2 (from setTm) or 0x4 (from invalidateAll) matches the
        // 0x6 mask and the title is recolored; a null manager gives color 0 for both colors.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeManager tm = this.tm;
        ThemeColors colors = null;
        int colorAccent = 0;
        int textPrimary = 0;

        // theme manager changed or full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            if (tm != null) {
                colors = tm.getColors();
            }

            if (colors != null) {
                colorAccent = colors.getColorAccent();
                textPrimary = colors.getTextPrimary();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            titleView.setTextColor(textPrimary);
            titleView.setTint(ColorUtils.toStateList(colorAccent));
        }
    }
}
