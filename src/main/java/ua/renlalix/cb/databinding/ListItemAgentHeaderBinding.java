/*
 * Colours a two-line list header and its divider from a ThemeManager, the only variable this
 * binding accepts. setTm or invalidateAll set a dirty bit and request a rebind, and
 * executeBindings then applies the divider, title and subtitle colours. Each colour falls back to
 * 0 when tm or its colours are null. No LiveData is observed, so the colours change only when
 * setTm is called again.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemAgentHeaderBinding extends TitleSubtitleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 is set by setTm and 0x2 by invalidateAll; executeBindings tests both through mask
     * 0x3.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemAgentHeaderBinding(
            @Nullable DataBindingComponent editableBinding, @NonNull View root) {
        this(editableBinding, root, mapBindings(editableBinding, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemAgentHeaderBinding(
            DataBindingComponent editableBinding,
            View root,
            Object[] viewMapBindings) {
        // No observable slots are reserved, so onFieldChange has nothing to handle and returns
        // false.
        super(editableBinding, root, 0, (View) viewMapBindings[2], (TextView) viewMapBindings[1],
                (TextView) viewMapBindings[3]);
        this.divider.setTag(null);
        this.rootLayout = (LinearLayout) viewMapBindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 makes the next pass recolour all three views.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            this.setTm((theme.ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.tm = Tm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a setTm during the pass schedules another
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        ThemeColors tmColors = null;
        int tmColorDivider = 0;
        int tmColorTitle = 0;
        int tmColorSubtitle = 0;

        // Both checks use the same mask, so colours read here are always applied below. Example:
        // with tm null, the divider background and both text colours are set to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorDivider = tmColors.getDividerColor();
                tmColorTitle = tmColors.getTitleColor();
                tmColorSubtitle = tmColors.getSubtitleColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapters.setBackgroundColor(this.divider, ColorUtils.convertColor(tmColorDivider));
            this.titleText.setTextColor(tmColorTitle);
            this.subtitleText.setTextColor(tmColorSubtitle);
        }
    }
}
