/*
 * Binds a row made of a logo image, a text label, a trailing arrow and a divider to three
 * variables: a ThemeManager, a Drawable icon and a String text. Each setter stores its value, sets
 * its own bit in mDirtyFlags (tm 1, icon 2, text 4) and requests a rebind, while invalidateAll
 * sets bit 8. executeBindings takes and clears the bits under the lock, then runs only the steps
 * whose mask overlaps them: colours for 9, the drawable for 10 and the label text for 12, so a
 * full refresh (8) runs all three.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

@SuppressWarnings("unchecked")
public class IconItemBinding extends IconTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The superclass receives only the logo, arrow and label, so the root and divider are kept
     * here for tag clearing and the divider colour.
     */
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final View dividerView;
    private long mDirtyFlags = -1L;

    public IconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and a null id map, so every view comes from a binding tag: 0 root, 1 logo, 2
        // label, 3 arrow, 4 divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[2]);
        this.logo.setTag(null);
        this.arrow.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        // Makes the first executeBindings apply theme, icon and text together even if no setter is
        // ever called.
        this.invalidateAll();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // 15 is the variable id this class uses for icon, the same id setVariable routes here.
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ThemeManager themeManager = this.tm;
        Drawable icon = this.icon;
        String text = this.text;
        ThemeColors themeColors = null;
        int iconColor = 0;
        int textColor = 0;
        int dividerColor = 0;
        // If tm is null or yields no colours, all three stay 0 and are still applied below, so the
        // divider gets a drawable made from colour 0.
        if ((dirtyFlags & 9L) != 0L) {
            if (themeManager != null) {
                themeColors = themeManager.getColors();
            }

            if (themeColors != null) {
                iconColor = themeColors.getIconColor();
                textColor = themeColors.getTextColor();
                dividerColor = themeColors.getDividerColor();
            }
        }

        // Mask 10 is icon bit 2 plus full bit 8; e.g. setText alone leaves dirtyFlags at 4, and 4
        // & 10 = 0, so the drawable is not set again.
        if ((10L & dirtyFlags) != 0L) {
            adapters.ViewBindingAdapters.setImageDrawable(this.logo, icon);
        }

        // Mask 9 is tm bit 1 plus full bit 8; the logo and the arrow share the same iconColor
        // tint.
        if ((9L & dirtyFlags) != 0L) {
            ViewBindingAdapters.bindImageViewTint(this.logo, iconColor);
            ViewBindingAdapters.bindImageViewTint(this.arrow, iconColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            this.label.setTextColor(textColor);
        }

        // Mask 12 is text bit 4 plus full bit 8; a null text is passed to the adapter unchanged.
        if ((12L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.label, text);
        }

    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        // 23 is the variable id used for text here, the same id setVariable checks.
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of ORing drops any single bits, which loses nothing because 8
            // alone overlaps masks 9, 10 and 12.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            // ORing keeps bits already pending from the other setters.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // The casts assume the caller passes the right type for each id; a mismatch throws
        // ClassCastException.
        if (BindingIds.tm == variableId) {
            this.setTm((ThemeManager) value);
        } else if (15 == variableId) {
            this.setIcon((Drawable) value);
        } else if (23 == variableId) {
            this.setText((String) value);
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
