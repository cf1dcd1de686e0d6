/*
 * Holds the typed views of the confirmation bottom sheet, from its buttons and code input to its
 * texts and a progress overlay, together with the theme variable. The concrete binding hands the
 * views in through one long constructor, and each is stored in a final field. The theme waits in
 * mTm for that subclass, and the static methods either inflate bottom_sheet_confirm_dialog or wrap
 * a view already inflated from it.
 */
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
    /**
     * A ConstraintLayout barrier, which only positions other views and draws nothing, exposed like
     * the rest.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonPrimary;
    @NonNull
    public final com.google.android.material.button.MaterialButton altChannelButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout channelsView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout smsHintView;
    /**
     * The app's own circular bar, a separate field from the RelativeLayout in progressView.
     */
    @NonNull
    public final ua.renlalix.cb.core.android.views.CircularProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout progressView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView smsInput;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView timeLeftText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView textThirdHint;

    /**
     * Theme last given to setTm, null until then; protected so the concrete binding can read it
     * when colouring.
     */
    @Nullable
    protected ThemeManager mTm;

    /**
     * Argument order must match the order in which the concrete binding passes its mapped views.
     * Many share a type (two MaterialButtons, two ConstraintLayouts, six TextViews), so a swap
     * would compile and bind the wrong view.
     */
    protected SmsConfirmBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, com.google.android.material.button.MaterialButton buttonPrimary, com.google.android.material.button.MaterialButton altChannelButton, androidx.appcompat.widget.AppCompatImageView iconView, androidx.constraintlayout.widget.ConstraintLayout channelsView, androidx.constraintlayout.widget.ConstraintLayout smsHintView, ua.renlalix.cb.core.android.views.CircularProgressBar progressBar, android.widget.RelativeLayout progressView, ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView smsInput, android.widget.TextView headerText, android.widget.TextView statusText, android.widget.TextView subtitleText, android.widget.TextView timeLeftText, android.widget.TextView footerText, android.widget.TextView textThirdHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.buttonPrimary = buttonPrimary;
        this.altChannelButton = altChannelButton;
        this.iconView = iconView;
        this.channelsView = channelsView;
        this.smsHintView = smsHintView;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.smsInput = smsInput;
        this.headerText = headerText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.timeLeftText = timeLeftText;
        this.footerText = footerText;
        this.textThirdHint = textThirdHint;
    }

    /**
     * Left to the concrete binding, which decides how a new theme is recorded and reapplied; null
     * is accepted.
     */
    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static SmsConfirmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, otherwise matching the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmsConfirmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the sheet.
        return ViewDataBinding.<SmsConfirmBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_confirm_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static SmsConfirmBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return inflate(inflater, null, false);
    }

    public static SmsConfirmBindingBase bind(@NonNull View view) {
        // Uses the default component for a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmsConfirmBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The library returns the generic binding for the layout, which is cast to this type.
        return (SmsConfirmBindingBase) bind(component, view, R.layout.bottom_sheet_confirm_dialog);
    }

}
