/*
 * Renders corporate cards from an observable list using the paging adapter's card view holder, and
 * highlights the current search text in four text fields of each row. Card taps are pushed to a
 * PublishSubject that is exposed as a read-only Observable. A change of highlight text forces a
 * full rebind, which is how new highlighting reaches rows already on screen.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import app.color.StatusColorMapper;
import app.labels.FuelLabels;
import app.text.format.TextHighlighter;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.data.network.mappers.CorporateCardStateMapper;
import ua.renlalix.cb.databinding.CorporateCardBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.ui.corp_cards.cards.paging.MelsaTraAdapter;

import io.reactivex.Observable;

class SearchRaltaTiaAdapter extends ObservableListAdapter<CorporateCardEntity, MelsaTraAdapter.CardViewHolder> {

    private final PublishSubject<CorporateCardEntity> clickRelay = PublishSubject.create();
    /**
     * Null until setHighlightText is first called, and passed to the highlighter as it is.
     */
    private String highlightText;
    protected final ThemeManager themeManager;
    private final CorporateEntity corporateEntity;
    private final StatusColorMapper cardRenderer;
    private final CorporateCardStateMapper stateNameMapper;
    private final FuelLabels cardStyles;

    public SearchRaltaTiaAdapter(ObservableList<CorporateCardEntity> items,
                                  ThemeManager themeManager,
                                  CorporateEntity corporateEntity,
                                  StatusColorMapper cardRenderer,
                                  CorporateCardStateMapper stateNameMapper,
                                  FuelLabels cardStyles) {
        super(items);
        this.themeManager = themeManager;
        this.corporateEntity = corporateEntity;
        this.cardRenderer = cardRenderer;
        this.stateNameMapper = stateNameMapper;
        this.cardStyles = cardStyles;
    }

    private void onCardClicked(CorporateCardEntity card, View view) {
        clickRelay.onNext(card);
    }

    public Observable<CorporateCardEntity> getCardClicks() {
        return clickRelay.hide();
    }

    @Override
    public void onBindViewHolder(@NonNull MelsaTraAdapter.CardViewHolder vh, int position) {
        CorporateCardEntity card = list.get(position);
        // The entity and click listener are set on every bind, because holders are recycled across
        // positions and must not keep an earlier card.
        vh.setCorporateEntity(corporateEntity);
        vh.itemView.setOnClickListener(v -> onCardClicked(card, v));
        vh.bindCard(card);
        // The four highlight calls follow bindCard and work on whatever text the views hold after
        // it; the accent color is read from the current theme on each bind.
        TextHighlighter.highlightWithColor(vh.binding.cardNumber, highlightText, themeManager.getCurrentTheme().getAccentColor());
        TextHighlighter.highlightWithColor(vh.binding.holderName, highlightText, themeManager.getCurrentTheme().getAccentColor());
        TextHighlighter.highlightWithColor(vh.binding.cardAlias, highlightText, themeManager.getCurrentTheme().getAccentColor());
        TextHighlighter.highlightWithColor(vh.binding.cardState, highlightText, themeManager.getCurrentTheme().getAccentColor());
    }

    @NonNull
    @Override
    public MelsaTraAdapter.CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MelsaTraAdapter.CardViewHolder(parent, themeManager, cardRenderer, stateNameMapper, cardStyles);
    }

    public void setHighlightText(String text) {
        // TextUtils.equals treats two nulls as equal, so repeating the same query, or clearing it
        // twice, does not cause another full rebind.
        if (!TextUtils.equals(highlightText, text)) {
            highlightText = text;
            notifyDataSetChanged();
        }
    }
}
