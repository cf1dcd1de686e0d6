/*
 * Declares the view handles and the theme variable for the search bottom-sheet layout, and creates
 * a binding by inflating that layout. A concrete subclass fills in the views and applies the theme
 * through setTm. Callers normally use inflate, which passes the default binding component to
 * inflateWithComponent; the result is then cast to this type.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class BottomSheetSearchCardDialogBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final LinearLayout contentLayout;
    public final TextViewError errorView;
    public final RelativeLayout loadingLayout;
    public final RecyclerView recyclerView;
    public final AppSearchView searchView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Holds the last value passed to setTm; subclasses read it when binding, so it is null until
     * setTm is called.
     */
    protected ThemeManager mTm;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field
     * declaration order. The first three arguments go unchanged to ViewDataBinding.
     */
    protected BottomSheetSearchCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextViewError errorView, RelativeLayout loadingLayout, RecyclerView recyclerView, MaterialButton actionButton, AppSearchView searchView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.searchView = searchView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static BottomSheetSearchCardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSearchCardDialogBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only when the binding created for this layout is a subclass of this
        // type.
        return (BottomSheetSearchCardDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.bottom_sheet_search_card_dialog, root, attachToRoot, component);
    }

    /**
     * In ProgressSearchBinding this stores the value in mTm, sets the theme dirty bit and requests
     * a rebind.
     */
    public abstract void setTm(ThemeManager themeManager);
}
