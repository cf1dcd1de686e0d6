/*
 * Gives the dialog handlers typed references to the key generation views. The constructor takes a
 * 9-slot array from mapBindings and casts slots 1 to 8, in the order of sViewsWithIds, to the
 * scroll view, two texts, the password input, two buttons and two groups. Nothing is bound to
 * data, so the dirty flag only records whether the scheduled first pass has run.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import ua.renlalix.cb.presentation.views.CustomCompatEditText;

import ua.renlalix.cb.R;

/**
 * Binding for R.layout.layout_smart_id_generate_key, the key generation state of the Smart ID
 * dialog: the password input and generate button of an activated key, and the new key button. It
 * has no variables; the handlers set its views directly.
 */
public class SmartIdGenerateKeyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number is the index the constructor casts; adding a view means a new slot
        // here, a new cast there and a larger count for mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.helpText, 2);
        sViewsWithIds.put(R.id.noticeText, 3);
        sViewsWithIds.put(R.id.passwordInput, 4);
        sViewsWithIds.put(R.id.generateButton, 5);
        sViewsWithIds.put(R.id.newKeyButton, 6);
        sViewsWithIds.put(R.id.activateKeyGroup, 7);
        sViewsWithIds.put(R.id.newKeyGroup, 8);
    }

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView noticeText;

    /**
     * Typed as CustomCompatEditText, so a view of another class under the passwordInput id fails
     * the constructor's cast.
     */
    @NonNull
    public final CustomCompatEditText passwordInput;

    @NonNull
    public final MaterialButton generateButton;

    @NonNull
    public final MaterialButton newKeyButton;

    /**
     * A Group sets the visibility of every view it references, so showing activateKeyGroup and
     * hiding newKeyGroup, or the reverse, switches between the two sets of controls in two calls.
     */
    @NonNull
    public final Group activateKeyGroup;

    @NonNull
    public final Group newKeyGroup;

    /**
     * The constructor's invalidateAll replaces -1 with 1.
     */
    private long mDirtyFlags = -1L;

    public SmartIdGenerateKeyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SmartIdGenerateKeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (NestedScrollView) bindings[1];
        this.helpText = (TextView) bindings[2];
        this.noticeText = (TextView) bindings[3];
        this.passwordInput = (CustomCompatEditText) bindings[4];
        this.generateButton = (MaterialButton) bindings[5];
        this.newKeyButton = (MaterialButton) bindings[6];
        this.activateKeyGroup = (Group) bindings[7];
        this.newKeyGroup = (Group) bindings[8];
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
     * No variables exist, so every id is refused.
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
