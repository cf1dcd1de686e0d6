/*
 * Abstract binding for the profile account screen: confirm, cancel and clear buttons, two edit
 * texts, two CustomTextInputLayout fields, a scroll view, a title view and the root
 * ConstraintLayout. It holds a ProfileAccountViewModel and a ThemeManager that concrete code fills
 * through setViewModel and setTm. No inflate method is declared, so the concrete subclass or
 * DataBindingUtil creates the instance.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.profile_account.ProfileAccountViewModel;

public abstract class ProfileAccountBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton clearButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText firstInput;
    @NonNull
    public final AppCompatEditText secondInput;
    @NonNull
    public final CustomTextInputLayout firstInputLayout;
    @NonNull
    public final CustomTextInputLayout secondInputLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TitleView titleView;

    /**
     * Both models are null until the concrete setters run.
     */
    protected ProfileAccountViewModel mViewModel;
    protected ThemeManager mModel;

    /**
     * Ten view arguments follow the base ones; the three MaterialButton, two AppCompatEditText and
     * two CustomTextInputLayout arguments share types, so the subclass must keep this exact order
     * or fields are silently swapped.
     */
    protected ProfileAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    MaterialButton confirmButton, MaterialButton cancelButton, MaterialButton clearButton,
                                    ConstraintLayout rootLayout, AppCompatEditText firstInput, AppCompatEditText secondInput,
                                    CustomTextInputLayout firstInputLayout, CustomTextInputLayout secondInputLayout,
                                    ScrollView scrollView, TitleView titleView) {
        // ViewDataBinding receives the binding component, the root view and the observable local
        // field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable ProfileAccountViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);
}
