/*
 * Abstract binding for a layout that pairs a WebView with save and send buttons, a circular
 * progress bar, a title view and an error text inside a container. It holds only a ThemeManager
 * model, set through the abstract setTm. The short inflate form fills in DataBindingUtil's default
 * component and calls the long form, which inflates R.layout.fragment_el_reporting_edit through
 * ViewDataBinding.inflateInternal and returns the concrete subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class FragmentElReportingEditBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextViewError errorText;
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final MaterialButton sendButton;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final WebView webView;

    /**
     * Theme model with no view-model counterpart in this binding; null until a concrete setTm
     * stores it.
     */
    protected ThemeManager mModel;

    protected FragmentElReportingEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton saveButton, LinearLayout containerLayout, TextViewError errorText,
            CircularProgressBar progressBar, MaterialButton sendButton, TitleView titleView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.containerLayout = containerLayout;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.sendButton = sendButton;
        this.titleView = titleView;
        this.webView = webView;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static FragmentElReportingEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentElReportingEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The generic argument only fixes the static return type; the object's runtime class is
        // the concrete binding generated for this layout.
        return ViewDataBinding.<FragmentElReportingEditBinding>inflateInternal(inflater,
            R.layout.fragment_el_reporting_edit, root, attachToRoot, component);
    }
}
