/*
 * Applies a ThemeManager's colors to a card layout with a close button, a shadow container and two
 * text views. setTm stores the theme and marks bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears these bits under the lock; if either was set, it reads the
 * theme once and repaints every themed view together. No LiveData is observed, so the theme is
 * reapplied only when setTm or invalidateAll is called.
 */
package ua.renlalix.cb.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import app.ui.resources.AppCompatResources;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public class CardTypeBinding extends ShadowActionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // The two icon views are found by resource id at binding indexes 6 and 7 and receive no
        // binding expressions.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.icCardType, 6);
        VIEWS_WITH_IDS.put(R.id.icPaymentSystem, 7);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;
    private long dirtyFlags = -1L;

    public CardTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private CardTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local slots, since nothing is observed; onFieldChange therefore always
        // returns false. Indexes 0 and 2 are the layouts kept in this class, and the rest go to
        // the superclass.
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (ShadowLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.shadowContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the theme in mModel, marks bit 0x1 and requests a rebind. The views change only when
     * executeBindings later runs.
     */
    @Override
    public void setTm(ThemeManager tm) {
        this.mModel = tm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelColorsCornerRadius = 0;
        int modelColorsStrokeColor = 0;
        int modelColorsShadowColor = 0;
        int modelColorsAccentColor = 0;
        int modelColorsPrimaryTextColor = 0;
        ThemeManager model = mModel;
        boolean modelIsDark = false;
        Context closeButtonContext = null;
        int closeButtonBackgroundId = 0;
        Drawable closeButtonBackground = null;
        ThemeColors modelColors = null;

        // Mask 0x3 is the theme bit 0x1 plus the full-invalidate bit 0x2. With a null theme the
        // colors stay 0 and isDark stays false, so the light button background is chosen and every
        // color set below is 0.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.colors
                modelColors = model.getColors();
                // read model.isDark
                modelIsDark = model.isDark();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelIsDark ? 0x8L : 0x4L;
            }


            if (modelColors != null) {
                // read model.colors.shadowColor
                modelColorsShadowColor = modelColors.getShadowColor();
                // read model.colors.strokeColor
                modelColorsStrokeColor = modelColors.getStrokeColor();
                // read model.colors.cornerRadius
                modelColorsCornerRadius = modelColors.getCornerRadius();
                // read model.colors.accentColor
                modelColorsAccentColor = modelColors.getAccentColor();
                // read model.colors.primaryTextColor
                modelColorsPrimaryTextColor = modelColors.getPrimaryTextColor();
            }

            // dark themes use the dark button background
            if (modelIsDark) {
                closeButtonContext = this.closeButton.getContext();
                closeButtonBackgroundId = R.drawable.round_shadow_dark_button;
            } else {
                closeButtonContext = this.closeButton.getContext();
                closeButtonBackgroundId = R.drawable.round_shadow_light_button;
            }
            closeButtonBackground = AppCompatResources.getDrawable(closeButtonContext, closeButtonBackgroundId);
        }
        // All themed views are updated under the same mask, so a theme change never leaves some
        // views on the old colors.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapters.setBackground(this.closeButton, closeButtonBackground);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.contentLayout, modelColorsStrokeColor, modelColorsCornerRadius);
            this.shadowContainer.setShadowColor(modelColorsShadowColor);
            this.titleText.setTextColor(modelColorsPrimaryTextColor);
            this.subtitleText.setTextColor(modelColorsPrimaryTextColor);
            // setImageTintList exists on ImageView only from API 21, so older devices keep the
            // untinted icon.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(ColorUtils.toColorStateList(modelColorsAccentColor));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting only 0x2 is enough because every check in executeBindings tests mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only BindingIds.tm; any other id returns false without changing anything.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
