/*
 * Recycler view holder for the corporate card list item in its non-blocked form. It inflates the
 * layout once, then on each bind pushes the shared theme manager and the card model into the data
 * binding.
 */
package app.raltatia;

import android.view.ViewGroup;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.NotBlockCardBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.corp_cards.not_block_card.NotBlockCardModel;

public class CorpCardNotBlockViewHolder extends BaseBindingViewHolder<NotBlockCardBinding, NotBlockCardModel> {

    private final ThemeManager tm;

    public CorpCardNotBlockViewHolder(ViewGroup parent, ThemeManager tm) {
        super(BaseBindingViewHolder.inflate(R.layout.list_item_corp_card_not_lock, parent));
        this.tm = tm;
    }

    @Override
    protected void onBind(NotBlockCardModel item) {
        binding.setTm(tm);
        binding.setCardModel(item);
        // Applies the new values immediately, so a recycled row does not briefly show the previous
        // item's data.
        binding.executePendingBindings();
    }
}
