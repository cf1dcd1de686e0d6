/*
 * Colors a header row from the theme: a back button, a title, a shadowed icon container and two
 * text buttons. The constructor maps eight slots, gives five views to the base class, keeps the
 * shadow layout, the icon container and the root itself, clears their tags and requests a full
 * pass. setTm sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears both bits
 * under the lock, reads five colors from ThemeColors in one go and paints all the views when
 * either bit was set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public class IconButtonsBinding extends BaseIconButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ivIcon is found by id, into slot 7. It goes to the base class and is not tinted here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.ivIcon, 7);
    }
    /**
     * Kept locally from slot 1 so that executeBindings can set its shadow color. The icon
     * container comes from slot 2 for the same reason.
     */
    @NonNull
    private final ShadowLayout shadowLayout;
    @NonNull
    private final ConstraintLayout iconContainer;
    @NonNull
    private final ConstraintLayout rootLayout;

    public IconButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the shadow layout at 1, the icon container at 2, the title
        // at 3, the right and left buttons at 4 and 5, the back button at 6 and the icon at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IconButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[6]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[4]
            );
        // Tags are cleared on every mapped view except the id-found icon, and rootLayout is read
        // from slot 0 first.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowLayout = (ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        this.iconContainer = (ConstraintLayout) bindings[2];
        this.iconContainer.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        // invalidateAll is called last, after all fields are assigned, because the pass it
        // schedules touches each of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 as the full-refresh bit, discarding any other pending bits.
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
        // Only themeManager is accepted. Any other id returns false.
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
        // The new manager is stored before bit 0x1 is set and the rebind is requested, so the
        // coming pass reads it.
        this.viewModel = themeManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.themeManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs afterward re-marks
        // its bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager themeManager = this.viewModel;
        int themeManagerColorsShadowColor = 0;
        int themeManagerColorsTextColor = 0;
        int themeManagerColorsSecondaryTextColor = 0;
        int themeManagerColorsBackgroundColor = 0;
        int themeManagerColorsAccentColor = 0;

        // Either bit triggers the read. For example, flags 0x1 after setTm give 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no manager or no colors, all five colors stay 0, which is transparent, and
                // they are still applied below.
                ThemeColors themeManagerColors = null;
                if (themeManager != null) {
                    // read themeManager.colors
                    themeManagerColors = themeManager.getColors();
                }
                if (themeManagerColors != null) {
                    // read themeManager.colors.shadowColor
                    themeManagerColorsShadowColor = themeManagerColors.getShadowColor();
                    // read themeManager.colors.accentColor
                    themeManagerColorsAccentColor = themeManagerColors.getAccentColor();
                    // read themeManager.colors.backgroundColor
                    themeManagerColorsBackgroundColor = themeManagerColors.getBackgroundColor();
                    // read themeManager.colors.textColor
                    themeManagerColorsTextColor = themeManagerColors.getTextColor();
                    // read themeManager.colors.secondaryTextColor
                    themeManagerColorsSecondaryTextColor = themeManagerColors.getSecondaryTextColor();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The back button's tint and the right button's text use the accent color. The
                // title uses the text color and the left button the secondary text color.
                ViewBindingAdapters.bindImageButtonTint(this.backButton, themeManagerColorsAccentColor);
                this.titleText.setTextColor(themeManagerColorsTextColor);
                this.shadowLayout.setShadowColor(themeManagerColorsShadowColor);
                // The icon container gets a rounded background in the background color, with 0
                // passed as the stroke argument.
                ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.iconContainer, themeManagerColorsBackgroundColor, 0);
                this.leftButton.setTextColor(themeManagerColorsSecondaryTextColor);
                this.rightButton.setTextColor(themeManagerColorsAccentColor);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeManager
    flag mapping end*/
}
