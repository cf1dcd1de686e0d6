/*
 * Applies ThemeManager colors to a screen's error text, progress bar, retry button and title tint.
 * setTm stores the theme and sets bit 0x1, and invalidateAll sets the full-rebind bit 0x2.
 * executeBindings clears both bits under the lock and recolors when either is set. The details
 * text, the list, the error layout and the chat button are only located by id and never bound.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.TextViewError;

public class StatementsFragmentBinding2 extends FragmentFeedbackSendBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are views located only by id, with no binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDetails, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.errorLayout, 7);
        sViewsWithIds.put(R.id.btnChat, 8);
    }

    public StatementsFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slot indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StatementsFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked; the order of the casts must match
        // FragmentFeedbackSendBinding's parameters, with slot 0 as the root contentLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the mapping tags on the views that receive bindings.
        this.errorText.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, because the full-rebind bit alone
                // passes every mask below.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            // Any id other than tm returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mModel = tm;
        synchronized(this) {
            // 0x1 & 0x3 is nonzero, so setting the theme alone triggers the whole color pass.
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
            // Reads and clears the bits in one locked step, so changes made during the pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager model = mModel;
        // Both colors stay 0, which is transparent, when the theme or its palette is null.
        int modelAccentColor = 0;
        int modelPrimaryText = 0;
        ThemeColors modelColors = null;

        // Mask 0x3 admits both the theme bit 0x1 and the full-rebind bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }


                if (modelColors != null) {
                    // read model.colors.accentColor
                    modelAccentColor = modelColors.getAccentColor();
                    // read model.colors.primaryText
                    modelPrimaryText = modelColors.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.errorText.setTextColor(modelPrimaryText);

                ViewBindingAdapters.bindProgressColor(this.progressBar, modelAccentColor);

                this.retryButton.setTextColor(modelAccentColor);
                // The title view gets only an accent tint here; its text color is not set in this
                // binding.
                this.titleView.setTint(ColorUtils.toColorStateList(modelAccentColor));
        }
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
