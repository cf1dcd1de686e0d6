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
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonPrimary;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSecondary;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivChannel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutChannel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSms;
    @NonNull
    public final ua.renlalix.cb.core.android.views.CircularProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout progressLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView otvView;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textFirstHint;
    @NonNull
    public final android.widget.TextView textSecond;
    @NonNull
    public final android.widget.TextView textSecondHint;
    @NonNull
    public final android.widget.TextView textThird;
    @NonNull
    public final android.widget.TextView textThirdHint;

    @Nullable
    protected ThemeManager mTm;

    protected SmsConfirmBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, com.google.android.material.button.MaterialButton buttonPrimary, com.google.android.material.button.MaterialButton buttonSecondary, androidx.appcompat.widget.AppCompatImageView ivChannel, androidx.constraintlayout.widget.ConstraintLayout layoutChannel, androidx.constraintlayout.widget.ConstraintLayout layoutSms, ua.renlalix.cb.core.android.views.CircularProgressBar progressBar, android.widget.RelativeLayout progressLayout, ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView otvView, android.widget.TextView textFirst, android.widget.TextView textFirstHint, android.widget.TextView textSecond, android.widget.TextView textSecondHint, android.widget.TextView textThird, android.widget.TextView textThirdHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.ivChannel = ivChannel;
        this.layoutChannel = layoutChannel;
        this.layoutSms = layoutSms;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.otvView = otvView;
        this.textFirst = textFirst;
        this.textFirstHint = textFirstHint;
        this.textSecond = textSecond;
        this.textSecondHint = textSecondHint;
        this.textThird = textThird;
        this.textThirdHint = textThirdHint;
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
