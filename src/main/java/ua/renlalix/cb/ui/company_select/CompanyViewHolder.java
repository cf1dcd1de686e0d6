/*
 * Renders one company row, setting its icon and action button from three inputs: the selected id
 * given at construction, the company's restriction flags and the view model's show-key flag. Taps
 * on the share icon and on the connect button become values on SingleLiveEvents supplied by the
 * creating adapter. Taps on a restriction message are forwarded to the row's root layout click, so
 * they reach whatever root listener the adapter installed. Because holders are recycled, every
 * branch of onBind sets the icon visibility and sets the button's visibility and listener, so
 * neither carries over from the previous company.
 */
package ua.renlalix.cb.ui.company_select;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.livedata.SingleLiveEvent;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.FragmentCompanyBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyViewHolder extends BaseBindingViewHolder<FragmentCompanyBinding, CompanyViewModel> {

    private final ThemeManager tm;
    /**
     * Id of the company to mark with the checked icon; when null, rows show the share icon or the
     * key instead.
     */
    private final String selectedId;

    private final SingleLiveEvent<Company> onShareClick;
    private final SingleLiveEvent<Company> onConnectClick;

    public CompanyViewHolder(ViewGroup parent,
                             ThemeManager tm,
                             String selectedId,
                             SingleLiveEvent<Company> onShareClick,
                             SingleLiveEvent<Company> onConnectClick) {
        super(inflate(R.layout.list_item_company_select, parent));
        this.tm = tm;
        this.selectedId = selectedId;
        this.onShareClick = onShareClick;
        this.onConnectClick = onConnectClick;
    }

    /**
     * The listener is cleared along with hiding, so a recycled row cannot fire a handler bound to
     * another company.
     */
    private void hideButton(){
        binding.actionButton.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(null);
    }

    private void onShareClicked(Company company, View v) {
        onShareClick.setValue(company);
    }

    /**
     * Makes a tap on the restriction message behave like a tap on the whole row.
     */
    private void performFooterClick(View v) {
        binding.rootLayout.performClick();
    }

    private void onConnectClicked(Company company, View v) {
        onConnectClick.setValue(company);
    }

    /**
     * Type C restriction shows the limited-service text; any other restriction shows the denial
     * text. Both use the tangerine color and send taps to the row.
     */
    private void showRestrictedMessage(Company company) {
        int color = ContextCompat.getColor(itemView.getContext(), R.color.tangerine);
        if (company.isCustomerRestrictTypeC()) {
            binding.actionButton.setText(R.string.service_is_limited);
        } else {
            binding.actionButton.setText(R.string.denial_of_service);
        }
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setTextColor(color);
        binding.actionButton.setOnClickListener(this::performFooterClick);
    }

    private void showConnectSmartId(Company company){
        binding.actionButton.setText(R.string.connect_smartid_button_text);
        binding.actionButton.setTextColor(tm.getCurrentTheme().getAccentColor());
        // When isSmartIdKeyPresent is true the button stays hidden; otherwise it shows the connect
        // text in the theme's accent color.
        binding.actionButton.setVisibility(company.isSmartIdKeyPresent()?View.GONE:View.VISIBLE);
        binding.actionButton.setOnClickListener(v -> onConnectClicked(company, v));
    }

    @Override
    public FragmentCompanyBinding getBinding() {
        return super.getBinding();
    }

    @Override
    protected void onBind(CompanyViewModel companyViewModel) {
        binding.setTm(tm);
        binding.setViewModel(companyViewModel);
        // Applies the new view model's bindings now instead of on the next frame, so the manual
        // view changes below are made on top of them.
        binding.executePendingBindings();
        Company company = companyViewModel.getCompany();

        // With a selected id, only the matching company shows the checked icon, and a restricted
        // company still gets its restriction message.
        if (selectedId != null) {
            if (company.getId().equals(selectedId)) {
                binding.iconView.setImageResource(R.drawable.ic_document_checked);
                binding.iconView.setVisibility(View.VISIBLE);
            } else {
                binding.iconView.setVisibility(View.GONE);
            }
            if (company.isCustomerRestrict()) {
                showRestrictedMessage(company);
            } else {
                hideButton();
            }
        } else {
            // When the key is shown, the icon and the action button are both hidden.
            if (!companyViewModel.isShowKey()) {
                // Resolves the theme's selectableItemBackground so the share icon gives touch
                // feedback.
                TypedValue outValue = new TypedValue();
                itemView.getContext()
                        .getTheme()
                        .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                binding.iconView.setBackgroundResource(outValue.resourceId);
                binding.iconView.setImageResource(R.drawable.ic_document_share_32dp);
                binding.iconView.setOnClickListener(v -> onShareClicked(company, v));
                binding.iconView.setVisibility(View.VISIBLE);
                binding.iconView.setImageResource(R.drawable.ic_document_share_32dp);

                if (company.isCustomerRestrict()) {
                    showRestrictedMessage(company);
                } else {
                    showConnectSmartId(company);
                }
            } else {
                binding.iconView.setVisibility(View.GONE);
                hideButton();
            }
        }
    }
}
