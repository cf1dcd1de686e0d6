/*
 * Applies ThemeManager colors to the splash screen's action button and inner container, and tm is
 * the only bound variable. setTm records bit 0x1 and the constructor's invalidateAll records 0x2,
 * each followed by a rebind request. executeBindings takes both bits under the lock and, when
 * either is set, reads the background and text colors and applies them. Nothing is observed, so
 * onFieldChange always returns false.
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
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView;

public class SplashScreenBinding extends AuthOtvBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The inner ConstraintLayout at slot 2 is kept here because the base class has no field for
     * it, and it receives the rounded background.
     */
    @NonNull
    private final ConstraintLayout rootLayout5;

    // bit 0x1: tm changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // The ids map to slots 3 to 8, after tagged slots 0 to 2, which is why mapBindings is
        // asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.scrollContent, 4);
        sViewsWithIds.put(R.id.ivSplashLogo, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.segmentedView, 7);
        sViewsWithIds.put(R.id.progressView, 8);
    }

    public SplashScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
        ThemeManager tm = this.tm;

        int backgroundColor = 0;
        int textColor = 0;
        ThemeColors tmColors = null;
        // 0x3 covers both bits, so either a new tm or the first full pass reads the colors. With a
        // null tm both colors stay 0, and 0 is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                backgroundColor = tmColors.getBackgroundColor();
                textColor = tmColors.getTextColor();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setTextColor(textColor);
            // The icon tint reuses the text color, wrapped in a state list.
            this.actionButton.setIconTint(ColorUtils.toStateList(textColor));
            ViewBindingAdapters.bindRoundedBackground12dp(this.rootLayout5, backgroundColor);
        }
    }

    /**
     * This resets the flags to 0x2 only, which the 0x3 mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    /**
     * Only BindingIds.tm is accepted, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

  /**
   * There are 0 observed-field slots, since executeBindings registers nothing.
   */
  private SplashScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[6] /* (TextView) findViewById(R.id.header) */
            , (AppCompatImageView) bindings[5] /* (AppCompatImageView) findViewById(R.id.ivSplashLogo) */
            , (RelativeLayout) bindings[8] /* (RelativeLayout) findViewById(R.id.progressView) */
            , (ConstraintLayout) bindings[4] /* (ConstraintLayout) findViewById(R.id.scrollContent) */
            , (ScrollView) bindings[3] /* (ScrollView) findViewById(R.id.scrollView) */
            , (AuthOtvView) bindings[7] /* (AuthOtvView) findViewById(R.id.segmentedView) */
            );

        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout5 = (ConstraintLayout) bindings[2];
        rootLayout5.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so colors are applied even if setTm is never called.
        invalidateAll();
    }


}
