/*
 * Applies theme colors from a ThemeManager to a period-selection screen with a select button, a
 * shadow, a title, four hint fields and a progress panel. The constructor maps the layout into an
 * 11-slot array, passes most views to the base binding, keeps the progress panel and bar itself,
 * and schedules a full bind. setTm sets a dirty bit and requests a rebind. executeBindings clears
 * the bits under the lock and recolors the views from tm.getColors(). The hint drawable tints come
 * from a fixed color resource and are applied only on a full refresh.
 */
package ua.renlalix.cb.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.HintContentView;

public class FragmentValviVelSelectPeriodBinding
        extends ValviVelSelectPeriodBinding

{
    @NonNull
    private final LinearLayout progressLayout;
    @NonNull
    private final CircularProgressBar progressBar;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // progressView is the only view found by resource id; it goes to slot 10, the last of the
        // 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.progressView, 10);
    }

    /**
     * Bit 0x1 marks a changed tm and 0x2 marks a full refresh. The starting -1L is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentValviVelSelectPeriodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }

    /**
     * @param bindings views of the layout, indexed by binding position
     * @param root     the view on which these bindings are applied
     * @see ValviVelSelectPeriodBinding#setTm(ThemeManager)
     */
    private FragmentValviVelSelectPeriodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 is the number of observed fields. Each cast picks the slot that supplies a
        // base-class view; for example, slot 8 becomes the select button and slot 10 the progress
        // view.
        super(
                bindingComponent,
                root,
                0,
                (com.google.android.material.button.MaterialButton) bindings[8],
                (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[7],
                (android.widget.RelativeLayout) bindings[10],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[6],
                (ua.renlalix.cb.presentation.views.TitleView) bindings[1],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[5],
                (ua.renlalix.cb.presentation.views.HintContentView) bindings[4]
        );

        this.selectButton.setTag(null);
        this.shadowPeriod.setTag(null);
        this.periodLayout.setTag(null);
        // progressLayout (slot 3) and progressBar (slot 9) are not part of the base binding, so
        // this class keeps them and clears their tags itself.
        this.progressLayout = (LinearLayout) bindings[3];
        this.progressLayout.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.hintStart.setTag(null);
        this.hintEnd.setTag(null);
        this.titleView.setTag(null);
        this.hintFrom.setTag(null);
        this.hintTo.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x2 alone passes both the 0x3 theme test and the
            // 0x2 resource-tint test, so everything is redrawn.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only tm is accepted; any other id returns false. A tm value of the wrong type fails the
        // cast with a ClassCastException.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            // ORs in 0x1 only, so a theme change recolors the views but does not re-run the
            // resource-based drawable tints.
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
            // Reading and clearing under the lock lets a setTm call made during the rest of this
            // method set new bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        ThemeManager tm = this.tm;
        ColorStateList buttonBackgroundTint = null;
        ColorStateList buttonTextColors = null;
        int shadowColor = 0;
        int backgroundColor = 0;
        int strokeColor = 0;
        int accentColor = 0;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;

        // If tm or its colors are null, the two ColorStateLists stay null and the int colors stay
        // 0, and those values are passed on to the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tm != null) {
                // read tm.getColors()
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                backgroundColor = tmColors.getBackgroundColor();
                buttonBackgroundTint = tmColors.getButtonBackgroundTint();
                accentColor = tmColors.getAccentColor();
                strokeColor = tmColors.getStrokeColor();
                primaryTextColor = tmColors.getPrimaryTextColor();
                shadowColor = tmColors.getShadowColor();
                secondaryTextColor = tmColors.getSecondaryTextColor();
                buttonTextColors = tmColors.getButtonTextColors();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setButtonTintList(this.selectButton, buttonBackgroundTint);
            ViewBindingAdapters.setButtonTextColor(this.selectButton, buttonTextColors);
            this.shadowPeriod.setShadowColor(shadowColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.progressLayout, backgroundColor, strokeColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, accentColor);
            // For each hint field, ColorUtils converts the secondary text color into a
            // ColorStateList before it is handed to setFilledHintTextColor.
            HintContentView.setFilledHintTextColor(this.hintStart, ColorUtils.toColorStateList(secondaryTextColor));
            HintContentView.setFilledHintTextColor(this.hintEnd, ColorUtils.toColorStateList(secondaryTextColor));
            this.titleView.setTextColor(primaryTextColor);
            // The title takes the primary text color for its text and the accent color, wrapped as
            // a ColorStateList, as its tint.
            this.titleView.setTint(ColorUtils.toColorStateList(accentColor));
            HintContentView.setFilledHintTextColor(this.hintFrom, ColorUtils.toColorStateList(secondaryTextColor));
            HintContentView.setFilledHintTextColor(this.hintTo, ColorUtils.toColorStateList(secondaryTextColor));
        }
        // Runs only on a full refresh, because these tints read R.color.brownGrey from resources
        // and do not depend on tm. For example, setTm alone leaves the flags at 0x1, and 0x1 & 0x2
        // = 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            HintContentView.setDrawableTint(this.hintStart, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintStart, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.hintEnd, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintEnd, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.hintFrom, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintFrom, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.hintTo, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintTo, R.color.brownGrey)));
        }
    }
}
