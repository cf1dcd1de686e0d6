/*
 * Applies theme colors from a ThemeManager to a screen with a title, an error text, a progress
 * bar, two buttons and a list. The constructor maps the views into an array, passes them to the
 * parent, then invalidates so the first pass paints everything. setTm and invalidateAll set bits
 * in a shared dirty mask under the instance lock and request a rebind. executeBindings later takes
 * and clears that mask and, if either bit is set, pushes accent, background and text colors onto
 * the views.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;

public class ErrorRecyclerBinding extends RequisitesBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 6);
        viewIds.put(R.id.errorLayout, 7);
    }

    private final ConstraintLayout rootLayout14;
    private long dirtyFlags = -1;

    public ErrorRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Fills an 8-slot array: the list and error layout are found by id into slots 6 and 7
        // through viewIds, and the other slots come from views carrying binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private ErrorRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (TextViewError) bindings[3], (CircularProgressBar) bindings[2], (RecyclerView) bindings[6], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (TextView) bindings[1]);
        // The binding tags are only needed for the lookup above, so each one is cleared once its
        // view is held.
        this.errorText.setTag(null);
        this.rootLayout14 = (ConstraintLayout) bindings[0];
        this.rootLayout14.setTag(null);
        this.progressBar.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass applies colors even if setTm
        // is never called; with no theme every color is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means everything is stale; it replaces the pending bits rather than adding to
            // them, because the mask 3 in executeBindings covers both bits anyway.
            this.dirtyFlags = 2;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a color change inside the ThemeManager shows only
        // after setTm or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the theme variable is accepted; any other id returns false to tell the caller this
        // layout does not use it.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.mModel = Tm;
        synchronized (this) {
            // Bit 1 marks the theme as changed; OR keeps any full-rebind bit still pending.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        int accentColor;
        int backgroundColor;
        int textColor = 0;
        ThemeColors colors = null;
        synchronized (this) {
            // Taking and clearing the mask in one locked step means a setter that runs during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager Tm = this.mModel;
        // Both bits lead to the same work: after setTm the mask is 1, after invalidateAll it is 2,
        // and 1 & 3 and 2 & 3 are both non-zero.
        long themeDirty = dirtyFlags2 & 3;
        if (themeDirty != 0) {
            if (Tm != null) {
                colors = Tm.getColors();
            }
            if (colors != null) {
                accentColor = colors.getAccentColor();
                backgroundColor = colors.getBackgroundColor();
                textColor = colors.getPrimaryTextColor();
            } else {
                backgroundColor = 0;
                accentColor = 0;
            }
        } else {
            backgroundColor = 0;
            accentColor = 0;
        }
        if (themeDirty != 0) {
            this.errorText.setTextColor(textColor);
            ViewBindingAdapters.bindTopRoundedBackground(this.rootLayout14, backgroundColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, accentColor);
            this.primaryButton.setTextColor(accentColor);
            ViewBindingAdapters.bindButtonTintColor(this.secondaryButton, accentColor);
            this.titleText.setTextColor(textColor);
        }
    }
}
