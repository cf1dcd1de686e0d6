/*
 * Abstract binding base for the dialog_confirm_bottom_sheet layout. It holds a confirm button, a
 * cancel button and a message text, plus a ThemeManager in mTm. DialogButtonsBinding extends it,
 * passes those views through the protected constructor and implements setTm. The static inflate
 * methods create a binding for the layout.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class DialogConfirmBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonConfirm;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonCancel;
    @NonNull
    public final android.widget.TextView textMessage;
    /**
     * Subclasses read this when they compute colours; it may be null.
     */
    protected ThemeManager mTm;
    public abstract void setTm(@Nullable ThemeManager Tm);
    public static DialogConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and defers to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // its binding.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_confirm_bottom_sheet, root, attachToRoot, component);
    }
    /**
     * The subclass passes the views it has already located; they must not be null.
     */
    protected DialogConfirmBottomSheetBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull com.google.android.material.button.MaterialButton buttonConfirm, @NonNull com.google.android.material.button.MaterialButton buttonCancel, @NonNull android.widget.TextView textMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel = buttonCancel;
        this.textMessage = textMessage;
    }

}
