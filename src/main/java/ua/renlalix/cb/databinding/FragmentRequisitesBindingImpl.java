/*
 * Maps the views of the requisites layout once, then repaints them from the theme manager's
 * colours on each binding pass and pushes the theme and two fixed strings into the access-denied
 * include. Setters and invalidateAll record dirty bits under the instance lock and then request a
 * rebind. executeBindings snapshots and clears those bits, recomputes only what the bits select,
 * and finally runs the include's own pass. Changes inside the include reach this class through
 * onFieldChange, which marks bit 1 so that hasPendingBindings and the next pass notice them.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.requisites.RequisitesAccountsViewModel;
import theme.ThemeColors;
import theme.ThemeManager;
import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;

/**
 * Binds the requisites accounts screen. Only tm drives bound values; the view model is stored but
 * executeBindings never reads it.
 */
public class FragmentRequisitesBindingImpl extends FragmentRequisitesBinding {
    /**
     * Shared by all instances; it tells mapBindings that the view at index 0 contains the include
     * and which layout and slot belong to it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indices, so views without binding expressions are still found
     * and placed in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 = included layout, 4 = tm, 8 = static bindings
    private long mDirtyFlags = -1L;
    /**
     * Final and assigned once from slot 6; executeBindings only ever changes its progress colour.
     */
    private final CircularProgressBar progressBar;

    static {
        // Fourteen slots: 0 is the root, 1–6 are tagged views, 7 is the access-denied include, and
        // 8–13 are the views found by id below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        // Index 0 means the include is a direct child of the root view; its binding is stored in
        // slot 7.
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_access_denied"},
                new int[]{7},
                new int[]{R.layout.layout_access_denied});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 8);
        sViewsWithIds.put(R.id.groups_container, 9);
        sViewsWithIds.put(R.id.account_groups, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.errorLayout, 12);
        sViewsWithIds.put(R.id.progressView, 13);
    }

    /**
     * mapBindings walks the view tree once and fills a 14-entry array from the tags, the include
     * table and the id table; the private constructor then casts entries out of it by index.
     */
    public FragmentRequisitesBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0, a whole-object change of the include, marks bit 1. Other ids report no
     * change.
     */
    private boolean onChangeAccessDeniedViewModel(LinearLayoutBinding linearLayoutBinding, int fieldId) {
        // Non-zero field ids would name single properties of the include, and they are not tracked
        // here.
        if (fieldId != 0) {
            return false;
        }
        // Uses the same monitor as every other writer of mDirtyFlags, so no bit is lost to a
        // concurrent snapshot.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int accentColor;
        int titleBackgroundColor;
        int messageColor;
        int titleColor;
        int progressBackgroundColor;
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThemeColors themeColors = null;
        // tm is read once into a local, so the colours, the include and every view in this pass
        // see one value even if setTm runs meanwhile.
        ThemeManager themeManager = this.tm;
        // 12 = 4 | 8, so colours are recomputed after a tm change or after invalidateAll. A null
        // tm or null colours gives 0 for all five colours.
        if ((12 & dirtyFlags) != 0) {
            if (themeManager != null) {
                // Example: setTm with a manager whose getColors is non-null leaves dirty at 4;
                // since 4 & 12 = 4, all five colours are read here and applied below.
                themeColors = themeManager.getColors();
            }
            if (themeColors != null) {
                progressBackgroundColor = themeColors.getProgressBackgroundColor();
                accentColor = themeColors.getAccentColor();
                titleBackgroundColor = themeColors.getTitleBackgroundColor();
                titleColor = themeColors.getTitleColor();
                messageColor = themeColors.getMessageColor();
            } else {
                messageColor = 0;
                accentColor = 0;
                titleBackgroundColor = 0;
                titleColor = 0;
                progressBackgroundColor = 0;
            }
        } else {
            // These zeros are never applied, because the block that uses the colours checks the
            // same mask 12.
            messageColor = 0;
            accentColor = 0;
            titleBackgroundColor = 0;
            titleColor = 0;
            progressBackgroundColor = 0;
        }
        // Bit 1 alone, a change inside the include, skips the blocks here. Only the include's own
        // pass below runs.
        if ((8 & dirtyFlags) != 0) {
            // Strings are fetched from the root's resources only when bit 8 is set, which happens
            // on invalidateAll; a setTm alone does not touch them.
            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.service_access_denied_notice));
            this.toolbarInclude.setSubtitle(getRoot().getResources().getString(R.string.service_access_denied));
        }
        if ((dirtyFlags & 12) != 0) {
            // Forwards the same local that supplied the colours, so the include and this layout
            // agree on the theme within one pass.
            this.toolbarInclude.setTm(themeManager);
            this.emptyView.setTextColor(messageColor);
            this.errorView.setTextColor(messageColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, accentColor);
            this.actionButton.setTextColor(accentColor);
            // The refresh spinner takes two colours: its background from progressBackgroundColor
            // and its scheme from the accent.
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, progressBackgroundColor);
            SwipeRefreshLayout.applyColorScheme(this.refreshLayout, accentColor);
            ViewAdapters.setBackground(this.titleView, ColorUtils.toBackground(titleBackgroundColor));
            this.titleView.setTextColor(titleColor);
            this.titleView.setTint(ColorUtils.toTint(accentColor));
        }
        // The include runs its pass last, so the tm pushed into it above is applied in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public void setViewModel(RequisitesAccountsViewModel requisitesAccountsViewModel) {
        // No dirty bit or rebind is set here, because no binding expression in executeBindings
        // uses the view model.
        this.mViewModel = requisitesAccountsViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either this layout or the include has work; the include is queried outside the
        // lock.
        return this.toolbarInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 8 lies inside mask 12, so one pass redraws both the
            // static strings and all colours.
            this.mDirtyFlags = 8L;
        }
        // The include is invalidated too, so a full redraw also covers its bindings; requestRebind
        // then schedules the pass.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the include, is the only observed field; the superclass is told there is 1 slot.
        if (localFieldId != 0) {
            // Any other slot is not observed, so no change is reported.
            return false;
        }
        return onChangeAccessDeniedViewModel((LinearLayoutBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner, so any lifecycle-aware observation in it
        // follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTm(ThemeManager themeManager) {
        this.tm = themeManager;
        synchronized (this) {
            // Bit 4 selects only the colour block, not the static strings.
            this.mDirtyFlags |= 4L;
        }
        // 24 is the id setVariable routes to setTm, so observers of that variable see the change.
        notifyPropertyChanged(BindingIds.tm);
        // Schedules a pass rather than running executeBindings immediately.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell this layout does not declare the
        // variable.
        if (BindingIds.viewModel == variableId) {
            // A variable of the wrong type throws ClassCastException here rather than returning
            // false.
            setViewModel((RequisitesAccountsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            return false;
        }
        return true;
    }

    private FragmentRequisitesBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        // 1 is the count of observed local field slots. The objs indices follow the slot layout in
        // the static block.
        super(dataBindingComponent, root, 1, (LinearLayoutBinding) objs[7], (ChipGroup) objs[10], (TextViewEmpty) objs[5], (LinearLayout) objs[12], (TextViewError) objs[3], (HorizontalScrollView) objs[9], (LinearLayout) objs[8], (RelativeLayout) objs[13], (RecyclerView) objs[11], (ConstraintLayout) objs[0], (MaterialButton) objs[4], (SwipeRefreshLayout) objs[2], (ServiceTitleView) objs[1]);
        // Registers the include as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.toolbarInclude);
        // mapBindings located these views by their binding tags; clearing the tags removes those
        // markers once the views are held in fields.
        this.emptyView.setTag(null);
        this.errorView.setTag(null);
        // The progress bar in slot 6 is held by this class rather than the superclass.
        CircularProgressBar circularProgressBar = (CircularProgressBar) objs[6];
        this.progressBar = circularProgressBar;
        circularProgressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 8 so the first pass applies every binding.
        invalidateAll();
    }
}
