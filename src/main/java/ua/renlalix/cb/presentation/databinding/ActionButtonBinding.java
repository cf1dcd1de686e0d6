/*
 * Themes a floating add-action button made of a card, a shadow layout, a background frame and an
 * icon. The constructor takes five tagged views, passes the card to the superclass and keeps the
 * other four. setTm marks bit 0x1 and invalidateAll sets 0x2. executeBindings then chooses a dark
 * or light background drawable and applies the background, shadow and icon colors together.
 */
package ua.renlalix.cb.presentation.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewAdapters;
import app.ui.resources.AppCompatResources;
import app.res.BindingIds;
import app.res.DrawableIds;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ActionButtonBinding extends AddActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view here is found by ID, so mapBindings gets no ID map and fills all five slots from
        // the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final ua.renlalix.cb.presentation.views.ShadowLayout shadow;
    @NonNull
    private final android.widget.FrameLayout background;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView icon;

    // update flag
    private long dirtyFlags = -1;
    public ActionButtonBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // 5 is the slot count, one more than the highest slot read below (4).
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes,
                sViewsWithIds));
    }
    private ActionButtonBinding(DataBindingComponent component, View root,
                                Object[] bindings) {
        super(component, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
        );
        // Only cardView comes from the superclass. root, shadow, background and icon are owned by
        // this class and must be assigned before invalidateAll, because executeBindings writes to
        // them.
        this.cardView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.shadow = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1];
        this.shadow.setTag(null);
        this.background = (android.widget.FrameLayout) bindings[3];
        this.background.setTag(null);
        this.icon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.icon.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2, which alone satisfies the 0x3 mask in
            // executeBindings and forces a full recolor.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // The snapshot is taken under the lock and the field is zeroed, so changes made during
        // this pass set new bits and cause another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        theme.ThemeManager tm = this.tm;
        // These locals keep their defaults (null drawable, zero colors) when neither flag bit is
        // set. In that case no view is touched, because the apply block uses the same mask.
        Drawable appCompatBgActionAddDark = null;
        boolean tmIsDark = false;
        int tmShadow = 0;
        theme.ThemeColors colors = null;
        int tmTextPrimary = 0;
        int tmBgSecondary = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // read tm.isDark()
                tmIsDark = tm != null ? tm.isDark() : false;
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tmIsDark) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }


                // A null manager reads as not dark, so the light drawable is loaded. The drawable
                // is resolved against the background view's context.
                appCompatBgActionAddDark = AppCompatResources.getDrawable(background.getContext(), tmIsDark ? DrawableIds.bkg_action_add_dark : DrawableIds.bkg_action_add_light);
                // read tm.getColors()
                colors = tm != null ? tm.getColors() : null;
                // If colors is null, the card color, shadow color and icon tint all stay 0, which
                // is a transparent ARGB value.
                if (colors != null) {
                    // read tm.getColors().getTextPrimary()
                    tmTextPrimary  = colors.getTextPrimary();
                    // read tm.getColors().getShadow()
                    tmShadow  = colors.getShadow();
                    // read tm.getColors().getBgSecondary()
                    tmBgSecondary  = colors.getBgSecondary();
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // All four views are written on every pass that sees bit 0x1 or 0x2. No view is
                // updated alone.
                this.cardView.setCardBackgroundColor(tmBgSecondary);
                this.shadow.setShadowColor(tmShadow);
                ViewAdapters.setBackground(this.background, appCompatBgActionAddDark);
                ViewBindingAdapters.setImageTint(this.icon, tmTextPrimary);
            }
        }
    }
}
