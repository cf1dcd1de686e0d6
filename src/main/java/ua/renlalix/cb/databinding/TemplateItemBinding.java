/*
 * Abstract binding that keeps a checkbox, name, number, icon, description, amount and a root
 * ConstraintLayout as final fields. It declares four variables: a Template, a TemplatesViewModel,
 * a LastPaymentViewModel and a theme manager, and a concrete subclass implements their setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.CustomCheckBox;
import ua.renlalix.cb.ui.payments_last.LastPaymentViewModel;
import ua.renlalix.cb.ui.templates.TemplatesViewModel;
import ua.renlalix.cb.utils.rest.models.Template;

public abstract class TemplateItemBinding extends ViewDataBinding {
	@NonNull
	public final CustomCheckBox checkBox;
	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView numberText;
	@NonNull
	public final AppCompatImageView iconImage;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView descriptionText;
	@NonNull
	public final TextView amountText;
	protected Template template;
	/**
	 * One binding type carries both a TemplatesViewModel and a LastPaymentViewModel. Each is null
	 * until set, so code reading them must handle either one being absent.
	 */
	protected TemplatesViewModel templatesViewModel;
	protected LastPaymentViewModel lastPaymentViewModel;
	protected ThemeManager tm;


	/**
	 * Stores the seven views in parameter order. Swapping two arguments of the same type, such as
	 * the four TextViews, still compiles but binds the wrong view.
	 */
	protected TemplateItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final CustomCheckBox checkBox, final TextView nameText, final TextView numberText, final AppCompatImageView iconImage, final ConstraintLayout rootLayout, final TextView descriptionText, final TextView amountText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.checkBox = checkBox;
		this.nameText = nameText;
		this.numberText = numberText;
		this.iconImage = iconImage;
		this.rootLayout = rootLayout;
		this.descriptionText = descriptionText;
		this.amountText = amountText;
	}

	public abstract void setTemplate(@Nullable final Template template);

	public abstract void setTemplatesViewModel(
			@Nullable final TemplatesViewModel templatesViewModel);

	public abstract void setLastPaymentViewModel(
			@Nullable final LastPaymentViewModel lastPaymentViewModel);

	public abstract void setTm(@Nullable final ThemeManager tm);
}
