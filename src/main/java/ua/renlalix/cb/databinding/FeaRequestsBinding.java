/*
 * Abstract binding that holds the views of one layout as final fields, plus two variables: a theme
 * manager and a FeaRequestsViewModel. The views include text views, a CircularProgressBar, a
 * Guideline and two LinearLayout containers. The constructor hands the binding component, root and
 * local field count to ViewDataBinding and then stores each view. Both setters are left to a
 * concrete subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel;

public abstract class FeaRequestsBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatTextView primaryText;
	@NonNull
	public final AppCompatTextView secondaryText;
	@NonNull
	public final TextView amountText;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final CircularProgressBar progressBar;
	@NonNull
	public final Guideline guideline;
	@NonNull
	public final AppCompatTextView labelText;
	@NonNull
	public final AppCompatTextView valueText;
	@NonNull
	public final LinearLayout listLayout;
	@NonNull
	public final LinearLayout footerLayout;
	@NonNull
	public final TextView dateText;
	protected ThemeManager tm;
	/**
	 * The setter for this field is setVm, a name that does not match the field.
	 */
	protected FeaRequestsViewModel feaRequestsViewModel;

	/**
	 * The twelve view arguments after _localFieldCount are stored in the order given. Two
	 * arguments of the same type, such as the several TextViews, can be swapped without a compile
	 * error and would then bind the wrong view. _localFieldCount goes straight to ViewDataBinding,
	 * which sizes its observed-field slots from it.
	 */
	protected FeaRequestsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatTextView primaryText, final AppCompatTextView secondaryText, final TextView amountText, final TextView statusText, final ConstraintLayout contentLayout, final CircularProgressBar progressBar, final Guideline guideline, final AppCompatTextView labelText, final AppCompatTextView valueText, final LinearLayout listLayout, final LinearLayout footerLayout, final TextView dateText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.amountText = amountText;
		this.statusText = statusText;
		this.contentLayout = contentLayout;
		this.progressBar = progressBar;
		this.guideline = guideline;
		this.labelText = labelText;
		this.valueText = valueText;
		this.listLayout = listLayout;
		this.footerLayout = footerLayout;
		this.dateText = dateText;
	}

	public abstract void setTm(@Nullable final ThemeManager tm);

	public abstract void setVm(@Nullable final FeaRequestsViewModel feaRequestsViewModel);
}
