/*
 * Declares the view-holding base for a layout with a title text, a root ConstraintLayout, two
 * further text views and a bindable ThemeManager slot. A concrete subclass receives the views
 * through the constructor and implements setTm to take a new theme.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class AccountInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatTextView textView2;
    @Bindable
    protected ThemeManager mTm;

    protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, ConstraintLayout rootLayout, AppCompatTextView textView1,
            AppCompatTextView textView2) {
        // The superclass keeps the root view and the local field count, which is how many
        // observable sources the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    public abstract void setTm(@Nullable ThemeManager tm);
}
