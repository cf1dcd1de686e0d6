/*
 * Abstract data-binding base for a titled section: a title text and a linear container, with a
 * comment item handler and a theme manager that a concrete subclass sets through the two abstract
 * setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.comments3.CommentItem;
import theme.ThemeManager;

public abstract class TitledContentBinding extends ViewDataBinding {

    public final TextView title;

    public final LinearLayout container;

    protected CommentItem mHandler;

    protected ThemeManager mTm;

    /**
     * Both view references are final and set once after the base class takes the binding
     * component, root and local field count.
     */
    protected TitledContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
    }

    public abstract void setHandler(CommentItem handler);

    public abstract void setTm(ThemeManager tm);
}
