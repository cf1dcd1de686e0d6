/*
 * Shows corporate cards in a RecyclerView and turns row taps into a stream of the tapped card.
 * onCreateViewHolder builds each holder with the shared ThemeManager. onBindViewHolder binds the
 * card at that position and hooks up its click. The click pushes the card into clickSubject, which
 * callers read through getClicks.
 */
package ua.renlalix.cb.ui.corp_cards.search_card;

import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.databinding.CorporateCardItemBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;

public class SearchCardAdapter extends ObservableListAdapter<CorporateCardEntity, SearchCardAdapter.SearchCardViewHolder> {
    /**
     * PublishSubject delivers only clicks made after a subscriber attaches, so earlier taps are
     * lost.
     */
    private final PublishSubject<CorporateCardEntity> clickSubject = PublishSubject.create();
    private final ThemeManager themeManager;

    public SearchCardAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    public Observable<CorporateCardEntity> getClicks() {
        // hide() hands out a plain Observable, so callers can listen but cannot push cards into
        // the subject.
        return clickSubject.hide();
    }

    @Override
    public void onBindViewHolder(SearchCardViewHolder holder, int position) {
        // list is the backing list from ObservableListAdapter, filled through setList.
        final CorporateCardEntity item = list.get(position);
        holder.bind(item);
        // The listener is replaced on every bind, so a recycled row reports the card it shows now,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));
    }

    private void onItemClick(CorporateCardEntity cardEntity, View view) {
        clickSubject.onNext(cardEntity);
    }

    @Override
    public SearchCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchCardViewHolder(parent, themeManager);
    }

    protected static class SearchCardViewHolder extends BindingViewHolder<CorporateCardItemBinding, CorporateCardEntity> {
        private final ThemeManager themeManager;

        public SearchCardViewHolder(ViewGroup parentView, ThemeManager themeManager) {
            super(inflate(R.layout.list_item_corp_card_simple, parentView));
            this.themeManager = themeManager;
        }

        public void bind(CorporateCardEntity item) {
            // executePendingBindings applies theme and card at once rather than on the next frame,
            // so the row is laid out with its content already in place.
            binding.setTm(themeManager);
            binding.setCorporateCard(item);
            binding.executePendingBindings();
        }
    }
}
