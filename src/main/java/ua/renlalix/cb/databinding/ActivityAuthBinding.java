/*
 * Abstract binding for the activity_auth layout that exposes its single FrameLayout container and
 * a theme manager variable. Callers get an instance from inflate, which passes DataBindingUtil's
 * default component to inflateWithComponent, and that method has ViewDataBinding.inflateInternal
 * inflate the layout. setTm is left to a concrete subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;

public abstract class ActivityAuthBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout container;
	protected ThemeManager tm;

	protected ActivityAuthBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final FrameLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
	}

	@NonNull
	public static ActivityAuthBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return  inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAuthBinding inflateWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		// The layout id is fixed here, so the result always wraps activity_auth whatever root is
		// given. root and attachToRoot keep their LayoutInflater meaning.
		return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
	}

	public abstract void setTm(@Nullable final ThemeManager tm);
}
