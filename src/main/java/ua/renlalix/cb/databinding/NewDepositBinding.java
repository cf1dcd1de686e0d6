/*
 * Holds typed references to every view of the new deposit form. These are the shadowed sections,
 * the hint blocks, two radio buttons and a radio group, two text input fields, a switch, a submit
 * button, a title, thirteen numbered labels and a rate label. A generated subclass passes all of
 * them through the single protected constructor and implements the two abstract setters. Those
 * setters receive the NewDepositViewModel and the ThemeManager. The class declares no inflate
 * factory, so instances come only from such a subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.deposit_new.NewDepositViewModel;
import theme.ThemeManager;

public abstract class NewDepositBinding extends ViewDataBinding {

    // views
    public final ShadowLayout shadowTop;
    public final HintContentView hintFirst;
    /**
     * Barrier, like the guideline field, is a ConstraintLayout helper that positions other views
     * and draws nothing itself.
     */
    public final Barrier barrier;
    public final MaterialButton submitButton;
    /**
     * The two radio buttons are held apart from radioGroup, so a caller can reach each button
     * directly as well as through the group.
     */
    public final AppCompatRadioButton radioFirst;
    public final RadioGroup radioGroup;
    public final AppCompatRadioButton radioSecond;
    public final HintContentView hintSecond;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText amountInput;
    public final TextInputEditText nameInput;
    public final Guideline guideline;
    public final RelativeLayout contentLayout;
    public final CardView cardView;
    public final LinearLayout infoLayout;
    public final HintContentView hintThird;
    public final HintContentView hintFourth;
    public final HintContentView hintFifth;
    public final CustomTextInputLayout inputLayoutOne;
    public final HintContentView hintSixth;
    public final RelativeLayout secondaryLayout;
    public final ShadowLayout shadowBottom;
    public final SwitchCompat switchView;
    public final HintContentView hintSeventh;
    public final CustomTextInputLayout inputLayoutTwo;
    public final ShadowLayout shadowFooter;
    public final TitleView titleView;
    /**
     * The thirteen labels differ only by number; nothing in this class ties a number to a
     * particular text.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;

    /**
     * The rate line of the new deposit form.
     */
    public final TextView rateLabel;
    // variables
    protected ThemeManager itemState;
    protected NewDepositViewModel viewModel;

    /**
     * After the three base arguments the constructor takes forty-one views in a fixed order, with
     * rateLabel last on the continuation line. Twenty-seven come before the thirteen labels. Many
     * share a type, such as the seven HintContentView, the three ShadowLayout and the fourteen
     * TextView. A swapped pair of same-typed arguments therefore still compiles and binds the
     * wrong views under these names.
     */
    protected NewDepositBinding(Object bindingComponent, View root, int localFieldCount, ShadowLayout shadowTop, HintContentView hintFirst, Barrier barrier, MaterialButton submitButton, AppCompatRadioButton radioFirst, RadioGroup radioGroup, AppCompatRadioButton radioSecond, HintContentView hintSecond, ConstraintLayout rootLayout, TextInputEditText amountInput, TextInputEditText nameInput, Guideline guideline, RelativeLayout contentLayout, CardView cardView, LinearLayout infoLayout, HintContentView hintThird, HintContentView hintFourth, HintContentView hintFifth, CustomTextInputLayout inputLayoutOne, HintContentView hintSixth, RelativeLayout secondaryLayout, ShadowLayout shadowBottom, SwitchCompat switchView, HintContentView hintSeventh, CustomTextInputLayout inputLayoutTwo, ShadowLayout shadowFooter, TitleView titleView, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView label8, TextView label9, TextView label10, TextView label11, TextView label12, TextView label13,
            TextView rateLabel) {
        // ViewDataBinding needs the root and the observed-field count before anything else, and
        // Java requires this call to come first.
        super(bindingComponent, root, localFieldCount);

        this.shadowTop = shadowTop;
        this.hintFirst = hintFirst;
        this.barrier = barrier;
        this.submitButton = submitButton;
        this.radioFirst = radioFirst;
        this.radioGroup = radioGroup;
        this.radioSecond = radioSecond;
        this.hintSecond = hintSecond;
        this.rootLayout = rootLayout;
        this.amountInput = amountInput;
        this.nameInput = nameInput;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.infoLayout = infoLayout;
        this.hintThird = hintThird;
        this.hintFourth = hintFourth;
        this.hintFifth = hintFifth;
        this.inputLayoutOne = inputLayoutOne;
        this.hintSixth = hintSixth;
        this.secondaryLayout = secondaryLayout;
        this.shadowBottom = shadowBottom;
        this.switchView = switchView;
        this.hintSeventh = hintSeventh;
        this.inputLayoutTwo = inputLayoutTwo;
        this.shadowFooter = shadowFooter;
        this.titleView = titleView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        // rateLabel is stored like the rest, so all forty-one fields are set before the
        // constructor returns.
        this.rateLabel = rateLabel;
    }

    /**
     * Abstract; how the view model reaches the views and when the next binding pass runs are left
     * to the subclass.
     */
    public abstract void setViewModel(@Nullable NewDepositViewModel viewModel);

    /**
     * Abstract like setViewModel; the subclass decides how the theme is applied.
     */
    public abstract void setTm(@Nullable ThemeManager tm);
}
