/*
 * Base binding for a titled, scrollable form: a card view inside a shadow container, a card-number
 * text input inside a custom input layout, a list, a divider and a confirm button. It only
 * collects these views as final fields. The theme manager and CorporateCardNotBlockViewModel
 * setters are left to a subclass, and their values are held in the protected fields declared here.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.not_block_card.CorporateCardNotBlockViewModel;

public abstract class CorporateCardNotBlockBinding extends ViewDataBinding {
    public final CardView cardContainer;
    public final MaterialButton confirmButton;
    public final ShadowLayout shadowContainer;
    public final TextInputEditText cardNumberInput;
    public final LinearLayout formContainer;
    public final RecyclerView itemsRecycler;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollView;
    /**
     * Typed as a plain View, so callers get only View methods on the divider.
     */
    public final View divider;
    public final CustomTextInputLayout inputLayout;
    public final TitleView titleView;
    protected ThemeManager tm;
    protected CorporateCardNotBlockViewModel corporateCardNotBlockViewModel;
    /**
     * Parameter order fixes which view lands in which field. Swapping two arguments of the same
     * type compiles but binds the wrong view, and no argument is checked for null.
     */
    protected CorporateCardNotBlockBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardContainer, MaterialButton confirmButton, ShadowLayout shadowContainer, TextInputEditText cardNumberInput, LinearLayout formContainer, RecyclerView itemsRecycler, ConstraintLayout contentLayout, ScrollView scrollView, View divider, CustomTextInputLayout inputLayout, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.confirmButton = confirmButton;
        this.shadowContainer = shadowContainer;
        this.cardNumberInput = cardNumberInput;
        this.formContainer = formContainer;
        this.itemsRecycler = itemsRecycler;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.divider = divider;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
    }

    public abstract void setTm(ThemeManager tm);

    public abstract void setCorporateCardNotBlockViewModel(
            CorporateCardNotBlockViewModel corporateCardNotBlockViewModel);

}
