/*
 * Binds a settings fragment layout to a theme manager and colours its views from the theme's
 * colours; the layout has a web view, progress and error areas, a save button, a title and an
 * included toolbar. Setting tm or invalidating marks bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock and updates only the
 * views the bits cover. The included toolbar binding is tracked as a child: its changes mark this
 * binding dirty, and lifecycle, invalidation, pending checks and execution are forwarded to it.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.ui.reporting_settings.ValviVelSettingsViewModel;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import bindingadapters.ColorUtils;

public class FragmentElReportingSettingsBinding extends FragmentValviVelSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 = included layout, 4 = tm, 8 = static bindings
    private long mDirtyFlags = -1L;
    private final CircularProgressBar progressBar;

    static {
        // The count 9 matches the number of view slots given to mapBindings; the layout in slot 0,
        // the root, includes the access-denied layout, which is stored in slot 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_access_denied"},
                new int[]{5},
                new int[]{R.layout.layout_access_denied});
        // Views found by id rather than by binding tag go to slots 6 to 8, and the constructor
        // reads them back from those slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.progressLayout, 7);
        sViewsWithIds.put(R.id.errorLayout, 8);
    }

    public FragmentElReportingSettingsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Only a change with fieldId 0 from the included binding sets bit 1. That bit leaves the
     * colour and text blocks in executeBindings idle but still leads to the child execution at its
     * end.
     */
    private boolean onChangeAccessDeniedViewModel(LinearLayoutBinding linearLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewModel(ValviVelSettingsViewModel valviVelSettingsViewModel) {
        this.mViewModel = valviVelSettingsViewModel;
    }

    @Override
    protected void executeBindings() {
        int accentColor;
        int messageColor;
        int titleColor;
        long dirtyFlags;
        // Copying and zeroing the flags inside the lock means a change made during binding sets
        // fresh bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThemeColors themeColors = null;
        ThemeManager themeManager = this.tm;
        // Mask 12 covers bits 4 and 8, so colours are read again after setTm or a full invalidate;
        // with no manager or no colours, every colour falls back to 0.
        if ((12 & dirtyFlags) != 0) {
            if (themeManager != null) {
                themeColors = themeManager.getColors();
            }
            if (themeColors != null) {
                messageColor = themeColors.getMessageColor();
                accentColor = themeColors.getAccentColor();
                titleColor = themeColors.getTitleColor();
            } else {
                accentColor = 0;
                messageColor = 0;
                titleColor = 0;
            }
        } else {
            accentColor = 0;
            messageColor = 0;
            titleColor = 0;
        }
        // Only invalidateAll sets bit 8, so the toolbar strings are loaded from resources once per
        // full invalidate, not on each theme change. Example: setTm alone leaves the flags at 4, 4
        // & 8 is 0, and only the colour block below runs.
        if ((8 & dirtyFlags) != 0) {
            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.service_access_denied_notice));
            this.toolbarInclude.setSubtitle(getRoot().getResources().getString(R.string.service_access_denied));
        }
        if ((dirtyFlags & 12) != 0) {
            this.toolbarInclude.setTm(themeManager);
            this.errorView.setTextColor(messageColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, accentColor);
            this.saveButton.setTextColor(accentColor);
            this.titleView.setTextColor(titleColor);
            this.titleView.setTint(ColorUtils.toTint(accentColor));
        }
        // Runs whatever the flags are, so the toolbar can apply its own pending changes.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; the toolbar decides the answer only when they are clear.
        return this.toolbarInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any bits set earlier, and because 8 falls inside mask 12, the
            // next pass runs both blocks.
            this.mDirtyFlags = 8L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the only observed local field: the toolbar include counted by the 1 passed to
        // the superclass.
        return onChangeAccessDeniedViewModel((LinearLayoutBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTm(ThemeManager themeManager) {
        this.tm = themeManager;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Notifies observers of this binding before scheduling the rebind that applies the
        // colours.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((ValviVelSettingsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            return false;
        }
        return true;
    }

    private FragmentElReportingSettingsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        // The casts follow the slot order: 0 root, 1 title, 2 progress bar, 3 error text, 4 save
        // button, 5 toolbar include, 6 web view, 7 progress layout, 8 error layout.
        super(dataBindingComponent, root, 1, (LinearLayoutBinding) objs[5], (LinearLayout) objs[8], (TextViewError) objs[3], (RelativeLayout) objs[7], (MaterialButton) objs[4], (ConstraintLayout) objs[0], (TitleView) objs[1], (WebView) objs[6]);
        setContainedBinding(this.toolbarInclude);
        // Tags the layout placed on views are cleared once those views are mapped to fields.
        this.errorView.setTag(null);
        CircularProgressBar circularProgressBar = (CircularProgressBar) objs[2];
        this.progressBar = circularProgressBar;
        circularProgressBar.setTag(null);
        this.saveButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets both the toolbar strings and the colours.
        invalidateAll();
    }
}
