/*
 * Abstract binding for the new-payment dialog layout, exposing a root and two container
 * LinearLayouts, start and end guidelines and a title TextView, and holding a ThemeManager set
 * through the abstract setTm. Callers use the three-argument inflate, which adds DataBindingUtil's
 * default component and calls the four-argument form. That form passes R.layout.dialog_new_payment
 * to ViewDataBinding.inflateInternal, which inflates the XML and returns the concrete binding
 * generated for it.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;

public abstract class DialogNewPaymentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView titleText;

    protected ThemeManager mModel;

    protected DialogNewPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, LinearLayout firstContainer, LinearLayout secondContainer,
            Guideline startGuideline, Guideline endGuideline, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static DialogNewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which XML is inflated, and the result is typed as
        // DialogNewPaymentBinding, so the id must belong to the layout generated for this class;
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<DialogNewPaymentBinding>inflateInternal(inflater, R.layout.dialog_new_payment, root,
            attachToRoot, component);
    }
}
