/*
 * Holds typed references to the title, message and done button of an inflated success view tree.
 * The constructor lets mapBindings fill a four-slot array from the id table, casts slots 1 to 3
 * into the fields, tags the root and invalidates. executeBindings has nothing to set and just
 * resets the dirty flag, which is all hasPendingBindings checks.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;

/**
 * Binding for R.layout.layout_smart_id_state_success, the success state of the Smart ID dialog:
 * its title, message and done button. It has no variables; the handlers set its views directly.
 */
public class SmartIdSuccessLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1, 2 and 3, the same indices the private constructor casts; slot 0 is
        // kept for the root.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.successText, 2);
        sViewsWithIds.put(R.id.doneButton, 3);
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView successText;

    @NonNull
    public final MaterialButton doneButton;

    private long mDirtyFlags = -1L;

    public SmartIdSuccessLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SmartIdSuccessLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.successText = (TextView) bindings[2];
        this.doneButton = (MaterialButton) bindings[3];
        // Tagging the root lets the data binding library find this binding again from the root
        // view.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout has no variables.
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
