/*
 * Gives the dialog handlers typed references to the OK and action buttons: the constructor runs
 * mapBindings over a 3-slot array and keeps slots 1 and 2. Nothing is bound to data, so the dirty
 * flag only records whether the pass scheduled by the constructor has run yet.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;

/**
 * Binding for R.layout.layout_smart_id_buttons, the closing buttons of the Smart ID dialog. It
 * has no variables; the handlers set its views directly.
 */
public class SmartIdButtonsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the constructor: slot 1 is okButton and slot 2 is
        // actionButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.okButton, 1);
        sViewsWithIds.put(R.id.actionButton, 2);
    }

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * The constructor's invalidateAll replaces this with 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public SmartIdButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SmartIdButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.okButton = (MaterialButton) bindings[1];
        this.actionButton = (MaterialButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables exist in this layout, so setVariable always answers false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions: a pass only clears the dirty flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
