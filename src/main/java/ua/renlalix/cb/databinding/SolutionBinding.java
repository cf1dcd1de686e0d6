/*
 * Applies the theme's accent color as the title view's tint in the feedback solution layout. setTm
 * marks bit 0x1 and invalidateAll marks bit 0x2. When either bit is set, executeBindings clears
 * the mask, reads the accent from the theme manager and sets the tint.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;

public class SolutionBinding extends FeedbackSolutionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        // Only the solution view is found by id, in slot 2. The container and title come from
        // binding tags, giving 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.solution, 2);
    }

    public SolutionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SolutionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes no observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[2],
                (TitleView) bindings[1]);
        // Replaced by 0x2 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        titleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTm(@Nullable ThemeManager themeManager) {
        this.mTm = themeManager;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Only BindingIds.tm is accepted. Any other id returns false.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change made during the pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.mTm;
        ThemeColors themeColors = null;
        int accentColor = 0;

        // Mask 0x3 covers a theme change (0x1) and a full rebind (0x2). Without a theme manager or
        // colors, the accent stays 0 and the tint becomes a transparent color state list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tm != null) {
                themeColors = tm.getColors();
            }
            if (themeColors != null) {
                accentColor = themeColors.getAccentColor();
            }
        }

        if (((dirtyFlags & 0x3) != 0)) {
            this.titleView.setTint(Converters.convertColorToColorStateList(accentColor));
        }
    }

    /**
     * Sets 0x2, which the single mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
}
