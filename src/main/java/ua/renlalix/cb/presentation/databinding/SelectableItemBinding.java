/*
 * Colors a selectable card from the theme: a rounded background with a border, a shadow, a label
 * and a description. There are two fields named rootLayout: the base class's, taken from slot 2,
 * and this class's, taken from slot 0, which is the view root. The background is drawn on slot 0.
 * setTm sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the bits under the
 * lock and repaints when either was set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public class SelectableItemBinding extends BaseSelectableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The selected checkbox is found by id into slot 5 and the icon into slot 6. Neither is
     * colored here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.selected, 5);
        sViewsWithIds.put(ViewIds.icon, 6);
    }
    /**
     * Hides the base class's rootLayout. Inside this class the name means slot 0, so code that
     * needs the slot 2 layout must write super.rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ShadowLayout shadowLayout;

    public SelectableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the shadow layout at 1, the inner layout at 2, the
        // description and label texts at 3 and 4, and the id-found views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[3]
            , (MaterialCheckBox) bindings[5]
            );
        // Clears the tag on the base class's slot 2 layout. The lines after it assign and clear
        // this class's slot 0 layout.
        super.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowLayout = (ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 as the full-refresh bit, replacing any pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only themeManager and returns false for any other id.
        boolean variableSet = true;
        if (BindingIds.themeManager == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager themeManager) {
        // The manager is stored first, then bit 0x1 is set and a rebind requested, so the next
        // pass reads it.
        this.viewModel = themeManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.themeManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so change reports are ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps bits set by a concurrent setter for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeManagerColorsShadowColor = 0;
        ThemeManager themeManager = this.viewModel;
        int themeManagerColorsBackgroundColor = 0;
        int themeManagerColorsSecondaryTextColor = 0;
        int themeManagerColorsBorderColor = 0;
        int themeManagerColorsTextColor = 0;

        // Runs for the theme bit or the refresh bit. For example, 0x2 & 0x3 = 0x2 after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null manager or null colors, all five colors stay 0 (transparent) and are
                // applied that way.
                ThemeColors themeManagerColors = null;
                if (themeManager != null) {
                    // read themeManager.colors
                    themeManagerColors = themeManager.getColors();
                }
                if (themeManagerColors != null) {
                    // read themeManager.colors.shadowColor
                    themeManagerColorsShadowColor = themeManagerColors.getShadowColor();
                    // read themeManager.colors.backgroundColor
                    themeManagerColorsBackgroundColor = themeManagerColors.getBackgroundColor();
                    // read themeManager.colors.borderColor
                    themeManagerColorsBorderColor = themeManagerColors.getBorderColor();
                    // read themeManager.colors.textColor
                    themeManagerColorsTextColor = themeManagerColors.getTextColor();
                    // read themeManager.colors.secondaryTextColor
                    themeManagerColorsSecondaryTextColor = themeManagerColors.getSecondaryTextColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // This is the only layout among these that passes a real stroke: the border color.
                // It goes to this.rootLayout, which is slot 0.
                ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rootLayout, themeManagerColorsBackgroundColor, themeManagerColorsBorderColor);
                // The label uses the secondary text color and the description uses the primary
                // text color.
                this.labelText.setTextColor(themeManagerColorsSecondaryTextColor);
                this.shadowLayout.setShadowColor(themeManagerColorsShadowColor);
                this.descriptionText.setTextColor(themeManagerColorsTextColor);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeManager
    flag mapping end*/
}
