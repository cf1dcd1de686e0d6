/*
 * Abstract data-binding base that keeps one AuthOtvView as a public final reference and two
 * protected slots, a ThemeManager in model and a SmartIdResources in authData. Concrete subclasses
 * implement setAuthData and setTm against these slots.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.labels.SmartIdResources;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.segmentedview.AuthOtvView;

public abstract class AuthOtvBinding extends ViewDataBinding {
    public final AuthOtvView authOtvView;
    protected ThemeManager model;
    protected SmartIdResources authData;

    protected AuthOtvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AuthOtvView authOtvView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authOtvView = authOtvView;
    }
    public abstract void setAuthData(SmartIdResources AuthData);
    public abstract void setTm(ThemeManager Tm);
}
