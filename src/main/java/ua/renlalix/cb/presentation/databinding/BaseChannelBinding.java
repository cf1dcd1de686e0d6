/*
 * Declares the view fields and factory methods for a binding over the
 * bottom_sheet_confirm_card_dialog layout. A concrete subclass supplies the mapped views through
 * the protected constructor, which stores them in public final fields, and implements setTm. The
 * static inflate overloads fill in a default component, a null root or no attachment, and all end
 * in inflateInternal with this layout id. The bind overloads do the same for an existing view and
 * cast the result to this type.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.R;

/**
 * Base binding for layout bottom_sheet_confirm_card_dialog; BottomSheetConfirmCardDialogBinding binds it.
 */
public abstract class BaseChannelBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final android.widget.LinearLayout errorLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorText;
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
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView codeView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Nullable theme manager slot for subclasses. Nothing in this class assigns or reads it.
     */
    @Nullable
    protected theme.ThemeManager item;

    /**
     * Arguments are stored in declaration order, so a subclass must pass each mapped view in the
     * matching position. Two MaterialButton and several TextView parameters share a type, so a
     * swap would still compile. _localFieldCount goes to ViewDataBinding as the number of observed
     * fields.
     */
    protected BaseChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton primaryButton, com.google.android.material.button.MaterialButton secondaryButton, android.widget.LinearLayout errorLayout, ua.renlalix.cb.presentation.views.TextViewError errorText, androidx.appcompat.widget.AppCompatImageView ivChannel, androidx.constraintlayout.widget.ConstraintLayout layoutChannel, androidx.constraintlayout.widget.ConstraintLayout layoutSms, ua.renlalix.cb.core.android.views.CircularProgressBar progressBar, android.widget.RelativeLayout progressLayout, com.google.android.material.button.MaterialButton actionButton, ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView codeView, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView labelText, android.widget.TextView hintText, android.widget.TextView captionText, android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.ivChannel = ivChannel;
        this.layoutChannel = layoutChannel;
        this.layoutSms = layoutSms;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.actionButton = actionButton;
        this.codeView = codeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    /**
     * Implementations decide how the manager is stored and when views are rebound. Nothing in this
     * class calls it.
     */
    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static BaseChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates this layout into root, attaching only when attachToRoot is
        // true, and returns the typed binding.
        return ViewDataBinding.<BaseChannelBinding>inflateInternal(inflater, R.layout.bottom_sheet_confirm_card_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static BaseChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and no attachment, the caller must add the returned root view to a
        // parent itself.
        return inflate(inflater, null, false);
    }

    public static BaseChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout. The binding is obtained for it and cast to this
        // class.
        return (BaseChannelBinding) bind(component, view, R.layout.bottom_sheet_confirm_card_dialog);
    }

}
