/*
 * Abstract base holding a LinearLayout plus a theme, a title and a subtitle variable, each set
 * through an abstract setter that a subclass implements.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;

    protected ThemeManager mItem;
    /**
     * The title and subtitle strings are stored for the subclass to apply; nothing in this class
     * reads them.
     */
    protected String mSubtitle;
    protected String mTitle;

    protected LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTm(ThemeManager tm);
}
