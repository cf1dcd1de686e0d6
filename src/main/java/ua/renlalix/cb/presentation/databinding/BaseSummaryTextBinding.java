/*
 * Base data binding for a summary row with a title, a subtitle and a value inside a constraint
 * layout. The views are exposed as public final fields, and a subclass supplies setTm for the
 * theme manager.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class BaseSummaryTextBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    protected ThemeManager viewModel;

    protected BaseSummaryTextBinding(Object bindingComponent,
            View root, int localFieldCount,
            ConstraintLayout containerLayout,
            TextView titleText, TextView subtitleText,
            TextView valueText) {
        // The subclass passes in already-mapped views, which this constructor only stores.
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setTm(ThemeManager tm);
}
