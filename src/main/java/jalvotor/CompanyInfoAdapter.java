/*
 * Shows one notice row about the company's restriction, with a link taken from SessionData
 * inserted into HTML text. The company is pushed in through updateCompany and read only when the
 * row binds. The bound String plays no part in the output, since every visible value comes from
 * the company and the session. JalvoTorFragment places this adapter ahead of the action rows in a
 * ConcatAdapter.
 */
package jalvotor;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.SessionData;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.IconTextRowBinding;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyInfoAdapter extends RecyclerView.Adapter<CompanyInfoAdapter.CompanyInfoViewHolder> {

    private final ThemeManager themeManager;
    /**
     * Null until updateCompany runs, and onBind dereferences it, so updateCompany must come before
     * the first bind.
     */
    private Company company;
    private final SessionData sessionData;


    public CompanyInfoAdapter(ThemeManager themeManager, SessionData sessionData) {
        this.themeManager = themeManager;

        this.sessionData = sessionData;
    }

    @Override
    public void onBindViewHolder(CompanyInfoViewHolder holder, int position) {
        // The single row builds its content from company, so the empty string is only a
        // placeholder item.
        holder.bind("");
    }

    @Override
    public CompanyInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyInfoViewHolder(parent, themeManager);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Stores the reference without notifying the adapter, so the new value shows on the row's next
     * bind.
     */
    public void updateCompany(Company nCompany){
        company = nCompany;
    }

    class CompanyInfoViewHolder extends BaseBindingViewHolder<IconTextRowBinding, String> {

        public CompanyInfoViewHolder(ViewGroup parent, ThemeManager themeManager) {
            super((IconTextRowBinding) BaseBindingViewHolder.inflate(R.layout.list_item_company_restrict_info, parent));

            binding.setTm(themeManager);
        }

        @Override
        protected void onBind(String item) {
            binding.executePendingBindings();

            Context context = itemView.getContext();

            binding.titleText.setText(R.string.dear_client);

            // Types A and B share one message and link, and type C gets another. The URL fills a
            // placeholder in the string resource before Html.fromHtml parses it.
            if (company.isCustomerRestrictTypeA() || company.isCustomerRestrictTypeB()) {
                binding.subtitleText.setText(Html.fromHtml(context.getString(R.string.company_restrict_type_b, sessionData.getBusinessRelationsRefusalUrl())));
            }else if(company.isCustomerRestrictTypeC()){
                binding.subtitleText.setText(Html.fromHtml(context.getString(R.string.company_restrict_type_c, sessionData.getLawTextUrl())));
            }


            // Clears only the underline bit and keeps every other paint flag.
            binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags()
                    & (~Paint.UNDERLINE_TEXT_FLAG));
            // Makes the anchors from the HTML text respond to taps.
            binding.subtitleText.setMovementMethod(new LinkMovementMethod());
        }
    }

}
