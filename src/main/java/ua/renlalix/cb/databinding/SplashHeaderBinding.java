/*
 * Implements a theme-only binding: it fills the view references its superclass declares and
 * recolors two buttons, two texts and one inner ConstraintLayout from the ThemeManager's colors.
 * setTm and invalidateAll each set a bit in mDirtyFlags and schedule a rebind; executeBindings
 * consumes the bits and, when either is set, reads every color and applies it. No observable
 * sources are registered, so onFieldChange never asks for a rebind and only those two calls
 * trigger updates.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import bindingadapters.ColorUtils;

public class SplashHeaderBinding extends FragmentAuthSenderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.scrollContent, 7);
        sViewsWithIds.put(R.id.ivSplashLogo, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.confirmIv, 10);
        sViewsWithIds.put(R.id.btnChangeChannel, 11);
        sViewsWithIds.put(R.id.progressView, 12);
    }

    @NonNull
    private final ConstraintLayout mboundView2;
    /**
     * Bit 0x1 marks a new theme and 0x2 a full invalidation; starting at -1 sets every bit until
     * invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SplashHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: indices 0 to 5 hold the root and the tagged views, 6 to 12 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SplashHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[4]
                , (AppCompatImageView) bindings[10]
                , (TextView) bindings[9]
                , (AppCompatImageView) bindings[8]
                , (RelativeLayout) bindings[12]
                , (ConstraintLayout) bindings[7]
                , (ScrollView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Clears the tags mapBindings used to locate the bound views, before the binding is stored
        // on the root view.
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.thirdButton.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so colors are applied even if setTm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the tm variable exists here; any other id returns false so the caller knows it was
        // not applied.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // The flag write is synchronized because executeBindings reads and clears mDirtyFlags
        // under the same lock.
        this.theme = Tm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tmRootStrokeColor = 0;
        int tmErrorColor = 0;
        int tmButtonTextColor = 0;
        ThemeColors tmColors = null;
        int tmIndicatorActiveColor = 0;
        ThemeManager tm = theme;
        int tmCardNumberTextColor = 0;

        // Mask 0x3 matches either a new theme or an invalidation; a null theme or null colors
        // leaves every color at 0, a fully transparent color int, and that is still applied below.
        if ((dirtyFlags & 0x3L) != 0) {


            if (tm != null) {
                // read tm.colors
                tmColors = tm.getColors();
            }


            if (tmColors != null) {
                // read tm.colors.buttonTextColor
                tmButtonTextColor = tmColors.getButtonTextColor();
                // read tm.colors.rootStrokeColor
                tmRootStrokeColor = tmColors.getRootStrokeColor();
                // read tm.colors.indicatorActiveColor
                tmIndicatorActiveColor = tmColors.getIndicatorActiveColor();
                // read tm.colors.cardNumberTextColor
                tmCardNumberTextColor = tmColors.getCardNumberTextColor();
                // read tm.colors.errorColor
                tmErrorColor = tmColors.getErrorColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstButton.setTextColor(tmIndicatorActiveColor);
            this.firstButton.setIconTint(ColorUtils.toColorStateList(tmIndicatorActiveColor));
            this.thirdButton.setTextColor(tmButtonTextColor);
            ViewBindingAdapters.bindBackgroundColor(this.mboundView2, tmRootStrokeColor);
            this.subtitleText.setTextColor(tmErrorColor);
            this.footerText.setTextColor(tmCardNumberTextColor);
        }
    }
}
