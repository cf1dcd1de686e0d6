/*
 * Binds one company row and shapes its action button to the company's state. The constructor
 * inflates the layout and records the button's default text and background tint. onBind sets the
 * theme and view model, runs pending bindings, then picks one of three button states: restricted
 * (danger-coloured and forwarding taps to the header), hidden when a smart id key is present, or
 * the default look, which posts the company to the shared event on a tap.
 */
package companies;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import app.livedata.SingleLiveEvent;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.CompanyBinding4;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyViewHolder extends BaseBindingViewHolder<CompanyBinding4, CompanyViewModel> {

	private final ThemeManager themeManager;
	private final SingleLiveEvent<Company> listener;
	/**
	 * Both defaults are captured from the freshly inflated layout before any bind changes them, so
	 * the default branch can put them back on a recycled holder.
	 */
	private final CharSequence defaultActionText;
	private final ColorStateList defaultActionBackgroundTint;

	public CompanyViewHolder(ViewGroup parent, ThemeManager themeManager,
							 final SingleLiveEvent<Company> button) {
		super(inflate(R.layout.list_item_company, parent));
		this.themeManager = themeManager;
		this.listener = button;
		this.defaultActionText = binding.actionButton.getText();
		this.defaultActionBackgroundTint = binding.actionButton.getBackgroundTintList();
	}

	/**
	 * Forwards a tap on the restricted button to whatever click handling the header layout has.
	 */
	private void onRestrictClicked(View v) {
		binding.headerLayout.performClick();
	}

	private void onCompanyClicked(Company company, View v) {
		// Hands the row's company to the event shared by every row built with it.
		listener.postValue(company);
	}

	@Override
	public CompanyBinding4 getBinding() {
		return super.getBinding();
	}

	@Override
	protected void onBind(CompanyViewModel model) {
		binding.setTm(themeManager);
		binding.setCompanyViewModel(model);
		// Makes the binding expressions run now, before the button is set up by hand below.
		binding.executePendingBindings();
		Company company = model.getCompany();
		if (company.isCustomerRestrict()) {
			binding.actionButton.setVisibility(View.VISIBLE);
			// Type C restriction shows the limited-service text; any other restriction shows the
			// denial text.
			if (company.isCustomerRestrictTypeC()) {
				binding.actionButton.setText(R.string.service_is_limited);
			} else {
				binding.actionButton.setText(R.string.denial_of_service);
			}
			@ColorInt int textDangerColor = ContextCompat.getColor(itemView.getContext(), R.color.tangerine);
			// Uses the danger colour's RGB with alpha 25 of 255, so the button background is a
			// faint tint of about 10% opacity.
			ColorStateList ripple = ColorStateList.valueOf(Color.argb(25, Color.red(textDangerColor),
					Color.green(textDangerColor), Color.blue(textDangerColor)));
			binding.actionButton.setBackgroundTintList(ripple);
			binding.actionButton.setIconTint(ColorStateList.valueOf(textDangerColor));
			binding.actionButton.setTextColor(textDangerColor);
			binding.actionButton.setOnClickListener(this::onRestrictClicked);
		} else if (company.isSmartIdKeyPresent()) {
			// With a smart id key present, the button is hidden and gets no new listener.
			binding.actionButton.setVisibility(View.GONE);
		} else {
			binding.actionButton.setVisibility(View.VISIBLE);
			// Restores the captured text and tint, because this holder may last have shown a
			// restricted company.
			binding.actionButton.setText(defaultActionText);
			binding.actionButton.setBackgroundTintList(defaultActionBackgroundTint);
			binding.actionButton.setOnClickListener(v -> onCompanyClicked(company, v));
		}
	}
}
