/*
 * Shows a title and a subtitle in two TextViews inside a LinearLayout root and colors them from
 * the theme. Each setter stores its value, sets its own dirty bit (theme 0x1, subtitle 0x2, title
 * 0x4) and requests a rebind, and invalidateAll sets 0x8. executeBindings takes and clears the
 * bits, then runs only the groups whose own bit or the refresh bit is set. Changing one string
 * therefore neither recolors the views nor touches the other text.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class LinearTextBinding extends LinearLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView titleView;

    public LinearTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the LinearLayout root, 1 the subtitle view and 2 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LinearTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.linearLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so this one bit re-runs all three
                // groups.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Three ids are recognized; the string ids cast to String, so another type throws.
        if (BindingIds.model == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (BindingIds.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.mItem = tm;
        synchronized(this) {
            // Theme bit only; the stored strings are not re-applied by this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            // Subtitle bit; only the subtitle text group checks it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            // Title bit; only the title text group checks it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields (count 0), so this never requests work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one locked step so that no bit set meanwhile is lost.
            mDirtyFlags = 0;
        }
        ThemeManager item = mItem;
        java.lang.String subtitle = mSubtitle;
        int itemColorsTextColor = 0;
        int itemColorsHintColor = 0;
        java.lang.String title = mTitle;
        ThemeColors itemColors = null;

        // 0x9 is theme or refresh. After setSubtitle alone (0x2), 0x2 & 0x9 = 0, so the colors are
        // not re-read.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.colors
                    itemColors = item.getColors();
                }

                if (itemColors != null) {
                    // read item.colors.textColor
                    itemColorsTextColor = itemColors.getTextColor();
                    // read item.colors.hintColor
                    itemColorsHintColor = itemColors.getHintColor();
                }
        }
        // 0xa is subtitle or refresh. The same 0x2 gives 0x2 & 0xa = 0x2, so only the subtitle
        // text is set.
        if ((dirtyFlags & 0xaL) != 0) {

            TextBindingAdapters.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.subtitleView.setTextColor(itemColorsTextColor);
            // The title uses the hint color and the subtitle the text color. With no theme or no
            // colors, both are 0.
            this.titleView.setTextColor(itemColorsHintColor);
        }
        // 0xc is title or refresh. For example, setTitle alone gives 0x4 & 0xc = 0x4.
        if ((dirtyFlags & 0xcL) != 0) {

            TextBindingAdapters.setText(this.titleView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
