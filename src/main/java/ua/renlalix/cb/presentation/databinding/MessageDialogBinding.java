/*
 * Declares the view fields of a message dialog binding and two static factories that inflate its
 * layout. The constructor receives eleven views from a subclass and stores each in a field, then
 * stores six of them a second time under other names. The theme is supplied through the abstract
 * setTm, which a subclass implements. The inflate methods return the binding built by
 * ViewDataBinding.inflateInternal, cast to this type.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;

public abstract class MessageDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final FlexboxLayout buttonContainer;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final TextView messageText;

    /**
     * The names the message dialog uses, after the layout's ids: the header, the icon and the
     * image, the buttons container, the help button and the external login (action) button.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;

    @NonNull
    public final FlexboxLayout buttonsContainer;

    @NonNull
    public final MaterialButton helpOnlineButton;

    @NonNull
    public final MaterialButton externalLoginButton;

    /**
     * A protected theme field for subclasses; nothing in this class assigns it.
     */
    protected theme.ThemeManager model;
    /**
     * The parameters arrive in an order that differs from the field declarations, so a subclass
     * must pass its views in this parameter order. The localFieldCount is handed straight to
     * ViewDataBinding.
     */
    @SuppressWarnings("deprecation")
    protected MessageDialogBinding(Object bindingComponent, View root, int localFieldCount
        ,androidx.appcompat.widget.AppCompatImageButton closeButton
        ,com.google.android.material.button.MaterialButton actionButton
        ,com.google.android.flexbox.FlexboxLayout buttonContainer
        ,com.google.android.material.button.MaterialButton cancelButton
        ,com.google.android.material.button.MaterialButton confirmButton
        ,androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ,android.widget.TextView messageText
        ,com.google.android.material.button.MaterialButton retryButton
        ,androidx.appcompat.widget.AppCompatImageView leftIcon
        ,androidx.appcompat.widget.AppCompatImageView rightIcon
        ,android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.closeButton = closeButton;
        this.rightIcon = rightIcon;
        this.retryButton = retryButton;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.buttonContainer = buttonContainer;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        // Each second name receives the very same object as the field assigned above it, for
        // example headerText == titleText and externalLoginButton == actionButton, so the two
        // names can never point at different views.
        this.headerText = titleText;
        this.icon = leftIcon;
        this.image = rightIcon;
        this.buttonsContainer = buttonContainer;
        this.helpOnlineButton = retryButton;
        this.externalLoginButton = actionButton;
    }
    /**
     * Implemented by a subclass; callers supply the theme through this method.
     */
    public abstract void setTm(@Nullable theme.ThemeManager Tm);
    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates LayoutIds.dialog_confirm and casts the result. The cast throws
        // ClassCastException if the binding built for that layout is not a MessageDialogBinding.
        return (MessageDialogBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_confirm, root, attachToRoot, bindingComponent);
    }
}
