/*
 * Binds a relative layout with one text view and no variables or expressions. The constructor maps
 * the views into an array, passes the root and the text view to the superclass and queues one
 * pass. That pass only clears the dirty flags, after which hasPendingBindings reports false until
 * invalidateAll is called again.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/**
 * A layout with no bound expressions; the binding exists only to expose the root and text views.
 */
public class RelativeTextBindingImpl extends RelativeTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    /**
     * Starts at all bits set (-1). The constructor's invalidateAll replaces this with 0x1, and
     * executeBindings drops it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // The text view is reached only by its id, so its tag is kept.
        sViewsWithIds.put(ViewIds.text, 1);
    }

    public RelativeTextBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        // Size 2 covers the root at index 0 and the text view mapped to index 1.
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 2,
                                sIncludes, sViewsWithIds));
    }

    private RelativeTextBindingImpl(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, handed to the superclass as rootLayout.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0]
                /* root */, (TextView) bindings[1]
                /* text */);
        this.root.setTag(null);
        this.setRootTag(root);
        // Queues the single pass, which does nothing but clear the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit just marks a first pass as pending; executeBindings has nothing to
            // apply.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, since nothing else in this class
        // raises a bit afterwards.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set even though this layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as every other access to mDirtyFlags.
        synchronized (this) {
            // Clearing the flags is all that is needed so hasPendingBindings turns false after the
            // first pass.
            mDirtyFlags = 0;
        }
    }
}
