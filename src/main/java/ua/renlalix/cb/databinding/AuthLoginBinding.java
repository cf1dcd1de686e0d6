/*
 * Gives screen code direct, typed handles on each view of the login layout, plus slots for the
 * login view model and the theme manager. A subclass calls the protected constructor with the
 * views in a fixed order. The constructor forwards the root view and field count to
 * ViewDataBinding, then stores each view in a final field. secondaryButton receives the same
 * object as eighthButton, so the two names reach one button. The view model and theme manager
 * arrive through two abstract setters, so what binding them does is left to the subclass that
 * implements those setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.CustomTextInputLayout;

/**
 * Abstract, with a protected constructor, so an instance can only exist as a subclass that also
 * implements setViewModel and setTm.
 */
public abstract class AuthLoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    /**
     * The eleven MaterialButton fields share one type, so only the field name and the matching
     * constructor position tell them apart.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton thirdButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton fourthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton fifthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton sixthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton seventhButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton eighthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton ninthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton tenthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton eleventhButton;
    @NonNull
    public final ua.renlalix.cb.presentation.views.CustomCheckBox checkBox;
    @NonNull
    public final RelativeLayout currencyLayout;
    @NonNull
    public final ua.renlalix.cb.ui.core.views.CurrencyRateView firstRateView;
    @NonNull
    public final ua.renlalix.cb.ui.core.views.CurrencyRateView secondRateView;
    @NonNull
    public final LinearLayout rateContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText firstEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText secondEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton clearButton;
    /**
     * A ConstraintLayout Barrier draws nothing; it lines up against the outermost edge of the
     * views it references and gives other views an edge to constrain to.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout firstInputLayout;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondLayout;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout secondInputLayout;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fourthLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView firstHint;
    @NonNull
    public final TextView secondHint;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fifthLayout;

    /**
     * The welcome block the sign-in screen shows before the login form.
     */
    @NonNull
    public final LinearLayout welcomeLayout;

    /**
     * The login stage's next button, the same view as eighthButton.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    // variables
    protected ua.renlalix.cb.ui.auth.login.AuthLoginViewModel viewModel;
    /**
     * Named theme, while the abstract setter that takes a ThemeManager is setTm; both variable
     * fields are protected so the implementing subclass can reach them.
     */
    protected theme.ThemeManager theme;

    /**
     * Views are passed by position only. Swapping two arguments of the same type, such as two
     * buttons or two ConstraintLayouts, still compiles but binds each field to the wrong view.
     * welcomeLayout comes last here, and no parameter feeds secondaryButton.
     */
    protected AuthLoginBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton firstButton
            , com.google.android.material.button.MaterialButton secondButton
            , com.google.android.material.button.MaterialButton thirdButton
            , com.google.android.material.button.MaterialButton fourthButton
            , com.google.android.material.button.MaterialButton fifthButton
            , com.google.android.material.button.MaterialButton sixthButton
            , com.google.android.material.button.MaterialButton seventhButton
            , com.google.android.material.button.MaterialButton eighthButton
            , com.google.android.material.button.MaterialButton ninthButton
            , com.google.android.material.button.MaterialButton tenthButton
            , com.google.android.material.button.MaterialButton eleventhButton
            , ua.renlalix.cb.presentation.views.CustomCheckBox checkBox
            , RelativeLayout currencyLayout
            , ua.renlalix.cb.ui.core.views.CurrencyRateView firstRateView
            , ua.renlalix.cb.ui.core.views.CurrencyRateView secondRateView
            , LinearLayout rateContainer
            , androidx.appcompat.widget.AppCompatEditText firstEditText
            , androidx.appcompat.widget.AppCompatEditText secondEditText
            , androidx.appcompat.widget.AppCompatImageButton clearButton
            , androidx.constraintlayout.widget.Barrier barrier
            , androidx.appcompat.widget.AppCompatImageView logoImage
            , TextView firstLabel
            , androidx.constraintlayout.widget.ConstraintLayout firstLayout
            , com.google.android.material.textfield.CustomTextInputLayout firstInputLayout
            , TextView secondLabel
            , androidx.constraintlayout.widget.ConstraintLayout secondLayout
            , com.google.android.material.textfield.CustomTextInputLayout secondInputLayout
            , RelativeLayout thirdLayout
            , androidx.constraintlayout.widget.ConstraintLayout fourthLayout
            , ScrollView scrollView
            , TextView firstHint
            , TextView secondHint
            , com.google.android.flexbox.FlexboxLayout flexContainer
            , androidx.constraintlayout.widget.ConstraintLayout fifthLayout
            , LinearLayout welcomeLayout
    ) {
        // Java requires the super call first; ViewDataBinding keeps the root view, later returned
        // by getRoot(), and receives the component and field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once in this constructor or the class will not
        // compile, so a new view needs both a parameter and an assignment here.
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        // Copies the eighthButton argument rather than taking one of its own, so both fields hold
        // one reference. A click listener set through either name replaces one set through the
        // other, since a view keeps a single click listener.
        this.secondaryButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.checkBox = checkBox;
        this.currencyLayout = currencyLayout;
        this.firstRateView = firstRateView;
        this.secondRateView = secondRateView;
        this.rateContainer = rateContainer;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.clearButton = clearButton;
        this.barrier = barrier;
        this.logoImage = logoImage;
        this.firstLabel = firstLabel;
        this.firstLayout = firstLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondLabel = secondLabel;
        this.secondLayout = secondLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.scrollView = scrollView;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
        this.flexContainer = flexContainer;
        this.fifthLayout = fifthLayout;
        this.welcomeLayout = welcomeLayout;
    }

    public abstract void setViewModel(@Nullable ua.renlalix.cb.ui.auth.login.AuthLoginViewModel ViewModel);

    /**
     * Also accepts null; like setViewModel, its effect on the views is defined by the subclass.
     */
    public abstract void setTm(@Nullable theme.ThemeManager Tm);

}
