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
    public final androidx.constraintlayout.widget.Barrier buttonPrimary;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSecondary;
    @NonNull
    public final com.google.android.material.button.MaterialButton progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView otvView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout textFirst;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout textFirstHint;
    @NonNull
    public final ua.renlalix.cb.core.android.views.CircularProgressBar textSecond;
    @NonNull
    public final android.widget.RelativeLayout textSecondHint;
    @NonNull
    public final ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView textThird;
    @NonNull
    public final android.widget.TextView textThirdHint;
    @NonNull
    public final android.widget.TextView view1;
    @NonNull
    public final android.widget.TextView view10;
    @NonNull
    public final android.widget.TextView view5;
    @NonNull
    public final android.widget.TextView view4;
    @NonNull
    public final android.widget.TextView view8;

    @Nullable
    protected ThemeManager mTm;

    protected SmsConfirmBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier buttonPrimary, com.google.android.material.button.MaterialButton buttonSecondary, com.google.android.material.button.MaterialButton progressBar, androidx.appcompat.widget.AppCompatImageView otvView, androidx.constraintlayout.widget.ConstraintLayout textFirst, androidx.constraintlayout.widget.ConstraintLayout textFirstHint, ua.renlalix.cb.core.android.views.CircularProgressBar textSecond, android.widget.RelativeLayout textSecondHint, ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView textThird, android.widget.TextView textThirdHint, android.widget.TextView view1, android.widget.TextView view10, android.widget.TextView view5, android.widget.TextView view4, android.widget.TextView view8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.progressBar = progressBar;
        this.otvView = otvView;
        this.textFirst = textFirst;
        this.textFirstHint = textFirstHint;
        this.textSecond = textSecond;
        this.textSecondHint = textSecondHint;
        this.textThird = textThird;
        this.textThirdHint = textThirdHint;
        this.view1 = view1;
        this.view10 = view10;
        this.view5 = view5;
        this.view4 = view4;
        this.view8 = view8;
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
