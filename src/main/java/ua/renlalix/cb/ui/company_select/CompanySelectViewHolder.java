/*
 * Binds one row of the company picker list. The row is inflated from list_item_company_select, and
 * the theme and CompanyViewModel are pushed into the binding. The icon and action button are
 * hidden, and the action button is shown again only for restricted companies, as a tangerine
 * warning label. Tapping that label clicks the row's root layout, so it acts like selecting the
 * row.
 */
package ua.renlalix.cb.ui.company_select;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.FragmentCompanyBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompanySelectViewHolder extends BaseBindingViewHolder<FragmentCompanyBinding, CompanyViewModel> {

    private  final ThemeManager themeManager;

    public CompanySelectViewHolder(ViewGroup parentView, ThemeManager themeManager) {
        super(BaseBindingViewHolder.inflate(R.layout.list_item_company_select, parentView));
        this.themeManager = themeManager;
    }

    /**
     * Visibility is forced after executePendingBindings, so the binding pass has already run when
     * the icon and the button are hidden.
     */
    @Override
    protected void onBind(CompanyViewModel data) {
        binding.setTm(themeManager);
        binding.setViewModel(data);
        binding.executePendingBindings();
        binding.iconView.setVisibility(View.GONE);
        binding.actionButton.setVisibility(View.GONE);

        Company company = data.getCompany();
        if (company.isCustomerRestrict()) {
            showRestrictionMessage(company);
        } else {
            hideRestrictionMessage();
        }
    }

    /**
     * Holders are recycled, so the listener is cleared to stop a row that once showed a restricted
     * company from keeping its click handler.
     */
    private void hideRestrictionMessage() {
        binding.actionButton.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(null);
    }

    /**
     * Forwards the tap to the row's root layout, so tapping the label has the same effect as
     * tapping the row.
     */
    private void onRestrictionClick(View v) {
        binding.rootLayout.performClick();
    }

    /**
     * Type C companies get "service is limited"; every other restricted company gets "denial of
     * service".
     */
    private void showRestrictionMessage(Company company) {
        Context context = itemView.getContext();
        int warningColor = ContextCompat.getColor(context, R.color.tangerine);
        if (company.isCustomerRestrictTypeC()) {
            binding.actionButton.setText(R.string.service_is_limited);
        } else {
            binding.actionButton.setText(R.string.denial_of_service);
        }
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setTextColor(warningColor);
        binding.actionButton.setOnClickListener(this::onRestrictionClick);
    }

    @Override
    public FragmentCompanyBinding getBinding() {
        return super.getBinding();
    }
}
