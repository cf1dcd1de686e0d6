/*
 * Holds typed references to the views of the fragment_corp_cards_sign_tc layout. These are a PDF
 * viewer, confirm and cancel buttons, a button layout, a progress layout, a divider, an error text
 * and a title. It is created through inflate and has one abstract setter, through which a
 * generated subclass receives the ThemeManager.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;

import ua.renlalix.cb.R;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class RaltaTiaSignBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final LinearLayout buttonsLayout;
    public final PDFView pdfView;
    public final RelativeLayout progressLayout;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final TitleView titleView;
    public final TextViewError errorText;
    // variables
    protected ThemeManager itemState;

    /**
     * Stores the nine views after the super call. The parameters are positional, so the subclass
     * must pass them in exactly this order; the two MaterialButton arguments in particular could
     * be swapped without a compile error.
     */
    protected RaltaTiaSignBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View dividerView, LinearLayout buttonsLayout, PDFView pdfView, RelativeLayout progressLayout, MaterialButton confirmButton, MaterialButton cancelButton, TitleView titleView, TextViewError errorText) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.buttonsLayout = buttonsLayout;
        this.pdfView = pdfView;
        this.progressLayout = progressLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.errorText = errorText;
    }

    /**
     * Uses the default component set on DataBindingUtil, which is null when none was registered.
     */
    public static RaltaTiaSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RaltaTiaSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
        // true. The cast expects that layout to be bound to this class or a subclass of it.
        return ((RaltaTiaSignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_corp_cards_sign_tc, root, attachToRoot, component));
    }

    /**
     * Abstract; how the ThemeManager reaches the views is left to the generated subclass.
     */
    public abstract void setTm(@Nullable ThemeManager tm);
}
