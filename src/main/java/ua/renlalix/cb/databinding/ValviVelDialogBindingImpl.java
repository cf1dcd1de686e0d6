/*
 * Colors a dialog's title tint and message text from the theme. Bit 0x2 marks a theme change from
 * setTm and 0x4 a full rebind from invalidateAll. When either bit is set, executeBindings clears
 * the mask, reads the accent and primary text colors and applies them. The view model can be set,
 * but no binding reads it.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogViewModel;

public class ValviVelDialogBindingImpl extends ValviVelDialogBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags;

    static {
        // With no id map, all three views (root, title, message) come from binding tags in the
        // layout.
        sViewsWithIds = null;
    }

    public ValviVelDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ValviVelDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes no observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (TitleView) bindings[1],
                (TextView) bindings[2]);
        // Replaced by 0x4 from invalidateAll below.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        titleView.setTag(null);
        messageText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the model. It sets no dirty bit and requests no rebind, and executeBindings
     * doesn't read it.
     */
    public void setModel(@Nullable ValviVelDialogViewModel model) {
        mValviVelDialogViewModel = model;
    }

    /**
     * Bit 0x2 makes the next pass reapply both colors.
     */
    @Override
    public void setTm(@Nullable ThemeManager themeManager) {
        this.mTm = themeManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Id 28 stores the model and BindingIds.tm sets the theme. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((ValviVelDialogViewModel) value);
        } else if (BindingIds.tm == variableId) {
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
        // Takes and clears the mask under the lock so changes made during the pass aren't lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.mTm;
        ThemeColors themeColors = null;
        int accentColor = 0;
        int primaryTextColor = 0;

        // Mask 0x6 covers a theme change (0x2) or a full rebind (0x4). With no theme manager or
        // colors, both colors stay 0, which is transparent.
        if ((dirtyFlags & 0x6L) != 0) {
            if (tm != null) {
                themeColors = tm.getColors();
            }
            if (themeColors != null) {
                accentColor = themeColors.getAccentColor();
                primaryTextColor = themeColors.getPrimaryTextColor();
            }
        }

        if (((dirtyFlags & 0x6) != 0)) {
            this.titleView.setTint(Converters.convertColorToColorStateList(accentColor));
            this.messageText.setTextColor(primaryTextColor);
        }
    }

    /**
     * Sets 0x4, which the mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting for executeBindings.
     */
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
