/*
 * Abstract binding that stores back and close image buttons, two guidelines and a title text view,
 * together with a TitleViewModel field. Unlike the other abstract bindings here, it declares no
 * setter for its variable.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.ui.title.TitleViewModel;

public abstract class TitleBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageButton backButton;
	@NonNull
	public final AppCompatImageButton closeButton;
	@NonNull
	public final Guideline startGuideline;
	@NonNull
	public final Guideline endGuideline;
	@NonNull
	public final TextView titleText;
	/**
	 * With no setter in this class and protected access, this field is reached only from
	 * subclasses or code in the same package, and it stays null until one of them assigns it.
	 */
	protected TitleViewModel titleViewModel;

	protected TitleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatImageButton backButton, final AppCompatImageButton closeButton, final Guideline startGuideline, final Guideline endGuideline, final TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.closeButton = closeButton;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.titleText = titleText;
	}
}
