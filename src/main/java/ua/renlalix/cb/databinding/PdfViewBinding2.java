/*
 * Binds a layout holding a PDF view, two buttons, a title and an error text to a ThemeManager,
 * colouring the divider, buttons, title and error text from the manager's ThemeColors. The views
 * are mapped into a ten-slot array and handed to RaltaTiaSignBinding. setTm stores the manager in
 * the inherited itemState field and marks mDirtyFlags. executeBindings snapshots and clears those
 * flags under the object's lock, then writes the colours.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.TextViewError;

public class PdfViewBinding2 extends RaltaTiaSignBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The PDF view, bottom layout, error layout and progress view are found by id into slots 6
        // to 9. They receive no colours in executeBindings.
        sViewsWithIds.put(ua.renlalix.cb.R.id.pdfView, 6);
        sViewsWithIds.put(ua.renlalix.cb.R.id.bottom_layout, 7);
        sViewsWithIds.put(ua.renlalix.cb.R.id.errorLayout, 8);
        sViewsWithIds.put(ua.renlalix.cb.R.id.progressView, 9);
    }

    // 0x1: tm changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout13;

    public PdfViewBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering slots 0 to 9.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PdfViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each bound view. The four id-only views
        // in slots 6 to 9 are left untouched.
        this.dividerView.setTag(null);
        this.rootLayout13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout13.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleView.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit rather than OR-ing it in, so the constructor's call
                // replaces the initial -1L with 0x2.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial all-ones -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tm id is handled. The return value tells the caller whether the variable
        // belongs to this binding.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // The manager is assigned before the dirty bit is set, so the rebind requested below
        // always reads the new manager. Null is allowed.
        this.itemState = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together, so a setTm racing with this pass triggers a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager itemState = this.itemState;
        int BackgroundColorTint = 0;
        int PrimaryColorTextColor = 0;
        int SecondaryTextColorTextColor = 0;
        android.content.res.ColorStateList PrimaryColorTintList = null;
        ThemeColors itemStateColors = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (itemState != null) {
                    // read itemState.colors
                    itemStateColors = itemState.getColors();
                }
                // Example: with a null manager, colours stay null, the three ints stay 0 and the
                // tint list stays null. The cancel button is then given a null tint list.
                if (itemStateColors != null) {
                    // read itemState.colors.tintList
                    PrimaryColorTintList = itemStateColors.getTintList();
                    // read itemState.colors.primaryColor
                    PrimaryColorTextColor = itemStateColors.getPrimaryColor();
                    // read itemState.colors.secondaryTextColor
                    SecondaryTextColorTextColor = itemStateColors.getSecondaryTextColor();
                    // read itemState.colors.dividerColor
                    BackgroundColorTint = itemStateColors.getDividerColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The divider takes dividerColor as a colour drawable. primaryColor serves both
                // the confirm button text and the title tint.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(BackgroundColorTint));
                this.confirmButton.setTextColor(PrimaryColorTextColor);
                ViewBindingAdapters.bindButtonTintList(this.cancelButton, PrimaryColorTintList);
                this.titleView.setTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(PrimaryColorTextColor));
                this.errorText.setTextColor(SecondaryTextColorTextColor);
        }
    }
}
