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
 * Base binding for layout list_item_requisite_bank; IntermediateBankBindingImpl binds it.
 */
public abstract class IntermediateBankBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView intermediateBankCity;
    @NonNull
    public final android.widget.TextView intermediateBankAccountText;
    @NonNull
    public final android.widget.TextView intermediateBankText;
    @NonNull
    public final android.widget.TextView intermediateBankNameText;
    @NonNull
    public final android.widget.TextView intermediateBankName;
    @NonNull
    public final android.widget.TextView intermediateBankCountryText;
    @NonNull
    public final android.widget.TextView intermediateBankCountry;
    @NonNull
    public final android.widget.TextView intermediateBankCityText;
    @NonNull
    public final android.widget.TextView intermediateBankAccount;
    @NonNull
    public final android.widget.TextView intermediateMfoCode;
    @NonNull
    public final androidx.constraintlayout.widget.Group intermediateBankAccountGroup;
    @NonNull
    public final android.widget.TextView intermediateBankSwiftText;
    @NonNull
    public final android.widget.TextView intermediateMfoText;
    @NonNull
    public final androidx.constraintlayout.widget.Group intermediateBankGroup;
    @NonNull
    public final android.widget.TextView intermediateMfo;
    @NonNull
    public final android.widget.TextView intermediateMfo1;
    @NonNull
    public final android.widget.TextView intermediateBankSwift;

    @Nullable
    protected theme.ThemeManager mTm;

    protected IntermediateBankBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView intermediateBankCity, android.widget.TextView intermediateBankAccountText, android.widget.TextView intermediateBankText, android.widget.TextView intermediateBankNameText, android.widget.TextView intermediateBankName, android.widget.TextView intermediateBankCountryText, android.widget.TextView intermediateBankCountry, android.widget.TextView intermediateBankCityText, android.widget.TextView intermediateBankAccount, android.widget.TextView intermediateMfoCode, androidx.constraintlayout.widget.Group intermediateBankAccountGroup, android.widget.TextView intermediateBankSwiftText, android.widget.TextView intermediateMfoText, androidx.constraintlayout.widget.Group intermediateBankGroup, android.widget.TextView intermediateMfo, android.widget.TextView intermediateMfo1, android.widget.TextView intermediateBankSwift) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intermediateBankCity = intermediateBankCity;
        this.intermediateBankAccountText = intermediateBankAccountText;
        this.intermediateBankText = intermediateBankText;
        this.intermediateBankNameText = intermediateBankNameText;
        this.intermediateBankName = intermediateBankName;
        this.intermediateBankCountryText = intermediateBankCountryText;
        this.intermediateBankCountry = intermediateBankCountry;
        this.intermediateBankCityText = intermediateBankCityText;
        this.intermediateBankAccount = intermediateBankAccount;
        this.intermediateMfoCode = intermediateMfoCode;
        this.intermediateBankAccountGroup = intermediateBankAccountGroup;
        this.intermediateBankSwiftText = intermediateBankSwiftText;
        this.intermediateMfoText = intermediateMfoText;
        this.intermediateBankGroup = intermediateBankGroup;
        this.intermediateMfo = intermediateMfo;
        this.intermediateMfo1 = intermediateMfo1;
        this.intermediateBankSwift = intermediateBankSwift;
    }

    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static IntermediateBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IntermediateBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<IntermediateBankBinding>inflateInternal(inflater, R.layout.list_item_requisite_bank, root, attachToRoot, component);
    }

    @NonNull
    public static IntermediateBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IntermediateBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntermediateBankBinding bind(@NonNull View view, @Nullable Object component) {
        return (IntermediateBankBinding) bind(component, view, R.layout.list_item_requisite_bank);
    }

}
