package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;

/**
 * Base binding for layout bottom_sheet_confirm_dialog; SmsConfirmBinding binds it.
 */
public abstract class SmsConfirmBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier view14;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSecondary;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonPrimary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView view12;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view11;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view13;
    @NonNull
    public final ua.renlalix.cb.core.android.views.CircularProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout view15;
    @NonNull
    public final ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView otvView;
    @NonNull
    public final android.widget.TextView textThird;
    @NonNull
    public final android.widget.TextView textThirdHint;
    @NonNull
    public final android.widget.TextView textSecondHint;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textFirstHint;
    @NonNull
    public final android.widget.TextView textSecond;

    @Nullable
    protected ThemeManager mTm;

    protected SmsConfirmBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier view14, com.google.android.material.button.MaterialButton buttonSecondary, com.google.android.material.button.MaterialButton buttonPrimary, androidx.appcompat.widget.AppCompatImageView view12, androidx.constraintlayout.widget.ConstraintLayout view11, androidx.constraintlayout.widget.ConstraintLayout view13, ua.renlalix.cb.core.android.views.CircularProgressBar progressBar, android.widget.RelativeLayout view15, ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView otvView, android.widget.TextView textThird, android.widget.TextView textThirdHint, android.widget.TextView textSecondHint, android.widget.TextView textFirst, android.widget.TextView textFirstHint, android.widget.TextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view14 = view14;
        this.buttonSecondary = buttonSecondary;
        this.buttonPrimary = buttonPrimary;
        this.view12 = view12;
        this.view11 = view11;
        this.view13 = view13;
        this.progressBar = progressBar;
        this.view15 = view15;
        this.otvView = otvView;
        this.textThird = textThird;
        this.textThirdHint = textThirdHint;
        this.textSecondHint = textSecondHint;
        this.textFirst = textFirst;
        this.textFirstHint = textFirstHint;
        this.textSecond = textSecond;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static SmsConfirmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmsConfirmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<SmsConfirmBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_confirm_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static SmsConfirmBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmsConfirmBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmsConfirmBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (SmsConfirmBindingBase) bind(component, view, R.layout.bottom_sheet_confirm_dialog);
    }

}
