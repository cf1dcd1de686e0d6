/*
 * Abstract binding whose two switch rows are nested SwitchItemBinding objects, next to a
 * TitleView. Its variables are a theme manager and a SecuritySettingsViewModel, and a concrete
 * subclass implements both setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.security_settings.SecuritySettingsViewModel;

public abstract class SecuritySettingsBinding extends ViewDataBinding {
	/**
	 * leftButton and rightButton are bindings, not views; their views are reached through each
	 * binding's own fields or getRoot().
	 */
	@NonNull
	public final SwitchItemBinding leftButton;
	@NonNull
	public final SwitchItemBinding rightButton;
	@NonNull
	public final TitleView titleView;
	protected ThemeManager tm;
	protected SecuritySettingsViewModel securitySettingsViewModel;

	protected SecuritySettingsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final SwitchItemBinding leftButton, final SwitchItemBinding rightButton, final TitleView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.titleView = titleView;
	}

	public abstract void setTm(@Nullable final ThemeManager tm);

	public abstract void setSecuritySettingsViewModel(
			@Nullable final SecuritySettingsViewModel securitySettingsViewModel);
}
