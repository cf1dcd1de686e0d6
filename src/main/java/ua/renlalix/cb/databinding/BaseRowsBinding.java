/*
 * Abstract data binding for the list_item_requisite_account layout. It holds five label and value
 * TextView pairs, numbered first to fifth, plus five alias fields that name the value views by
 * what they show. The static inflate and bind methods pass this layout id to ViewDataBinding, use
 * the default component when none is given, and cast the result. A ThemeManager arrives through
 * the abstract setTm and is kept in tm.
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
import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_requisite_account; ListItemRequisiteAccountBinding binds it.
 */
public abstract class BaseRowsBinding extends ViewDataBinding {
    @NonNull
    public final TextView secondValueText;
    @NonNull
    public final TextView secondLabelText;
    @NonNull
    public final TextView fourthValueText;
    @NonNull
    public final TextView fourthLabelText;
    @NonNull
    public final TextView thirdValueText;
    @NonNull
    public final TextView thirdLabelText;
    @NonNull
    public final TextView fifthValueText;
    @NonNull
    public final TextView fifthLabelText;
    @NonNull
    public final TextView firstValueText;
    @NonNull
    public final TextView firstLabelText;

    /** The row's values in layout order, under the names the requisites adapter uses. */
    @NonNull
    public final TextView companyNameText;
    @NonNull
    public final TextView accountNumberText;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final TextView swiftCodeText;
    @NonNull
    public final TextView addressText;

    /**
     * Starts null; it is held here for the subclass that implements setTm.
     */
    @Nullable
    protected ThemeManager tm;

    /**
     * The parameters come in the order second, fourth, third, fifth, first, not in row order.
     * Every one is a TextView, so a swap still compiles but binds the wrong view.
     */
    protected BaseRowsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView secondValueText, TextView secondLabelText, TextView fourthValueText, TextView fourthLabelText, TextView thirdValueText, TextView thirdLabelText, TextView fifthValueText, TextView fifthLabelText, TextView firstValueText, TextView firstLabelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondValueText = secondValueText;
        this.secondLabelText = secondLabelText;
        this.fourthValueText = fourthValueText;
        this.fourthLabelText = fourthLabelText;
        this.thirdValueText = thirdValueText;
        this.thirdLabelText = thirdLabelText;
        this.fifthValueText = fifthValueText;
        this.fifthLabelText = fifthLabelText;
        this.firstValueText = firstValueText;
        this.firstLabelText = firstLabelText;
        // Each alias is the same object as a value view, not a copy. First is company name, second
        // account number, third bank name, fourth SWIFT code and fifth address. The label views
        // have no alias.
        this.companyNameText = firstValueText;
        this.accountNumberText = secondValueText;
        this.bankNameText = thirdValueText;
        this.swiftCodeText = fourthValueText;
        this.addressText = fifthValueText;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static BaseRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so this overload behaves like the four-argument one
        // given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Per LayoutInflater, when attachToRoot is false the root only supplies layout parameters
        // and the view is not added to it.
        return ViewDataBinding.<BaseRowsBinding>inflateInternal(inflater, R.layout.list_item_requisite_account, root, attachToRoot, component);
    }

    @NonNull
    public static BaseRowsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view comes back detached.
        return inflate(inflater, null, false);
    }

    public static BaseRowsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseRowsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout and casts the result to this
        // type.
        return (BaseRowsBinding) bind(component, view, R.layout.list_item_requisite_account);
    }

}
