/*
 * Abstract binding over an icon and four text views (title, subtitle, amount and date) with a
 * theme manager variable. The constructor stores the views after the ViewDataBinding setup, and
 * setTm is left to a concrete subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class ImageTextBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView iconImage;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView amountText;
	@NonNull
	public final TextView dateText;
	protected ThemeManager tm;

	/**
	 * The four TextView parameters share a type, so swapping two of them still compiles but binds
	 * the wrong view.
	 */
	protected ImageTextBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageView iconImage, final TextView titleText, final TextView subtitleText, final TextView amountText, final TextView dateText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.amountText = amountText;
		this.dateText = dateText;
	}

	public abstract void setTm(@Nullable final ThemeManager tm);
}
