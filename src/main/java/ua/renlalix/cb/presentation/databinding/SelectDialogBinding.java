/*
 * Abstract binding for the select dialog layout, exposing its title, container, close button and
 * list views plus a theme variable. inflate inflates dialog_select with the default binding
 * component. ExpandableListBinding is one concrete subclass; it fills these fields from its own
 * view array and applies tm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class SelectDialogBinding extends ViewDataBinding {
    public final TextView title;
  public final LinearLayout container;
  public final AppCompatImageView closeButton;
  public final RecyclerView list;
    /**
     * Named tm rather than theme; subclasses write it in setTm.
     */
    protected ThemeManager tm;

    protected SelectDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView title, LinearLayout container, AppCompatImageView closeButton, RecyclerView list
    ) {
            super(bindingComponent, root, localFieldCount);
                        this.title = title;
                    this.container = container;
                    this.closeButton = closeButton;
                    this.list = list;
                }

    @NonNull
    public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent set through DataBindingUtil, or null if none was
        // set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the layout maps to a binding that is not a
        // SelectDialogBinding.
        return (SelectDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_select, root, attachToRoot, bindingComponent);
    }

    public abstract void setTm(@Nullable ThemeManager tm);
}
