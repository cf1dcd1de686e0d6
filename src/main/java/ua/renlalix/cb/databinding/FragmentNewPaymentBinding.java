/*
 * Abstract binding for the fragment_new_payment layout, the layout id that inflateWithComponent
 * passes on. It stores the screen's containers, shadows, input fields, buttons and two nested
 * bindings as final fields, and declares a theme manager plus five view model variables. inflate
 * passes DataBindingUtil's default component to inflateWithComponent, which has
 * ViewDataBinding.inflateInternal inflate the layout and return the binding. The variable setters
 * are abstract for a concrete subclass, and three of the view models also have plain getters that
 * read the stored fields.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.textview.CustomEditText;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.payment_new.NewPaymentAmountViewModel;
import ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentByRequisitesDetailsViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentByRequisitesViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentRecipientViewModel;
import com.google.android.material.textfield.BudgetEditTextInputLayout;

public abstract class FragmentNewPaymentBinding extends ViewDataBinding {
	@NonNull
	public final HintContentView hintContent;
	@NonNull
	public final LinearLayout firstContainer;
	@NonNull
	public final CustomEditText amountInput;
	@NonNull
	public final CustomTextInputLayout amountInputLayout;
	@NonNull
	public final ShadowLayout firstShadow;
	@NonNull
	public final ShadowLayout secondShadow;
	@NonNull
	public final TextInputEditText destinationInput;
	@NonNull
	public final CustomTextInputLayout destinationInputLayout;
	@NonNull
	public final LinearLayout secondContainer;
	@NonNull
	public final TextViewError errorText;
	@NonNull
	public final RelativeLayout thirdContainer;
	@NonNull
	public final LinearLayout fourthContainer;
	/**
	 * amountLayout and destinationLayout below are nested bindings for included layouts, not
	 * views. Their own views are reached through their fields or getRoot().
	 */
	@NonNull
	public final NewPaymentBinding2 amountLayout;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final PaymentByRequisitesBinding destinationLayout;
	@NonNull
	public final RelativeLayout fifthContainer;
	@NonNull
	public final ShadowLayout thirdShadow;
	@NonNull
	public final MaterialButton nextButton;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final ShadowLayout fourthShadow;
	@NonNull
	public final HintContentView recipientHint;
	/**
	 * A plain View with no subclass type, so only generic View calls apply to it.
	 */
	@NonNull
	public final View divider;
	@NonNull
	public final ShadowLayout fifthShadow;
	@NonNull
	public final TitleView titleView;

	/**
	 * The budget destination field with its input layout, and the container the action buttons are
	 * built into.
	 */
	@NonNull
	public final BudgetEditTextInputLayout budgetDestinationContainer;

	/**
	 * The constructor also copies this reference into budgetDestinationText.
	 */
	@NonNull
	public final CustomEditText budgetDestinationEditText;

	@NonNull
	public final LinearLayout buttonsContainer;

	/**
	 * The name the payment screen uses for the budget destination field when it shows the chosen
	 * destination.
	 */
	@NonNull
	public final CustomEditText budgetDestinationText;
	protected ThemeManager tm;
	/**
	 * Five view model variables, each null until something assigns it. The getters further down
	 * return whatever is stored, null included.
	 */
	protected NewPaymentByRequisitesViewModel requisitesViewModel;
	protected NewPaymentByRequisitesDetailsViewModel requisitesDetailsViewModel;
	protected NewPaymentAmountViewModel amountViewModel;
	protected NewPaymentDestinationViewModel destinationViewModel;
	protected NewPaymentRecipientViewModel recipientViewModel;

	/**
	 * Takes no argument for budgetDestinationText; the body fills that field from
	 * budgetDestinationEditText. The view arguments are stored in parameter order, so swapping two
	 * of the same type, such as the ShadowLayouts or LinearLayouts, still compiles but binds the
	 * wrong view.
	 */
	protected FragmentNewPaymentBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final HintContentView hintContent, final LinearLayout firstContainer, final CustomEditText amountInput, final CustomTextInputLayout amountInputLayout, final ShadowLayout firstShadow, final ShadowLayout secondShadow, final TextInputEditText destinationInput, final CustomTextInputLayout destinationInputLayout, final LinearLayout secondContainer, final TextViewError errorText, final RelativeLayout thirdContainer, final LinearLayout fourthContainer, final NewPaymentBinding2 amountLayout, final ConstraintLayout rootLayout, final PaymentByRequisitesBinding destinationLayout, final RelativeLayout fifthContainer, final ShadowLayout thirdShadow, final MaterialButton nextButton, final ScrollView scrollView, final ShadowLayout fourthShadow, final HintContentView recipientHint, final View divider, final ShadowLayout fifthShadow, final TitleView titleView,
			final BudgetEditTextInputLayout budgetDestinationContainer,
			final CustomEditText budgetDestinationEditText, final LinearLayout buttonsContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.hintContent = hintContent;
		this.firstContainer = firstContainer;
		this.amountInput = amountInput;
		this.amountInputLayout = amountInputLayout;
		this.firstShadow = firstShadow;
		this.secondShadow = secondShadow;
		this.destinationInput = destinationInput;
		this.destinationInputLayout = destinationInputLayout;
		this.secondContainer = secondContainer;
		this.errorText = errorText;
		this.thirdContainer = thirdContainer;
		this.fourthContainer = fourthContainer;
		this.amountLayout = amountLayout;
		this.rootLayout = rootLayout;
		this.destinationLayout = destinationLayout;
		this.fifthContainer = fifthContainer;
		this.thirdShadow = thirdShadow;
		this.nextButton = nextButton;
		this.scrollView = scrollView;
		this.fourthShadow = fourthShadow;
		this.recipientHint = recipientHint;
		this.divider = divider;
		this.fifthShadow = fifthShadow;
		this.titleView = titleView;
		this.budgetDestinationContainer = budgetDestinationContainer;
		this.budgetDestinationEditText = budgetDestinationEditText;
		this.buttonsContainer = buttonsContainer;
		// After this line budgetDestinationText and budgetDestinationEditText are the same
		// CustomEditText instance, so a change made through either field shows on that one view.
		this.budgetDestinationText = budgetDestinationEditText;
	}

	@NonNull
	public static FragmentNewPaymentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		// Callers that need a binding component other than DataBindingUtil's default go through
		// inflateWithComponent directly.
		return  inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentNewPaymentBinding inflateWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
		// The layout id is fixed here, so every binding created this way wraps
		// fragment_new_payment. With attachToRoot true, the inflated view is added to root as
		// LayoutInflater does.
		return ViewDataBinding.<FragmentNewPaymentBinding>inflateInternal(inflater, R.layout.fragment_new_payment, root, attachToRoot, component);
	}

	public abstract void setTm(@Nullable final ThemeManager tm);

	public abstract void setRequisitesViewModel(
			@Nullable final NewPaymentByRequisitesViewModel requisitesViewModel);

	public abstract void setRequisitesDetailsViewModel(
			@Nullable final NewPaymentByRequisitesDetailsViewModel requisitesDetailsViewModel);

	public abstract void setAmountViewModel(
			@Nullable final NewPaymentAmountViewModel amountViewModel);

	public abstract void setDestinationViewModel(
			@Nullable final NewPaymentDestinationViewModel destinationViewModel);

	/**
	 * Getters exist only for amountViewModel, requisitesDetailsViewModel and requisitesViewModel.
	 * destinationViewModel, recipientViewModel and tm have none and are reachable only from
	 * subclasses or this package.
	 */
	@Nullable
	public NewPaymentAmountViewModel getAmountViewModel() {
		return amountViewModel;
	}

	public abstract void setRecipientViewModel(
			@Nullable final NewPaymentRecipientViewModel recipientViewModel);

	@Nullable
	public NewPaymentByRequisitesDetailsViewModel getRequisitesDetailsViewModel() {
		return requisitesDetailsViewModel;
	}

	@Nullable
	public NewPaymentByRequisitesViewModel getRequisitesViewModel() {
		return requisitesViewModel;
	}

}
