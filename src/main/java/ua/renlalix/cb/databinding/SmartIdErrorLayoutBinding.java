/*
 * Gives the dialog handlers typed references to the error state's icon, text and buttons.
 * mapBindings fills an 8-slot array, and the constructor reads slots 1, 2, 6 and 7, assigning the
 * same objects to several fields. Nothing is bound to data, so the dirty flag only records whether
 * the first scheduled pass has run.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;

/**
 * Binding for R.layout.layout_smart_id_state_error, the error state of the Smart ID dialog: an
 * icon, the error texts and its buttons. It has no variables; the handlers set its views
 * directly.
 */
public class SmartIdErrorLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the indexes the constructor reads; the 8 passed to mapBindings makes
        // room for the highest one, slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorIcon, 1);
        sViewsWithIds.put(R.id.errorText, 2);
        sViewsWithIds.put(R.id.retryButton, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
    }

    @NonNull
    public final AppCompatImageView errorIcon;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public SmartIdErrorLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SmartIdErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorIcon = (AppCompatImageView) bindings[1];
        this.errorText = (TextView) bindings[2];
        // The handlers name the one message and the two buttons of this state in several ways:
        // errorMessage and messageText are errorText, primaryButton and actionButton the retry
        // button and secondaryButton the cancel button (their clicks go to the handler's retry and
        // cancel events).
        this.errorMessage = (TextView) bindings[2];
        this.primaryButton = (MaterialButton) bindings[6];
        this.secondaryButton = (MaterialButton) bindings[7];
        // Because these fields share objects, a click listener, text or visibility set through one
        // name replaces what was set through another; for example, setting a listener on
        // primaryButton and then on retryButton leaves only the second.
        this.retryButton = (MaterialButton) bindings[6];
        this.cancelButton = (MaterialButton) bindings[7];
        this.messageText = (TextView) bindings[2];
        this.actionButton = (MaterialButton) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 by the constructor and cleared by executeBindings.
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
     * There are no variables, so every id is refused.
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
