/*
 * Holds typed references to the views of a company layout: three text views, four image buttons, a
 * ShadowLayout and the root ConstraintLayout, with bindable ThemeManager and CompanyViewModel
 * slots. The constructor only stores the views it is handed, so a concrete subclass must look them
 * up and pass them in exactly the declared order. No setters for the two bindable fields are
 * declared here, so a subclass that wants to fill them supplies its own.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.company.CompanyViewModel;

public abstract class CompanyBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final AppCompatImageButton buttonFirst;
    @NonNull
    public final AppCompatImageButton buttonSecond;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final AppCompatImageButton buttonThird;
    @NonNull
    public final AppCompatImageButton buttonFourth;
    @Bindable
    protected ThemeManager mTm;
    /**
     * Nothing in this class assigns either bindable field, so both stay null until a subclass
     * writes them.
     */
    @Bindable
    protected CompanyViewModel mViewModel;

    protected CompanyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ConstraintLayout rootLayout, TextView subtitleText,
            TextView valueText, AppCompatImageButton buttonFirst, AppCompatImageButton buttonSecond,
            ShadowLayout shadowLayout, AppCompatImageButton buttonThird,
            AppCompatImageButton buttonFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.shadowLayout = shadowLayout;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
    }
}
