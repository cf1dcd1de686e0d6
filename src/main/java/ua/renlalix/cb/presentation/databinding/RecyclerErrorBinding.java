/*
 * Colours a screen with a title, a pull-to-refresh list and an error state with a retry button,
 * all from one ThemeManager. setTm sets dirty bit 1 and invalidateAll sets bit 2. executeBindings
 * clears the flags under a lock and recolours every bound view whenever either bit was set. The
 * primary colour is reused for the retry text, the refresh indicator and the title tint.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import bindingadapters.ColorUtils;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public class RecyclerErrorBinding extends FragmentCreditDealDetailsBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.recyclerView, 5);
        sViewsWithIds.put(ViewIds.errorLayout, 6);
    }

    public RecyclerErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecyclerErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass constructor in its parameter order, not in slot order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (TextViewError) bindings[3], (RecyclerView) bindings[5], (MaterialButton) bindings[4], (SwipeRefreshLayout) bindings[2], (TitleView) bindings[1]);
        this.dirtyFlags = -1;
        this.errorText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.retryButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass colours every view even if setTm is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        int colorPrimary;
        int tmFTitleColor;
        int progressBackgroundColor;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        ThemeManager tm = this.tm;
        // Initialised here so the error text colour is 0 when no colours are available, matching
        // the fallbacks set in the branches below.
        int tmFErrorTextColor = 0;
        // Example: flags of 1 after setTm, or 2 after invalidateAll, give a non-zero j. Flags of 0
        // leave every view as it is.
        long j = 3 & dirtyFlags2;
        if (j != 0) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                progressBackgroundColor = tmColors.getProgressBackgroundColor();
                colorPrimary = tmColors.getPrimaryColor();
                tmFTitleColor = tmColors.getTextColor();
                tmFErrorTextColor = tmColors.getSecondaryTextColor();
            } else {
                colorPrimary = 0;
                progressBackgroundColor = 0;
                tmFTitleColor = 0;
            }
        } else {
            colorPrimary = 0;
            progressBackgroundColor = 0;
            tmFTitleColor = 0;
        }
        if (j != 0) {
            this.errorText.setTextColor(tmFErrorTextColor);
            this.retryButton.setTextColor(colorPrimary);
            // Both refresh-layout colours go through static helpers on SwipeRefreshLayout: first
            // the progress background, then the colour scheme built from the primary colour.
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, progressBackgroundColor);
            SwipeRefreshLayout.applyColorScheme(this.refreshLayout, colorPrimary);
            this.titleView.setTextColor(tmFTitleColor);
            // The title tint is the primary colour converted by ColorUtils.toTint.
            this.titleView.setTint(ColorUtils.toTint(colorPrimary));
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
        this.tm = tm;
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
