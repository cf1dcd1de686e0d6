/*
 * Declares the views of the counterparty form and stores each one once: the account picker, bank,
 * ITN, phone, postcode, region, locality and street inputs, plus a switch and an extra
 * LinearLayout. Three alias fields point to objects already held under other names, giving a
 * second name for the same view. The counterparty and theme manager fields have abstract setters,
 * so a subclass decides how they reach the views. The static inflate and bind overloads all
 * resolve to layout_invoice_partner.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity;
import com.google.android.material.textfield.CustomTextInputLayout;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.R;

/**
 * Base binding for layout layout_invoice_partner; InvoiceCounterpartyBinding2 binds it.
 */
public abstract class InvoiceCounterpartyBinding extends ViewDataBinding {
    @NonNull
    public final ua.renlalix.cb.presentation.views.HintContentView hintContent;
    @NonNull
    public final android.widget.LinearLayout addonLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText bankInput;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout bankInputLayout;
    /**
     * Also reachable as addonSwitch; both names hold the same object.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat extendSwitch;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText itnInput;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout itnInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText localityInput;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout localityInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout phoneInputLayout;
    /**
     * postCodeInput, with a capital C, is the edit text; postcodeInput further down is not an
     * alias for it but for postcodeInputLayout.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText postCodeInput;
    /**
     * Also reachable as postcodeInput.
     */
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout postcodeInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText regionInput;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout regionInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText streetInput;
    @NonNull
    public final com.google.android.material.textfield.CustomTextInputLayout streetInputLayout;
    /**
     * The names the invoice details screen uses: the account picker (hintContent), the postcode
     * layout (postcodeInputLayout) and the extra fields switch (extendSwitch).
     */
    @NonNull
    public final HintContentView accountInput;
    /**
     * Same object as postcodeInputLayout, even though the name ends in Input.
     */
    @NonNull
    public final CustomTextInputLayout postcodeInput;
    /**
     * Same object as extendSwitch.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat addonSwitch;

    @Nullable
    protected ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity mCounterparty;
    /**
     * Likewise never written here; setTm is abstract.
     */
    @Nullable
    protected theme.ThemeManager mTm;

    /**
     * Views arrive in the order of the field declarations; the three alias fields take no
     * parameters of their own.
     */
    protected InvoiceCounterpartyBinding(Object _bindingComponent, View _root, int _localFieldCount, ua.renlalix.cb.presentation.views.HintContentView hintContent, android.widget.LinearLayout addonLayout, com.google.android.material.textfield.TextInputEditText bankInput, com.google.android.material.textfield.CustomTextInputLayout bankInputLayout, androidx.appcompat.widget.SwitchCompat extendSwitch, android.widget.TextView labelText, com.google.android.material.textfield.TextInputEditText itnInput, com.google.android.material.textfield.CustomTextInputLayout itnInputLayout, com.google.android.material.textfield.TextInputEditText localityInput, com.google.android.material.textfield.CustomTextInputLayout localityInputLayout, com.google.android.material.textfield.TextInputEditText phoneInput, com.google.android.material.textfield.CustomTextInputLayout phoneInputLayout, com.google.android.material.textfield.TextInputEditText postCodeInput, com.google.android.material.textfield.CustomTextInputLayout postcodeInputLayout, com.google.android.material.textfield.TextInputEditText regionInput, com.google.android.material.textfield.CustomTextInputLayout regionInputLayout, com.google.android.material.textfield.TextInputEditText streetInput, com.google.android.material.textfield.CustomTextInputLayout streetInputLayout) {
        // _localFieldCount is passed through unchanged; this class observes no fields itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.hintContent = hintContent;
        this.addonLayout = addonLayout;
        this.bankInput = bankInput;
        this.bankInputLayout = bankInputLayout;
        this.extendSwitch = extendSwitch;
        this.labelText = labelText;
        this.itnInput = itnInput;
        this.itnInputLayout = itnInputLayout;
        this.localityInput = localityInput;
        this.localityInputLayout = localityInputLayout;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.postCodeInput = postCodeInput;
        this.postcodeInputLayout = postcodeInputLayout;
        this.regionInput = regionInput;
        this.regionInputLayout = regionInputLayout;
        this.streetInput = streetInput;
        this.streetInputLayout = streetInputLayout;
        // The aliases are assigned from the same parameters as the originals, and because all are
        // final, each pair can never point at different views.
        this.accountInput = hintContent;
        this.postcodeInput = postcodeInputLayout;
        this.addonSwitch = extendSwitch;
    }

    /**
     * Callers may pass null; the invoice details binding does so for both partner rows when it has
     * no invoice.
     */
    public abstract void setCounterparty(@Nullable ua.renlalix.cb.core.entity.InvoiceCounterpartyEntity counterparty);

    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static InvoiceCounterpartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InvoiceCounterpartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates layout_invoice_partner, the same layout id bind uses, so both paths produce a
        // binding over the same set of views.
        return ViewDataBinding.<InvoiceCounterpartyBinding>inflateInternal(inflater, R.layout.layout_invoice_partner, root, attachToRoot, component);
    }

    @NonNull
    public static InvoiceCounterpartyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller adds the returned root to a container.
        return inflate(inflater, null, false);
    }

    public static InvoiceCounterpartyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InvoiceCounterpartyBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout_invoice_partner layout, such as one included by the
        // invoice details screen, for the cast to hold.
        return (InvoiceCounterpartyBinding) bind(component, view, R.layout.layout_invoice_partner);
    }

}
