/*
 * Abstract data binding for the fragment_add_cards_doc layout. It holds direct references to the
 * layout's PDF viewer, confirm button and title view, plus two bindable variables: a
 * MelsaTraAddCardsDocViewModel and a ThemeManager. A concrete subclass implements the two setters
 * that store those variables. Callers get an instance from inflate, which loads the layout and
 * returns the generated binding, and then set the variables before bindings run.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.add_cards_doc.MelsaTraAddCardsDocViewModel;

public abstract class AddCardsDocFragmentBinding extends ViewDataBinding {
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TitleView titleView;
    /**
     * Read back through getViewModel, which returns null until a model has been assigned.
     */
    @Bindable
    protected MelsaTraAddCardsDocViewModel mViewModel;
    /**
     * Has no getter here, so code outside this package and its subclasses cannot read the theme
     * manager back.
     */
    @Bindable
    protected ThemeManager mTm;

    protected AddCardsDocFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         PDFView pdfView, MaterialButton confirmButton, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfView = pdfView;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable MelsaTraAddCardsDocViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    @Nullable
    public MelsaTraAddCardsDocViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the default component registered with DataBindingUtil, which is null when none has
     * been set.
     */
    @NonNull
    public static AddCardsDocFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddCardsDocFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_add_cards_doc under root and attaches it only when attachToRoot is
        // true; the generated binding comes back cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_cards_doc, root, attachToRoot, component);
    }
}
