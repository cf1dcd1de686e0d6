/*
 * Themes the payments-tab settings screen from one ThemeManager. The container gets a rounded
 * background in the container colour, the progress text takes the secondary text colour and the
 * title takes the text colour. The accent colour drives the progress bar, the button tint, the
 * swipe-refresh colour scheme and the title tint. setTm raises dirty bit 0x1 and invalidateAll
 * raises bit 0x2, each requesting a rebind. executeBindings snapshots and clears the flags under
 * the lock and applies every colour once either bit is set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import bindingadapters.ColorUtils;

public class ProgressPaymentsTabSettingsBinding extends FragmentPaymentsTabSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 7);
        // recyclerView and progressView carry no binding tag and are found by id in slots 7 and 8.
        // The progressView slot becomes the inherited contentLayout.
        sViewsWithIds.put(ViewIds.progressView, 8);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final TextView progressText;
    private final CircularProgressBar progressBar;

    public ProgressPaymentsTabSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count for indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProgressPaymentsTabSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (MaterialButton) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            , (TitleView) bindings[1]
            );
        // Tags are cleared on the seven tagged slots. recyclerView and contentLayout keep theirs
        // because they were found by id.
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressText = (TextView) bindings[3];
        this.progressText.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.button.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll so that a first themed pass is scheduled even if setTm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops a pending 0x1 without loss, because both bits pass the same 0x3
            // test.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the tm id is handled and other ids return false. A value that is not a ThemeManager
        // throws ClassCastException.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.model = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no field change can dirty
        // the binding.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setTm during the pass raises a fresh
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelFColorbenFillDetailsLightMode = 0;
        int modelFColorpb = 0;
        int modelFColortextColor = 0;
        int modelFColorprogressTextColor = 0;
        int modelFColorswBackground = 0;
        ThemeManager model = this.model;
        ThemeColors tmColors = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a theme or colours, every int stays 0, which is fully transparent as an
                // ARGB colour.
                if (model != null) {
                    tmColors = model.getColors();
                }


                if (tmColors != null) {
                    modelFColorbenFillDetailsLightMode = tmColors.getContainerColor();
                    modelFColorswBackground = tmColors.getProgressBackgroundColor();
                    modelFColorpb = tmColors.getAccentColor();
                    modelFColortextColor = tmColors.getTextColor();
                    modelFColorprogressTextColor = tmColors.getSecondaryTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.containerLayout, modelFColorbenFillDetailsLightMode, 0);
            this.progressText.setTextColor(modelFColorprogressTextColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, modelFColorpb);
            // One accent int, modelFColorpb, feeds the progress bar, the button, the swipe-refresh
            // scheme and, through ColorUtils.fromColor, the title tint.
            ViewBindingAdapters.bindButtonTintColor(this.button, modelFColorpb);
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.swipeRefresh, modelFColorswBackground);
            SwipeRefreshLayout.applyColorScheme(this.swipeRefresh, modelFColorpb);
            this.titleView.setTextColor(modelFColortextColor);
            this.titleView.setTint(ColorUtils.fromColor(modelFColorpb));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
