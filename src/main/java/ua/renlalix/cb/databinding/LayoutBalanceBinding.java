/*
 * Looks up the two id'd views of the balance header once, at construction, through an id-to-slot
 * map, and exposes them as final fields. There are no variables or expressions, so the rebind
 * cycle only raises and clears a dirty flag: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.R;

/**
 * Binding of layout layout_balance, the balance header of the accounts screen: the foreign
 * balances row and the reload button. The layout has no variables.
 */
public class LayoutBalanceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the array that mapBindings fills, and the slot numbers must
        // match the indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foreignBalances, 1);
        sViewsWithIds.put(R.id.reloadBalanceButton, 2);
    }

    @NonNull
    public final LinearLayout foreignBalances;
    @NonNull
    public final AppCompatImageButton reloadBalanceButton;

    public LayoutBalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array gets 3 slots so that the highest slot, 2, fits; slot 0 is never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.foreignBalances = (LinearLayout) bindings[1];
        this.reloadBalanceButton = (AppCompatImageButton) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, so the binding counts as pending
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means pending, and 0x1 is the only bit this binding ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views; clearing the flags is what makes hasPendingBindings
            // return false after a rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1, because
     * field initializers run before the rest of the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
