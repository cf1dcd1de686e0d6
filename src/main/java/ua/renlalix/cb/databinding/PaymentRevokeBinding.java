/*
 * Binds the fragment_payment_revoke layout, with a ConstraintLayout root holding a PDFView inside
 * a RelativeLayout, an error view, revoke and cancel buttons and a title. Callers inflate it
 * through the static methods, which resolve a binding component and have
 * ViewDataBinding.inflateInternal build the layout and its binding. The ThemeManager variable is
 * set through setTm, which a subclass implements.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class PaymentRevokeBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextViewError errorView;
    /**
     * The PDFView is exposed as a plain view; nothing in this class loads a document into it.
     */
    public final PDFView pdfView;
    public final RelativeLayout pdfContainer;
    public final MaterialButton revokeButton;
    public final MaterialButton cancelButton;
    public final TitleView titleView;
    protected ThemeManager tm;
    protected PaymentRevokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, LinearLayout contentLayout, TextViewError errorView,
            PDFView pdfView, RelativeLayout pdfContainer, MaterialButton revokeButton,
            MaterialButton cancelButton, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.pdfView = pdfView;
        this.pdfContainer = pdfContainer;
        this.revokeButton = revokeButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
    }

    public abstract void setTm(ThemeManager tm);

    /**
     * Three-argument form; passes DataBindingUtil's default component, which is null unless one
     * was set globally.
     */
    public static PaymentRevokeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentRevokeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding typed as PaymentRevokeBinding for R.layout.fragment_payment_revoke.
        return (PaymentRevokeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_revoke, root, attachToRoot, component);
    }
}
