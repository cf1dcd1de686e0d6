/*
 * Concrete binding for an icon-and-name row that tints a divider view with the theme's icon color.
 * The public constructor maps the hierarchy into a four-slot array; slots 2 and 3 go to the
 * superclass as the icon and name views, while slots 0 and 1, the root and the divider, are kept
 * in private fields. setTm stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, reads the icon color from
 * the model's ThemeColors and applies it to the divider through ViewAdapters.setTint.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;

public class IconTitleItemBinding extends IconTextBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ivIcon and tvName get slots 2 and 3; the root and the divider, which have no entry here,
        // occupy slots 0 and 1.
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvName, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View iconDivider;

    public IconTitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: root, divider, icon and name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IconTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root and divider tags are cleared here; setRootTag then records this binding on
        // the root.
        this.rootLayout.setTag(null);
        this.iconDivider = (View) bindings[1];
        this.iconDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit mapped to null; executeBindings tests the mask 0x3L, so this alone
                // makes the next pass apply the tint.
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
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Setting bit 0 under the lock keeps a concurrent executeBindings from losing the
            // change.
            dirtyFlags |= 0x1L;
        }
        // Observers of the tm property are notified before the rebind is scheduled.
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
            // Copying and clearing under the lock means a setTm arriving during this pass sets a
            // fresh bit and causes another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 when the model or its colors are null, so the tint is then built from 0 rather
        // than skipped; for example, right after creation with no model, flags are 0x2, 0x2 & 0x3
        // is non-zero and the divider gets the tint made from 0.
        int tmIconColor = 0;
        ThemeManager tm = this.mTm;

        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read TmColors
                    ThemeColors tmColors = tm.getColors();


                    if (tmColors != null) {
                        // read TmColors.IconColor
                        tmIconColor = tmColors.getIconColor();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the first bind and after each setTm, since both set a bit inside 0x3L.
            ViewAdapters.setTint(this.iconDivider, ColorUtils.toStateList(tmIconColor));
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
        flag mapping end*/
}
