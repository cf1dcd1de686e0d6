/*
 * Applies a theme manager's colors to the views of a PDF viewer screen. The public constructor has
 * mapBindings collect ten views into an array. The private constructor hands most of them to the
 * superclass, keeps two in its own final fields, and then calls invalidateAll so that the first
 * executeBindings pass applies the theme. setTm stores the manager, sets bit 0x1 in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the flags under the object's lock, reads
 * the text and accent colors, and pushes them to the error text, progress bar, buttons and title.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;

public class PdfViewerBinding extends PaymentRevokeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 to 9 of the bindings array are found by these view IDs; mapBindings fills the
        // other slots used by the private constructor without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.pdfView, 7);
        sViewsWithIds.put(R.id.progressLayout, 8);
        sViewsWithIds.put(R.id.errorLayout, 9);
    }
    private final CircularProgressBar progressBar;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. Bit 0x1
     * marks a tm change and bit 0x2 marks a full invalidate.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout6;

    public PdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setTm that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    
        theme.ThemeManager tm = this.tm;
    
        // These stay 0 when tm or its colors are null, so the views then receive the color value
        // 0.
        int tmTitleColor = 0;
        int tmAccentColor = 0;
        theme.ThemeColors tmColors = null;

        // Mask 0x3 covers both the tm bit and the invalidate bit, so either a new manager or
        // invalidateAll re-reads the colors.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.getColors().getTextColor()
                    tmTitleColor = tmColors.getTextColor();
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.errorView.setTextColor(tmTitleColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindProgressColor(this.progressBar, tmAccentColor);
            this.revokeButton.setTextColor(tmAccentColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintColor(this.cancelButton, tmAccentColor);
            // Only the title converts the accent int through ColorUtils before use; the other
            // views take it directly.
            this.titleView.setTint(bindingadapters.ColorUtils.convertColor(tmAccentColor));
        }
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
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. Because 0x2 lies inside the same 0x3 mask as the
                // tm bit, replacing a pending 0x1 still leads to the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The superclass is given 0 local fields, so no observed field change is ever handled and only
     * setTm or invalidateAll trigger rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Only BindingIds.tm is accepted, and the cast throws ClassCastException for any other type.
     * Any other ID returns false so the caller knows the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private PdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives eight views and a local field count of 0; the root layout in
        // slot 0 and the progress bar in slot 3 go to this class's own fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[4]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            );
        this.errorView.setTag(null);
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.progressBar = (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.revokeButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // This must come last, after every view field is assigned, because the rebind it requests
        // dereferences those fields.
        invalidateAll();
    }

}
