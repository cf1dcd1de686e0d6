/*
 * Declares the views and the inflate and bind entry points for the list_item_corp_card_statement
 * row, and leaves setStatement and setTm for a subclass to implement. Four LinearLayout groups
 * (sum, rest, fee and equivalent) sit beside the value TextViews. The constructor also stores
 * amountValue as value2 and equivalentValue as value5, so each of these pairs is a single
 * TextView. mStatement and mTm are protected and null until assigned, and this class provides no
 * getters for them.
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
 * Base binding for layout list_item_corp_card_statement; CorporateCardStatementBinding2 binds it.
 */
public abstract class CorporateCardStatementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout equivalentGroup;
    @NonNull
    public final android.widget.LinearLayout feeGroup;
    @NonNull
    public final android.widget.LinearLayout restGroup;
    @NonNull
    public final android.widget.LinearLayout sumGroup;
    @NonNull
    public final android.widget.TextView detailsValue;
    @NonNull
    public final android.widget.TextView equivalentValue;
    @NonNull
    public final android.widget.TextView feeValue;
    @NonNull
    public final android.widget.TextView restValue;
    @NonNull
    public final android.widget.TextView amountValue;
    /** The amount and equivalent values under the names the statement row holder uses. */
    @NonNull
    public final android.widget.TextView value2;
    @NonNull
    public final android.widget.TextView value5;

    @Nullable
    protected ua.renlalix.cb.core.entity.CorporateCardStatementEntity mStatement;
    @Nullable
    protected theme.ThemeManager mTm;

    /**
     * The views arrive in the order the subclass casts them out of its bindings array. The last
     * two assignments alias views already stored and add no new ones, so writing to value2 changes
     * amountValue and writing to value5 changes equivalentValue.
     */
    protected CorporateCardStatementBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout equivalentGroup, android.widget.LinearLayout feeGroup, android.widget.LinearLayout restGroup, android.widget.LinearLayout sumGroup, android.widget.TextView detailsValue, android.widget.TextView equivalentValue, android.widget.TextView feeValue, android.widget.TextView restValue, android.widget.TextView amountValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.equivalentGroup = equivalentGroup;
        this.feeGroup = feeGroup;
        this.restGroup = restGroup;
        this.sumGroup = sumGroup;
        this.detailsValue = detailsValue;
        this.equivalentValue = equivalentValue;
        this.feeValue = feeValue;
        this.restValue = restValue;
        this.amountValue = amountValue;
        this.value2 = amountValue;
        this.value5 = equivalentValue;
    }

    public abstract void setStatement(@Nullable ua.renlalix.cb.core.entity.CorporateCardStatementEntity statement);

    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static CorporateCardStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so no custom component is supplied to binding
        // adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CorporateCardStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates list_item_corp_card_statement against root and returns its
        // binding; attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<CorporateCardStatementBinding>inflateInternal(inflater, R.layout.list_item_corp_card_statement, root, attachToRoot, component);
    }

    @NonNull
    public static CorporateCardStatementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the row is inflated without container layout
        // params and is left unattached.
        return inflate(inflater, null, false);
    }

    public static CorporateCardStatementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CorporateCardStatementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from list_item_corp_card_statement, because bind matches
        // the view against that layout id.
        return (CorporateCardStatementBinding) bind(component, view, R.layout.list_item_corp_card_statement);
    }

}
