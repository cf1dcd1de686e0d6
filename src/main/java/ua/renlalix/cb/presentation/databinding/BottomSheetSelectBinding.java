/*
 * Declares the typed view handles and the theme variable for the bottom_sheet_dialog_select
 * layout, plus static entry points that inflate or bind that layout through DataBindingUtil. The
 * concrete subclass fills the three final view fields in its constructor and overrides setTm to
 * schedule recolouring. Callers reach it only through inflate or bind, which return it as this
 * base type.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;
import ua.renlalix.cb.R;

/**
 * Base binding for layout bottom_sheet_dialog_select; BottomSheetSelectBindingImpl binds it.
 */
public abstract class BottomSheetSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView list;
    /**
     * Null until setTm is called; the subclass reads it during its binding pass.
     */
    @Nullable
    protected ThemeManager mTm;

    /**
     * The subclass passes in views it has already found, so the fields are final and set once.
     * _localFieldCount is the number of observed fields the base class tracks.
     */
    protected BottomSheetSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView emptyView, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.emptyView = emptyView;
        this.list = list;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    /**
     * Uses DataBindingUtil's default component; the four-argument overload lets a caller supply
     * its own.
     */
    @NonNull
    public static BottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<BottomSheetSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_select, root, attachToRoot, component);
    }

    /**
     * Expects a view already inflated from bottom_sheet_dialog_select and returns its binding cast
     * to this type.
     */
    public static BottomSheetSelectBinding bind(@NonNull View view) {
        return ((BottomSheetSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_dialog_select));
    }
}
