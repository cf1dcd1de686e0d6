/*
 * Typed holder for the fragment_dev_settings layout: host, port, URL and token inputs each paired
 * with a CustomTextInputLayout, two ShadowLayout wrappers, a save button, a title, and two nested
 * SwitchItemBinding rows in a LinearLayout. The three-argument inflate fetches DataBindingUtil's
 * default component and passes it to the four-argument form. That form inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result. The constructor stores the views, and
 * setTm is left to a subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class DevSettingsBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final TextInputEditText hostInput;
    public final CustomTextInputLayout hostLayout;
    public final ShadowLayout hostShadow;
    public final TextInputEditText portInput;
    public final CustomTextInputLayout portLayout;
    public final TextInputEditText urlInput;
    public final CustomTextInputLayout urlLayout;
    /**
     * firstSwitch and secondSwitch are two separate SwitchItemBinding instances; each exposes its
     * own views.
     */
    public final SwitchItemBinding firstSwitch;
    public final SwitchItemBinding secondSwitch;
    public final LinearLayout switchesLayout;
    public final ShadowLayout toolsShadow;
    public final ConstraintLayout formLayout;
    public final TextInputEditText tokenInput;
    public final CustomTextInputLayout tokenLayout;
    public final TitleView titleView;
    protected ThemeManager tm;
    /**
     * Input and layout pairs arrive side by side: host, port and url first, then token last, after
     * the switches and shadows. Argument order must match this list exactly, since many
     * neighbouring parameters share a type.
     */
    protected DevSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton saveButton, TextInputEditText hostInput,
            CustomTextInputLayout hostLayout, ShadowLayout hostShadow,
            TextInputEditText portInput, CustomTextInputLayout portLayout,
            TextInputEditText urlInput, CustomTextInputLayout urlLayout,
            SwitchItemBinding firstSwitch, SwitchItemBinding secondSwitch,
            LinearLayout switchesLayout, ShadowLayout toolsShadow, ConstraintLayout formLayout,
            TextInputEditText tokenInput, CustomTextInputLayout tokenLayout, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.hostInput = hostInput;
        this.hostLayout = hostLayout;
        this.hostShadow = hostShadow;
        this.portInput = portInput;
        this.portLayout = portLayout;
        this.urlInput = urlInput;
        this.urlLayout = urlLayout;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.switchesLayout = switchesLayout;
        this.toolsShadow = toolsShadow;
        this.formLayout = formLayout;
        this.tokenInput = tokenInput;
        this.tokenLayout = tokenLayout;
        this.titleView = titleView;
    }

    public abstract void setTm(ThemeManager tm);

    /**
     * Convenience entry point; equivalent to calling the four-argument form with the default
     * component.
     */
    public static DevSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DevSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The component passed here, rather than the default, goes to inflateInternal for this
        // inflation only.
        return (DevSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_settings, root, attachToRoot, component);
    }
}
