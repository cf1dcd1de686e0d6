/*
 * Base binding for a row with a VectorCompatTextView, title and subtitle TextViews and a root
 * ConstraintLayout, with a bindable ThemeManager slot. The constructor stores the four views it is
 * given in final fields, and the concrete subclass implements setTm to apply a new theme.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;

public abstract class VectorTextBinding extends ViewDataBinding {

    @NonNull
    public final VectorCompatTextView vectorTextView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected ThemeManager mTm;

    protected VectorTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            VectorCompatTextView vectorTextView, TextView titleText, ConstraintLayout rootLayout,
            TextView subtitleText) {
        // Passes the root and local observable count to ViewDataBinding before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.vectorTextView = vectorTextView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setTm(@Nullable ThemeManager tm);
}
