/*
 * Static forwards to CompoundButtonBindingAdapter. Generated bindings call these names, and the
 * library adapter does the actual work.
 */
package bindings;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Checked state and listener of bound CompoundButtons (the role of the data-binding
 * CompoundButtonBindingAdapter).
 */
public final class CheckedBindings {

    private CheckedBindings() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        // The library adapter compares against the current state before setting it, so binding the
        // same value does not fire the listener again.
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        // attrChange is the inverse-binding listener for two-way binding; the library calls it
        // along with listener whenever the checked state changes.
        CompoundButtonBindingAdapter.setListeners(view, listener, attrChange);
    }

    public static void setCheckedChangeListener(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        // Alias of setListeners that takes the same arguments.
        setListeners(view, listener, attrChange);
    }
}
