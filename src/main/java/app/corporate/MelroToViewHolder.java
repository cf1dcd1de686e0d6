/*
 * Binds one corporate card statement row. It passes the theme and the statement to the data
 * binding and flushes it. Then it colours two value texts green for credit entries and in the
 * palette's text colour otherwise.
 */
package app.corporate;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateCardStatementEntity;
import ua.renlalix.cb.core.entity.MelroToTransactionTypeEntity;
import ua.renlalix.cb.databinding.CorporateCardStatementBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

public class MelroToViewHolder extends BaseBindingViewHolder<CorporateCardStatementBinding, CorporateCardStatementEntity> {

    private final ThemeManager theme;

    public MelroToViewHolder(ViewGroup parent, ThemeManager theme) {
        super(inflate(R.layout.list_item_corp_card_statement, parent));
        this.theme = theme;
    }

    @Override
    protected void onBind(CorporateCardStatementEntity item) {
        binding.setTm(theme);
        binding.setStatement(item);
        // The binding is flushed now so the colours set below are applied after the bound values.
        binding.executePendingBindings();

        // Both branches set the colour on every bind because holders are reused; without the else
        // branch, a row that last showed a credit entry would stay green.
        if (item.getType() == MelroToTransactionTypeEntity.CREDIT) {
            binding.value5.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
            binding.value2.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
        } else {
            binding.value5.setTextColor(theme.getPalette().getTextColor());
            binding.value2.setTextColor(theme.getPalette().getTextColor());
        }
    }

}
