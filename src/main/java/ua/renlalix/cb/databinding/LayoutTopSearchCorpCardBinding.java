/*
 * Binds a top bar made of a title, a divider and a switch, repainting the title text and the
 * divider background from the theme. setTm sets bit 1 and invalidateAll sets bit 2.
 * executeBindings takes and clears the mask and applies both colors whenever either bit is
 * present. The switch is only handed to the base class; nothing here binds it.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;

public class LayoutTopSearchCorpCardBinding extends SwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final AppCompatTextView mTitleView;
    /**
     * Every bit is set until invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.switchShowType, 3);
    }

    public LayoutTopSearchCorpCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the theme, sets bit 1, notifies tm observers and schedules a rebind for
     * executeBindings.
     */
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
            // Assigning 2 drops earlier bits, and 2 still passes the mask 3 test used below.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means later setters mark bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeManager tm = this.theme;
        ThemeColors colorsGetColors = null;
        int colorBackgroundLight = 0;
        int colorTextPrimary = 0;
        // A null theme or null colors leaves both values at 0, which gives black-transparent text
        // and a fully transparent divider.
        if ((3 & dirtyFlags) != 0) {
            if (tm != null) {
                colorsGetColors = tm.getColors();
            }
            if (colorsGetColors != null) {
                colorTextPrimary = colorsGetColors.getPrimaryTextColor();
                colorBackgroundLight = colorsGetColors.getBackgroundColor();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // The divider color is wrapped as a drawable because setBackground takes a Drawable,
            // not a color int.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorBackgroundLight));
            this.mTitleView.setTextColor(colorTextPrimary);
        }
    }

    private LayoutTopSearchCorpCardBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 2 is the divider, 3 the switch, 1 the title and 0 the root; the switch tag is not
        // cleared because it was found by id.
        super(bindingComponent, root, 0, (View) bindings[2], (SwitchCompat) bindings[3]);
        this.divider.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (AppCompatTextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // A full initial bind colors the title and divider.
        invalidateAll();
    }
}
