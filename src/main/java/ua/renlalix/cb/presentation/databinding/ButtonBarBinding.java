/*
 * Abstract holder for a button-bar layout. It keeps final references to two MaterialButtons, an
 * icon, a LinearLayout and a TextView, plus two variables whose setters a subclass must supply.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.labels.SmartIdResources;
import theme.ThemeManager;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final AppCompatImageView icon;

    public final LinearLayout linearLayout;

    public final TextView textView;

    /**
     * These are written by the subclass setters and read when its bindings run; nothing in this
     * class reads them.
     */
    protected ThemeManager mItem;
    protected SmartIdResources mHandler;

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton firstButton
        , MaterialButton secondButton
        , AppCompatImageView icon
        , LinearLayout linearLayout
        , TextView textView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.icon = icon;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    public abstract void setHandler(SmartIdResources handler);

    public abstract void setTm(ThemeManager tm);
}
