/*
 * Binds one service menu row. The row has a container view, an icon and a label; the icon and
 * label are filled from a NavItem, and the label is coloured from a ThemeManager. The views are
 * gathered through sViewsWithIds into a four-slot array. setTm and setItem each store their value,
 * or-in their own dirty bit and schedule a rebind. executeBindings reads and clears the bits under
 * the lock, then writes the row in one pass. The container is stored but never written to.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.menu.NavItem;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;

/**
 * Binds layout list_item_menu_service: finds the views of MenuServiceItemBinding by their ids and keeps the variables the screen
 * sets. The item's title and icon are bound, the title coloured by the theme.
 */
public class ListItemMenuServiceBinding extends MenuServiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemContainer, 1);
        sViewsWithIds.put(R.id.icon, 2);
        // The container takes slot 1, which moves the icon and label to slots 2 and 3; the casts
        // in the private constructor must follow the same order.
        sViewsWithIds.put(R.id.label, 3);
    }

    public ListItemMenuServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: one more than the highest index in sViewsWithIds, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemMenuServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full refresh. It is assigned rather than or-ed, which is harmless
            // because the pass treats all three bits alike.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the tm and item ids and returns true for them. Any other id returns false,
        // so the caller knows this binding does not own that variable.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        if (BindingIds.item == variableId) {
            setItem((NavItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mTm = tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable NavItem item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed; or-ing preserves a theme or full-refresh bit that
            // is already waiting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed while the lock is held, so a setter that runs after this line sets bits that
            // trigger a fresh pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Both values are copied to locals so the whole pass sees one consistent pair, even if a
        // setter runs concurrently.
        NavItem item = mItem;
        ThemeManager tm = mTm;
        // Any of tm (0x1), item (0x2) or full refresh (0x4) triggers the whole block. For example,
        // a lone setTm gives 0x1 & 0x7 = 1, and the title and icon are rewritten along with the
        // colour.
        if ((dirtyFlags & 0x7L) != 0) {
            // The selected item is drawn in the accent colour, the others in the primary text colour.
            TextViewBindingAdapter.setText(this.label, item != null ? item.getTitle() : null);
            // A null item clears the icon and title. itemContainer is never touched here; only the
            // icon and label change.
            this.icon.setImageDrawable(item != null ? item.getIcon() : null);
            // Without a theme manager, the label's colour is left as it was.
            if (tm != null) {
                ThemeColors colors = tm.getColors();
                this.label.setTextColor(item != null && item.isSelected()
                        ? colors.getAccentColor() : colors.getPrimaryTextColor());
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
