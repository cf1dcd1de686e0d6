/*
 * Applies a theme manager's colors, plus light or dark dot drawables, to the views of a tariff
 * plan pager screen. The public constructor has mapBindings collect twelve views. The private
 * constructor splits them between the superclass and three of its own fields, then calls
 * invalidateAll. Two dirty bits drive executeBindings: 0x2, set by setTm, and 0x4, set by
 * invalidateAll. Either bit reapplies the theme block, while only 0x4 re-tints the image view with
 * a fixed resource color. setViewModel only stores the view model and schedules nothing.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.DotView;
import ua.renlalix.cb.ui.tariff_plan.TariffPlanViewModel;
import ua.renlalix.cb.presentation.views.TextViewError;

public class TariffPlanPagerBinding extends TariffPlanBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9, 10 and 11 are found by these IDs. The views in slots 9 and 10 go only to the
        // superclass and are never styled in executeBindings.
        sViewsWithIds.put(R.id.layout_content, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.progressLayout, 11);
    }
    private final TextView titleText;
    private final AppCompatImageView imageView;
    private final CircularProgressBar progressBar;
    /**
     * Starts as all ones, so hasPendingBindings reports true before the first pass. Bit 0x2 marks
     * a tm change and bit 0x4 marks a full invalidate.
     */
    private long mDirtyFlags = -1;

    public TariffPlanPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setTm made during the pass from being lost,
        // since its bit lands in the fresh field.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    
        theme.ThemeManager tm = this.tm;
    
        android.graphics.drawable.Drawable tmIsDarkGetDotViewContextGetDrawableR_drawable_shape_company_dot_active = null;
        android.graphics.drawable.Drawable tmIsDarkGetDotViewContextGetDrawableR_drawable_shape_company_dot_inactive = null;
        // These are the defaults kept when tm is null: the theme is not dark, so the light dot
        // shapes are chosen, and colors and state lists stay 0 or null.
        boolean tmIsDark = false;
        int tmAccentColor = 0;
        int tmErrorTextColor = 0;
        int tmPaymentsBackgroundColor = 0;
        int tmTitleColor = 0;
        android.content.res.ColorStateList tmColorsCTAButtonColorStateList = null;
        theme.ThemeColors tmColors = null;
        android.content.res.ColorStateList tmColorsCTABtnTextColor = null;

        // For example, after setTm alone the flags are 0x2. That matches 0x6 here but not 0x4
        // below, so the image view keeps its earlier tint.
        if ((dirtyFlags & 0x6L) != 0) {



                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                    // read tm.isDark()
                    tmIsDark = tm.isDark();
                }
            // record which theme branch was taken
            if((dirtyFlags & 0x6L) != 0) {
                // These extra bits exist only in the local copy and are never written back to
                // mDirtyFlags.
                if(tmIsDark) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                if (tmColors != null) {
                    // read tm.getColors().getButtonColors()
                    tmColorsCTAButtonColorStateList = tmColors.getButtonColors();
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                    // read tm.getColors().getTitleColor()
                    tmTitleColor = tmColors.getTitleColor();
                    // read tm.getColors().getSecondaryBackgroundColor()
                    tmPaymentsBackgroundColor = tmColors.getSecondaryBackgroundColor();
                    // read tm.getColors().getTextColor()
                    tmErrorTextColor = tmColors.getTextColor();
                    // read tm.getColors().getButtonTextColors()
                    tmColorsCTABtnTextColor = tmColors.getButtonTextColors();
                }

            // read tm.isDark() ? shape_company_dot_active_dark : shape_company_dot_active
            tmIsDarkGetDotViewContextGetDrawableR_drawable_shape_company_dot_active = tmIsDark ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dotView.getContext(), R.drawable.shape_company_dot_active_dark) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dotView.getContext(), R.drawable.shape_company_dot_active);
            // read tm.isDark() ? shape_company_dot_inactive_dark : shape_company_dot_inactive
            tmIsDarkGetDotViewContextGetDrawableR_drawable_shape_company_dot_inactive = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dotView.getContext(), tmIsDark ? R.drawable.shape_company_dot_inactive_dark : R.drawable.shape_company_dot_inactive);
        }
        // For the dot choice above, isDark true gives the _dark active and inactive shapes, while
        // false or a null tm gives the plain shapes. Both are loaded with the dot view's context
        // on every pass through that block.
        if ((dirtyFlags & 0x6L) != 0) {

            ua.renlalix.cb.core.android.ViewBindingAdapters.bindBackgroundTintList(this.actionButton, tmColorsCTAButtonColorStateList);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTextColorList(this.actionButton, tmColorsCTABtnTextColor);
            DotView.setActiveIcon(this.dotView, tmIsDarkGetDotViewContextGetDrawableR_drawable_shape_company_dot_active);
            DotView.setInactiveIcon(this.dotView, tmIsDarkGetDotViewContextGetDrawableR_drawable_shape_company_dot_inactive);
            this.errorView.setTextColor(tmErrorTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.pagerContainer, tmPaymentsBackgroundColor, 0);
            // titleText takes the same getTextColor value as errorView.
            this.titleText.setTextColor(tmErrorTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindProgressColor(this.progressBar, tmAccentColor);
            this.titleView.setTextColor(tmTitleColor);
            this.titleView.setTint(bindingadapters.ColorUtils.convertColor(tmAccentColor));
        }
        // Only invalidateAll sets 0x4, so this fixed brownGrey tint is applied on the first pass
        // and after later invalidations, never for a tm change alone.
        if ((dirtyFlags & 0x4L) != 0) {

            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.imageView, androidx.databinding.ViewDataBinding.getColorFromResource(this.imageView, R.color.brownGrey));
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so a pending 0x2 is dropped. Because 0x4 matches
                // both masks in executeBindings, the theme block still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This only stores the view model: no dirty bit, no property notification and no rebind, and
     * executeBindings never reads it.
     */
    @Override
    public void setViewModel(@Nullable TariffPlanViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers hear of the tm property before the rebind that will consume bit 0x2 is
        // scheduled.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((TariffPlanViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private TariffPlanPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine views go to the superclass along with a local field count of 0; slots 3, 4 and 7
        // stay in this class's own final fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (ua.renlalix.cb.presentation.views.DotView) bindings[5]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.actionButton.setTag(null);
        this.dotView.setTag(null);
        this.errorView.setTag(null);
        this.pagerContainer.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.imageView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.progressBar = (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.planLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // This must run after all view fields are assigned, because the pass it schedules with
        // flags 0x4 touches every styled view, including imageView.
        invalidateAll();
    }

}
