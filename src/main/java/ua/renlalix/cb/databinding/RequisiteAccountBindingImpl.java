/*
 * Binds the requisite account card to a view model and a ThemeManager. The balance LiveData fills
 * the value text, and the network state LiveData swaps the progress bar and value text visibility
 * while the state is RUNNING. The theme colors style the text, card, shadow, progress bar and copy
 * button. Each input sets its own bit in mDirtyFlags under the lock. executeBindings takes the
 * flags, registers the two LiveData in local slots 0 and 1 so that their changes return through
 * onFieldChange, and updates only the views whose mask matched. invalidateAll, called last in the
 * constructor, forces the first full pass.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

/**
 * Binding for the requisite account layout. Dirty bits: 0x1 balance value, 0x2 network state
 * value, 0x4 view model, 0x8 theme manager, 0x10 full invalidation; 0x20 to 0x100 are set only
 * locally while binding.
 */
public class RequisiteAccountBindingImpl extends RequisiteAccountBinding {

    /**
     * Both tables are null: there are no included layouts, and no view is located by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The shadow layout whose shadow color follows the theme.
     */
    @NonNull
    private final ua.renlalix.cb.presentation.views.ShadowLayout mboundView1;
    // status bit map fields
    private long mDirtyFlags = -1L;

    public RequisiteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps eight views, indices 0 to 7, and there are no includes or extra ids, so
        // both lookup tables stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RequisiteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the balance LiveData and slot 1 for the
        // network state LiveData.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        );
        // Clearing the tags keeps the binding tags from the inflated layout from remaining on the
        // bound views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        this.valueText.setTag(null);
        this.layout.setTag(null);
        // Slots 0 and 1 are not passed to the base constructor, so they are cast and stored here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.copyButton.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask tested in executeBindings (0x17, 0x15, 0x16, 0x18), so
            // one bit forces all branches.
            mDirtyFlags = 0x10L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Local bits added inside executeBindings never reach this field, so any nonzero value
            // here means real pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 28 and 24 must match the ids passed to notifyPropertyChanged in the matching
        // setters; any other id is reported as not handled.
        if (BindingIds.viewModel == variableId) {
            // A variable of the wrong type fails this cast with a ClassCastException.
            setViewModel((ua.renlalix.cb.ui.requisites.RequisiteAccountViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ua.renlalix.cb.ui.requisites.RequisiteAccountViewModel ViewModel) {
        // Only bit 0x4 is marked here. On the next pass the new view model's LiveData are
        // registered in slots 0 and 1, which replaces the observation of the old ones.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Setting a new view model refreshes both LiveData branches, since 0x15 and 0x16 both
            // include 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        // The theme manager is stored in mToolbarManager, which executeBindings reads back as tm.
        this.mToolbarManager = Tm;
        synchronized (this) {
            // Only the theme branch (mask 0x18) includes 0x8, so a new theme manager does not
            // re-read the LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration calls in executeBindings: 0 for
        // balance, 1 for network state.
        switch (localFieldId) {
            case 0:
                return onChangeBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeNetworkState((androidx.lifecycle.LiveData<ua.renlalix.cb.presentation.core.ViewState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBalance(androidx.lifecycle.LiveData<java.lang.String> ViewModelBalance, int fieldId) {
        // A LiveData change always arrives with field id 0; any other id is ignored and the method
        // returns false.
        switch (fieldId) {
            // Bit 0x1 lies in 0x17 and 0x15 but not in 0x16 or 0x18. For example, flags 0x1 run
            // the balance read and the text update but skip the network and theme blocks.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same pattern as onChangeBalance with bit 0x2. That bit lies in 0x17 and 0x16 but
     * not in 0x15, so only the network state read and the two visibilities refresh.
     */
    private boolean onChangeNetworkState(androidx.lifecycle.LiveData<ua.renlalix.cb.presentation.core.ViewState> ViewModelNetworkState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change that arrives while views are
        // being updated sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the pass uses one view model and one theme
        // manager throughout.
        final ua.renlalix.cb.ui.requisites.RequisiteAccountViewModel viewModel = this.mViewModel;
        java.lang.String viewModelBalanceLiveDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBalance = null;
        final theme.ThemeManager tm = this.mToolbarManager;
        androidx.lifecycle.LiveData<ua.renlalix.cb.presentation.core.ViewState> viewModelNetworkState = null;
        boolean viewModelNetworkStateLiveDataGetViewModelRUNNING = false;
        // Every result defaults to null, false or 0, and each is applied to a view only under the
        // same mask that computed it.
        int onBackground = 0;
        int ViewModelNetworkStateLiveDataGetViewModelRUNNINGViewVISIBLEViewGONE = 0;
        int accent = 0;
        int cardBackground = 0;
        int cardStroke = 0;
        ua.renlalix.cb.presentation.core.ViewState viewModelNetworkStateLiveDataGet = null;
        int onBackgroundSecond = 0;
        theme.ThemeColors themeColors = null;
        int shadowColor = 0;
        int ViewModelNetworkStateLiveDataGetViewModelRUNNINGViewINVISIBLEViewVISIBLE = 0;

        // 0x17 joins the balance mask 0x15 and the network mask 0x16, so one test skips both
        // LiveData reads when only the theme changed.
        if ((dirtyFlags & 0x17L) != 0) {


            // The balance branch: 0x15 covers the balance, view model and full-invalidation bits.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.getBalance();
                }
                // Registration runs even when the view model is null, so observation of an earlier
                // LiveData is replaced or dropped.
                updateLiveDataRegistration(0, viewModelBalance);


                if (viewModelBalance != null) {
                    // read viewModel.balance.getValue()
                    viewModelBalanceLiveDataGet = viewModelBalance.getValue();
                }
            }
            // The network branch: 0x16 covers the network state, view model and full-invalidation
            // bits.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.networkState
                    viewModelNetworkState = viewModel.getNetworkState();
                }
                // Slot 1 must match case 1 in onFieldChange, or network state changes would be
                // routed to the wrong handler.
                updateLiveDataRegistration(1, viewModelNetworkState);


                if (viewModelNetworkState != null) {
                    // read viewModel.networkState.getValue()
                    viewModelNetworkStateLiveDataGet = viewModelNetworkState.getValue();
                }


                // read viewModel.networkState.getValue() == ViewState.RUNNING
                viewModelNetworkStateLiveDataGetViewModelRUNNING = (viewModelNetworkStateLiveDataGet) == (ua.renlalix.cb.presentation.core.ViewState.RUNNING);
                // Extra bits 0x20 to 0x100 record which branch of the RUNNING test was taken; they
                // live only in this local copy.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelNetworkStateLiveDataGetViewModelRUNNING) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.networkState.getValue() == ViewState.RUNNING ? View.VISIBLE : View.GONE
                ViewModelNetworkStateLiveDataGetViewModelRUNNINGViewVISIBLEViewGONE = (viewModelNetworkStateLiveDataGetViewModelRUNNING) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.networkState.getValue() == ViewState.RUNNING ? View.INVISIBLE : View.VISIBLE
                ViewModelNetworkStateLiveDataGetViewModelRUNNINGViewINVISIBLEViewVISIBLE = (viewModelNetworkStateLiveDataGetViewModelRUNNING) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            }
        }
        // The theme branch: 0x18 covers the theme manager and full-invalidation bits, so LiveData
        // changes never re-read colors.
        if ((dirtyFlags & 0x18L) != 0) {



            // With no theme manager or no theme, every colour stays 0, so text and tints are set
            // to colour 0.
            if (tm != null) {
                // read tm.getTheme()
                themeColors = tm.getTheme();
            }


            if (themeColors != null) {
                // read tm.getTheme().getCardBackground()
                cardBackground = themeColors.getCardBackground();
                // read tm.getTheme().getCardStroke()
                cardStroke = themeColors.getCardStroke();
                // read tm.getTheme().getPrimary()
                accent = themeColors.getPrimary();
                // read tm.getTheme().getOnBackground()
                onBackground = themeColors.getOnBackground();
                // read tm.getTheme().getShadowColor()
                shadowColor = themeColors.getShadowColor();
                // read tm.getTheme().getOnBackgroundSecond()
                onBackgroundSecond = themeColors.getOnBackgroundSecond();
            }
        }
        // Uses the same mask as the read above. For example, flags 0x8 give 0x8 & 0x17 = 0,
        // skipping both LiveData reads, while 0x8 & 0x18 runs this block.
        if ((dirtyFlags & 0x18L) != 0) {

            this.titleText.setTextColor(onBackground);
            this.subtitleText.setTextColor(onBackgroundSecond);
            // The accent color drives both the progress bar color and the copy button tint.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindProgressColor(this.progressBar, accent);
            this.valueText.setTextColor(onBackground);
            // The card gets a rounded background with a stroke, both taken from the theme.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.layout, cardBackground, cardStroke);
            this.mboundView1.setShadowColor(shadowColor);
            // Image tint lists are applied only on SDK 21 and up; on older builds the copy button
            // tint is left as it is.
            if (getBuildSdkInt() >= 21) {

                this.copyButton.setImageTintList(bindingadapters.ColorUtils.toColorStateList(accent));
            }
        }
        // RUNNING makes the progress bar VISIBLE and the value text INVISIBLE, so the text keeps
        // its space in the layout. Any other state, including a null value or view model, makes
        // the progress bar GONE and the value text VISIBLE.
        if ((dirtyFlags & 0x16L) != 0) {

            this.progressBar.setVisibility(ViewModelNetworkStateLiveDataGetViewModelRUNNINGViewVISIBLEViewGONE);
            this.valueText.setVisibility(ViewModelNetworkStateLiveDataGetViewModelRUNNINGViewINVISIBLEViewVISIBLE);
        }
        // The view model bit is in 0x15, so switching to a view model with no balance LiveData
        // also reaches this line with a null value.
        if ((dirtyFlags & 0x15L) != 0) {

            // A null balance is also passed on to the adapter, which then receives the cleared
            // value.
            adapters.TextBindingAdapters.setText(this.valueText, viewModelBalanceLiveDataGet);
        }
    }

}
