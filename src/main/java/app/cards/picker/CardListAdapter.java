/*
 * Shows a list of cards in a RecyclerView and turns row taps into a stream of the tapped
 * CardEntity. Each row is inflated from a data-bound layout and filled with the theme, a fixed
 * label, the card name and the spaced card number. Row positions map straight onto indices of the
 * list given to the constructor, and a tap publishes the card at that index to subscribers of
 * getClickEvents.
 */
package app.cards.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.StringIds;
import app.util2.CardUtils;
import app.util2.StringUtils;

import java.util.List;

import io.reactivex.Observable;

import subjects.SerializedPublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.presentation.databinding.ConstraintTextsBinding;

class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

    private final ThemeManager themeManager;
    /**
     * The list is kept by reference, so row count and row contents follow whatever this list holds
     * when RecyclerView asks for them.
     */
    private final List<CardEntity> cards;
    /**
     * Carries tapped cards from onItemClick to subscribers of getClickEvents.
     */
    private final SerializedPublishSubject<CardEntity> clicks = SerializedPublishSubject.create();

    public CardListAdapter(ThemeManager themeManager, final List<CardEntity> cards) {
        this.themeManager = themeManager;
        this.cards = cards;
    }

    private void onItemClick(int position, final View view) {
        clicks.onNext(cards.get(position));
    }

    public Observable<CardEntity> getClickEvents() {
        // Handing out the hidden Observable stops callers from pushing their own items into the
        // subject.
        return clicks.hide();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.bind(cards.get(position));
        // The listener captures the position at bind time, so a tap publishes whatever card is at
        // that index in the list when the tap happens.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ConstraintTextsBinding binding = DataBindingUtil.inflate(inflater,
                LayoutIds.bottom_sheet_list_item_card, parent, false);
        return new CardViewHolder(binding, themeManager);
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintTextsBinding binding;

        private final ThemeManager themeManager;

        CardViewHolder(final ConstraintTextsBinding binding, final ThemeManager themeManager) {
            super(binding.getRoot());
            this.binding = binding;
            this.themeManager = themeManager;
        }

        public void bind(final CardEntity card) {
            binding.setTm(themeManager);
            // A null or empty name shows a dash placeholder instead of an empty line.
            if (StringUtils.isNullOrEmpty(card.getName())) {
                binding.secondText.setText("-");
            } else {
                binding.secondText.setText(card.getName());
            }
            // The space character is passed to CardUtils as the separator between number groups.
            binding.thirdText.setText(CardUtils.formatCardNumber(card.getNumber(), ' '));
            binding.firstText.setText(binding.getRoot().getContext().getString(StringIds.your_card));
        }
    }
}
