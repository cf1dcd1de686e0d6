package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.views.TextViewError;

/**
 * Applies the theme to the search card bottom sheet; this subclass stores the theme in mTm, unlike
 * the tm field used by the other bindings.
 */
public class ProgressSearchBinding extends BottomSheetSearchCardDialogBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayout mboundView0;
    private final CircularProgressBar progressBar;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Recycler, error and progress layouts are reached by id; 10 is the total slot count, with
        // the root at 0.
        sparseIntArray.put(ViewIds.recyclerView, 7);
        sViewsWithIds.put(ViewIds.errorLayout, 8);
        sViewsWithIds.put(ViewIds.progressLayout, 9);
    }

    public ProgressSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProgressSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments follow its constructor's order, not the bindings indices; index 6,
        // the progress bar, is kept here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (TextViewError) bindings[4], (RelativeLayout) bindings[9], (RecyclerView) bindings[7], (MaterialButton) bindings[5], (AppSearchView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.errorView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        CircularProgressBar circularProgressBar = (CircularProgressBar) bindings[6];
        this.progressBar = circularProgressBar;
        circularProgressBar.setTag(null);
        this.actionButton.setTag(null);
        this.searchView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ThemeColors tmF;
        int tmMS;
        int tmMH;
        int tmMT;
        int tmW;
        int tmMM;
        int tmMR;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = this.mTm;
        long j = 3 & dirtyFlags2;
        // Reads the theme only on a theme or full-invalidate bit, and only when one is set.
        if (j == 0 || tm == null) {
            tmF = null;
        } else {
            tmF = tm.getColors();
        }
        // Stays 0, so the search box stroke is always colour 0 and only its fill follows the
        // theme.
        int tmMR2 = 0;
        // With no theme or colours, every view, background and progress colour is set to 0.
        if (j == 0 || tmF == null) {
            tmMT = 0;
            tmMM = 0;
            tmW = 0;
            tmMH = 0;
            tmMS = 0;
            tmMR = 0;
        } else {
            tmMS = tmF.getBackgroundColor();
            tmMT = tmF.getPrimaryColor();
            tmMM = tmF.getTextColor();
            tmMH = tmF.getSearchBackgroundColor();
            tmW = tmF.getSecondaryTextColor();
            tmMR = tmF.getHintColor();
        }
        if (j != 0) {
            this.errorView.setTextColor(tmW);
            // The root gets a background rounded at the top only, filled with the background
            // colour.
            ViewBindingAdapters.bindTopRoundedBackground(this.mboundView0, tmMS);
            // The progress bar and action button share the primary colour.
            ViewBindingAdapters.bindProgressColor(this.progressBar, tmMT);
            this.actionButton.setTextColor(tmMT);
            this.searchView.setTextColor(tmMM);
            AppSearchView.setTextColorHint(this.searchView, tmMR);
            // The search icon, error, title and subtitle all use the secondary text colour.
            this.searchView.setSearchIconColor(tmW);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.searchView, tmMH, tmMR2);
            this.titleView.setTextColor(tmW);
            this.subtitleView.setTextColor(tmW);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is within the mask of 3, so a full invalidate reapplies every colour.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.tm != variableId) {
            return false;
        }
        setTm((ThemeManager) variable);
        return true;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.mTm = tm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
