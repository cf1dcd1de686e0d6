/*
 * Base binding for a form with name and phone AppCompatEditTexts inside CustomTextInputLayouts, a
 * submit MaterialButton, a ScrollView and a TitleView. The theme and ProfileAccountNewViewModel
 * arrive through abstract setters that a concrete subclass implements, and the view references are
 * final, so none of them can be replaced after construction.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.profile_account_new.ProfileAccountNewViewModel;

public abstract class ProfileAccountNewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatEditText nameEditText;
    @NonNull
    public final AppCompatEditText phoneEditText;
    @NonNull
    public final CustomTextInputLayout nameLayout;
    @NonNull
    public final CustomTextInputLayout phoneLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TitleView titleView;
    @Bindable
    protected ThemeManager mTm;
    /**
     * Paired with setViewModel below; both bindable fields accept null, so a subclass applying
     * them has to handle an unset theme or view model.
     */
    @Bindable
    protected ProfileAccountNewViewModel mViewModel;

    protected ProfileAccountNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton submitButton, AppCompatEditText nameEditText,
            AppCompatEditText phoneEditText, CustomTextInputLayout nameLayout,
            CustomTextInputLayout phoneLayout, ScrollView scrollView, TitleView titleView) {
        // The local field count passed up tells the superclass how many observables the subclass
        // may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    public abstract void setViewModel(@Nullable ProfileAccountNewViewModel viewModel);
}
