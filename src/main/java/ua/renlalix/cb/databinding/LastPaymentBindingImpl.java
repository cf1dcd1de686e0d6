/*
 * Fills a last-payment row from four strings of a view model and the theme's primary text colour.
 * The setters store into mViewModel and mModel, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings takes the mask and updates only the texts, only the colours or both, so a theme
 * change does not read the view model again.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

/**
 * Binds the text and colour of a last-payment row from its view model and the theme manager.
 */
public class LastPaymentBindingImpl extends LastPaymentBinding {

    /**
     * This layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LastPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id table means every one of the five views must be tagged in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The parent takes the slots in its own order, 4, 2, 0, 3, 1, not in slot order; keep this
     * list in step with the parent's constructor.
     */
    private LastPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that let mapBindings find the views are cleared once the views are held in
        // fields.
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag lets a later lookup from the root view find this binding.
        setRootTag(root);
        // Schedules a first pass that writes null text and colour 0 before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind bit is 0x4; the view model uses 0x1 and the theme uses 0x2.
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
        // Unknown ids return false without storing anything; a known id paired with the wrong
        // object type fails at the cast.
        boolean variableSet = true;
        // Variable 28 is the view model and 24 is the theme; any other id returns false.
        if (28 == variableId) {
            setLastPaymentViewModel((ua.renlalix.cb.ui.payments_last.LastPaymentViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLastPaymentViewModel(@Nullable ua.renlalix.cb.ui.payments_last.LastPaymentViewModel LastPaymentViewModel) {
        // The view model goes into mViewModel, which executeBindings reads as
        // lastPaymentViewModel.
        this.mViewModel = LastPaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same literal 28 that setVariable matches, so the two must change
        // together.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setTm(@Nullable ThemeManager Tm) {
        // The theme manager goes into mModel, which executeBindings reads as tm.
        this.mModel = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind; only the two setters and
        // invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so a setter that runs during this pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass uses one view model and one
        // theme manager.
        ua.renlalix.cb.ui.payments_last.LastPaymentViewModel lastPaymentViewModel = mViewModel;
        java.lang.String lastPaymentViewModelHeader = null;
        java.lang.String lastPaymentViewModelSum = null;
        java.lang.String lastPaymentViewModelDestination = null;
        java.lang.String lastPaymentViewModelName = null;
        ThemeColors tmColors = null;
        ThemeManager tm = mModel;
        int tmPrimaryTextColor = 0;

        // 0x5 is the view model bit plus the full-rebind bit, so a theme-only change skips the
        // text reads.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null view model leaves all four strings null, which clears the text.
                if (lastPaymentViewModel != null) {
                    // read lastPaymentViewModel.header
                    lastPaymentViewModelHeader = lastPaymentViewModel.getHeader();
                    // read lastPaymentViewModel.sum
                    lastPaymentViewModelSum = lastPaymentViewModel.getSum();
                    // read lastPaymentViewModel.name
                    lastPaymentViewModelName = lastPaymentViewModel.getName();
                    // read lastPaymentViewModel.destination
                    lastPaymentViewModelDestination = lastPaymentViewModel.getDestination();
                }
        }
        // 0x6 is the theme bit plus the full-rebind bit; text and colour refresh independently.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null theme manager leaves tmColors null, which in turn leaves the colour at 0.
                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.getColors().getPrimaryTextColor()
                    tmPrimaryTextColor = tmColors.getPrimaryTextColor();
                }
        }
        // Example: after only setLastPaymentViewModel the mask is 0x1, so the four texts are
        // rewritten here and the colour block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // The field mapping is not one to one: destination goes into dateText, header into
            // amountText, and sum into subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, lastPaymentViewModelDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, lastPaymentViewModelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, lastPaymentViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, lastPaymentViewModelSum);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four labels share the primary colour, which is 0 when no theme or colours are
            // available.
            this.dateText.setTextColor(tmPrimaryTextColor);
            this.amountText.setTextColor(tmPrimaryTextColor);
            this.titleText.setTextColor(tmPrimaryTextColor);
            this.subtitleText.setTextColor(tmPrimaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lastPaymentViewModel
        flag 1 (0x2L): tm
        flag 2 (0x4L): null
    flag mapping end*/
}
