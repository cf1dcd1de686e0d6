/*
 * Abstract data binding for the list_item_corp_card_operation layout. It holds the root
 * ConstraintLayout, a status Barrier and six TextViews. It also keeps two variables that
 * subclasses receive through setItem and setTm: a CorporateCardOperationEntity in operation and a
 * ThemeManager in theme. The static inflate and bind helpers pass this layout id to
 * ViewDataBinding and cast the result. Unlike the other bindings in this package, it declares no
 * alias fields.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CorporateCardOperationEntity;
import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_corp_card_operation; ListItemCorpCardOperationBinding binds it.
 */
public abstract class CardOperationDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A Barrier is a ConstraintLayout helper that draws nothing; it gives other views an edge to
     * be constrained to.
     */
    @NonNull
    public final Barrier statusBarrier;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView cardNumberText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView merchantText;

    /**
     * Null until an operation arrives; it is named operation while its setter is setItem.
     */
    @Nullable
    protected CorporateCardOperationEntity operation;
    /**
     * Stored under the name theme, while its setter is called setTm.
     */
    @Nullable
    protected ThemeManager theme;

    /**
     * The parameters are the root, the barrier, then amount, time, card number, type, status and
     * merchant. Six of them are TextViews, so a swap among those still compiles.
     */
    protected CardOperationDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Barrier statusBarrier, TextView amountText, TextView timeText, TextView cardNumberText, TextView typeText, TextView statusText, TextView merchantText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.statusBarrier = statusBarrier;
        this.amountText = amountText;
        this.timeText = timeText;
        this.cardNumberText = cardNumberText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.merchantText = merchantText;
    }

    public abstract void setItem(@Nullable CorporateCardOperationEntity operation);

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static CardOperationDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so this overload behaves like the four-argument one
        // given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardOperationDetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Per LayoutInflater, when attachToRoot is false the root only supplies layout parameters
        // and the view is not added to it.
        return ViewDataBinding.<CardOperationDetailsBindingBase>inflateInternal(inflater, R.layout.list_item_corp_card_operation, root, attachToRoot, component);
    }

    @NonNull
    public static CardOperationDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view comes back detached.
        return inflate(inflater, null, false);
    }

    public static CardOperationDetailsBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardOperationDetailsBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout and casts the result to this
        // type.
        return (CardOperationDetailsBindingBase) bind(component, view, R.layout.list_item_corp_card_operation);
    }

}
