/*
 * Concrete binding for a row with two icons, a title, a subtitle and a divider. It maps the
 * inflated views, keeps the icon, title, subtitle and theme manager as variables, and pushes them
 * into the views. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * inputs changed, so setters may come in any order and one pass applies them all. The theme
 * colours drive both icon tints, the divider background and both text colours.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ImageTextBinding3 extends ImageLabelBinding {

    /**
     * Both tables stay null: no included bindings and no id-only views, so mapBindings fills only
     * the slots of views that carry expressions.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    private final View divider;

    public ImageTextBinding3(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects the views into a 6-slot array whose order the private constructor
        // relies on: 0 root layout, 1 and 4 icons, 2 title, 3 subtitle, 5 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the lookup tags the layout placed on bound views, freeing each view's tag after
        // mapping.
        this.iconView.setTag(null);
        this.secondIconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit: every mask tested in executeBindings includes it, so
            // the next pass sets every view.
            mDirtyFlags = 0x10L;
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
        // Unknown ids return false so a caller can tell this layout has no such variable. A value
        // of the wrong type for a known id throws ClassCastException.
        if (15 == variableId) {
            setIcon((Drawable) variable);
        } else if (BindingIds.title == variableId) {
            setTitle((String) variable);
        } else if (BindingIds.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(final Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Example: setTitle then setTm leave flags 0x2 | 0x8 = 0xA. 0xA & 0x18 reads the colours,
        // and 0xA & 0x11 is 0, so the icon is left alone. 0xA & 0x12 sets the title, and 0xA &
        // 0x14 is 0, so the subtitle keeps its text.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = this.mIcon;
        String title = this.mTitle;
        int tmColorsBackgroundColor = 0;
        String subtitle = this.mSubtitle;
        ThemeColors tmColors = null;
        int tmColorsTextColor = 0;
        ThemeManager tm = this.mTheme;
        int tmColorsAccentColor = 0;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null tm or null colours object leaves every colour at 0, and those zeros are
                // still applied in the 0x18 group below.
                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.colors.backgroundColor
                    tmColorsBackgroundColor = tmColors.backgroundColor();
                    // read tm.colors.accentColor
                    tmColorsAccentColor = tmColors.accentColor();
                    // read tm.colors.textColor
                    tmColorsTextColor = tmColors.textColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            adapters.ViewBindingAdapters.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.bindImageViewTint(this.iconView, tmColorsAccentColor);
            ViewBindingAdapters.bindImageViewTint(this.secondIconView, tmColorsAccentColor);
            ViewAdapters.setBackgroundColor(this.divider, ColorUtils.withAlpha(tmColorsBackgroundColor));
            this.titleText.setTextColor(tmColorsTextColor);
            this.subtitleText.setTextColor(tmColorsAccentColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextBindingAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextBindingAdapters.setText(this.subtitleText, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setTitle(final String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTm(final ThemeManager Tm) {
        this.mTheme = Tm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): tm
        flag 4 (0x10L): null
    flag mapping end*/
}
