/*
 * Abstract data-binding base for the fragment_credit_order_details layout. It holds final
 * references to a title text, an icon, a recycler and a TitleView, and keeps a ThemeManager in mTm
 * for subclasses to read. IconRecyclerBinding extends it: it locates the views, passes them to the
 * protected constructor and implements setTm to store the manager and schedule a rebind.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class CreditOrderDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerItems;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView titleView;
    /**
     * IconRecyclerBinding reads this in executeBindings. It may be null, in which case every
     * colour it applies stays 0.
     */
    protected ThemeManager mTm;
    public abstract void setTm(@Nullable ThemeManager Tm);
    /**
     * Supplies DataBindingUtil's default component so the caller needs none, then defers to the
     * four-argument overload.
     */
    public static CreditOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreditOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_credit_order_details, root, attachToRoot, component);
    }
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; IconRecyclerBinding
     * passes 0.
     */
    protected CreditOrderDetailsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView textTitle, @NonNull androidx.appcompat.widget.AppCompatImageView imageIcon, @NonNull androidx.recyclerview.widget.RecyclerView recyclerItems, @NonNull ua.renlalix.cb.presentation.views.TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
        this.recyclerItems = recyclerItems;
        this.titleView = titleView;
    }

}
