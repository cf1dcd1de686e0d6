/*
 * Themes the search bottom sheet declared by BottomSheetSearchCardDialogBinding, taking its
 * background, progress indicator, search field, button and text colours from the ThemeManager in
 * mTm. setTm sets dirty bit 1 and invalidateAll sets bit 2. executeBindings reads and clears the
 * flags under a lock. When either bit is set, it reads the colours once and applies them all
 * together. Nothing besides the theme is bound.
 */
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

public class ProgressSearchBinding extends BottomSheetSearchCardDialogBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    /**
     * Root LinearLayout from slot 0, which receives the top-rounded background.
     */
    private final LinearLayout mboundView0;
    /**
     * Kept only so it can receive the primary colour as its progress colour; the base class does
     * not expose it.
     */
    private final CircularProgressBar progressBar;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.recyclerView, 7);
        sViewsWithIds.put(ViewIds.errorLayout, 8);
        sViewsWithIds.put(ViewIds.progressLayout, 9);
    }

    public ProgressSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProgressSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the base constructor's order, contentLayout gets slot 8 (the errorLayout id) and
        // loadingLayout gets slot 9 (progressLayout). recyclerView gets slot 7, errorView 4,
        // actionButton 5, searchView 3, titleView 1 and subtitleView 2.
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
        // Replaces the initial -1 with 2, so the first pass applies every colour even before
        // setTm.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ThemeColors tmColors;
        int tmBackgroundColor;
        int tmSearchBackgroundColor;
        int tmPrimaryColor;
        int tmSecondaryTextColor;
        int tmTextColor;
        int tmHintColor;
        long dirtyFlags2;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a setTm during binding is kept for the
            // next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = this.mTm;
        // Mask 3 takes the theme bit and the invalidateAll bit; either one triggers the full
        // recolouring below.
        long themeDirty = 3 & dirtyFlags2;
        if (themeDirty == 0 || tm == null) {
            tmColors = null;
        } else {
            tmColors = tm.getColors();
        }
        // Always 0, and passed as the search field's stroke colour.
        int searchStrokeColor = 0;
        // If nothing is dirty or no colours are available, all six colours are 0. In the
        // no-colours case those zeros are still written to the views below.
        if (themeDirty == 0 || tmColors == null) {
            tmPrimaryColor = 0;
            tmTextColor = 0;
            tmSecondaryTextColor = 0;
            tmSearchBackgroundColor = 0;
            tmBackgroundColor = 0;
            tmHintColor = 0;
        } else {
            tmBackgroundColor = tmColors.getBackgroundColor();
            tmPrimaryColor = tmColors.getPrimaryColor();
            tmTextColor = tmColors.getTextColor();
            tmSearchBackgroundColor = tmColors.getSearchBackgroundColor();
            tmSecondaryTextColor = tmColors.getSecondaryTextColor();
            tmHintColor = tmColors.getHintColor();
        }
        if (themeDirty != 0) {
            // The secondary text colour is shared by the error text, search icon, title and
            // subtitle; the primary colour is shared by the progress bar and the action button's
            // text.
            this.errorView.setTextColor(tmSecondaryTextColor);
            ViewBindingAdapters.bindTopRoundedBackground(this.mboundView0, tmBackgroundColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, tmPrimaryColor);
            this.actionButton.setTextColor(tmPrimaryColor);
            this.searchView.setTextColor(tmTextColor);
            // The hint colour goes through a static helper on AppSearchView, while the text and
            // icon colours use instance methods.
            AppSearchView.setTextColorHint(this.searchView, tmHintColor);
            this.searchView.setSearchIconColor(tmSecondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.searchView, tmSearchBackgroundColor, searchStrokeColor);
            this.titleView.setTextColor(tmSecondaryTextColor);
            this.subtitleView.setTextColor(tmSecondaryTextColor);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only tm is accepted; any other id returns false.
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
