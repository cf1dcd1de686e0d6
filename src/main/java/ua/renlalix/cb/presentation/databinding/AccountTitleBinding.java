/*
 * Tints a title row's text and icon from the colors of a ThemeManager. setTm stores the manager
 * and raises bit 0x1, and invalidateAll sets bit 0x2. executeBindings re-reads the colors when
 * either bit is set and writes them to both views. No observable fields are registered, so only
 * these two calls start a rebind.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class AccountTitleBinding extends TitleBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are located by their layout tags, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Index 0 of the bindings array; the icon is index 1 and the text index 2.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts as all ones, so a pending binding is reported until the first pass; the constructor
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AccountTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AccountTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The 0 means no observable slots, which is why onFieldChange always returns
                // false.
                super(bindingComponent, root, 0, (TextView) bindings[2]
                , (AppCompatImageView) bindings[1]
                );
        this.textView.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tm variable is known here; any other id returns false.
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
        this.theme = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.theme;
        ThemeColors tmColors = null;
        // Both colors stay 0 when the manager or its colors are null; 0 is a fully transparent
        // ARGB color, so the text and the tint become transparent.
        int TmFC = 0;
        int TmFP = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                        if (tm != null) {
                            // read tm.getColors()
                tmColors = tm.getColors();
                        }

                        if (tmColors != null) {
                            TmFP = tmColors.iconColor();
                            TmFC = tmColors.textColor();
                        }
        }
        // Both views are written together under the mask 0x3, which matches the bits from setTm
        // and invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setTextColor(TmFC);
            ViewBindingAdapters.bindImageViewTint(this.icon, TmFP);
        }
    }
}
