/*
 * Base binding for a phone-choice row: a RadioButton inside a ShadowLayout, driven by a bindable
 * AuthLoginEntity.Phone and a ThemeManager. Subclasses implement setPhone and setTm, each of which
 * may receive null.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.core.entity.AuthLoginEntity;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public abstract class PhoneRadioBinding extends ViewDataBinding {

    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final RadioButton radioButton;
    @Bindable
    protected AuthLoginEntity.Phone mPhone;
    @Bindable
    protected ThemeManager mTm;

    protected PhoneRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShadowLayout shadowLayout, RadioButton radioButton) {
        // The superclass records the root view and how many observable local fields the subclass
        // may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
        this.radioButton = radioButton;
    }

    public abstract void setPhone(@Nullable AuthLoginEntity.Phone phone);

    public abstract void setTm(@Nullable ThemeManager tm);
}
