/*
 * Binds a guide tooltip's close button, title and message to the current theme's colors. State is
 * a two-bit mask: setTm sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears
 * the mask and repaints all three views when either bit is present. No text or other data is bound
 * here, only colors.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class LayoutGuideTooltipBinding extends GuideTooltipBinding {

    /**
     * With no included layouts and no views found by id, all four views are located by binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1L;

    public LayoutGuideTooltipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // Assigning 2 replaces earlier bits, and 2 alone passes the mask 3 test, so a full
            // refresh repaints everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock keeps a concurrent setTm for the following
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeManager tm = this.theme;
        int colorAccent = 0;
        int colorTextHint = 0;
        int colorTextPrimary = 0;
        ThemeColors colorsGetColors = null;
        // Mask 3 means bit 1 or bit 2. A null theme or null colors leaves all three colors at 0,
        // and they are applied anyway.
        if ((dirtyFlags & 3L) != 0) {
            if (tm != null) {
                colorsGetColors = tm.getColors();
            }
            if (colorsGetColors != null) {
                colorAccent = colorsGetColors.getAccentColor();
                colorTextHint = colorsGetColors.getSecondaryTextColor();
                colorTextPrimary = colorsGetColors.getPrimaryTextColor();
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // setImageTintList exists only from API 21, so on older devices the close button keeps
            // whatever tint it already had.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(Converters.convertColorToColorStateList(colorTextHint));
            }
            this.titleText.setTextColor(colorTextPrimary);
            // The accent color tints the title's compound drawables, while the title text itself
            // uses the primary color.
            ViewBindingAdapters.bindCompoundDrawableTint(this.titleText, Converters.convertColorToColorStateList(colorAccent));
            this.messageText.setTextColor(colorTextHint);
        }
    }

    private LayoutGuideTooltipBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 2 is the close button, 1 the title, 3 the message and 0 the root; 0 observed fields
        // are registered.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.closeButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Starts with a full bind so the first pass colors every view.
        invalidateAll();
    }
}
