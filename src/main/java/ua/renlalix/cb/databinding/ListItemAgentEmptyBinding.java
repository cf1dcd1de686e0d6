/*
 * Colors a list item made of a container, a label and an icon from the current ThemeManager theme.
 * The container gets a rounded background in the theme's background color and the label gets the
 * accent text color; the icon is held but never bound. setTm records a dirty bit and requests a
 * rebind, and executeBindings then reads the theme and applies both colors.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class ListItemAgentEmptyBinding extends ImageTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon has no binding tag, so it is found by id and placed in slot 2. Slots 0 and 1
        // hold the tagged container and label.
        sViewsWithIds.put(R.id.icon, 2);
    }

    private long dirtyFlags = -1L;

    public ListItemAgentEmptyBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemAgentEmptyBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.containerLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full invalidation, and 0x1, set in setTm, marks a new theme manager;
                // either bit passes the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tmBackgroundColor = 0;
        int tmAccentTextColor = 0;
        ThemeManager tm = this.tm;
        ThemeColors theme = null;

        // Example: the first pass sees 0x2 from invalidateAll and clears it. A later setTm leaves
        // 0x1, which also passes the 0x3 mask, so the theme is read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tm != null) {
                theme = tm.getTheme();
            }
            // A null theme manager or a null theme leaves both colors at 0, which Android treats
            // as fully transparent.
            if (theme != null) {
                tmAccentTextColor = theme.getAccentTextColor();
                tmBackgroundColor = theme.getBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.containerLayout, tmBackgroundColor, 0);
            this.labelText.setTextColor(tmAccentTextColor);
        }
    }
}
