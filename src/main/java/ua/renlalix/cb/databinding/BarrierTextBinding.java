/*
 * Abstract binding for a layout with five text views and a constraint Barrier. It keeps a final
 * reference to each view and holds the theme, which a subclass applies through setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class BarrierTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final Barrier labelBarrier;
    public final TextView valueText;
    public final TextView noteText;
    public final TextView hintText;
    public final TextView footerText;

    protected ThemeManager mTheme;

    /**
     * The views are stored in the order given. The base constructor receives the component, the
     * root view and the count of observed local fields.
     */
    protected BarrierTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleText, Barrier labelBarrier, TextView valueText, TextView noteText,
                                 TextView hintText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.labelBarrier = labelBarrier;
        this.valueText = valueText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    public abstract void setTm(ThemeManager theme);
}
