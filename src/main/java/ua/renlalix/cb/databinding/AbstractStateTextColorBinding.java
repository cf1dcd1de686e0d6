/*
 * Abstract data binding for the list_item_deposit_active layout. It holds seven views taken from
 * the layout, plus six alias fields that point at the same view objects. The static inflate and
 * bind methods pass this layout id to ViewDataBinding, use DataBindingUtil's default component
 * when none is given, and cast the result to this type. Subclasses implement setTm to receive a
 * ThemeManager, which is kept in mTm.
 */
package ua.renlalix.cb.databinding;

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
 * Base binding for layout list_item_deposit_active; StateTextColorBinding binds it.
 */
public abstract class AbstractStateTextColorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView primaryTextFirst;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView secondaryTextFirst;
    @NonNull
    public final android.widget.TextView primaryTextSecond;
    @NonNull
    public final android.widget.TextView secondaryTextSecond;
    @NonNull
    public final android.widget.TextView state;
    @NonNull
    public final android.widget.TextView primaryTextThird;

    /**
     * The names the deposits list uses, in layout order: type and currency, amount, account, rate,
     * date range, and the state.
     */
    @NonNull
    public final android.widget.TextView typeAndCurrencyText;

    @NonNull
    public final android.widget.TextView amountText;

    @NonNull
    public final android.widget.TextView accountText;

    @NonNull
    public final android.widget.TextView rateText;

    @NonNull
    public final android.widget.TextView rangeText;

    @NonNull
    public final android.widget.TextView statusText;

    /**
     * Starts null; it is held here for the subclass that implements setTm.
     */
    @Nullable
    protected ThemeManager mTm;

    /**
     * Each alias is assigned the same object as a positional view, not a copy. For example,
     * typeAndCurrencyText and primaryTextFirst are one TextView, so text set through either is
     * shown by both.
     */
    protected AbstractStateTextColorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView primaryTextFirst, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView secondaryTextFirst, android.widget.TextView primaryTextSecond, android.widget.TextView secondaryTextSecond, android.widget.TextView state, android.widget.TextView primaryTextThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryTextFirst = primaryTextFirst;
        this.rootLayout = rootLayout;
        this.secondaryTextFirst = secondaryTextFirst;
        this.primaryTextSecond = primaryTextSecond;
        this.secondaryTextSecond = secondaryTextSecond;
        this.state = state;
        this.primaryTextThird = primaryTextThird;
        // The aliases cross the primary and secondary rows. amountText is primaryTextSecond,
        // accountText is secondaryTextFirst, rateText is primaryTextThird, rangeText is
        // secondaryTextSecond, and statusText is the state view.
        this.typeAndCurrencyText = primaryTextFirst;
        this.amountText = primaryTextSecond;
        this.accountText = secondaryTextFirst;
        this.rateText = primaryTextThird;
        this.rangeText = secondaryTextSecond;
        this.statusText = state;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static AbstractStateTextColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so this overload behaves like the four-argument one
        // given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractStateTextColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Per LayoutInflater, when attachToRoot is false the root only supplies layout parameters
        // and the view is not added to it.
        return ViewDataBinding.<AbstractStateTextColorBinding>inflateInternal(inflater, R.layout.list_item_deposit_active, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractStateTextColorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view comes back detached and gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static AbstractStateTextColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractStateTextColorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout, using the given component, and
        // casts the result to this type.
        return (AbstractStateTextColorBinding) bind(component, view, R.layout.list_item_deposit_active);
    }

}
