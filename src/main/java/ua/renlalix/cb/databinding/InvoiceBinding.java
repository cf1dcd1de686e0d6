/*
 * Binds the fragment_invoice layout, which holds a PDF viewer, one action button and a title view.
 * It also carries a ThemeManager and an InvoiceViewModel, which a generated subclass applies
 * through the two abstract setters. Callers get an instance from inflate.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.invoice.InvoiceViewModel;

public abstract class InvoiceBinding extends ViewDataBinding {

    // views
    public final PDFView pdfView;
    public final MaterialButton actionButton;
    public final TitleView titleView;
    // variables
    protected ThemeManager itemState;
    protected InvoiceViewModel viewModel;

    /**
     * Only stores the three views after the super call, so the views exist before any variable is
     * set.
     */
    protected InvoiceBinding(Object bindingComponent, View root, int localFieldCount, PDFView pdfView, MaterialButton actionButton, TitleView titleView) {
        super(bindingComponent, root, localFieldCount);

        this.pdfView = pdfView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

    /**
     * Delegates with the default component from DataBindingUtil.
     */
    public static InvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast expects fragment_invoice to be bound to this class or a subclass of it.
        return ((InvoiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice, root, attachToRoot, component));
    }

    public abstract void setViewModel(@Nullable InvoiceViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);
}
