/*
 * Holds the views of the card limit-change screen as public final fields and declares setters for
 * the screen's view model and theme. The constructor receives every view already looked up and
 * stores each one without reading or changing its state. Both setters are abstract, so a concrete
 * binding decides how the view model and theme reach the views.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.change_limit.CorporateCardChangeLimitViewModel;

public abstract class CardChangeLimitBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final ShadowLayout shadowContainer;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final TextViewError errorText;
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final ShadowLayout shadowSecond;
    @NonNull
    public final ShadowLayout shadowThird;
    @NonNull
    public final ShadowLayout shadowFourth;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextInputLayout inputLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final TextView labelFourth;
    @NonNull
    public final TextView labelFifth;

    /**
     * An empty focusable view that takes the focus from the amount input before the limit is sent.
     */
    @NonNull
    public final View focusHolder;

    /**
     * The name the limit screen uses for the period block, hidden for internet limits.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout periodContainer;
    /**
     * Nothing in this class assigns mCardChangeLimitViewModel or mTm, so they stay null unless an
     * implementation stores the setter arguments in them.
     */
    protected CorporateCardChangeLimitViewModel mCardChangeLimitViewModel;
    protected ThemeManager mTm;

    /**
     * Views are matched to fields purely by parameter position. Several parameters share a type:
     * four ShadowLayouts, two MaterialButtons and five label TextViews. Swapping two of these
     * still compiles but binds the wrong view to a field.
     */
    protected CardChangeLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton confirmButton, ShadowLayout shadowContainer, LinearLayout linearContainer,
        TextViewError errorText, TextInputEditText amountInput, ShadowLayout shadowSecond,
        ShadowLayout shadowThird, ShadowLayout shadowFourth, RelativeLayout relativeContainer,
        MaterialButton cancelButton, ConstraintLayout constraintContainer,
        ScrollView scrollContainer, View divider, CustomTextInputLayout inputLayout,
        TitleView titleView, TextView labelFirst, TextView labelSecond, TextView labelThird,
        TextView labelFourth, TextView labelFifth,
        View focusHolder) {
        // _localFieldCount is passed straight to the base class, which uses it as the number of
        // observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.shadowContainer = shadowContainer;
        this.linearContainer = linearContainer;
        this.errorText = errorText;
        this.amountInput = amountInput;
        this.shadowSecond = shadowSecond;
        this.shadowThird = shadowThird;
        this.shadowFourth = shadowFourth;
        this.relativeContainer = relativeContainer;
        this.cancelButton = cancelButton;
        this.constraintContainer = constraintContainer;
        this.scrollContainer = scrollContainer;
        this.divider = divider;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.focusHolder = focusHolder;
        // periodContainer is the same object as shadowFourth, not a separate view, so a change
        // made through either field, such as visibility, shows through the other.
        this.periodContainer = shadowFourth;
    }

    /**
     * Both setters accept null, per their annotations; what a null value does to the screen is
     * left to the implementation.
     */
    public abstract void setCardChangeLimitViewModel(
        @Nullable CorporateCardChangeLimitViewModel cardChangeLimitViewModel);

    public abstract void setTm(@Nullable ThemeManager tm);
}
