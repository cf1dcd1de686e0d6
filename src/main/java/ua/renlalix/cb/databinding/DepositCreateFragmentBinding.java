/*
 * Binds a deposit creation screen to a ThemeManager and a DepositCreateViewModel, and drives the
 * binding of an embedded access-denied layout. A theme change recolors the error text, the retry
 * button, the swipe refresh, the switch, the title and the empty text, then passes the theme to
 * the embedded binding and runs that binding in the same pass. A full rebind also loads the
 * embedded layout's title and subtitle strings and attaches the retry click and pull-to-refresh
 * listeners. Both listeners call back into this class and end in the view model's reloadRates. The
 * view model is read only in those callbacks, so setting it alone changes no view.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapters.ColorUtils;
import app.binding.rates.ClickListener;
import app.binding.rates.RefreshListener;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import adapters.ViewBindingAdapters;
import app.res.BindingIds;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class DepositCreateFragmentBinding extends FragmentDepositCreateBinding implements RefreshListener.RefreshCallback, ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots; the layout in slot 4 includes layout_access_denied, and that layout's
        // binding object is stored in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4,
            new String[] {"layout_access_denied"},
            new int[] {8},
            new int[] {R.layout.layout_access_denied});
        // Slots 9 to 11 are views located only by id, with no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.errorLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout accessDeniedContainer;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Both listeners are created once and route their events back here with source ids 1 and 2.
     */
    private final android.view.View.OnClickListener clickListener;

    public DepositCreateFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the highest slot index, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DepositCreateFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super reserves one observable field, local id 0, for the embedded
        // binding from slot 8, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayoutBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[3]
            , (ua.renlalix.cb.presentation.views.SwitchMultiButton) bindings[2]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[7]
            );
        this.accessDeniedContainer = (android.widget.RelativeLayout) bindings[4];
        this.accessDeniedContainer.setTag(null);
        // Registers the embedded binding as a child so its changes reach onFieldChange under local
        // id 0.
        setContainedBinding(this.includedToolbar);
        this.errorText.setTag(null);
        this.retryButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.switchButton.setTag(null);
        this.titleView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshListener = new RefreshListener(this, 1);
        // The listeners are assigned before invalidateAll schedules the first pass, and
        // executeBindings attaches them on that pass.
        this.clickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x8 is set, and it passes every mask below.
                mDirtyFlags = 0x8L;
        }
            // The embedded binding is invalidated as well, so its own views refresh in the same
            // pass.
            includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the embedded binding also counts as pending here.
            if (includedToolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model and theme ids are accepted; any other id returns false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.deposit_create.DepositCreateViewModel) variable);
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
    public void setViewModel(@Nullable ua.renlalix.cb.ui.deposit_create.DepositCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings (0x2 & 0xc = 0 and 0x2 & 0x8 =
            // 0), so a view model change alone only reruns the embedded binding; the callbacks
            // read the new value when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mModel = tm;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xc, so a theme change recolors every themed view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the embedded access-denied binding registered in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeAccessDenied((LinearLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccessDenied(LinearLayoutBinding AccessDenied, int fieldId) {
        // Only a change with field id 0 sets bit 0x1 and returns true; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so changes made during the pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager model = mModel;
        java.lang.String titleTextGet = null;
        java.lang.String subtitleTextGet = null;
        int modelAccentColor = 0;
        int modelSecondaryText = 0;
        int modelPrimaryText = 0;
        int modelDivider = 0;
        ThemeColors modelColors = null;
        // The colors stay 0, which is transparent, when the theme or its palette is null.
        int modelProgressBackground = 0;

        // Mask 0xc combines the theme (0x4) and full rebind (0x8): 0x4 & 0xc and 0x8 & 0xc are
        // both nonzero, while a view-model-only change, 0x2, does not enter.
        if ((dirtyFlags & 0xcL) != 0) {


                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }


                if (modelColors != null) {
                    // read model.colors.progressBackground
                    modelProgressBackground = modelColors.getProgressBackgroundColor();
                    // read model.colors.accentColor
                    modelAccentColor = modelColors.getAccentColor();
                    // read model.colors.secondaryText
                    modelSecondaryText = modelColors.getSecondaryTextColor();
                    // read model.colors.primaryText
                    modelPrimaryText = modelColors.getPrimaryTextColor();
                    // read model.colors.divider
                    modelDivider = modelColors.getDividerColor();
                }
        }
        // The strings and the listeners never change after creation, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

                titleTextGet = getRoot().getResources().getString(R.string.access_denied_deposits_notice);
                includedToolbar.setTitle(titleTextGet);
                subtitleTextGet = getRoot().getResources().getString(R.string.access_denied_deposits);
                includedToolbar.setSubtitle(subtitleTextGet);

            this.retryButton.setOnClickListener(clickListener);
            ViewBindingAdapters.bindOnRefresh(this.refreshLayout, refreshListener, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Passes the same theme, possibly null, to the embedded binding before that
                // binding is executed at the end of this method.
                includedToolbar.setTm(model);

                this.errorText.setTextColor(modelPrimaryText);
                this.retryButton.setTextColor(modelAccentColor);
                // The refresh spinner gets the progress background color and a color scheme built
                // from the accent.
                ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, modelProgressBackground);
                ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, modelAccentColor);
                // The switch gets three colors: accent for its selected color, divider for its
                // stroke and primary text for its unselected text.
                ViewBindingAdapters.setSwitchSelectedColor(this.switchButton, modelAccentColor);
                ViewBindingAdapters.setSwitchStrokeColor(this.switchButton, modelDivider);
                ViewBindingAdapters.setSwitchUnselectedTextColor(this.switchButton, modelPrimaryText);

                this.titleView.setTextColor(modelSecondaryText);
                this.titleView.setTint(ColorUtils.toColorStateList(modelAccentColor));
                this.emptyText.setTextColor(modelPrimaryText);
        }
        // Runs the embedded binding's pending work now, after it received the theme above, so both
        // layouts update in one frame.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the embedded binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
                this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        ua.renlalix.cb.ui.deposit_create.DepositCreateViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reloadRates();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ua.renlalix.cb.ui.deposit_create.DepositCreateViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reloadRates();
        }
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAccessDenied
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): tm
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
