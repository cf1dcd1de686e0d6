/*
 * Abstract data-binding base that keeps a CustomEditText and a CustomTextInputLayout as public
 * final references, with a protected ThemeManager slot. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, and concrete subclasses implement
 * setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.CustomTextInputLayout;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.textview.CustomEditText;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final CustomEditText inputEditText;
    public final CustomTextInputLayout inputLayout;
    protected ThemeManager model;

    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomEditText inputEditText
        , CustomTextInputLayout inputLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }
    public abstract void setTm(ThemeManager Tm);
}
