/*
 * Applies theme colours to a dialog layout with confirm and cancel buttons and a message. The
 * constructor finds four tagged views with mapBindings, hands three to
 * DialogConfirmBottomSheetBinding, keeps the root LinearLayout itself and calls invalidateAll.
 * setTm, or setVariable with the tm id, stores a ThemeManager, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock and paints accent
 * and dialog-background colours.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class DialogButtonsBinding extends DialogConfirmBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    @Nullable
    private static final SparseIntArray bindingViewIds = null;

    /**
     * Starts at -1 (every bit set) so pending work is reported before the first pass. Bit 1 marks
     * a changed tm; bit 2 marks a full invalidation.
     */
    private long dirtyFlags = -1;
    public DialogButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,  root,  mapBindings(bindingComponent,  root, 4, bindingIncludes, bindingViewIds) );
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and resetting the flags under the lock means a concurrent setTm either lands in
        // this pass or leaves its bit for the next one.
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeManager tmVal = mTm;
        int tmDialogBackgroundColor = 0;
        int tmAccentColor = 0;
        ThemeColors tmColors = null;
        // The mask 3 accepts either bit. After invalidateAll the flags are 2, and 2 & 3 = 2, so
        // colours are recomputed; with no bit set nothing is touched.
        if((dirtyFlags & 3L) != 0){

            if(tmVal != null){
                tmColors = tmVal.getColors();
            }


            // If there is no manager or no colours, both values stay 0, which Android renders as
            // fully transparent.
            if(tmColors != null){
                tmAccentColor = tmColors.getAccentColor();
                tmDialogBackgroundColor = tmColors.getDialogBackgroundColor();
            }
        }

        if((dirtyFlags & 3L) != 0){
            this.buttonConfirm.setTextColor(tmAccentColor);

            ViewBindingAdapters.bindButtonTintColor(this.buttonCancel, tmAccentColor);
            ViewBindingAdapters.bindTopRoundedBackground(this.layoutRoot, tmDialogBackgroundColor);


            this.textMessage.setTextColor(tmAccentColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this){
            // Assigns rather than ORs, which replaces the initial -1; bit 2 alone passes the mask
            // in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized (this){
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the value was not taken. A value that is
        // not a ThemeManager throws ClassCastException at the cast.
        if (BindingIds.tm == variableId){
            setTm((ThemeManager) variable);
        }
        else{
            variableSet = false;
        }
        return variableSet;
    }
    private DialogButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 message text, 2 confirm button, 3 cancel button.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.buttonConfirm.setTag(null);
        this.buttonCancel.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }
    @Nullable
    private final android.widget.LinearLayout layoutRoot;

}
