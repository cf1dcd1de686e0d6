/*
 * Abstract binding for the requisites dialog layout. It holds final references to the layout's
 * views and a theme manager variable whose setter a subclass implements. Its static helpers
 * inflate R.layout.dialog_requisites and return the result as this type.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewError;

public abstract class DialogRequisitesBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and never changes for the life of the
     * binding.
     */
    public final LinearLayout contentLayout;

    public final TextViewError errorView;

    public final AppCompatTextView titleText;

    public final RecyclerView itemsList;

    public final ConstraintLayout rootLayout;

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Storage for the theme variable that a subclass's setTm fills; it stays null until that
     * setter runs.
     */
    protected ThemeManager tm;


    protected DialogRequisitesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextViewError errorView, AppCompatTextView titleText, RecyclerView itemsList, ConstraintLayout rootLayout, MaterialButton cancelButton, MaterialButton confirmButton, SwipeRefreshLayout refreshLayout) {
        // _localFieldCount is the number of observable fields the binding will track, passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The subclass is expected to store the manager and schedule a rebind so the views pick up its
     * values.
     */
    public abstract void setTm(ThemeManager tm);

    public static DialogRequisitesBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument form, using the default binding component held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRequisitesBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the inflated layout yields a different binding
        // class; attachToRoot decides whether the new view is added to root.
        return (DialogRequisitesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_requisites, root, attachToRoot, component);
    }
}
