/*
 * Declares the view references of the add-fuel-card screen and the two variables it binds, a view
 * model and a ThemeManager. A concrete subclass passes the already located views to the
 * constructor, which stores each in a public final field, and must implement setViewModel and
 * setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.add_card_fuel.MelsaTraAddNewFuelCardViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentAddFuelCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final ShadowLayout cardShadowLayout;
    @NonNull
    public final TextInputEditText cardNumberInput;
    @NonNull
    public final SimpleTextBinding2 cardTypeView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final CustomTextInputLayout cardNumberLayout;
    @NonNull
    public final TitleView titleView;
    /**
     * Never assigned in this class, since both setters are abstract.
     */
    protected MelsaTraAddNewFuelCardViewModel viewModel;
    protected ThemeManager theme;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the views
     * follow in this signature's order, not the field declaration order, so callers must pass them
     * by position here.
     */
    protected FragmentAddFuelCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, ShadowLayout cardShadowLayout, TextInputEditText cardNumberInput, SimpleTextBinding2 cardTypeView, ConstraintLayout contentLayout, ScrollView scrollView, View dividerView, CustomTextInputLayout cardNumberLayout, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cardShadowLayout = cardShadowLayout;
        this.cardNumberInput = cardNumberInput;
        this.cardTypeView = cardTypeView;
        this.contentLayout = contentLayout;
        // scrollView is assigned here although its field is declared after the setters, which Java
        // allows for a blank final as long as the constructor sets it exactly once.
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.cardNumberLayout = cardNumberLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable MelsaTraAddNewFuelCardViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public final ScrollView scrollView;

}
