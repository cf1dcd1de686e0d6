/*
 * Links the eight views of the fragment_credit_orders layout to the fields of
 * FragmentRenviNorBinding and paints the buttons, refresh spinner and error text from the theme's
 * colours. Setting the theme or invalidating marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later swaps the bits out under the lock and, if either defined bit is set, reads
 * ThemeColors once and pushes each colour to its view. The accent colour is shared by the primary
 * button tint, the secondary button stroke and text, and the spinner scheme.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;
import app.res.LayoutIds;
import theme.ThemeManager;
import theme.ThemeColors;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TextViewError;

/**
 * Binds layout fragment_credit_orders: finds the views of FragmentRenviNorBinding by their ids and keeps the variables the screen
 * sets, and colours the views from the theme.
 */
public class ContentScreenBindingImpl extends FragmentRenviNorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are indexes into the array from mapBindings and must match the casts in the
        // private constructor, where slot 1 becomes the top panel and slot 8 the title view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPanel, 1);
        sViewsWithIds.put(R.id.bottomPanel, 2);
        sViewsWithIds.put(R.id.errorText, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.primaryButton, 5);
        sViewsWithIds.put(R.id.secondaryButton, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.titleView, 8);
    }

    public ContentScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slot 0 for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContentScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[7]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[8]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves state unchanged. A value passed with the tm id
        // that is not a ThemeManager fails the cast with ClassCastException.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.mTm;
        int tmColorsAccentColor = 0;
        int tmColorsTextIsOnAccentColor = 0;
        int tmColorsProgressBackground = 0;
        int tmColorsSecondaryTextColor = 0;

        // A null theme or null colors leaves every colour at 0, which is still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeColors tmColors = null;
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorsAccentColor = tmColors.getAccentColor();
                tmColorsTextIsOnAccentColor = tmColors.getTextIsOnAccentColor();
                tmColorsProgressBackground = tmColors.getProgressBackground();
                tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The primary button is filled with the accent colour and its label uses the on-accent
            // colour, so the text stays readable against the tint. The secondary button is
            // outlined in accent instead.
            ViewBindingAdapters.bindButtonTintColor(this.primaryButton, tmColorsAccentColor);
            this.primaryButton.setTextColor(tmColorsTextIsOnAccentColor);
            ViewBindingAdapters.setStrokeColor(this.secondaryButton, tmColorsAccentColor);
            this.secondaryButton.setTextColor(tmColorsAccentColor);
            // The progress background and the accent scheme go through static helpers on the
            // custom SwipeRefreshLayout rather than through view setters.
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, tmColorsProgressBackground);
            SwipeRefreshLayout.applyColorScheme(this.refreshLayout, tmColorsAccentColor);
            this.errorText.setTextColor(tmColorsSecondaryTextColor);
        }
    }

    /**
     * Holds bit 0x1 for a theme change and 0x2 for a full rebind. Only executeBindings clears it,
     * and that state is what hasPendingBindings reports.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
