/*
 * Abstract data-binding base for a dialog layout with an icon, a container, a title and a message,
 * plus a theme manager variable whose setter a concrete subclass must implement.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class DialogBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final ConstraintLayout container;

    public final TextView title;

    public final TextView message;

    protected ThemeManager mTm;

    /**
     * View references are final, set once from the arguments after the base class takes the
     * binding component, root and local field count.
     */
    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, ConstraintLayout container, TextView title, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.message = message;
    }

    public abstract void setTm(ThemeManager tm);
}
