/*
 * Holds the view references and a ThemeManager slot for a status layout, and leaves the binding
 * logic to a subclass. Every inflate overload ends in inflateInternal with
 * layout_fea_contract_details_status. Every bind overload ends in ViewDataBinding.bind with the
 * same layout id. Either route therefore returns whatever subclass data binding has registered for
 * that layout, cast to this base type. Callers can read the view fields as soon as the object
 * exists. The theme only reaches the views through setTm, which the subclass implements.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;

/**
 * Base binding for layout layout_fea_contract_details_status; GuidelineDetailsBinding binds it.
 */
public abstract class GuidelineBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHalf;
    @NonNull
    public final android.widget.TextView textFirstValue;
    @NonNull
    public final android.widget.TextView textFirstLabel;
    @NonNull
    public final android.widget.TextView textSecondValue;
    @NonNull
    public final android.widget.TextView textSecondLabel;
    @NonNull
    public final android.widget.TextView textThirdValue;
    @NonNull
    public final android.widget.TextView textThirdLabel;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView receiveAmountText;
    @NonNull
    public final android.widget.TextView sendAmountText;
    @NonNull
    public final android.widget.TextView saldoAmountText;

    /**
     * Set by the subclass's setTm and read by its binding pass; it stays null until a theme
     * manager is supplied.
     */
    @Nullable
    protected ThemeManager mTm;

    protected GuidelineBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guidelineHalf, android.widget.TextView textFirstValue, android.widget.TextView textFirstLabel, android.widget.TextView textSecondValue, android.widget.TextView textSecondLabel, android.widget.TextView textThirdValue, android.widget.TextView textThirdLabel, android.widget.TextView textTitle,
            android.widget.TextView receiveAmountText, android.widget.TextView sendAmountText, android.widget.TextView saldoAmountText) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it. The views are stored exactly as the subclass found them, with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineHalf = guidelineHalf;
        this.textFirstValue = textFirstValue;
        this.textFirstLabel = textFirstLabel;
        this.textSecondValue = textSecondValue;
        this.textSecondLabel = textSecondLabel;
        this.textThirdValue = textThirdValue;
        this.textThirdLabel = textThirdLabel;
        this.textTitle = textTitle;
        this.receiveAmountText = receiveAmountText;
        this.sendAmountText = sendAmountText;
        this.saldoAmountText = saldoAmountText;
    }

    /**
     * Abstract, so the layout's subclass decides how the theme manager reaches the views and when
     * a rebind happens.
     */
    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static GuidelineBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent held by DataBindingUtil, so callers without a
        // custom component can use this shorter form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuidelineBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters, as LayoutInflater does.
        return ViewDataBinding.<GuidelineBindingBase>inflateInternal(inflater, R.layout.layout_fea_contract_details_status, root, attachToRoot, component);
    }

    @NonNull
    public static GuidelineBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the view is returned detached and without
        // parent-derived layout parameters; the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    public static GuidelineBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GuidelineBindingBase bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from layout_fea_contract_details_status, this returns its
        // binding instead of inflating anew.
        return (GuidelineBindingBase) bind(component, view, R.layout.layout_fea_contract_details_status);
    }

}
