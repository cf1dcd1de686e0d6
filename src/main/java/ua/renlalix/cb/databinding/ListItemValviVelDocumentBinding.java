/*
 * Binds a document list row with an icon, a title and a subtitle, tinting the icon and coloring
 * both texts from the theme. setTm sets bit 1 and invalidateAll sets bit 2. executeBindings takes
 * and clears the mask and repaints the three views when either bit is present. The barrier and
 * status view are only handed to the base class; nothing here colors or fills the status view.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ListItemValviVelDocumentBinding extends InfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier and status view are found by id into slots 4 and 5 rather than by tag, so the
     * constructor does not clear their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set until invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.status, 5);
    }

    public ListItemValviVelDocumentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.theme = tm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces older bits, and 2 still passes the mask 3 test below.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means setters called mid-bind mark the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeManager tm = this.theme;
        ThemeColors colorsGetColors = null;
        int colorIcon = 0;
        int colorTextHint = 0;
        // A null theme or null colors leaves both the icon tint and the text color at 0.
        if ((3 & dirtyFlags) != 0) {
            if (tm != null) {
                colorsGetColors = tm.getColors();
            }
            if (colorsGetColors != null) {
                colorTextHint = colorsGetColors.getSecondaryTextColor();
                colorIcon = colorsGetColors.getIconTintColor();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // The icon takes the theme's icon tint color, while the title and subtitle share the
            // secondary text color.
            ViewBindingAdapters.bindImageViewTint(this.iconView, colorIcon);
            this.titleText.setTextColor(colorTextHint);
            this.subtitleText.setTextColor(colorTextHint);
        }
    }

    private ListItemValviVelDocumentBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 4 is the barrier, 1 the icon, 0 the root, 2 the title, 3 the subtitle and 5 the
        // status view.
        super(bindingComponent, root, 0, (Barrier) bindings[4], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // A full initial bind applies the tint and both text colors.
        invalidateAll();
    }
}
