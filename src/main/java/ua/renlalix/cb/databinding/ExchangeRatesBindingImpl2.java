/*
 * Binds the exchange-rates screen layout to an ExchangeRatesViewModel and a ThemeManager, tracking
 * what changed since the last pass in a bitmask. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears that mask, reads the
 * view model's error and progress LiveData, and pushes visibility, error text, refreshing state
 * and theme colors into the views. The error and progress LiveData are observed through
 * registration slots 0 and 1, and their changes come back through onFieldChange. Pull-to-refresh
 * and the action button both end in refreshRates on the current view model.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.rates.ClickListener;
import app.binding.rates.RefreshListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesViewModel;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;

/**
 * Dirty bits used here are 0x1 for an error LiveData change, 0x2 for a progress LiveData change,
 * 0x4 for a replaced view model, 0x8 for a replaced theme manager and 0x10 for full invalidation.
 * Higher bits are set only on the local copy inside executeBindings.
 */
public class ExchangeRatesBindingImpl2 extends ExchangeRatesListBinding implements RefreshListener.RefreshCallback, ClickListener.ClickCallback {

    /**
     * Both are null because this layout has no included layouts and no extra id-mapped views for
     * mapBindings to look up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Both listeners are created once in the constructor and attached only on a pass that carries
     * the 0x10 bit.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    private final android.view.View.OnClickListener mRetryClickListener;

    public ExchangeRatesBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 8 slots, and the private constructor casts slots 0 to 7
        // to their concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExchangeRatesBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the count of observed fields, which matches the LiveData
        // registration slots 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (ua.renlalix.cb.presentation.views.SwitchMultiButton) bindings[2]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[3]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            );
        // Each mapped view's tag is reset to null once the view has been found.
        this.contentLayout.setTag(null);
        this.headerText.setTag(null);
        this.rootLayout.setTag(null);
        this.ratesList.setTag(null);
        this.actionButton.setTag(null);
        this.switchButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshListener = new RefreshListener(this, 1);
        mRetryClickListener = new ClickListener(this, 2);
        // This sets mDirtyFlags to 0x10 and replaces the all-ones initial value, so the first pass
        // attaches listeners and runs every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed because 0x10 alone already passes every
                // mask tested in executeBindings (0x17, 0x18, 0x15, 0x16 and 0x10), so older bits
                // add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The method returns false for ids this binding does not declare, so the caller can tell
        // the variable was not taken.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ExchangeRatesViewModel) variable);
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
    public void setViewModel(ExchangeRatesViewModel ViewModel) {
        // This only stores the value and flags 0x4. The new view model's LiveData is not observed
        // until executeBindings calls updateLiveDataRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(ThemeManager Tm) {
        // Flags 0x8, which makes the next pass reread the colors and reapply all of them.
        this.mToolbarManager = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for error and 1 for
        // progress. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmError((androidx.lifecycle.LiveData<java.lang.Throwable>) object, fieldId);
            case 1 :
                return onChangeVmProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmError(androidx.lifecycle.LiveData<java.lang.Throwable> VmError, int fieldId) {
        // Only fieldId 0 is acted on. It marks 0x1, which reruns the error, message and visibility
        // blocks but not the theme block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.lifecycle.LiveData<java.lang.Boolean> VmProgress, int fieldId) {
        // Marks 0x2, which reruns the progress read and the refreshing state. Because 0x2 also
        // passes the 0x17 test, the error is reread and visibility is recomputed too.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmErrorGetMessage = null;
        java.lang.Throwable vmErrorValue = null;
        ThemeColors tmColors = null;
        ExchangeRatesViewModel viewModel = mViewModel;
        java.lang.Boolean vmProgressValue = null;
        boolean vmProgressUnboxed = false;
        ThemeManager tm = mToolbarManager;
        LiveData<java.lang.Throwable> vmError = null;
        LiveData<java.lang.Boolean> vmProgress = null;
        boolean vmErrorValueNull = false;
        boolean vmErrorValueNotNull = false;
        boolean hideContent = false;
        boolean hideError = true;
        int contentVisibility = 0;
        int errorVisibility = 0;
        int refreshBackgroundColor = 0;
        int primaryColor = 0;
        int titleBarTextColor = 0;
        int secondaryTextColor = 0;
        int switchStrokeColor = 0;

        // Entered for an error change, a progress change, a new view model or full invalidation.
        // Registration runs even when vmError is null, so slot 0 follows whichever view model is
        // current.
        if ((dirtyFlags & 0x17L) != 0) {


                if (viewModel != null) {
                    // read viewModel.error
                    vmError = viewModel.getError();
                }
                updateLiveDataRegistration(0, vmError);


                if (vmError != null) {
                    // read viewModel.error.value
                    vmErrorValue = vmError.getValue();
                }


                // read viewModel.error.value == null
                vmErrorValueNull = (vmErrorValue) == (null);
                // read viewModel.error.value != null
                vmErrorValueNotNull = (vmErrorValue) != (null);
            // Whichever branch runs, one bit of 0x880 ends up set: 0x800 when an error is present,
            // or 0x80 from the next check when it is absent. As a result, the later progress block
            // always runs after this one.
            if((dirtyFlags & 0x17L) != 0) {
                if(vmErrorValueNull) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(vmErrorValueNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // With no error, vmErrorGetMessage stays null, and headerText is then given null.
            if ((dirtyFlags & 0x15L) != 0) {

                if (vmErrorValue != null) {
                    // read viewModel.error.value.message
                    vmErrorGetMessage = vmErrorValue.getMessage();
                }
            }
            // Runs for bits 0x2, 0x4 and 0x10. safeUnbox turns a null progress value into false.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    vmProgress = viewModel.isProgress();
                }
                updateLiveDataRegistration(1, vmProgress);

                if (vmProgress != null) {
                    // read viewModel.progress.value
                    vmProgressValue = vmProgress.getValue();
                }
                vmProgressUnboxed = ViewDataBinding.safeUnbox(vmProgressValue);
            }
        }
        // Colors are read when the theme manager changes or on invalidation. With a null manager
        // or null colors, every color stays 0 and is still applied below.
        if ((dirtyFlags & 0x18L) != 0) {



                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    refreshBackgroundColor = tmColors.getRefreshBackgroundColor();
                    primaryColor = tmColors.getPrimaryColor();
                    titleBarTextColor = tmColors.getTitleBarTextColor();
                    secondaryTextColor = tmColors.getSecondaryTextColor();
                    switchStrokeColor = tmColors.getSwitchStrokeColor();
                }
        }
        // Reached after every pass through the 0x17 block, via bit 0x80 or 0x800. When only 0x1 is
        // set, the 0x16 block is skipped, and this block is what fills vmProgressUnboxed before
        // the visibility rules use it.
        if ((dirtyFlags & 0x880L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    vmProgress = viewModel.isProgress();
                }
                updateLiveDataRegistration(1, vmProgress);


                if (vmProgress != null) {
                    // read viewModel.progress.value
                    vmProgressValue = vmProgress.getValue();
                }
                vmProgressUnboxed = ViewDataBinding.safeUnbox(vmProgressValue);
        }
        // Example: an absent error with progress false gives hideContent false and hideError true,
        // so the list and switch show and the error view is GONE. Any error with progress false
        // flips both values. Progress true hides both, whatever the error is.
        if ((dirtyFlags & 0x17L) != 0) {
                // read (viewModel.error.value != null) || (viewModel.progress.value)
                hideContent = (vmErrorValueNotNull) || (vmProgressUnboxed);
                // read (viewModel.error.value == null) || (viewModel.progress.value)
                hideError = (vmErrorValueNull) || (vmProgressUnboxed);
            if((dirtyFlags & 0x17L) != 0) {
                if(hideContent) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(hideError) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            contentVisibility = hideContent ? android.view.View.GONE : android.view.View.VISIBLE;
            errorVisibility = hideError ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x17L) != 0) {
            // rootLayout holds the error panel, so it takes errorVisibility. The list and the
            // switch take contentVisibility.
            this.rootLayout.setVisibility(errorVisibility);
            this.ratesList.setVisibility(contentVisibility);
            this.switchButton.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The primary color drives the button tint, switch selection, refresh scheme and title
            // tint. The secondary text color is shared by headerText and the switch's unselected
            // text.
            this.headerText.setTextColor(secondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintColor(this.actionButton, primaryColor);
            adapters.ViewBindingAdapters.setSwitchSelectedColor(this.switchButton, primaryColor);
            adapters.ViewBindingAdapters.setSwitchStrokeColor(this.switchButton, switchStrokeColor);
            adapters.ViewBindingAdapters.setSwitchUnselectedTextColor(this.switchButton, secondaryTextColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, refreshBackgroundColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, primaryColor);
            this.titleView.setTextColor(titleBarTextColor);
            this.titleView.setTint(bindingadapters.ColorUtils.toColorStateList(primaryColor));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            adapters.TextBindingAdapters.setText(this.headerText, vmErrorGetMessage);
        }
        // Only full invalidation attaches the listeners. The listener objects never change, so
        // later passes leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mRetryClickListener);
            adapters.ViewBindingAdapters.bindOnRefresh(this.refreshLayout, mRefreshListener, null);
        }
        // The refreshing indicator follows progress. This block also runs on 0x4, so a new view
        // model's progress replaces the old state.
        if ((dirtyFlags & 0x16L) != 0) {

            adapters.ViewBindingAdapters.setRefreshing(this.refreshLayout, vmProgressUnboxed);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRefresh(int sourceId ) {
        // localize variables for thread safety
        final ExchangeRatesViewModel viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);




        // Pull-to-refresh (source 1) does nothing until a view model has been set.
        if (viewModelJavaLangObjectNull) {


            viewModel.refreshRates();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        final ExchangeRatesViewModel viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);




        // The action button (source 2) makes the same refreshRates call as pull-to-refresh, and it
        // also does nothing without a view model.
        if (viewModelJavaLangObjectNull) {


            viewModel.refreshRates();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
