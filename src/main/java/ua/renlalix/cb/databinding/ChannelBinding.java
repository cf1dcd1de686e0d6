/*
 * Colors a status dialog layout from a theme manager: its buttons, subtitle, description and
 * container background. setTm stores the manager, sets bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings runs the color pass when either bit is set. The
 * theme manager is the only variable this binding accepts.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import app.res.BindingIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ChannelBinding extends StatusDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Maps view IDs to slots 6 to 12; slots 0 to 5 are tagged views, and slot 2 becomes the
        // container field here because the parent does not take it.
        viewsWithIds.put(R.id.scrollView, 6);
        viewsWithIds.put(R.id.scrollContent, 7);
        viewsWithIds.put(R.id.ivSplashLogo, 8);
        viewsWithIds.put(R.id.header, 9);
        viewsWithIds.put(R.id.phoneIcon, 10);
        viewsWithIds.put(R.id.btnChangeChannel, 11);
        viewsWithIds.put(R.id.progressView, 12);
    }
    // views
    private final ConstraintLayout containerLayout;

    private long dirtyFlags = -1;
    public ChannelBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indices 0 through 12, the highest index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private ChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in its own order, so slots go as 0, 1, 11, 4, 9 and so on
        // rather than by index.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (LottieAnimationView) bindings[10]
            , (RelativeLayout) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (ScrollView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        // Slot 2 is kept in this class because the parent constructor has no parameter for it.
        this.containerLayout = (ConstraintLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit here, unlike 0x4 in the card binding; both fall
                // inside this class's 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns the value was not taken.
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(theme.ThemeManager Tm) {
        this.mToolbarManager = Tm;
            synchronized(this) {
                // 0x1 & 0x3 = 0x1, so a new theme manager always triggers the color pass.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BindingIds.tm);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a bit set while binding waits
            // for the next pass instead of being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        theme.ThemeColors tmColors = null;
        theme.ThemeManager Tm = mToolbarManager;
        int tmAccentColor = 0;
        int tmTextColor = 0;
        int tmButtonColor = 0;
        int tmBackgroundColor = 0;
        int tmSecondaryTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null manager or null colors leaves all five colors at 0.
            tmColors = Tm == null ? null : Tm.getColors();

            if (tmColors != null) {
                tmAccentColor = tmColors.getAccentColor();

                tmBackgroundColor = tmColors.getBackgroundColor();

                tmButtonColor = tmColors.getButtonColor();

                tmTextColor = tmColors.getTextColor();

                tmSecondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.primaryButton.setTextColor(tmButtonColor);
            // The icon tint needs a ColorStateList, so the same button color is converted to one
            // to match the text.
            this.primaryButton.setIconTint(Converters.convertColorToColorStateList(tmButtonColor));
            this.tertiaryButton.setTextColor(tmAccentColor);
            ViewBindingAdapters.bindBackgroundColor(this.containerLayout, tmBackgroundColor);
            this.subtitleText.setTextColor(tmSecondaryTextColor);
            this.descriptionText.setTextColor(tmTextColor);
        }
    }
}
