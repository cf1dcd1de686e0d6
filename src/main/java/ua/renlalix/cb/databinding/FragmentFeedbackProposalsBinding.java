/*
 * Holds the views of the feedback and proposals screen, an input field with its layout, a submit
 * button, a title and a hint text, and creates itself by inflating
 * R.layout.fragment_feedback_proposals. inflate hands DataBindingUtil's default component to
 * inflateWithComponent, which inflates through ViewDataBinding.inflateInternal and casts the
 * result. Its only variable is a ThemeManager, set through the abstract setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;

@SuppressWarnings("unchecked")
public abstract class FragmentFeedbackProposalsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final CustomTextInputLayout inputLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView hintText;
    /**
     * Never assigned in this class; setTm is abstract.
     */
    protected ThemeManager theme;

    /**
     * Each view is stored exactly as passed; no tag clearing or rebinding happens at this level.
     */
    protected FragmentFeedbackProposalsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText inputEdit, ConstraintLayout contentLayout, MaterialButton submitButton, CustomTextInputLayout inputLayout, TitleView titleView, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.hintText = hintText;
    }

    @NonNull
    public static FragmentFeedbackProposalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set globally.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackProposalsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the inflated layout's binding does not extend this class.
        return (FragmentFeedbackProposalsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback_proposals, root, attachToRoot, component);
    }

    public abstract void setTm(@Nullable ThemeManager tm);

}
