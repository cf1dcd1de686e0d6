/*
 * Keeps an error layout's two buttons and caption colored from the current theme. The constructor
 * collects the views once with mapBindings into an index array, hands them to the base class and
 * requests a first full pass. Setters record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, and repaints
 * only when the theme bit 0x1 or the full-refresh bit 0x4 is among them.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.labels.SmartIdResources;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ErrorIconBinding extends BaseErrorIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: error_hl goes to slot 4 and icon to slot 5, so
     * both can be passed to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.error_hl, 4);
        sViewsWithIds.put(ViewIds.icon, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ErrorIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all. Slot 0 is the root layout, slots 4 and 5 come from the id table above,
        // and the rest come from the layout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ErrorIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (MaterialButton) bindings[2]
            );
        // Clearing each tag drops the marker that mapBindings used to find the view. rootLayout is
        // taken from slot 0 before its own tag is cleared.
        this.primaryButton.setTag(null);
        this.captionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first pass, so colors are applied once even if no theme manager is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone marks a full refresh, and
                // executeBindings picks it up through the 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit waits for executeBindings. No nested bindings
            // exist, so nothing else is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than themeManager or item, so the caller knows the
        // variable is not used by this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BindingIds.themeManager == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (BindingIds.item == variableId) {
            setViewState((SmartIdResources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager themeManager) {
        // The field is written outside the lock and only bit 0x1 is set inside it. The notify and
        // the rebind request follow, so listeners and the pending pass see the new manager.
        this.viewModel = themeManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.themeManager);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable SmartIdResources viewState) {
        // No dirty bit is set and no rebind is requested, so assigning the viewState alone never
        // changes the views.
        this.viewState = viewState;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change report returns false and
        // triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means that a setter running during this
        // pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager themeManager = this.viewModel;
        int themeManagerColorsAccentColor = 0;
        int themeManagerColorsTextColor = 0;

        // The mask 0x5 covers the theme bit 0x1 and the refresh bit 0x4. For example, after only
        // setTm the flags are 0x1, and 0x1 & 0x5 = 0x1, so the colors are read.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null manager or null colors, both colors stay 0, which is a fully
                // transparent ARGB value. The views are then painted transparent rather than left
                // unchanged.
                ThemeColors themeManagerColors = null;
                if (themeManager != null) {
                    // read themeManager.colors
                    themeManagerColors = themeManager.getColors();
                }
                if (themeManagerColors != null) {
                    // read themeManager.colors.accentColor
                    themeManagerColorsAccentColor = themeManagerColors.getAccentColor();
                    // read themeManager.colors.textColor
                    themeManagerColorsTextColor = themeManagerColors.getTextColor();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // The accent color goes to the primary button's text and the secondary button's
                // tint. The text color goes to the caption.
                this.primaryButton.setTextColor(themeManagerColorsAccentColor);
                this.captionText.setTextColor(themeManagerColorsTextColor);
                ViewBindingAdapters.bindButtonTintColor(this.secondaryButton, themeManagerColorsAccentColor);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeManager
    flag mapping end*/
}
