/*
 * Gives typed access to the views of the leave-feedback dialog layout (an edit text with its input
 * layout, a chip group, a scroll view, a button, two texts and two plain views) and static
 * factories that inflate that layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_leave_feedback, so the concrete instance
 * returned is whatever the binding library maps that layout to. Callers supply the theme
 * afterwards through the abstract setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.CustomTextInputLayout;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.CustomCompatEditText;

public abstract class LeaveFeedbackDialogBinding extends ViewDataBinding {

    @NonNull
    public final CustomCompatEditText editText;
    @NonNull
    public final CustomTextInputLayout inputLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ChipGroup chipGroup;
    @Bindable
    protected ThemeManager mTm;

    protected LeaveFeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomCompatEditText editText, CustomTextInputLayout inputLayout, View divider,
            NestedScrollView scrollView, MaterialButton button, View separator, TextView titleText,
            TextView subtitleText, ChipGroup chipGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.divider = divider;
        this.scrollView = scrollView;
        this.button = button;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chipGroup = chipGroup;
    }

    @NonNull
    public static LeaveFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none was installed, so the
        // result is the same as calling the four-argument form with null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LeaveFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params, and a null root supplies none.
        return ViewDataBinding.<LeaveFeedbackDialogBinding>inflateInternal(inflater, R.layout.dialog_leave_feedback, root, attachToRoot, component);
    }

    public abstract void setTm(@Nullable ThemeManager tm);
}
