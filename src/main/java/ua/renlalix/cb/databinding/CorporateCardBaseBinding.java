/*
 * Declares the view fields and the inflate and bind entry points for the list_item_corp_card
 * layout, and leaves setCard and setTm for a subclass to implement. The constructor receives each
 * bound view once, then stores several of them a second time under other field names. As a result,
 * typeText, tvHolderName and holderName are one TextView, and statusText, tvState and cardState
 * are another. The pairs amountText and tvBalance, numberText and cardNumber, and aliasText and
 * cardAlias are likewise one view each. Setting text or color through any of these names changes
 * what all of its aliases show.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_corp_card; ListItemCorpCardBinding binds it.
 */
public abstract class CorporateCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView aliasText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView validityText;
    @NonNull
    public final TextView amountText;
    /** The holder name, state and balance views under the names the card list adapter uses. */
    @NonNull
    public final TextView tvHolderName;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvBalance;
    /** The number, holder, alias and state views under the names the card search highlights. */
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final TextView holderName;
    @NonNull
    public final TextView cardAlias;
    @NonNull
    public final TextView cardState;

    /**
     * card and tm are protected and stay null until something assigns them; getCard exposes card,
     * while tm has no getter in this class.
     */
    @Nullable
    protected CorporateCardEntity card;
    @Nullable
    protected ThemeManager tm;

    /**
     * The views arrive in the order the subclass casts them out of its bindings array. The last
     * seven assignments add no new views; they only give second names to views already passed in.
     */
    protected CorporateCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, AppCompatImageView ivIcon, ConstraintLayout rootLayout, TextView aliasText, TextView statusText, TextView typeText, TextView numberText, TextView validityText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.aliasText = aliasText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.numberText = numberText;
        this.validityText = validityText;
        this.amountText = amountText;
        // Because typeText is stored as both tvHolderName and holderName, the holder name and the
        // type label are one widget, and statusText serves as both tvState and cardState.
        this.tvHolderName = typeText;
        this.tvState = statusText;
        this.tvBalance = amountText;
        this.cardNumber = numberText;
        this.holderName = typeText;
        this.cardAlias = aliasText;
        this.cardState = statusText;
    }

    public abstract void setCard(@Nullable CorporateCardEntity card);

    public abstract void setTm(@Nullable ThemeManager tm);

    /**
     * Returns whatever the card field holds, which is null until it is assigned.
     */
    @Nullable
    public CorporateCardEntity getCard() {
        return card;
    }

    @NonNull
    public static CorporateCardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so no custom component is supplied to binding
        // adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CorporateCardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates list_item_corp_card against root and returns the binding
        // created for it; attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<CorporateCardBaseBinding>inflateInternal(inflater, R.layout.list_item_corp_card, root, attachToRoot, component);
    }

    @NonNull
    public static CorporateCardBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view is inflated without container layout
        // params and is left unattached.
        return inflate(inflater, null, false);
    }

    public static CorporateCardBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CorporateCardBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from list_item_corp_card, because bind matches the view
        // against that layout id.
        return (CorporateCardBaseBinding) bind(component, view, R.layout.list_item_corp_card);
    }

}
