/*
 * Binds a service list screen to a ThemeManager, coloring its list, empty, error, progress and
 * action views. It also drives an included access-denied layout as a child binding. The child gets
 * the same lifecycle owner, is invalidated and checked for pending work together with this
 * binding, and receives the theme manager before its own bindings run at the end of each pass. The
 * only inputs are the theme manager and the include; changes are tracked as bits in mDirtyFlags
 * and used up by executeBindings.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.presentation.views.selectaction.SelectActionView;

public class ServiceListBinding extends ValviVelBinding {

    /**
     * Built in the static block to describe one included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Built in the static block; the ids map to slots 15 to 21.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 is the size of the bindings array also passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(22);
        // Places layout_access_denied inside the view at slot 8 (rangeLayout) and stores its
        // binding at slot 14.
        includes.setIncludes(8, new String[]{"layout_access_denied"}, new int[]{14}, new int[]{R.layout.layout_access_denied});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.rangeLayout, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.errorLayout, 20);
        sViewsWithIds.put(R.id.progressView, 21);
    }

    
    /**
     * Filled from slot 8; it is the parent that holds the included access-denied layout.
     */
    private final RelativeLayout rangeLayout;

    /**
     * Filled from slot 4; it gets textColor, while emptyText gets hintColor.
     */
    @Nullable
    private final AppCompatTextView emptyText2;
    @Nullable
    private final View headerDivider;
    /**
     * Filled from slot 13; it gets its progress color from the theme tint.
     */
    private final CircularProgressBar progressView;
    @Nullable
    private final View bottomDivider;
    // 0x1 included layout, 0x2 theme manager, 0x4 full rebind
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    /**
     * Resolves the 22 slots, including the include at slot 14, from the inflated root.
     */
    public ServiceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, sViewsWithIds));
    }

    /**
     * The 1 tells the superclass there is one observed field, the included binding, which is slot
     * 0 in onFieldChange.
     */
    private ServiceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayoutBinding) bindings[14]
                , (SelectActionView) bindings[2]
                , (Barrier) bindings[17]
                , (ConstraintLayout) bindings[0]
                , (TextViewEmpty) bindings[9]
                , (LinearLayout) bindings[20]
                , (TextViewError) bindings[10]
                , (ExtendedFloatingActionCreateButton) bindings[12]
                , (ConstraintLayout) bindings[15]
                , (RelativeLayout) bindings[21]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[18]
                , (RecyclerView) bindings[19]
                , (MaterialButton) bindings[11]
                , (SwipeRefreshLayout) bindings[7]
                , (AppTabLayout) bindings[16]
                , (ServiceTitleView) bindings[1]
                );
        // Makes toolbarInclude a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.toolbarInclude);
        // The two divider views, slots 3 and 6, are filled with the theme's divider color.
        this.headerDivider = (View)bindings[3];
        this.headerDivider.setTag(null);
        this.emptyText.setTag(null);
        this.emptyText2 = (AppCompatTextView) bindings[4];
        this.emptyText2.setTag(null);
        this.errorText.setTag(null);
        this.createFab.setTag(null);
        this.bottomDivider = (View)bindings[6];
        this.bottomDivider.setTag(null);
        this.progressView = (CircularProgressBar) bindings[13];
        this.progressView.setTag(null);
        this.rangeLayout = (RelativeLayout) bindings[8];
        this.rangeLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.selectActionView.setTag(null);
        this.counterText.setTag(null);
        this.retryButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.serviceTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-rebind bit 0x4 and also invalidates the include, whose state these bits do not
     * cover.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has bits set or the include has its own work. Checking only the
     * local bits would miss changes made directly on the include.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the tm id is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwards the owner so the include observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Stores the manager in itemState and sets 0x2, which only the theme mask 0x6 tests.
     */
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.itemState = tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Only slot 0, the included binding, is observed; other slots are reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccessDeniedLayout((LinearLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is a change of the included binding as a whole. It sets 0x1 and returns true to
     * request a rebind.
     */
    private boolean onChangeAccessDeniedLayout(LinearLayoutBinding AccessDeniedLayout, int fieldId) {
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
        long dirtyFlags;
        // Bits are copied and cleared in one locked step, so changes made during the pass start a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColors themeColors = null;
        ThemeManager tm = itemState;
        int tmThemeColorsTint = 0;
        // 0x6 matches a replaced manager (0x2) or a full rebind (0x4). Example: after only setTm,
        // dirtyFlags is 0x2, so colors refresh but the access-denied strings are not written
        // again.
        long themeFlags = dirtyFlags & 0x6L;
        int tmThemeColorsInactiveColor = 0;
        int tmThemeColorsTextColor = 0;
        int tmThemeColorsFabColor = 0;
        int tmThemeColorsHintColor = 0;
        int tmThemeColorsDividerColor = 0;
        int tmThemeColorsProgressBackground = 0;

        // A null manager or null color set leaves every color at 0, and those values are still
        // applied below.
        if (themeFlags != 0L) {
                if (tm != null) {
                        themeColors = tm.getThemeColors();
                }
                if (themeColors != null) {
                        tmThemeColorsProgressBackground = themeColors.getProgressBackground();
                        tmThemeColorsTint = themeColors.getTint();
                        tmThemeColorsInactiveColor = themeColors.getInactiveColor();
                        tmThemeColorsTextColor = themeColors.getTextColor();
                        tmThemeColorsFabColor = themeColors.getFabColor();
                        tmThemeColorsHintColor = themeColors.getHintColor();
                        tmThemeColorsDividerColor = themeColors.getDividerColor();
                }
        }
        // Title and subtitle are fixed string resources, so they are written only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
                this.toolbarInclude.setSubtitle(getRoot().getResources().getString(R.string.service_access_denied_notice));
                this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.service_access_denied));
        }
        if (themeFlags != 0L) {
                // The include receives the same manager in this pass, before its bindings run at
                // the end.
                this.toolbarInclude.setTm(tm);
                SelectActionView.setTintColor(this.selectActionView, tmThemeColorsTint);
                SelectActionView.setInactiveColor(this.selectActionView, tmThemeColorsInactiveColor);
                this.emptyText.setTextColor(tmThemeColorsHintColor);
                this.errorText.setTextColor(tmThemeColorsHintColor);
                ViewBindingAdapters.bindExtendedFabTint(this.createFab, tmThemeColorsFabColor);
                ViewBindingAdapters.bindProgressColor(this.progressView, tmThemeColorsTint);
                // Both dividers get a color drawable made from the divider color.
                ViewAdapters.bindTabLayout(this.headerDivider, ColorUtils.colorDrawable(tmThemeColorsDividerColor));
                this.emptyText2.setTextColor(tmThemeColorsTextColor);
                ViewAdapters.bindTabLayout(this.bottomDivider, ColorUtils.colorDrawable(tmThemeColorsDividerColor));
                this.counterText.setTextColor(tmThemeColorsTint);
                this.retryButton.setTextColor(tmThemeColorsTint);
                // The swipe spinner uses progressBackground behind it and the tint for its colors.
                SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.swipeRefresh, tmThemeColorsProgressBackground);
                SwipeRefreshLayout.applyColorScheme(this.swipeRefresh, tmThemeColorsTint);
                this.serviceTitle.setTextColor(tmThemeColorsTextColor);
                this.serviceTitle.setTint(ColorUtils.colorStateList(tmThemeColorsTint));
        }
        // Runs the include's pending bindings last, after its title, subtitle and manager were set
        // above, so it shows this pass's values.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
