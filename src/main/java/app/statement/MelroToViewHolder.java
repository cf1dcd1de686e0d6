/*
 * Renders one statement row. Data binding fills the views from the entity and the theme, then the
 * holder sets the colour of the three amount views and the text of two of them.
 */
package app.statement;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.labels.FuelLabels;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.MelroToEntity;
import ua.renlalix.cb.core.entity.MelroToTransactionTypeEntity;
import ua.renlalix.cb.databinding.MelroToItemBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

/**
 * Binds a MelroToEntity row and colours its amount fields by transaction type.
 */
public class MelroToViewHolder extends BaseBindingViewHolder<MelroToItemBinding, MelroToEntity> {

    private final ThemeManager themeManager;
    private final FuelLabels formatter;

    public MelroToViewHolder(ViewGroup parent, ThemeManager themeManager, FuelLabels formatter) {
        super(inflate(R.layout.list_item_corp_statement, parent));
        this.themeManager = themeManager;
        this.formatter = formatter;
    }

    @Override
    protected void onBind(MelroToEntity item) {
        binding.setTm(themeManager);
        binding.setEntity(item);
        binding.executePendingBindings();

        // Colours are set on every bind because holders are recycled. Without the else branch, a
        // reused row bound to a non-credit entry would keep the green colour left from a credit
        // entry.
        if (item.getType() == MelroToTransactionTypeEntity.CREDIT) {
            binding.amountText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
            binding.currencyText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
            binding.equivalentAmountText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
        } else {
            binding.amountText.setTextColor(themeManager.getPalette().getTextColor());
            binding.currencyText.setTextColor(themeManager.getPalette().getTextColor());
            binding.equivalentAmountText.setTextColor(themeManager.getPalette().getTextColor());
        }
        // Set after executePendingBindings has already run, so the binding pass for this item
        // can't overwrite these texts afterwards.
        binding.amountText.setText(item.getAmountText());
        binding.equivalentAmountText.setText(item.getEquivalentAmountText());
    }
}
