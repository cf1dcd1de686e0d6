/*
 * Connects the accounts screen layout to its variables and theme. The constructor casts the slots
 * that mapBindings fills, registers the included balance header binding and schedules a full
 * rebind. Each setter stores its value, ORs a bit into mDirtyFlags (0x1 accounts model, 0x2
 * company model, 0x4 theme) and requests a rebind. executeBindings takes and clears the flags and
 * recolours the refresh indicator and state texts when the theme or a full rebind is pending. It
 * then always runs the header's bindings, and the header also shares this binding's lifecycle
 * owner and pending state.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import theme.ThemeManager;
import theme.ThemeColors;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.statements_accounts.StatementsAccountsViewModel;

/**
 * Binds layout fragment_accounts: finds the views of StatementsAccountsBaseBinding by their ids and keeps the variables the screen
 * sets, and colours the list states from the theme.
 */
public class StatementsAccountsBinding extends StatementsAccountsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot count of 16 matches mapBindings below. The include sits under the root (index
        // 0), and its binding lands in slot 4, which the constructor casts to
        // LayoutBalanceBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"layout_balance"},
            new int[] {4},
            new int[] {R.layout.layout_balance});
        // Each id maps to the bindings index that the constructor reads for the same field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.groupChips, 5);
        sViewsWithIds.put(R.id.showZeroAccountsButton, 6);
        sViewsWithIds.put(R.id.showZeroAccountsCheck, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.swipeRefresh, 9);
        sViewsWithIds.put(R.id.accountsList, 10);
        sViewsWithIds.put(R.id.emptyView, 11);
        sViewsWithIds.put(R.id.errorContainer, 12);
        sViewsWithIds.put(R.id.errorView, 13);
        sViewsWithIds.put(R.id.noAccessContainer, 14);
        sViewsWithIds.put(R.id.noAccessText, 15);
    }

    public StatementsAccountsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private StatementsAccountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (AppBarLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[3]
            , (LayoutBalanceBinding) bindings[4]
            , (ChipGroup) bindings[5]
            , (LinearLayout) bindings[6]
            , (AppCompatCheckBox) bindings[7]
            , (TitleView) bindings[8]
            , (SwipeRefreshLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextViewError) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            );
        // Marks the header as a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.balanceHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: 0x8 alone still satisfies the 0xc test in
            // executeBindings, so a full pass reapplies the theme colours.
            mDirtyFlags = 0x8L;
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
        // The included header can have pending work of its own even when this binding's flags are
        // clear.
        if (balanceHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids fall through to false, telling the caller the variable does not belong to
        // this layout.
        if (BindingIds.accountsViewModel == variableId) {
            setAccountsViewModel((StatementsAccountsViewModel) variable);
            return true;
        }
        if (BindingIds.companyViewModel == variableId) {
            setCompanyViewModel((CompanyViewModel) variable);
            return true;
        }
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAccountsViewModel(@Nullable StatementsAccountsViewModel accountsViewModel) {
        this.mAccountsViewModel = accountsViewModel;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set here at the
            // same moment is not lost between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.accountsViewModel);
        super.requestRebind();
    }

    @Override
    public void setCompanyViewModel(@Nullable CompanyViewModel companyViewModel) {
        this.mCompanyViewModel = companyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.companyViewModel);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mTm = tm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // The flags are copied and cleared under one lock; a setter that runs during the pass sets
        // fresh bits and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.mTm;
        int tmColorsPrimaryTextColor = 0;
        int tmColorsSecondaryTextColor = 0;
        int tmColorsAccentColor = 0;
        int tmColorsProgressBackground = 0;

        // Bit 0x4 is the theme and 0x8 a full rebind; the view models are read by the screen.
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: with tm null, or getColors returning null, all four colours stay 0 and are
            // still written to the views below.
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
                tmColorsAccentColor = tmColors.getAccentColor();
                tmColorsProgressBackground = tmColors.getProgressBackground();
            }
        }
        // This is the same mask as above, so the views are touched only when the colours were just
        // computed; a change to 0x1 or 0x2 alone leaves them as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.swipeRefresh, tmColorsProgressBackground);
            SwipeRefreshLayout.applyColorScheme(this.swipeRefresh, tmColorsAccentColor);
            this.emptyView.setTextColor(tmColorsSecondaryTextColor);
            this.noAccessText.setTextColor(tmColorsPrimaryTextColor);
            this.errorView.setTextColor(tmColorsSecondaryTextColor);
        }
        // This runs outside the mask check, so the header is rebound on every pass, including
        // passes started by a view-model change.
        executeBindingsOn(balanceHeader);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included header observe LiveData with the same
        // lifecycle.
        balanceHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Declared last but initialised before the constructor body runs, with all bits set;
     * invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
