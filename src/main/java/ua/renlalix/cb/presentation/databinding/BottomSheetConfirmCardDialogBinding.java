/*
 * Applies a theme's colors to a layout's three buttons, error text, progress bar, code entry view
 * and six text views, and gives the root a top-rounded background. The public constructor collects
 * the views into an 18-slot array and passes most of them to the base class. It then clears their
 * binding tags and marks everything dirty. setTm or setVariable stores a ThemeManager and sets a
 * dirty bit, and executeBindings later reads item.colors() and pushes the colors onto the views.
 * mDirtyFlags is the shared state: every writer sets bits under the object lock, and
 * executeBindings takes and clears them under the same lock.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import ua.renlalix.cb.presentation.views.TextViewError;

@SuppressWarnings("unchecked")
public class BottomSheetConfirmCardDialogBinding extends BaseChannelBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry an id but no binding expression, so each id is mapped to a fixed slot,
     * here 13 to 17, after the tagged views in slots 0 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.layoutChannel, 13);
        sViewsWithIds.put(ViewIds.ivChannel, 14);
        sViewsWithIds.put(ViewIds.layoutSms, 15);
        sViewsWithIds.put(ViewIds.errorLayout, 16);
        sViewsWithIds.put(ViewIds.progressLayout, 17);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Finds all 18 views (slot 0 is the root LinearLayout) with mapBindings and delegates to the
     * private constructor. The count must exceed the highest slot, 17, or the casts below read
     * past the array.
     */
    public BottomSheetConfirmCardDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomSheetConfirmCardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in that slot of the layout, or it throws
        // ClassCastException here. The arguments follow the base constructor's parameter order,
        // not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the views. The root LinearLayout is cast
        // from slot 0 only here because it is not one of the base-class arguments.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.errorText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.codeView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        // Registers this binding on the root view, then marks everything dirty so the first pass
        // applies colors even before a theme is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the invalidate-all bit 0x2 and schedules a rebind. Both 0x1
     * and 0x2 lie inside the 0x3 mask that executeBindings tests, so either one triggers a full
     * color pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set. That includes the 0x2 left by the constructor,
        // until the first executeBindings clears it.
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
        if (BindingIds.item == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the theme in the base-class field item, which executeBindings reads. It then sets
     * flag 0x1 under the lock, notifies observers of the item property and schedules a rebind.
     * Null is allowed and leads to every color being 0.
     */
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.item = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A setTm that arrives while
        // colors are being applied therefore sets fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        theme.ThemeManager item = this.item;
        // item.colors()
        theme.ThemeColors itemColors = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.colors() != null
        boolean itemColorsJavaLangObjectNull = false;
        // item.colors().primaryTextColor()
        int itemColorsPrimaryTextColor = 0;
        // item.colors().highlightColor()
        int itemColorsHighlightColor = 0;
        // item.colors().backgroundColor()
        int itemColorsBackgroundColor = 0;
        // item.colors().secondaryTextColor()
        int itemColorsSecondaryTextColor = 0;

        // Example: after the constructor (0x2) and a setTm (0x1) the snapshot is 0x3, and 0x3 &
        // 0x3 is nonzero, so the colors are recomputed. If item or item.colors() is null, the four
        // colors stay 0, a fully transparent ARGB value, and the views receive that.
        if ((dirtyFlags & 0x3L) != 0) {



                // item != null
                itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemColors = item.colors();

                    // item.colors() != null
                    itemColorsJavaLangObjectNull = (itemColors) != (null);
                if (itemColorsJavaLangObjectNull) {




                    itemColorsBackgroundColor = itemColors.backgroundColor();
                    itemColorsHighlightColor = itemColors.highlightColor();
                    itemColorsPrimaryTextColor = itemColors.primaryTextColor();
                    itemColorsSecondaryTextColor = itemColors.secondaryTextColor();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The highlight color goes to all three buttons and the progress bar, while primary
            // and secondary text colors are spread over the text views. The code view takes
            // ColorStateLists built by colorStateListOf for its text, hint and tint.
            this.primaryButton.setTextColor(itemColorsHighlightColor);
            this.secondaryButton.setTextColor(itemColorsHighlightColor);
            this.errorText.setTextColor(itemColorsSecondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTopRoundedBackground(this.rootLayout, itemColorsBackgroundColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindProgressColor(this.progressBar, itemColorsHighlightColor);
            this.actionButton.setTextColor(itemColorsHighlightColor);
            this.codeView.setTextColor(bindingadapters.ColorUtils.colorStateListOf(itemColorsPrimaryTextColor));
            this.codeView.setTextColorHint(bindingadapters.ColorUtils.colorStateListOf(itemColorsSecondaryTextColor));
            this.codeView.setTint(bindingadapters.ColorUtils.colorStateListOf(itemColorsSecondaryTextColor));
            this.titleText.setTextColor(itemColorsPrimaryTextColor);
            this.subtitleText.setTextColor(itemColorsSecondaryTextColor);
            this.labelText.setTextColor(itemColorsPrimaryTextColor);
            this.hintText.setTextColor(itemColorsSecondaryTextColor);
            this.captionText.setTextColor(itemColorsPrimaryTextColor);
            this.footerText.setTextColor(itemColorsSecondaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
