/*
 * Binds the companies screen's views to a ThemeManager and a view model. The setters record which
 * input changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then reapplies theme colors and dot drawables. A full
 * rebind, which the constructor requests, also attaches the refresh listener to the swipe layout.
 * A pull to refresh comes back through onRefresh, which sends a retry event to whatever view model
 * is set at that moment; setting the view model changes no view by itself.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import bindingadapters.ColorUtils;
import app.binding.rates.RefreshListener;
import app.res.BindingIds;
import app.ui.resources.AppCompatResources;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.views.DotView;
import ua.renlalix.cb.presentation.views.MaterialBadgeTextView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.companies.CompaniesViewModel;

public class CompaniesFragmentBinding extends FragmentCustomersBinding implements RefreshListener.RefreshCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 18 to 24 of the bindings
     * array, after the bound views in slots 0 to 17.
     */
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView10;
    private final AppCompatImageView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView6;
    private final AppCompatImageView mboundView9;
    /**
     * Pull-to-refresh listener built once in the constructor with this binding as its callback; it
     * is attached to the swipe layout only on a full rebind.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;
    // bit 0: view model, bit 1: tm, bit 2: full rebind; bits 3-6 record the dark/light branch
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.companies_fragment, 18);
        sViewsWithIds.put(R.id.badgeChannelsNotification, 19);
        sViewsWithIds.put(R.id.companies_layout, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
        sViewsWithIds.put(R.id.action_rv, 22);
        sViewsWithIds.put(R.id.navigation_view, 23);
        sViewsWithIds.put(R.id.menu_rv, 24);
    }

    public CompaniesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves 25 slots, matching the highest index 24 used in the id map, and hands the
        // filled array to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onRefresh(int sourceId) {
        // Copies the field into a local so the null check and the call see the same reference even
        // if setViewModel runs at the same time; sourceId is not consulted, and with no view model
        // set a pull does nothing.
        AppViewModel viewmodel = viewModel;
        boolean viewmodelNotNull = (viewmodel != null);
        if (viewmodelNotNull) {
            viewmodel.sendRetryEvent();
        }
    }

    private CompaniesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[22]
                , (AppCompatImageView) bindings[15]
                , (MaterialBadgeTextView) bindings[19]
                , (LinearLayout) bindings[12]
                , (ShadowLayout) bindings[11]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[20]
                , (DotView) bindings[17]
                , (DrawerLayout) bindings[0]
                , (AppCompatImageView) bindings[5]
                , (RecyclerView) bindings[24]
                , (NavigationView) bindings[23]
                , (ShadowLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (CircularProgressBar) bindings[16]
                , (ShadowLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[1]
                , (TitleView) bindings[2]
                , (ViewPager2) bindings[21]);
        this.menuIcon.setTag(null);
        this.searchLayout.setTag(null);
        this.firstShadowLayout.setTag(null);
        this.statusDot.setTag(null);
        this.drawerLayout.setTag(null);
        this.avatarIcon.setTag(null);
        // These five bound views have no field in the superclass, so they are kept in private
        // fields here and styled in executeBindings.
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.firstShadowLayout.setTag(null);
        this.thirdContainer.setTag(null);
        this.progressBar.setTag(null);
        this.secondShadowLayout.setTag(null);
        this.extraLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the full rebind that follows hands bindOnRefresh a
        // non-null listener.
        mCallback1 = new RefreshListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first pass applies theme
        // values and attaches the refresh listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits as one step, so a setter that runs during this pass
        // marks a fresh change for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isDark = false;
        Drawable drawableObjShapeCompanyDotActive = null;
        // Reads the theme field once so the whole pass works from a single ThemeManager.
        ThemeManager tm = theme;
        Drawable drawableObjShapeCompanyDotInactive = null;
        int colorWindow = 0;
        ThemeColors colors = null;
        int colorPrimaryText = 0;
        int colorPrimary = 0;
        int colorShadow = 0;
        int colorProgressBackground = 0;
        int colorSecondaryIconTint = 0;

        // Mask 6 covers a new ThemeManager (bit 1) and a full rebind (bit 2); a view-model change
        // (bit 0) alone skips all theme work.
        long dirtyFlags_2 = dirtyFlags & 6;
        if (dirtyFlags_2 != 0) {
            // With a null ThemeManager, colors stays null and isDark false, so every color below
            // stays 0, which is fully transparent as an ARGB value, and the light dot drawables
            // are chosen.
            if (tm != null) {
                // read tm.getColors()
                colors = tm.getColors();
                // read tm.isDark()
                isDark = tm.isDark();
            }
            if (dirtyFlags_2 != 0) {
                if (isDark) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            if (colors != null) {
                colorProgressBackground = colors.getProgressBackground();
                colorPrimary = colors.getPrimary();
                colorPrimaryText = colors.getPrimaryText();
                colorShadow = colors.getShadowColor();
                colorWindow = colors.getWindow();
                colorSecondaryIconTint = colors.getSecondaryIconTint();
            }
            // read isDark ? @drawable/shape_company_dot_active_dark : @drawable/shape_company_dot_active
            drawableObjShapeCompanyDotActive = AppCompatResources.getDrawable(this.statusDot.getContext(), isDark ? R.drawable.shape_company_dot_active_dark : R.drawable.shape_company_dot_active);
            // read isDark ? @drawable/shape_company_dot_inactive_dark : @drawable/shape_company_dot_inactive
            drawableObjShapeCompanyDotInactive = AppCompatResources.getDrawable(this.statusDot.getContext(), isDark ? R.drawable.shape_company_dot_inactive_dark : R.drawable.shape_company_dot_inactive);
        }
        // Uses the same mask as the computation above, so views only change in a pass that
        // recomputed the colors and drawables.
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.bindImageViewTint(this.menuIcon, colorSecondaryIconTint);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.searchLayout, colorWindow, 0);
            this.firstShadowLayout.setShadowColor(colorShadow);
            DotView.setActiveIcon(this.statusDot, drawableObjShapeCompanyDotActive);
            DotView.setInactiveIcon(this.statusDot, drawableObjShapeCompanyDotInactive);
            ViewBindingAdapters.bindImageViewTint(this.avatarIcon, colorPrimary);
            this.mboundView10.setTextColor(colorPrimaryText);
            ViewBindingAdapters.bindImageViewTint(this.mboundView13, colorPrimary);
            this.mboundView14.setTextColor(colorPrimaryText);
            this.mboundView6.setTextColor(colorPrimaryText);
            ViewBindingAdapters.bindImageViewTint(this.mboundView9, colorPrimary);
            this.firstShadowLayout.setShadowColor(colorShadow);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.thirdContainer, colorWindow, 0);
            ViewBindingAdapters.bindProgressColor(this.progressBar, colorPrimary);
            this.secondShadowLayout.setShadowColor(colorShadow);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.extraLayout, colorWindow, 0);
            // The refresh spinner's background uses the progress background color, and its color
            // scheme uses the primary color.
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, colorProgressBackground);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, colorPrimary);
            this.titleView.setTint(ColorUtils.toColorStateList(colorPrimary));
        }
        // The listener never changes, so it is attached only on a full rebind and a theme update
        // leaves it in place.
        if ((dirtyFlags & 4) != 0) {
            adapters.ViewBindingAdapters.bindOnRefresh(this.refreshLayout, this.mCallback1, null);
        }
    }

    @Override
    public void setViewModel(CompaniesViewModel ViewModel) {
        // Stores the view model for onRefresh to read, marks bit 0, notifies observers of the
        // viewModel property and schedules a rebind.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by the full-rebind bit,
                // which makes executeBindings recompute everything it handles.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void setTm(ThemeManager Tm) {
        // Marks bit 1 so the next pass recomputes colors and drawables from the new manager.
        this.theme = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id; a value of the wrong type fails its cast with
        // ClassCastException, and an unknown id returns false without changing anything.
        if (BindingIds.viewModel == variableId) {
            setViewModel((CompaniesViewModel) variable);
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

}
