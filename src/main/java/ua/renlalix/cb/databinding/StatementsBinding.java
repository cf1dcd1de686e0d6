/*
 * Colors a statements screen from a theme manager: error text, empty text, an action button and a
 * pull-to-refresh spinner. setTm and setVariable store the manager, set bit 0x2 and ask for a
 * rebind; invalidateAll sets bit 0x4. executeBindings reads the three colors once and applies
 * them. The view model is stored, but these views do not read it.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class StatementsBinding extends CorpStatementsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the list and the error container are found by ID, in slots 5 and 6; slots 0 to 4
        // are located through their tags.
        viewsWithIds.put(R.id.recyclerView, 5);
        viewsWithIds.put(R.id.errorLayout, 6);
    }
    // views
    private final ConstraintLayout containerLayout;

    private long dirtyFlags = -1;
    public StatementsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private StatementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the container, does not go to the parent and is kept in a field of this class.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextViewError) bindings[2]
            , (RecyclerView) bindings[5]
            , (MaterialButton) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (TextViewEmpty) bindings[4]
            );
        this.errorText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.actionButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask in executeBindings, so a full invalidate always
                // recolors every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            // The cast fails with a ClassCastException if the value passed is not a
            // StatementViewModel.
            setViewModel((ua.renlalix.cb.ui.corp_cards.statements.StatementViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ua.renlalix.cb.ui.corp_cards.statements.StatementViewModel viewModel) {
        // Stored with no dirty bit and no rebind, so changing it does not schedule a pass.
        this.mViewModel = viewModel;
    }
    @Override
    public void setTm(theme.ThemeManager Tm) {
        this.mToolbarManager = Tm;
            synchronized(this) {
                // 0x2 & 0x6 = 0x2, so the next pass reapplies the colors from the new manager.
                dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            // The lock makes the read and the reset one step against setters on other threads.
            this.dirtyFlags = 0;
        }
        theme.ThemeColors tmColors = null;
        theme.ThemeManager Tm = mToolbarManager;
        int tmProgressBackgroundColor = 0;
        int tmAccentColor = 0;
        int tmSecondaryTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null manager or null colors leaves all three colors at 0.
            tmColors = Tm == null ? null : Tm.getColors();

            if (tmColors != null) {
                tmProgressBackgroundColor = tmColors.getProgressBackgroundColor();

                tmAccentColor = tmColors.getAccentColor();

                tmSecondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorText.setTextColor(tmSecondaryTextColor);
            this.actionButton.setTextColor(tmAccentColor);
            // The spinner's disc color is set through a static helper on the refresh layout, while
            // its arrow uses the accent color set on the next line.
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, tmProgressBackgroundColor);
            this.refreshLayout.setColorSchemeColors(tmAccentColor);
            this.emptyText.setTextColor(tmSecondaryTextColor);
        }
    }
}
