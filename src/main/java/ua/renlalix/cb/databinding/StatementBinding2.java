/*
 * Abstract base for a statement layout binding: it holds six views supplied by a subclass
 * constructor plus two binding variables, a ThemeManager and a StatementViewModel, which
 * subclasses set through setTm and setViewModel.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.ui.statements.StatementViewModel;

public abstract class StatementBinding2 extends ViewDataBinding {
    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final TextView subtitleText;

    public final TextView amountText;

    public final TextView dateText;

    public final AppCompatImageView iconView;


    /**
     * Protected so that a subclass's binding code can read the current values.
     */
    protected ThemeManager tm;

    protected StatementViewModel viewModel;

    protected StatementBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, ConstraintLayout contentLayout, TextView subtitleText,
                                TextView amountText, TextView dateText, AppCompatImageView iconView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.iconView = iconView;

    }

    /**
     * Abstract, so each subclass decides whether and how a new value schedules a rebind.
     */
    public abstract void setViewModel(StatementViewModel viewModel);


    public abstract void setTm(ThemeManager tm);

}
