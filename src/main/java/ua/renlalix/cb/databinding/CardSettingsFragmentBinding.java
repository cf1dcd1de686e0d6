/*
 * Applies the current ThemeManager palette to a card settings screen: the error text, the progress
 * bar, the save and send buttons and the title view. The constructor maps the inflated views into
 * array slots and passes them to the parent binding, then marks a full rebind. setTm stores the
 * theme and sets its dirty bit. executeBindings takes and clears the dirty bits under the lock,
 * reads the theme's colors once and applies them. Bit 0x1 stands for the theme and 0x2 for a full
 * rebind, and either bit triggers the same color pass.
 */
package ua.renlalix.cb.databinding;

import android.content.res.ColorStateList;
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

public class CardSettingsFragmentBinding extends FragmentElReportingEditBinding {

    /**
     * No included layouts, so mapBindings fills every slot from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located only by id get fixed slots 6 and 7 in the bindings array; slots 0 to 5 are the
     * views that carry binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.errorLayout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardSettingsFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slot indices 0 through 7, all of which the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardSettingsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observable fields are tracked, which is why onFieldChange
        // always returns false. The order of the casts must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[2]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (android.webkit.WebView) bindings[6]
            );
        // Clears the tag mapBindings used to find each bound view.
        this.errorText.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.sendButton.setTag(null);
        this.titleView.setTag(null);
        // Associates root with this binding so the data binding library can return this binding
        // for that view later.
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with just the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending theme bit can be dropped because the
                // full-rebind bit alone passes every mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bit the constructor sets before the
            // first pass.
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
            // Any id other than tm returns false, so the caller can tell that this layout does not
            // declare the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mModel = tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that tm changed, then schedules executeBindings;
        // several setTm calls before the next frame collapse into one pass.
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
        // Reads and clears the bits in one locked step, so a setTm that arrives during the pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager model = mModel;
        // The colors stay 0 when the theme or its palette is null, and 0 as an ARGB int is fully
        // transparent.
        int modelPrimaryText = 0;
        int modelAccentColor = 0;
        int modelSecondaryText = 0;
        ColorStateList modelButtonTint = null;
        ColorStateList modelButtonTextColors = null;
        ThemeColors modelColors = null;

        // Mask 0x3 covers the theme and full rebind: after setTm, 0x1 & 0x3 = 0x1; after the
        // constructor, 0x2 & 0x3 = 0x2; both cases enter.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.colors
                    modelColors = model.getColors();
                }


                if (modelColors != null) {
                    // read model.colors.buttonBackgroundTint
                    modelButtonTint = modelColors.getButtonBackgroundTint();
                    // read model.colors.accentColor
                    modelAccentColor = modelColors.getAccentColor();
                    // read model.colors.secondaryText
                    modelSecondaryText = modelColors.getSecondaryTextColor();
                    // read model.colors.primaryText
                    modelPrimaryText = modelColors.getPrimaryTextColor();
                    // read model.colors.buttonTextColors
                    modelButtonTextColors = modelColors.getButtonTextColors();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The error text takes the primary text color; the accent color drives the
                // progress bar, the send button text and the title tint; the title text uses the
                // secondary text color.
                this.errorText.setTextColor(modelPrimaryText);

                ViewBindingAdapters.bindProgressColor(this.progressBar, modelAccentColor);

                this.sendButton.setTextColor(modelAccentColor);
                this.titleView.setTextColor(modelSecondaryText);
                this.titleView.setTint(ColorUtils.toColorStateList(modelAccentColor));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The save button gets color state lists for its tint and text, and these are
                // passed on even when they are null.
                ViewBindingAdapters.bindButtonTintList(this.saveButton, modelButtonTint);

            ViewBindingAdapters.bindTextColor(this.saveButton, modelButtonTextColors);
        }
    }

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
