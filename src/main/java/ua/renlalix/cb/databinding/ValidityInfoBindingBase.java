/*
 * Declares the views of the card info layout under two sets of names. The first set is generic
 * (button1 to button9, textView1, parent4 and so on); the second is the screen names, which the
 * constructor points at the same objects. The constructor only assigns, so each screen name is an
 * alias, and tvValidity and textView1 are one TextView. The static inflate and bind overloads
 * resolve fragment_corp_card_info to its registered binding and cast it to this type, and setTm is
 * left to the subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.R;

/**
 * Base binding for layout fragment_corp_card_info; ValidityInfoBinding binds it.
 */
public abstract class ValidityInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final ShadowLayout parent;
    @NonNull
    public final HintContentView hintContentView;
    /**
     * The buttons are declared and passed in out of numeric order; only the aliasing in the
     * constructor fixes which number backs which action.
     */
    @NonNull
    public final AppCompatButton button5;
    @NonNull
    public final AppCompatButton button2;
    @NonNull
    public final AppCompatButton button1;
    @NonNull
    public final AppCompatButton button9;
    @NonNull
    public final AppCompatButton button7;
    @NonNull
    public final AppCompatButton button8;
    @NonNull
    public final AppCompatButton button4;
    @NonNull
    public final AppCompatButton button6;
    @NonNull
    public final AppCompatButton button3;
    /**
     * parent4 and dividerLayout back actionsBlock and actionsContainer; parent and shadowLayout1
     * get no alias.
     */
    @NonNull
    public final ShadowLayout parent4;
    @NonNull
    public final LinearLayout dividerLayout;
    @NonNull
    public final ShadowLayout shadowLayout1;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * The names the card info screen uses: the validity, status and alias lines, the actions block
     * with its button container, and the action buttons in layout order.
     */
    @NonNull
    public final android.widget.TextView tvValidity;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView tvCardAlias;

    @NonNull
    public final ua.renlalix.cb.presentation.views.ShadowLayout actionsBlock;

    @NonNull
    public final android.widget.LinearLayout actionsContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnInternetLimit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCashLimit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNotBlockCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnRemovePinLock;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnBlockCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnUnblockCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConnectSms;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnReissueCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCloseCard;

    /**
     * Null until the concrete setTm stores a theme manager.
     */
    @Nullable
    protected ThemeManager theme;

    /**
     * Parameters follow the field order, not the button numbers, so button5 comes third. All nine
     * share the type AppCompatButton, so two swapped arguments still compile and give the action
     * aliases different buttons.
     */
    protected ValidityInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ShadowLayout parent, HintContentView hintContentView, AppCompatButton button5, AppCompatButton button2, AppCompatButton button1, AppCompatButton button9, AppCompatButton button7, AppCompatButton button8, AppCompatButton button4, AppCompatButton button6, AppCompatButton button3, ShadowLayout parent4, LinearLayout dividerLayout, ShadowLayout shadowLayout1, TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
        this.hintContentView = hintContentView;
        this.button5 = button5;
        this.button2 = button2;
        this.button1 = button1;
        this.button9 = button9;
        this.button7 = button7;
        this.button8 = button8;
        this.button4 = button4;
        this.button6 = button6;
        this.button3 = button3;
        this.parent4 = parent4;
        this.dividerLayout = dividerLayout;
        this.shadowLayout1 = shadowLayout1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        // From here on each assignment creates an alias; a listener set through either name, such
        // as btnBlockCard or button5, lands on the same button.
        this.tvValidity = textView1;
        this.tvStatus = textView2;
        this.tvCardAlias = hintContentView;
        this.actionsBlock = parent4;
        this.actionsContainer = dividerLayout;
        // Worked mapping: btnInternetLimit is button1 and btnCloseCard is button9, and each number
        // maps to exactly one alias.
        this.btnInternetLimit = button1;
        this.btnCashLimit = button2;
        this.btnNotBlockCard = button3;
        this.btnRemovePinLock = button4;
        this.btnBlockCard = button5;
        this.btnUnblockCard = button6;
        this.btnConnectSms = button7;
        this.btnReissueCard = button8;
        this.btnCloseCard = button9;
    }

    /**
     * setTm is the only setter declared, so the theme manager is the one variable this base
     * exposes.
     */
    public abstract void setTm(@Nullable ThemeManager theme);

    @NonNull
    public static ValidityInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ValidityInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Resolves through the layout id, so the concrete type returned is whichever binding is
        // registered for fragment_corp_card_info.
        return ViewDataBinding.<ValidityInfoBindingBase>inflateInternal(inflater, R.layout.fragment_corp_card_info, root, attachToRoot, component);
    }

    @NonNull
    public static ValidityInfoBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ValidityInfoBindingBase bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ValidityInfoBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_corp_card_info for this cast to hold.
        return (ValidityInfoBindingBase) bind(component, view, R.layout.fragment_corp_card_info);
    }

}
