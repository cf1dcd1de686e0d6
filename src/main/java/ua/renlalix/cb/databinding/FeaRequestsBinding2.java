/*
 * Binds a requests screen's views to a FeaRequestsViewModel and a ThemeManager, and drives the
 * bindings of two included layouts. Setters and change callbacks from observed values each set a
 * bit in dirtyFlags under the object lock and ask for a rebind. executeBindings then takes and
 * clears those bits, updates only the views whose inputs changed, and runs the included bindings
 * last. The retry button and the swipe-to-refresh gesture both call back into this object, which
 * asks the view model to reload requests. invalidateAll, run by the constructor, sets the one bit
 * that every block of executeBindings tests, so the first pass binds everything.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ViewBindingAdapters;
import app.binding.rates.ClickListener;
import app.binding.rates.RefreshListener;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.selectaction.SelectActionView;
import ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel;
import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class FeaRequestsBinding2 extends FeaOrdersBinding implements RefreshListener.RefreshCallback, ClickListener.ClickCallback  {

    /**
     * Maps binding slots to included layouts. Slot 0 (the root) includes layout_fea_info, stored
     * at index 12. Slot 5 includes layout_access_denied, stored at index 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array that mapBindings fills, indexes 0 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_fea_info"},
            new int[] {12},
            new int[] {R.layout.layout_fea_info});
        sIncludes.setIncludes(5, 
            new String[] {"layout_access_denied"},
            new int[] {13},
            new int[] {R.layout.layout_access_denied});
        // Views found by id rather than by binding tag: barrier at 14, recyclerView at 15 and
        // errorLayout at 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.errorLayout, 16);
    }
    
    /**
     * Bits 0x1 to 0x8 mark changes in local fields 0 to 3, 0x10 a new vm, 0x20 a new tm, and 0x40
     * a full invalidation. The starting value of -1 is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    private final CircularProgressBar progressBar;
    private final RelativeLayout containerLayout;
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    private final View.OnClickListener mCallback1;

    public FeaRequestsBinding2(DataBindingComponent bindingComponent, View root) {
        // The array index chosen for each view here is the same index the private constructor
        // casts and assigns below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FeaRequestsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the four local field ids, 0 to 3, that onFieldChange handles.
        super(bindingComponent, root, 4
            , (LinearLayoutBinding) bindings[13]
            , (ua.renlalix.cb.presentation.views.selectaction.SelectActionView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[6]
            , (ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (FeaRequestsBinding) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[4]
            , (ua.renlalix.cb.presentation.core.tab.AppTabLayout) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Both included bindings are registered as contained, so they follow this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.toolbarLayout);
        this.actionSelector.setTag(null);
        this.emptyView.setTag(null);
        this.errorView.setTag(null);
        this.createButton.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.feaRequests);
        this.progressBar = (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[5];
        this.containerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.retryButton.setTag(null);
        this.ordersRefresh.setTag(null);
        this.tabLayout.setTag(null);
        this.divider.setTag(null);
        // The listeners are built after every view is assigned. Ids 1 and 2 are passed back as
        // sourceId, but both callbacks ignore it.
        setRootTag(root);
        // listeners
        mCallback2 = new RefreshListener(this, 1);
        mCallback1 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed. 0x40 is part of every mask that
                // executeBindings tests, so any earlier bits would be covered anyway.
                dirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, because executeBindingsOn only rebinds them
        // when they have pending work.
        feaRequests.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work can come from this binding's flags or from either included binding, so all
     * three are checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (feaRequests.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 28 goes to setVm. An id that matches neither check returns false, so the
        // caller learns that this layout does not use that variable.
        if (28 == variableId) {
            setVm((FeaRequestsViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration. Slots 2
     * and 3 are registered in executeBindings. Returning true marks the binding dirty, so a rebind
     * is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((LinearLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFeaInfo((FeaRequestsBinding) object, fieldId);
            case 2 :
                return onChangeVmGroupMode((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeFullscreenProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(LinearLayoutBinding IncludedLayout, int fieldId) {
        // fieldId 0 is the whole-object change id. Changes to any other property are ignored. The
        // same rule applies in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeaInfo(FeaRequestsBinding FeaInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupMode(LiveData<Boolean> VmGroupMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreenProgress(ObservableBoolean FullscreenProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(FeaRequestsViewModel vm) {
        this.vm = vm;
        // Setting 0x10 makes executeBindings read vm.groupMode and vm.fullscreenProgress again,
        // re-register both observers and pass the new vm to feaRequests.
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(ThemeManager tm) {
        this.tm = tm;
        // Setting 0x20 marks every colour derived from tm for reapplication.
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner. Without one, the LiveData registered in their
        // own bindings would not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        feaRequests.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets new bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> vmGroupMode = null;
        int vmGroupModeViewInvisibleViewVisible = 0;
        FeaRequestsViewModel vm = this.vm;
        ObservableBoolean fullscreenProgress = null;
        boolean fullscreenProgressGetFullscreenProgress = false;
        boolean fullscreenProgressGetFullscreenProgress_0 = false;
        int fullscreenProgressViewVisibleViewGone = 0;
        Boolean vmGroupModeVmGroupModeGetJavaLangObjectNullFalse = null;
        boolean vmGroupModeVmGroupModeGetJavaLangObjectNullFalse_0 = false;
        ThemeManager tm = this.tm;
        int vmGroupModeViewModelGroupModeViewVisibleViewGone = 0;
        ThemeColors tmF = null;
        int tmFFabColor = 0;
        int tmFSurfaceColor = 0;
        int tmFSecondaryTextColor = 0;
        int tmFProgressBackgroundColor = 0;
        int tmFBackgroundColor = 0;
        int tmFAccentColor = 0;

        // 0x5c is 0x40, 0x10, 0x8 and 0x4 together. It covers every input that comes from the view
        // model.
        if ((dirtyFlags & 0x5cL) != 0) {

            if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.groupMode
                    vmGroupMode = vm.getGroupMode();
                }
                // This observes the LiveData in slot 2, or removes the old observer when vm is
                // null. Later values come back through onChangeVmGroupMode as bit 0x4.
                updateLiveDataRegistration(2, vmGroupMode);

                // read vm.groupMode.getValue()
                vmGroupModeVmGroupModeGetJavaLangObjectNullFalse = vmGroupMode != null ? vmGroupMode.getValue() : null;
                // read safeUnbox(vm.groupMode.getValue())
                vmGroupModeVmGroupModeGetJavaLangObjectNullFalse_0 = ViewDataBinding.safeUnbox(vmGroupModeVmGroupModeGetJavaLangObjectNullFalse);
                // A null vm or a null LiveData value unboxes to false. In that case actionSelector
                // is GONE and tabLayout VISIBLE. With true, actionSelector is VISIBLE and
                // tabLayout INVISIBLE, so the tab bar keeps its space.
                if((dirtyFlags & 0x54L) != 0) {
                    if(vmGroupModeVmGroupModeGetJavaLangObjectNullFalse_0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read safeUnbox(vm.groupMode.getValue()) ? View.VISIBLE : View.GONE
                vmGroupModeViewModelGroupModeViewVisibleViewGone = ((vmGroupModeVmGroupModeGetJavaLangObjectNullFalse_0) ? (View.VISIBLE) : (View.GONE));
                // read safeUnbox(vm.groupMode.getValue()) ? View.INVISIBLE : View.VISIBLE
                vmGroupModeViewInvisibleViewVisible = ((vmGroupModeVmGroupModeGetJavaLangObjectNullFalse_0) ? (View.INVISIBLE) : (View.VISIBLE));
            }

                // 0x58 is 0x40, 0x10 and 0x8 together. It covers a full rebind, a new vm, or a
                // flip of the observed ObservableBoolean.
                if((dirtyFlags & 0x58L) != 0) {

                        if (vm != null) {
                            // read vm.fullscreenProgress
                            fullscreenProgress = vm.isFullscreenProgress();
                        }
                    // Slot 3 tracks fullscreenProgress. A change calls onChangeFullscreenProgress,
                    // which sets 0x8.
                    updateRegistration(3, fullscreenProgress);

                        if (fullscreenProgress != null) {
                            // read vm.fullscreenProgress.get()
                            fullscreenProgressGetFullscreenProgress = fullscreenProgress.get();
                        }
                    // When vm or the observable is null, the flag stays false and footerLayout
                    // ends up GONE.
                    if((dirtyFlags & 0x58L) != 0) {
                        if(fullscreenProgressGetFullscreenProgress) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read safeUnbox(vm.fullscreenProgress.get())
                        fullscreenProgressGetFullscreenProgress_0 = ViewDataBinding.safeUnbox(fullscreenProgressGetFullscreenProgress);

                        // read safeUnbox(vm.fullscreenProgress.get()) ? View.VISIBLE : View.GONE
                        fullscreenProgressViewVisibleViewGone = ((fullscreenProgressGetFullscreenProgress_0) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // 0x60 is 0x40 and 0x20 together. Colours are read only on a full rebind or when tm
        // changes.
        if ((dirtyFlags & 0x60L) != 0) {

                if (tm != null) {
                    // read tm.getColors()
                    tmF = tm.getColors();
                }

                // When tm or its colours are null, every colour stays 0 and is still applied
                // below.
                if (tmF != null) {
                    tmFProgressBackgroundColor = tmF.getProgressBackgroundColor();
                    tmFAccentColor = tmF.getAccentColor();
                    tmFBackgroundColor = tmF.getBackgroundColor();
                    tmFFabColor = tmF.getFabColor();
                    tmFSecondaryTextColor = tmF.getSecondaryTextColor();
                    tmFSurfaceColor = tmF.getSurfaceColor();
                }
        }
        // Texts and listeners that do not depend on any variable are set only during a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbarLayout.setSubtitle(getRoot().getResources().getString(R.string.service_access_denied_notice));
            this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.service_access_denied));
            this.retryButton.setOnClickListener(mCallback1);
            ViewBindingAdapters.bindOnRefresh(this.ordersRefresh, this.mCallback2, null);
        }
        // The accent colour is used by the selector, the progress bar, the retry text and the
        // refresh spinner. The secondary text colour is shared by the empty and error views.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarLayout.setTm(tm);
            SelectActionView.bindAccentColor(this.actionSelector, tmFAccentColor);
            SelectActionView.bindBackgroundColor(this.actionSelector, tmFBackgroundColor);
            this.emptyView.setTextColor(tmFSecondaryTextColor);
            this.errorView.setTextColor(tmFSecondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindExtendedFabTint(this.createButton, tmFFabColor);
            this.feaRequests.setTm(tm);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindProgressColor(this.progressBar, tmFAccentColor);
            this.retryButton.setTextColor(tmFAccentColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.ordersRefresh, tmFProgressBackgroundColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.ordersRefresh, tmFAccentColor);
            ViewAdapters.setBackgroundTint(this.divider, ColorUtils.stateListOf(tmFSurfaceColor));
        }
        // This applies the two visibilities computed from groupMode. They are opposites in the
        // true case and both visible in the false case.
        if ((dirtyFlags & 0x54L) != 0) {
            this.actionSelector.setVisibility(vmGroupModeViewModelGroupModeViewVisibleViewGone);
            this.tabLayout.setVisibility(vmGroupModeViewInvisibleViewVisible);
        }
        // feaRequests receives the view model only when vm changes or on a full rebind, not on
        // every field change.
        if ((dirtyFlags & 0x50L) != 0) {
            this.feaRequests.setVm(vm);
        }
        // This uses the visibility computed from fullscreenProgress: VISIBLE while it is true,
        // otherwise GONE.
        if ((dirtyFlags & 0x58L) != 0) {
            this.footerLayout.setVisibility(fullscreenProgressViewVisibleViewGone);
        }
        // The included bindings run after this binding has pushed vm and tm into them, so they
        // bind with current values.
        executeBindingsOn(feaRequests);
        executeBindingsOn(toolbarLayout);
    }

    /**
     * This runs when the retry button is clicked, through mCallback1. vm is copied to a local
     * first, so a concurrent setVm cannot null it between the check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        FeaRequestsViewModel vm = this.vm;

        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // vm != null
        if (vmJavaLangObjectNull) {
            vm.reloadRequests();
        }
    }
    /**
     * This runs when the list is pulled to refresh, through mCallback2. Like the retry click, it
     * reloads through the view model and does nothing when vm is null.
     */
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        FeaRequestsViewModel vm = this.vm;

        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // vm != null
        if (vmJavaLangObjectNull) {
            vm.reloadRequests();
        }
    }
}
