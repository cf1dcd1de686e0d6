/*
 * Gives callers typed access to the OTP input view of an inflated tree. Construction runs
 * mapBindings over two slots, casts slot 1 to AuthOtvView, tags the root and requests a rebind.
 * That rebind's executeBindings only clears mDirtyFlags, so after it hasPendingBindings reports
 * false.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView;

import ua.renlalix.cb.R;

/**
 * Binding for R.layout.layout_smart_id_otp, the one-time password input of the Smart ID sign
 * dialog. It has no variables; the handlers set its views directly.
 */
public class SmartIdOtpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 here must match the bindings[1] that the private constructor reads and casts.
        sViewsWithIds.put(R.id.otpView, 1);
    }

    @NonNull
    public final AuthOtvView otpView;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public SmartIdOtpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SmartIdOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.otpView = (AuthOtvView) bindings[1];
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
        // Returns false for any id, because there are no variables to store.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the super constructor, so no observed field reaches
        // this method with anything to react to.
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
