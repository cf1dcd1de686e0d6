/*
 * Abstract binding for the corporate card reissue form. It exposes the form's views, including a
 * text input with its input layout and three ShadowLayout panels, as final fields. It keeps a
 * CorporateCardReissueViewModel and a ThemeManager variable whose setters a subclass implements,
 * and it declares no inflate helpers.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.reissue_card.CorporateCardReissueViewModel;

public abstract class FragmentCorporateCardReissueBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final ShadowLayout cardFrontLayout;

    /**
     * A TextInputEditText; its text is whatever the user typed, read directly from this field.
     */
    public final TextInputEditText reasonInput;

    public final ShadowLayout cardBackLayout;

    public final ShadowLayout infoLayout;

    public final ConstraintLayout rootLayout;

    public final ScrollView scrollView;

    public final View overlay;

    /**
     * Typed as the app's CustomTextInputLayout in the Material textfield package.
     */
    public final CustomTextInputLayout inputLayout;

    public final TitleView titleView;

    public final TextView hintText;

    public final TextView errorText;

    public final TextView footerText;

    /**
     * View model variable; null until setViewModel runs.
     */
    protected CorporateCardReissueViewModel mViewModel;

    /**
     * Theme variable; null until setTm runs.
     */
    protected ThemeManager tm;


    protected FragmentCorporateCardReissueBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitButton, ShadowLayout cardFrontLayout, TextInputEditText reasonInput, ShadowLayout cardBackLayout, ShadowLayout infoLayout, ConstraintLayout rootLayout, ScrollView scrollView, View overlay, CustomTextInputLayout inputLayout, TitleView titleView, TextView hintText, TextView errorText, TextView footerText) {
        // The local field count goes to ViewDataBinding; the remaining arguments are stored as
        // given.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.cardFrontLayout = cardFrontLayout;
        this.reasonInput = reasonInput;
        this.cardBackLayout = cardBackLayout;
        this.infoLayout = infoLayout;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.overlay = overlay;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.hintText = hintText;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    /**
     * A subclass stores the model here for use when binding the form.
     */
    public abstract void setViewModel(CorporateCardReissueViewModel viewModel);

    /**
     * A subclass applies the theme manager here.
     */
    public abstract void setTm(ThemeManager tm);
}
