/*
 * Base binding for a container with one text view, exposed under three field names, with a theme
 * manager variable set through a subclass's setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class SimpleTextBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView textView;

    /**
     * The names the corporate card screens use for the text: the account subtitle and the card
     * type description.
     */
    public final TextView subtitleText;

    public final TextView descriptionView;
    protected ThemeManager tm;
    protected SimpleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
        // subtitleText and descriptionView are the same TextView as textView, so text or styling
        // set through one name shows through the other two.
        this.subtitleText = textView;
        this.descriptionView = textView;
    }

    public abstract void setTm(ThemeManager tm);

}
