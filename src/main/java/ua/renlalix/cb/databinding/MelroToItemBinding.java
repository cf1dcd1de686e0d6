/*
 * Holds the views of a statement row and two variables, a MelroToEntity and a ThemeManager, whose
 * setters a concrete subclass implements. The static inflate and bind methods resolve layout
 * list_item_corp_statement through DataBindingUtil, using the default component unless one is
 * given, and cast the result to this type. The constructor also publishes three views under second
 * names: two as aliases of views passed in, and one found by id under the root.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import theme.ThemeManager;
import ua.renlalix.cb.core.entity.MelroToEntity;
import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_corp_statement; ListItemCorpStatementBinding binds it.
 */
public abstract class MelroToItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout feeGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout restGroup;
    @NonNull
    public final android.widget.LinearLayout sumEquivalentGroup;
    @NonNull
    public final android.widget.TextView tvFio;
    @NonNull
    public final android.widget.TextView tvCardNumber;
    @NonNull
    public final android.widget.TextView tvDelimiter;
    @NonNull
    public final android.widget.TextView tvDetails;
    @NonNull
    public final android.widget.TextView tvEquivalent;
    @NonNull
    public final android.widget.TextView tvFee;
    @NonNull
    public final android.widget.TextView tvRest;
    @NonNull
    public final android.widget.TextView tvSum;
    /** The sum and equivalent views under the names the statement row holder uses. */
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView equivalentAmountText;
    /**
     * currencyText is not a constructor argument; it is looked up by id under the root view.
     */
    @NonNull
    public final android.widget.TextView currencyText;

    /**
     * Null until the subclass's setStatement stores a value.
     */
    @Nullable
    protected MelroToEntity statement;
    @Nullable
    protected ThemeManager tm;

    protected MelroToItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout feeGroup, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.LinearLayout restGroup, android.widget.LinearLayout sumEquivalentGroup, android.widget.TextView tvFio, android.widget.TextView tvCardNumber, android.widget.TextView tvDelimiter, android.widget.TextView tvDetails, android.widget.TextView tvEquivalent, android.widget.TextView tvFee, android.widget.TextView tvRest, android.widget.TextView tvSum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feeGroup = feeGroup;
        this.rootLayout = rootLayout;
        this.restGroup = restGroup;
        this.sumEquivalentGroup = sumEquivalentGroup;
        this.tvFio = tvFio;
        this.tvCardNumber = tvCardNumber;
        this.tvDelimiter = tvDelimiter;
        this.tvDetails = tvDetails;
        this.tvEquivalent = tvEquivalent;
        this.tvFee = tvFee;
        this.tvRest = tvRest;
        this.tvSum = tvSum;
        // amountText and tvSum are the same view, as are equivalentAmountText and tvEquivalent, so
        // a change through either name affects one TextView.
        this.amountText = tvSum;
        this.equivalentAmountText = tvEquivalent;
        // findViewById searches the whole tree under the root and returns the first match, or null
        // if no view there has that id.
        this.currencyText = _root.findViewById(R.id.currencyText);
    }

    public abstract void setStatement(@Nullable MelroToEntity statement);

    public abstract void setTm(@Nullable ThemeManager tm);

    /**
     * Another name for setStatement that adds no behaviour of its own.
     */
    public void setEntity(@Nullable MelroToEntity entity) {
        setStatement(entity);
    }

    @NonNull
    public static MelroToItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MelroToItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id decides what is inflated, and the binding DataBindingUtil creates for it
        // is returned as this type.
        return ViewDataBinding.<MelroToItemBinding>inflateInternal(inflater, R.layout.list_item_corp_statement, root, attachToRoot, component);
    }

    @NonNull
    public static MelroToItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the root to a
        // container.
        return inflate(inflater, null, false);
    }

    public static MelroToItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MelroToItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast fails if the view binds to an
        // unrelated type.
        return (MelroToItemBinding) bind(component, view, R.layout.list_item_corp_statement);
    }

}
