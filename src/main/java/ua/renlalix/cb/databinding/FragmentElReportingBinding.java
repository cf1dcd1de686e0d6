/*
 * Colors the valvi-vel dialog's error text, close button, progress bar, switch button and title
 * from the theme manager. Two variables can be set. The view model is only stored, while setTm
 * sets bit 1 and requests a rebind. executeBindings copies and clears the flags under the lock
 * and, when bit 1 or the full-rebind bit 2 is set, reads the accent, secondary text and outline
 * colors and writes them to the views. No observable fields are registered.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TextViewError;

public class FragmentElReportingBinding extends ValviVelDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * viewPager, errorLayout and progressLayout get slots 6 to 8 without any binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ua.renlalix.cb.R.id.viewPager, 6);
        sViewsWithIds.put(ua.renlalix.cb.R.id.errorLayout, 7);
        sViewsWithIds.put(ua.renlalix.cb.R.id.progressLayout, 8);
    }
    /**
     * The root layout and the progress bar are bound but not exposed by the base class, so they
     * are held privately.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final ua.renlalix.cb.core.android.views.CircularProgressBar mboundView5;

    // bit 1: tm, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentElReportingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentElReportingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (ua.renlalix.cb.presentation.views.SwitchMultiButton) bindings[2]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.errorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.closeButton.setTag(null);
        this.switchButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies in mask 0x6, so the call from the constructor gives every themed view a
            // first value.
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
    public boolean setVariable(int variableId, Object variable)  {
        // The view model id is accepted and stored, so setting it still returns true even though
        // executeBindings never reads it.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed at any local id.
        return false;
    }


    // the view model is not bound to any view, so no rebind is requested
    @Override
    public void setViewModel(ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public void setTm(theme.ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            // Bit 1 is the only bit a setter raises; together with bit 2 it forms the mask 0x6
            // checked in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // tm
        theme.ThemeManager tm = this.tm;
        // tm.getColors().getOutlineColor()
        int tmOutlineColor = 0;
        // tm.getColors().getAccentColor()
        int tmAccentColor = 0;
        // tm.getColors().getSecondaryTextColor()
        int tmSecondaryTextColor = 0;
        // tm.getColors()
        theme.ThemeColors tmColors = null;

        // With a null tm or null colors, all three colors remain 0, which is transparent in ARGB,
        // and are still written.
        if ((dirtyFlags & 0x6L) != 0) {

                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                    // read tm.getColors().getSecondaryTextColor()
                    tmSecondaryTextColor = tmColors.getSecondaryTextColor();
                    // read tm.getColors().getOutlineColor()
                    tmOutlineColor = tmColors.getOutlineColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The accent color tints the progress bar, the close button text, the switch selection
            // and the title; the outline and secondary text colors go to the switch stroke and its
            // unselected text.
            this.errorText.setTextColor(tmSecondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindProgressColor(this.mboundView5, tmAccentColor);
            this.closeButton.setTextColor(tmAccentColor);
            adapters.ViewBindingAdapters.setSwitchSelectedColor(this.switchButton, tmAccentColor);
            adapters.ViewBindingAdapters.setSwitchStrokeColor(this.switchButton, tmOutlineColor);
            adapters.ViewBindingAdapters.setSwitchUnselectedTextColor(this.switchButton, tmSecondaryTextColor);
            this.titleView.setTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmAccentColor));
        }
    }
}
