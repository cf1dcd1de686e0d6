/*
 * Themes a single text-input row built on TextInputBindingBase. The root CustomTextInputLayout and
 * the AppCompatEditText inside it are the only two views, both found by binding tag, so no id map
 * is needed. setTm stores a ThemeManager and sets dirty bit 1; invalidateAll sets bit 2. The next
 * executeBindings sets the edit text's text colour from the primary text colour.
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
import com.google.android.material.textfield.CustomTextInputLayout;

public class ListItemOrderFieldTextBinding extends TextInputBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    /**
     * A null id map and no includes mean mapBindings fills its 2 slots only from tags.
     */
    @Nullable
    private static final SparseIntArray bindingViewIds = null;

    /**
     * -1 reports pending work until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;
    public ListItemOrderFieldTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,  root,  mapBindings(bindingComponent,  root, 2, bindingIncludes, bindingViewIds) );
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a racing setTm from being dropped.
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeManager tmVal = mTm;
        int tmPrimaryTextColor = 0;
        ThemeColors tmColors = null;
        // Either bit passes mask 3; for example flags 1 after setTm gives 1 & 3 = 1.
        if((dirtyFlags & 3L) != 0){
            if(tmVal != null){
                tmColors = tmVal.getColors();
            }
            // If there is no manager or no colours, the text colour stays 0, which is transparent.
            if(tmColors != null){
                tmPrimaryTextColor = tmColors.getPrimaryTextColor();
            }
        }
        if((dirtyFlags & 3L) != 0){
            inputField.setTextColor(tmPrimaryTextColor);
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
            // Assigns instead of ORing, so the initial -1 is replaced by 2.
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
        // Any other id returns false. A non-ThemeManager argument throws ClassCastException.
        if (BindingIds.tm == variableId){
            setTm((ThemeManager) variable);
        }
        else{
            variableSet = false;
        }
        return variableSet;
    }
    private ListItemOrderFieldTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 is the edit text and slot 0 the layout, which is also the root, so there is no
        // separate root field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (com.google.android.material.textfield.CustomTextInputLayout) bindings[0]
        );
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never cause a rebind.
        return false;
    }

}
