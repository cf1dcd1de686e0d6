/*
 * Holds the views of a web page screen: the WebView, a progress bar, and error views with action
 * and retry buttons. A concrete subclass passes the located views to the constructor and
 * implements setTm for the theme variable.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;

@SuppressWarnings("unchecked")
public abstract class FragmentWebViewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout errorContainer;
    @NonNull
    public final TextViewError errorText;
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final MaterialButton retryButton;
    protected ThemeManager theme;

    /**
     * Stores each view unchanged; webView is assigned here although its field is declared after
     * setTm, which a blank final allows.
     */
    protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, LinearLayout errorContainer, TextViewError errorText, CircularProgressBar progressBar, MaterialButton retryButton, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.webView = webView;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public final WebView webView;

}
