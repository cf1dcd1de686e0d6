/*
 * Themes a card that holds a label and an action button. The card background, label color, button
 * drawable and button tint all come from a single theme manager. Only setTm marks anything dirty.
 * executeBindings takes and clears the flags under the lock, then reads the theme's colors and
 * dark flag. It picks a dark or light round button drawable and applies all values together. There
 * are no observed fields, so theme changes reach the views only through setTm or invalidateAll.
 */
package ua.renlalix.cb.presentation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.res.BindingIds;
import app.res.DrawableIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ConditionsBinding extends ListCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    /**
     * The root layout is kept here because the parent binding class has no field for it.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 means the theme was set and 0x2 a full invalidation; both fall under the
     * single 0x3 mask used in executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // These views are found by id rather than by tag and are stored at indices 4, 5 and 6 of
        // the array filled by mapBindings.
        sViewsWithIds.put(ViewIds.content, 4);
        sViewsWithIds.put(ViewIds.conditionsRV, 5);
        sViewsWithIds.put(ViewIds.recyclerView, 6);
    }

    public ConditionsBinding(DataBindingComponent bindingComponent,
                             View root) {
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 7,
                                sIncludes, sViewsWithIds));
    }

    private ConditionsBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // The 0 means no observed local fields. The array indices are positions in the mapped
        // layout, so reordering views or ids in the static table must be mirrored here.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5],
                (LinearLayout) bindings[4], (AppCompatImageButton) bindings[3],
                (TextView) bindings[2], (RecyclerView) bindings[6],
                (CardView) bindings[1]);
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        this.card.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One full-invalidation bit is enough, because there is only one group of bindings and
            // it is gated by 0x3.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the theme variable is accepted; any other id returns false.
        if (BindingIds.theme == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.theme = Tm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.theme);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means a setTm that arrives mid-pass still
            // leaves bit 0x1 for the next pass.
            mDirtyFlags = 0;
        }
        boolean tmIsDark = false;
        int Tm1AndroidGraphicsColorValueOfCardBackgroundInt = 0;
        int Tm1AndroidGraphicsColorValueOfAccentInt = 0;
        ThemeManager Tm1 = this.theme;
        int Tm1AndroidGraphicsColorValueOfTextColorInt = 0;
        ThemeColors Tm1AndroidGraphicsColorValueOfCardBackground = null;
        int binding31ActionButtonAndroidAppColorResourcesAppCompatResourcesGetDrawableBinding31ActionButtonContextBinding3AndroidAppColorResourcesAppCompatResourcesGetDrawableBinding3DrawableIdsRoundShadowDarkButtonBinding31ActionButtonContextAndroidAppColorResourcesAppCompatResourcesGetDrawableDrawableIdsRoundShadowLightButton = 0;
        Drawable binding31ActionButtonContextAndroidAppColorResourcesAppCompatResourcesGetDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null theme, isDark stays false and the colors stay null, so the light button
            // drawable is chosen and every color int stays 0.
            if (Tm1 != null) {
                // read Tm.colors
                Tm1AndroidGraphicsColorValueOfCardBackground = Tm1.getColors();
                // read Tm.isDark
                tmIsDark = Tm1.isDark();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (tmIsDark) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // The colors object is read once and supplies the card background, accent and text
            // color together.
            if (Tm1AndroidGraphicsColorValueOfCardBackground != null) {
                // read Tm.colors.cardBackground
                Tm1AndroidGraphicsColorValueOfCardBackgroundInt = Tm1AndroidGraphicsColorValueOfCardBackground.getCardBackground();
                // read Tm.colors.accent
                Tm1AndroidGraphicsColorValueOfAccentInt = Tm1AndroidGraphicsColorValueOfCardBackground.getAccent();
                // read Tm.colors.textColor
                Tm1AndroidGraphicsColorValueOfTextColorInt = Tm1AndroidGraphicsColorValueOfCardBackground.getTextColor();
            }


            // button background depends on whether the theme is dark
            binding31ActionButtonAndroidAppColorResourcesAppCompatResourcesGetDrawableBinding31ActionButtonContextBinding3AndroidAppColorResourcesAppCompatResourcesGetDrawableBinding3DrawableIdsRoundShadowDarkButtonBinding31ActionButtonContextAndroidAppColorResourcesAppCompatResourcesGetDrawableDrawableIdsRoundShadowLightButton = (tmIsDark ? DrawableIds.round_shadow_dark_button : DrawableIds.round_shadow_light_button);
            // The drawable is resolved with the button's own context through AppCompatResources,
            // so the drawable matches the theme the button was inflated with.
            binding31ActionButtonContextAndroidAppColorResourcesAppCompatResourcesGetDrawable = AppCompatResources.getDrawable(actionButton.getContext(), binding31ActionButtonAndroidAppColorResourcesAppCompatResourcesGetDrawableBinding31ActionButtonContextBinding3AndroidAppColorResourcesAppCompatResourcesGetDrawableBinding3DrawableIdsRoundShadowDarkButtonBinding31ActionButtonContextAndroidAppColorResourcesAppCompatResourcesGetDrawableDrawableIdsRoundShadowLightButton);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable, label color and card background are all reapplied on every pass that
            // has bit 0x1 or 0x2 set.
            ImageViewBindingAdapter.setImageDrawable(this.actionButton, binding31ActionButtonContextAndroidAppColorResourcesAppCompatResourcesGetDrawable);
            this.label.setTextColor(Tm1AndroidGraphicsColorValueOfTextColorInt);
            this.card.setCardBackgroundColor(Tm1AndroidGraphicsColorValueOfCardBackgroundInt);
            // The image tint list is only set on SDK 21 and above; on older builds the button
            // keeps the drawable's own colors. The accent int becomes a single-color
            // ColorStateList.
            if (getBuildSdkInt() >= 21) {

                this.actionButton.setImageTintList(Converters.convertColorToColorStateList(Tm1AndroidGraphicsColorValueOfAccentInt));
            }
        }
    }
}
