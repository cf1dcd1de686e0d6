/*
 * Gives the corporate transfer-between-accounts screen typed handles on each view of its layout,
 * then a second set of final fields that name the same views by their role in the transfer. A
 * subclass passes twenty-nine views by position. The constructor hands the root and field count to
 * ViewDataBinding, stores each view under its layout name, and finally points each role field at
 * one of those objects. Only errorLayout comes in as its own argument with no layout-name twin.
 * The view model and theme manager are supplied through two abstract setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.CustomTextInputLayout;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.TextViewError;

/**
 * Abstract: the subclass that calls the protected constructor also implements both setters.
 */
public abstract class CorporateTransferBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText textInputEditText;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout firstShadowLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView firstHintView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText amountEditText;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout amountInputLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError errorText;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout secondShadowLayout;
    @NonNull
    public final RelativeLayout accountLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView secondHintView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView thirdHintView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout thirdShadowLayout;
    /**
     * The numbered radio groups and buttons do not follow the sender-then-receiver order; the
     * constructor's role assignments show which one belongs to which side.
     */
    @NonNull
    public final RadioGroup firstRadioGroup;
    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView fourthHintView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView fifthHintView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout fourthShadowLayout;
    @NonNull
    public final RadioGroup secondRadioGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout secondInputLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton firstRadioButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton secondRadioButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton thirdRadioButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton fourthRadioButton;

    /**
     * The names the transfer screen uses, in layout order: the sender group, the sender's account
     * and card choice with their inputs, the receiver's likewise, the sum and destination fields,
     * the send and retry buttons, the error and progress views and the toolbar.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView senderGroupInput;

    /**
     * Together with the account and card radios below, these fields are the same objects as the
     * numbered groups and buttons, so checking a radio through one name checks it under the other
     * too.
     */
    @NonNull
    public final RadioGroup senderPaymentTypeGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton senderAccountRadio;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton senderCardRadio;

    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView senderAccountInput;

    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView senderCardInput;

    @NonNull
    public final RadioGroup receiverPaymentTypeGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton receiverAccountRadio;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton receiverCardRadio;

    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView recipientAccountInput;

    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView recipientCardInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText amountInput;

    /**
     * Points at secondInputLayout, while destinationLayout points at amountInputLayout, so the
     * layout name containing amount is not the one this field holds.
     */
    @NonNull
    public final CustomTextInputLayout amountLayout;

    @NonNull
    public final CustomTextInputLayout destinationLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton sendButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    @NonNull
    public final LinearLayout errorLayout;

    /**
     * Typed RelativeLayout because it is the accountLayout view under another name.
     */
    @NonNull
    public final RelativeLayout progressView;

    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView toolbar;
    // variables
    protected ua.renlalix.cb.ui.corp_cards.transfer_between_accounts.CorporateTransferBetweenAccountsViewModel viewModel;
    /**
     * Named theme although the setter taking a ThemeManager is setTm; both variable fields are
     * protected for the implementing subclass.
     */
    protected theme.ThemeManager theme;

    /**
     * Arguments bind by position, and layout types repeat often (four radio buttons, five hint
     * views, four shadow layouts), so a swap compiles and silently binds the wrong view. Role
     * fields have no parameters and are filled from these arguments, except errorLayout.
     */
    protected CorporateTransferBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputEditText textInputEditText
            , com.google.android.material.button.MaterialButton submitButton
            , ua.renlalix.cb.presentation.views.ShadowLayout firstShadowLayout
            , ua.renlalix.cb.presentation.views.HintContentView firstHintView
            , androidx.appcompat.widget.AppCompatEditText amountEditText
            , com.google.android.material.textfield.CustomTextInputLayout amountInputLayout
            , LinearLayout contentLayout
            , ua.renlalix.cb.presentation.views.TextViewError errorText
            , ua.renlalix.cb.presentation.views.ShadowLayout secondShadowLayout
            , RelativeLayout accountLayout
            , ua.renlalix.cb.presentation.views.HintContentView secondHintView
            , ua.renlalix.cb.presentation.views.HintContentView thirdHintView
            , ua.renlalix.cb.presentation.views.ShadowLayout thirdShadowLayout
            , RadioGroup firstRadioGroup
            , com.google.android.material.button.MaterialButton nextButton
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , ScrollView scrollView
            , ua.renlalix.cb.presentation.views.HintContentView fourthHintView
            , ua.renlalix.cb.presentation.views.HintContentView fifthHintView
            , ua.renlalix.cb.presentation.views.ShadowLayout fourthShadowLayout
            , RadioGroup secondRadioGroup
            , View divider
            , com.google.android.material.textfield.CustomTextInputLayout secondInputLayout
            , ua.renlalix.cb.presentation.views.TitleView titleView
            , androidx.appcompat.widget.AppCompatRadioButton firstRadioButton
            , androidx.appcompat.widget.AppCompatRadioButton secondRadioButton
            , androidx.appcompat.widget.AppCompatRadioButton thirdRadioButton
            , androidx.appcompat.widget.AppCompatRadioButton fourthRadioButton
            , LinearLayout errorLayout
    ) {
        // Must come first in Java; ViewDataBinding keeps the root view for getRoot() and takes the
        // component and field count as given.
        super(_bindingComponent, _root, _localFieldCount);
        // Every final field, role names included, must be assigned once here or compilation fails.
        this.textInputEditText = textInputEditText;
        this.submitButton = submitButton;
        this.firstShadowLayout = firstShadowLayout;
        this.firstHintView = firstHintView;
        this.amountEditText = amountEditText;
        this.amountInputLayout = amountInputLayout;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.secondShadowLayout = secondShadowLayout;
        this.accountLayout = accountLayout;
        this.secondHintView = secondHintView;
        this.thirdHintView = thirdHintView;
        this.thirdShadowLayout = thirdShadowLayout;
        this.firstRadioGroup = firstRadioGroup;
        this.nextButton = nextButton;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.fourthHintView = fourthHintView;
        this.fifthHintView = fifthHintView;
        this.fourthShadowLayout = fourthShadowLayout;
        this.secondRadioGroup = secondRadioGroup;
        this.divider = divider;
        this.secondInputLayout = secondInputLayout;
        this.titleView = titleView;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        // The role assignments start here and only copy references; no view is created or looked
        // up again, so each role field is non-null whenever its source argument is.
        this.senderGroupInput = firstHintView;
        // The sender side uses secondRadioGroup, with secondRadioButton as the account choice and
        // firstRadioButton as the card choice.
        this.senderPaymentTypeGroup = secondRadioGroup;
        this.senderAccountRadio = secondRadioButton;
        this.senderCardRadio = firstRadioButton;
        // The sender's account and card inputs are the fourth and fifth hint views, while the
        // recipient's below are the second and third.
        this.senderAccountInput = fourthHintView;
        this.senderCardInput = fifthHintView;
        // The receiver side uses firstRadioGroup, with fourthRadioButton for account and
        // thirdRadioButton for card.
        this.receiverPaymentTypeGroup = firstRadioGroup;
        this.receiverAccountRadio = fourthRadioButton;
        this.receiverCardRadio = thirdRadioButton;
        this.recipientAccountInput = secondHintView;
        this.recipientCardInput = thirdHintView;
        // amountInput is textInputEditText, not amountEditText; amountEditText has no role name.
        this.amountInput = textInputEditText;
        this.amountLayout = secondInputLayout;
        this.destinationLayout = amountInputLayout;
        // A click listener set through sendButton or submitButton replaces one set through the
        // other, since both names reach one button; the same holds for retryButton and nextButton.
        this.sendButton = submitButton;
        this.retryButton = nextButton;
        // The only role field with its own constructor argument.
        this.errorLayout = errorLayout;
        this.progressView = accountLayout;
        this.toolbar = titleView;
    }

    public abstract void setViewModel(@Nullable ua.renlalix.cb.ui.corp_cards.transfer_between_accounts.CorporateTransferBetweenAccountsViewModel ViewModel);

    /**
     * Sets the theme manager; also nullable, with its effect likewise left to the subclass.
     */
    public abstract void setTm(@Nullable theme.ThemeManager Tm);

}
