/*
 * Holds typed references to one layout's views (two RelativeLayouts, a ConstraintLayout, a
 * ScrollView, a title, an icon, a MaterialButton and an AuthOtvView) plus a ThemeManager variable.
 * The constructor first hands the root and field count to ViewDataBinding, then stores each view
 * once in a final field. A concrete subclass implements setTm.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView;

public abstract class AuthOtvBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatImageView iconImage;
    public final RelativeLayout contentLayout;
    public final ConstraintLayout containerLayout;
    public final RelativeLayout rootLayout;
    public final ScrollView scrollContainer;
    public final AuthOtvView authOtvView;
    public final TextView titleText;
    protected ThemeManager tm;
    /**
     * The parameter order differs from the field order: rootLayout comes straight after
     * _localFieldCount, before actionButton. Callers must pass views in this parameter order, not
     * in the order the fields are declared.
     */
    protected AuthOtvBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, MaterialButton actionButton,
            TextView titleText, AppCompatImageView iconImage, RelativeLayout contentLayout, ConstraintLayout containerLayout,
            ScrollView scrollContainer, AuthOtvView authOtvView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.scrollContainer = scrollContainer;
        this.authOtvView = authOtvView;
    }

    public abstract void setTm(ThemeManager tm);
}
