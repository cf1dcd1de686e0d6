/*
 * Binds the deposits screen to a DepositsViewModel and a ThemeManager, and keeps two included
 * LinearLayoutBinding children (toolbarLayout and noConnection) in step with it. The setters and
 * invalidateAll record what changed as bits in dirtyFlags under the object lock and then ask for a
 * rebind. executeBindings later takes those bits and updates only the views whose inputs changed.
 * Theme colors go to the buttons, dividers, refresh layouts and text views, and the view model
 * decides whether the create button and first divider are shown. Click and refresh listeners built
 * in the constructor call back into this object with a source id, and every one of those paths
 * ends in reloadDeposits.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ViewBindingAdapters;
import app.binding.rates.ClickListener;
import app.binding.rates.RefreshListener;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.ui.deposits.DepositsViewModel;
import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

/**
 * Implements both callback interfaces so that the ClickListener and RefreshListener instances
 * built with this object can hand each event back with the source id they were given. Those ids
 * select the branch in _internalCallbackOnClick and onRefresh, so the ids used in the constructor
 * and the case labels must stay matched.
 */
public class DepositsBindingImpl extends DepositsBinding implements ClickListener.ClickCallback, RefreshListener.RefreshCallback  {

    /**
     * Both tables are static and filled once in the block below, so every instance maps its views
     * from the same include and id layout when mapBindings runs.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Binding slots run from 0 to 29. Slot 15 holds the included access-denied layout, which
        // hangs off the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Slot 28 holds the same message layout a second time, shown when there is no connection.
        sIncludes.setIncludes(0, 
            new String[] {"layout_access_denied", "layout_access_denied"},
            new int[] {15, 28},
            new int[] {R.layout.layout_access_denied, R.layout.layout_access_denied});
        // These views carry an id but no binding expression. They only get slots 16 to 27 so the
        // superclass can receive them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 16);
        sViewsWithIds.put(R.id.chip_group, 17);
        sViewsWithIds.put(R.id.tab_layout, 18);
        sViewsWithIds.put(R.id.tab_all, 19);
        sViewsWithIds.put(R.id.tab_urgent, 20);
        sViewsWithIds.put(R.id.tab_current, 21);
        sViewsWithIds.put(R.id.tab_archive, 22);
        sViewsWithIds.put(R.id.showDateRange, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
        sViewsWithIds.put(R.id.errorLayout, 25);
        sViewsWithIds.put(R.id.recyclerViewOrders, 26);
        sViewsWithIds.put(R.id.errorLayoutOrders, 27);
        // date_range takes slot 29, after slot 28, which the second include uses. It reaches the
        // superclass as the TextView argument just before that second include binding.
        sViewsWithIds.put(R.id.date_range, 29);
    }
    
    /**
     * Bit map: 0x1 is the included layout, 0x2 is viewModel, 0x4 is tm and 0x8 is a full rebind.
     * 0x10 and 0x20 record which branch of isAccessDenied was taken. The field starts at -1 (all
     * bits set), so everything counts as pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;
    /**
     * The four listeners are final and built once in the constructor, so every full rebind
     * reattaches the same instances. The number in a field name does not match the source id it
     * carries: mCallback1 carries 2, mCallback5 carries 1, mCallback6 carries 3 and mCallback2
     * carries 4.
     */
    private final View.OnClickListener mCallback1;
    private final SwipeRefreshLayout.OnRefreshListener mCallback5;
    private final SwipeRefreshLayout.OnRefreshListener mCallback6;
    private final View.OnClickListener mCallback2;

    /**
     * root must be the inflated layout whose tags and ids match the tables above. The casts in the
     * private constructor expect an exact view type in each slot and throw ClassCastException if
     * the layout differs.
     */
    public DepositsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 30 slots by tag and id, following
        // the include and id tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass parameter order rather than slot order, so each index
     * must stay paired with the field it fills. Slots 15 and 28 hold included bindings, not views.
     */
    private DepositsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constant 1 is the number of locally observed fields. Only slot 0, the included
        // layout, is observed, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayoutBinding) bindings[15]
            , (com.google.android.material.chip.ChipGroup) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[6]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[19]
            , (com.google.android.material.tabs.TabItem) bindings[22]
            , (com.google.android.material.tabs.TabItem) bindings[21]
            , (ua.renlalix.cb.presentation.core.tab.AppTabLayout) bindings[18]
            , (com.google.android.material.tabs.TabItem) bindings[20]
            , (ua.renlalix.cb.presentation.views.ServiceTitleView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[9]
            , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[13]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[7]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (LinearLayoutBinding) bindings[28]
            );
        // Registering the child binding lets its changes reach onFieldChange as local field 0. Its
        // lifecycle owner and rebinds then follow this binding.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.noConnection);
        // The null tags are placeholders that mapBindings used to find these views. Clearing them
        // leaves the tags free for app code.
        this.contentLayout.setTag(null);
        this.createButton.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.firstActionButton.setTag(null);
        this.secondActionButton.setTag(null);
        this.titleText.setTag(null);
        this.depositsRefresh.setTag(null);
        this.archiveRefresh.setTag(null);
        this.serviceTitle.setTag(null);
        this.emptyText.setTag(null);
        this.emptyText.setTag(null);
        this.archiveEmptyView.setTag(null);
        this.depositsErrorView.setTag(null);
        this.archiveErrorView.setTag(null);
        // Marks the root with this binding so that DataBindingUtil.getBinding can find this object
        // from the root view. It runs after the placeholder tags are cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 2);
        mCallback5 = new RefreshListener(this, 1);
        mCallback6 = new RefreshListener(this, 3);
        mCallback2 = new ClickListener(this, 4);
        // Sets bit 0x8, so the first executeBindings also attaches the listeners and the
        // access-denied texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is fine here because bit 0x8 alone triggers every
                // block in executeBindings: the masks 0xa and 0xc both contain 0x8.
                dirtyFlags = 0x8L;
        }
        // The child is invalidated separately because its dirty state is kept in its own object.
        toolbarLayout.invalidateAll();
        noConnection.invalidateAll();
        // The rebind is requested only after this object and both children have been invalidated,
        // so the scheduled pass sees the full invalidation everywhere.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The included layout is checked as well, so a pending child rebind keeps the parent
            // reported as dirty.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (noConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28 and 24 are the generated ids for the viewModel and tm variables. Any other id returns
        // false so the caller can try elsewhere.
        if (BindingIds.viewModel == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under the
            // viewModel id. Null passes the cast and clears the view model.
            setViewModel((DepositsViewModel) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((LinearLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 set here is in neither mask 0xa nor mask 0xc, so a change reported by the included
     * layout only gets cleared by the next pass. None of this binding's own views are touched for
     * it.
     */
    private boolean onChangeIncludedLayout(LinearLayoutBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 means the whole included binding changed. Other field ids are
                    // ignored and return false.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DepositsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged comes before requestRebind so that observers of this binding see
        // the new variable before the views refresh on the next frame.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(ThemeManager tm) {
        // executeBindings reads the field theme under the local name tm. Bit 0x4 reruns only the
        // color block, and that block also forwards the theme to both included layouts.
        this.theme = tm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        noConnection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each block is guarded by a mask. A tm-only change (flags 0x4) skips the isAccessDenied read
     * and the visibility updates. A viewModel-only change (0x2) leaves the colors alone. Flags 0x8
     * run every block.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so that changes arriving during the
        // binding pass set fresh bits and cause a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These are the defaults used when a source is missing. Each value is only written to
        // views inside the same mask that computes it, so the defaults reach the views only when
        // viewModel, tm or its colors are null.
        int viewModelIsAccessDeniedViewGoneViewVisible = 0;
        DepositsViewModel viewModel = this.viewModel;
        ThemeManager tm = this.theme;
        boolean viewModelIsAccessDenied = false;
        String androidViewViewGroupGetResourcesGetStringAccessDeniedDeposits = null;
        String androidViewViewGroupGetResourcesGetStringAccessDeniedDepositsNotice = null;
        ThemeColors tmF = null;
        int tmFSecondaryTextColor = 0;
        int tmFTitleTextColor = 0;
        int tmFSurfaceColor = 0;
        int tmFFabColor = 0;
        int tmFProgressBackgroundColor = 0;
        int tmFAccentColor = 0;
        int tmFHeaderColor = 0;

        // Mask 0xa is viewModel (0x2) or a full rebind (0x8). If viewModel is null, isAccessDenied
        // stays false and the views are shown.
        if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAccessDenied
                    viewModelIsAccessDenied = viewModel.isAccessDenied();
                }
            // The extra condition-branch bits are only recorded locally. Nothing below reads 0x10
            // or 0x20.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelIsAccessDenied) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.isAccessDenied ? View.GONE : View.VISIBLE
                viewModelIsAccessDeniedViewGoneViewVisible = ((viewModelIsAccessDenied) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0xc is tm (0x4) or a full rebind. With a null tm or null colors every color stays
        // 0, which is fully transparent black in ARGB.
        if ((dirtyFlags & 0xcL) != 0) {
                // read tm.getColors()
                tmF = (tm != null) ? tm.getColors() : null;

                if (tmF != null) {
                    tmFSecondaryTextColor = tmF.getSecondaryTextColor();
                    tmFTitleTextColor = tmF.getTitleTextColor();
                    tmFSurfaceColor = tmF.getSurfaceColor();
                    tmFFabColor = tmF.getFabColor();
                    tmFProgressBackgroundColor = tmF.getProgressBackgroundColor();
                    tmFAccentColor = tmF.getAccentColor();
                    tmFHeaderColor = tmF.getHeaderColor();
                }
        }
        // This block runs only on invalidateAll. Listeners and texts that never change are set
        // once, not on every variable update.
        if ((dirtyFlags & 0x8L) != 0) {
                // Both strings come from the root view's resources, so they follow the
                // configuration of the context the layout was inflated with.
                androidViewViewGroupGetResourcesGetStringAccessDeniedDepositsNotice = getRoot().getResources().getString(R.string.access_denied_deposits_notice);
                androidViewViewGroupGetResourcesGetStringAccessDeniedDeposits = getRoot().getResources().getString(R.string.access_denied_deposits);

            this.toolbarLayout.setSubtitle(androidViewViewGroupGetResourcesGetStringAccessDeniedDepositsNotice);
            this.toolbarLayout.setTitle(androidViewViewGroupGetResourcesGetStringAccessDeniedDeposits);
            this.noConnection.setTitle(getRoot().getResources().getString(R.string.err_not_network_connection));
            // The same listener objects are attached again on every full rebind. Button
            // firstActionButton maps to source id 2 and secondActionButton maps to source id 4.
            this.firstActionButton.setOnClickListener(mCallback1);
            this.secondActionButton.setOnClickListener(mCallback2);
            ViewBindingAdapters.bindOnRefresh(this.depositsRefresh, this.mCallback5, null);
            ViewBindingAdapters.bindOnRefresh(this.archiveRefresh, this.mCallback6, null);
        }
        // Theme updates are also forwarded into the included layout, which does its own coloring.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarLayout.setTm(tm);
            this.noConnection.setTm(tm);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindExtendedFabTint(this.createButton, tmFFabColor);
            ViewAdapters.setBackgroundTint(this.firstDivider, ColorUtils.stateListOf(tmFSurfaceColor));
            ViewAdapters.setBackgroundTint(this.secondDivider, ColorUtils.stateListOf(tmFSurfaceColor));
            this.firstActionButton.setTextColor(tmFAccentColor);
            this.secondActionButton.setTextColor(tmFAccentColor);
            this.titleText.setTextColor(tmFTitleTextColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.depositsRefresh,tmFProgressBackgroundColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.depositsRefresh,tmFAccentColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.archiveRefresh,tmFProgressBackgroundColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.archiveRefresh,tmFAccentColor);
            ViewAdapters.setBackgroundTint(this.serviceTitle, ColorUtils.stateListOf(tmFHeaderColor));
            this.serviceTitle.setTextColor(tmFTitleTextColor);
            this.serviceTitle.setTint(ColorUtils.tintOf(tmFAccentColor));
            this.emptyText.setTextColor(tmFAccentColor);
            this.emptyText.setTextColor(tmFSecondaryTextColor);
            this.archiveEmptyView.setTextColor(tmFSecondaryTextColor);
            this.depositsErrorView.setTextColor(tmFSecondaryTextColor);
            this.archiveErrorView.setTextColor(tmFSecondaryTextColor);
        }
        // The tint and the visibility of createButton are set in separate blocks, so a theme
        // change alone never changes whether the button shows.
        if ((dirtyFlags & 0xaL) != 0) {
            // When access is denied the fab and background are GONE. Other views keep their
            // current visibility.
            this.createButton.setVisibility(viewModelIsAccessDeniedViewGoneViewVisible);
            this.firstDivider.setVisibility(viewModelIsAccessDeniedViewGoneViewVisible);
        }
        // The child is executed last, after the setTm and text setters above have marked it dirty,
        // so it binds in the same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noConnection);
    }

    /**
     * callbackArg_0, the clicked view, is not used. Only sourceId decides the action, and ids
     * other than 2 and 4 fall through and do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DepositsViewModel viewModel = this.viewModel;

        // Both retry buttons trigger the same reload, and a click before viewModel is set does
        // nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.reloadDeposits();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.reloadDeposits();
                }
                break;
            }
        }
    }
    /**
     * Receives the source id its RefreshListener was built with. Ids other than 1 and 3 are
     * ignored.
     */
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DepositsViewModel viewModel = this.viewModel;

        // Both swipe layouts reload deposits. A refresh while viewModel is null does nothing, and
        // the spinner is left for the view to stop.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.reloadDeposits();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.reloadDeposits();
                }
                break;
            }
        }
    }
}
