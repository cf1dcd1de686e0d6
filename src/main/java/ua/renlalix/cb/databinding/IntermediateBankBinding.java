/*
 * Holds the views of the bank-requisites row and passes ten of them up to
 * RequisiteBankItemBinding: the value views, the divider text and both groups. Code written
 * against that parent can then fill this row like any other bank row. The label views and
 * intermediateMfo1 are kept only in this class. Every static inflate and bind overload ends in a
 * ViewDataBinding call for list_item_requisite_bank, and the theme manager setter is left to the
 * concrete subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_requisite_bank; IntermediateBankBindingImpl binds it. In layout
 * order: the divider text (slot 1), then seven label/value pairs (slots 2 to 15), which
 * RequisiteBankItemBinding exposes as the bank's values.
 */
public abstract class IntermediateBankBinding extends RequisiteBankItemBinding {
    /**
     * Each view field is final and assigned once in the constructor, so a binding instance stays
     * tied to the one view tree it was created for.
     */
    @NonNull
    public final android.widget.TextView intermediateBankAccount;
    @NonNull
    public final android.widget.TextView intermediateBankAccountText;
    @NonNull
    public final android.widget.TextView intermediateBankCity;
    @NonNull
    public final android.widget.TextView intermediateBankCityText;
    @NonNull
    public final android.widget.TextView intermediateBankCountry;
    @NonNull
    public final android.widget.TextView intermediateBankCountryText;
    @NonNull
    public final android.widget.TextView intermediateBankName;
    @NonNull
    public final android.widget.TextView intermediateBankNameText;
    @NonNull
    public final android.widget.TextView intermediateBankText;
    @NonNull
    public final android.widget.TextView intermediateBankSwift;
    /**
     * This ConstraintLayout Group and intermediateBankGroup are the only arguments that are not
     * TextViews, and the parent receives them in the opposite order to their declaration here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group intermediateBankAccountGroup;
    @NonNull
    public final android.widget.TextView intermediateMfoCode;
    /**
     * Kept only in this class; it is not among the views handed to the parent constructor.
     */
    @NonNull
    public final android.widget.TextView intermediateMfo1;
    @NonNull
    public final androidx.constraintlayout.widget.Group intermediateBankGroup;
    @NonNull
    public final android.widget.TextView intermediateMfo;
    @NonNull
    public final android.widget.TextView intermediateMfoText;
    @NonNull
    public final android.widget.TextView intermediateBankSwiftText;

    /**
     * Nothing in this class writes this field; setTm is abstract, so how the theme manager reaches
     * it is up to the subclass.
     */
    @Nullable
    protected theme.ThemeManager mTm;

    protected IntermediateBankBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView intermediateBankAccount, android.widget.TextView intermediateBankAccountText, android.widget.TextView intermediateBankCity, android.widget.TextView intermediateBankCityText, android.widget.TextView intermediateBankCountry, android.widget.TextView intermediateBankCountryText, android.widget.TextView intermediateBankName, android.widget.TextView intermediateBankNameText, android.widget.TextView intermediateBankText, android.widget.TextView intermediateBankSwift, androidx.constraintlayout.widget.Group intermediateBankAccountGroup, android.widget.TextView intermediateMfoCode, android.widget.TextView intermediateMfo1, androidx.constraintlayout.widget.Group intermediateBankGroup, android.widget.TextView intermediateMfo, android.widget.TextView intermediateMfoText, android.widget.TextView intermediateBankSwiftText) {
        // The parent takes its views in its own order, not the declaration order here: account,
        // name, country, city, swift, mfo, mfo code, divider text, bank group, account group. Many
        // of these share the TextView type, so swapping two of them still compiles but binds the
        // wrong view in the parent; keep this list in step with the parent's constructor.
        super(_bindingComponent, _root, _localFieldCount, intermediateBankAccount, intermediateBankName,
                intermediateBankCountry, intermediateBankCity, intermediateBankSwift, intermediateMfo,
                intermediateMfoCode, intermediateBankText, intermediateBankGroup, intermediateBankAccountGroup);
        // These fields and the parent's fields point to the same view objects, so a change made
        // through either name shows on the same view.
        this.intermediateBankAccount = intermediateBankAccount;
        this.intermediateBankAccountText = intermediateBankAccountText;
        this.intermediateBankCity = intermediateBankCity;
        this.intermediateBankCityText = intermediateBankCityText;
        this.intermediateBankCountry = intermediateBankCountry;
        this.intermediateBankCountryText = intermediateBankCountryText;
        this.intermediateBankName = intermediateBankName;
        this.intermediateBankNameText = intermediateBankNameText;
        this.intermediateBankText = intermediateBankText;
        this.intermediateBankSwift = intermediateBankSwift;
        this.intermediateBankAccountGroup = intermediateBankAccountGroup;
        this.intermediateMfoCode = intermediateMfoCode;
        this.intermediateMfo1 = intermediateMfo1;
        this.intermediateBankGroup = intermediateBankGroup;
        this.intermediateMfo = intermediateMfo;
        this.intermediateMfoText = intermediateMfoText;
        this.intermediateBankSwiftText = intermediateBankSwiftText;
    }

    /**
     * Implemented by the concrete binding, which decides what the theme manager changes on the
     * row.
     */
    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static IntermediateBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers that need no custom component can leave
        // it out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IntermediateBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates list_item_requisite_bank and returns the binding created for
        // it; with attachToRoot true the inflated view is also added to root.
        return ViewDataBinding.<IntermediateBankBinding>inflateInternal(inflater, R.layout.list_item_requisite_bank, root, attachToRoot, component);
    }

    @NonNull
    public static IntermediateBankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied and the view
        // is not attached; the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    public static IntermediateBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntermediateBankBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a list_item_requisite_bank layout for this cast to hold.
        return (IntermediateBankBinding) bind(component, view, R.layout.list_item_requisite_bank);
    }

}
