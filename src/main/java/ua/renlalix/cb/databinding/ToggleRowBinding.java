/*
 * Binds an icon, a title, an on/off flag and a theme to a row containing an icon, a label, a
 * switch and a separator. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings copies and clears the bits under a lock, then updates only
 * the views whose bit, or the full-invalidation bit 0x10, is set. The theme supplies the icon
 * tint, the label color and the separator color.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

public class ToggleRowBinding extends SwitchItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id map, mapBindings fills all five slots from tagged views, so every view's tag
        // is cleared in the constructor.
        sViewsWithIds = null;
    }
    @NonNull
    private final View separator;

    public ToggleRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToggleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.separator = (View) bindings[4];
        this.separator.setTag(null);
        this.rootLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Sets flags to 0x10 alone. Every mask in executeBindings includes 0x10, so the first pass
        // applies all four inputs even if none was set: a null icon, null title, unchecked switch
        // and colors of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 6 are compared as literals, and setIcon and setFlag notify with the same
        // literals, so each pair must stay equal. Any unmatched id returns false.
        if (15 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        // A null Flag is stored as is. executeBindings turns it into false through safeUnbox, so
        // setFlag(null) unchecks the switch.
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mModel = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a setter called while views are
            // being updated sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String title = mTitle;
        java.lang.Boolean flag = mFlag;
        boolean flagUnboxed = false;
        ThemeColors tmColors = null;
        ThemeManager tm = mModel;
        int tmDividerColor = 0;
        int tmIconTintColor = 0;
        int tmPrimaryTextColor = 0;

        // 0x14 is the flag bit 0x4 plus 0x10, so the switch state is recomputed only for a new
        // flag or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(flag)
                flagUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.getColors().getDividerColor()
                    tmDividerColor = tmColors.getDividerColor();
                    // read tm.getColors().getIconTintColor()
                    tmIconTintColor = tmColors.getIconTintColor();
                    // read tm.getColors().getPrimaryTextColor()
                    tmPrimaryTextColor = tmColors.getPrimaryTextColor();
                }
        }
        // Each apply block pairs one input bit with 0x10: 0x11 for the icon, 0x18 for the theme,
        // 0x14 for the switch and 0x12 for the title. For example, setTitle("Wi-Fi") alone leaves
        // flags at 0x2, so only the 0x12 block runs and only the label text changes.
        if ((dirtyFlags & 0x11L) != 0) {

            adapters.ViewBindingAdapters.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.iconView, tmIconTintColor);
            // The divider color is wrapped in a ColorDrawable, so the separator is filled solid
            // with it. With no theme the color is 0, which is transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(tmDividerColor));
            this.labelText.setTextColor(tmPrimaryTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, flagUnboxed);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): title
        flag 2 (0x4L): flag
        flag 3 (0x8L): tm
        flag 4 (0x10L): null
    flag mapping end*/
}
