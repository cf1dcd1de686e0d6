/*
 * Exposes the views of a form with number, holder, expiry and CVV inputs and their
 * CustomTextInputLayouts. It also holds six radio buttons, three RadioGroups, four ShadowLayout
 * wrappers, a submit button, a title and a hint view, with a ScrollView. Two variables feed the
 * layout, a MelsaTraAddCardViewModel and a ThemeManager, each through an abstract setter a
 * subclass implements. The constructor passes the root and observable-field count to
 * ViewDataBinding and stores each view in a final field.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.add_card.MelsaTraAddCardViewModel;

public abstract class MelsaTraAddCardBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final ShadowLayout firstShadow;
    public final ShadowLayout secondShadow;
    public final TextInputEditText numberInput;
    public final TextInputEditText holderInput;
    public final TextInputEditText expiryInput;
    public final TextInputEditText cvvInput;
    public final ShadowLayout thirdShadow;
    /**
     * The radio fields mix AppCompatRadioButton (One, Three, Five, Six) and plain RadioButton
     * (Two, Four). Code that handles all six together should use RadioButton, which
     * AppCompatRadioButton extends.
     */
    public final AppCompatRadioButton typeRadioOne;
    public final RadioButton typeRadioTwo;
    public final AppCompatRadioButton typeRadioThree;
    public final RadioButton typeRadioFour;
    public final AppCompatRadioButton typeRadioFive;
    public final AppCompatRadioButton typeRadioSix;
    public final ShadowLayout groupShadow;
    /**
     * The three RadioGroup fields are separate containers; RadioGroup keeps only its own child
     * buttons mutually exclusive, so a check in one group does not clear the others.
     */
    public final RadioGroup primaryRadioGroup;
    public final RadioGroup secondaryRadioGroup;
    public final RadioGroup tertiaryRadioGroup;
    public final ConstraintLayout formLayout;
    public final ScrollView scrollContainer;
    public final View dividerView;
    public final CustomTextInputLayout numberLayout;
    public final CustomTextInputLayout holderLayout;
    public final CustomTextInputLayout expiryLayout;
    public final CustomTextInputLayout cvvLayout;
    public final TitleView titleView;
    public final HintContentView hintView;
    /**
     * Protected backing field for the view model variable; whether setViewModel writes it is up to
     * the implementing subclass.
     */
    protected MelsaTraAddCardViewModel viewModel;
    protected ThemeManager tm;
    /**
     * Takes 27 view arguments, many of the same type (four TextInputEditText, four
     * CustomTextInputLayout, four ShadowLayout). A misordered call still compiles but binds the
     * wrong view, so arguments must follow this exact sequence.
     */
    protected MelsaTraAddCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton submitButton, ShadowLayout firstShadow,
            ShadowLayout secondShadow, TextInputEditText numberInput,
            TextInputEditText holderInput, TextInputEditText expiryInput,
            TextInputEditText cvvInput, ShadowLayout thirdShadow,
            AppCompatRadioButton typeRadioOne, RadioButton typeRadioTwo,
            AppCompatRadioButton typeRadioThree, RadioButton typeRadioFour,
            AppCompatRadioButton typeRadioFive, AppCompatRadioButton typeRadioSix,
            ShadowLayout groupShadow, RadioGroup primaryRadioGroup,
            RadioGroup secondaryRadioGroup, RadioGroup tertiaryRadioGroup,
            ConstraintLayout formLayout, ScrollView scrollContainer, View dividerView,
            CustomTextInputLayout numberLayout, CustomTextInputLayout holderLayout,
            CustomTextInputLayout expiryLayout, CustomTextInputLayout cvvLayout,
            TitleView titleView, HintContentView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstShadow = firstShadow;
        this.secondShadow = secondShadow;
        this.numberInput = numberInput;
        this.holderInput = holderInput;
        this.expiryInput = expiryInput;
        this.cvvInput = cvvInput;
        this.thirdShadow = thirdShadow;
        this.typeRadioOne = typeRadioOne;
        this.typeRadioTwo = typeRadioTwo;
        this.typeRadioThree = typeRadioThree;
        this.typeRadioFour = typeRadioFour;
        this.typeRadioFive = typeRadioFive;
        this.typeRadioSix = typeRadioSix;
        this.groupShadow = groupShadow;
        this.primaryRadioGroup = primaryRadioGroup;
        this.secondaryRadioGroup = secondaryRadioGroup;
        this.tertiaryRadioGroup = tertiaryRadioGroup;
        this.formLayout = formLayout;
        this.scrollContainer = scrollContainer;
        this.dividerView = dividerView;
        this.numberLayout = numberLayout;
        this.holderLayout = holderLayout;
        this.expiryLayout = expiryLayout;
        this.cvvLayout = cvvLayout;
        this.titleView = titleView;
        this.hintView = hintView;
    }

    /**
     * Binds a MelsaTraAddCardViewModel for the layout expressions; abstract, so null handling and
     * when views refresh depend on the subclass.
     */
    public abstract void setViewModel(MelsaTraAddCardViewModel viewModel);

    public abstract void setTm(ThemeManager tm);
}
