/*
 * Holds the title and message views of a dialog layout and declares a theme setter. A view model
 * field is present, but nothing in this class assigns it.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogViewModel;

public abstract class ValviVelDialogBinding2 extends ViewDataBinding {
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView messageText;
    protected ValviVelDialogViewModel mValviVelDialogViewModel;
    protected ThemeManager mTm;

    protected ValviVelDialogBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, TitleView titleView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.messageText = messageText;
    }

    /**
     * Abstract, so the theme reaches the views only through a concrete binding; null is accepted.
     */
    public abstract void setTm(@Nullable ThemeManager tm);
}
