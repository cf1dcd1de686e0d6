/*
 * One page of corporate cards: the card list, the total card count, how many cards are shown, and
 * the page number. The counts are stored as given and are not checked against the list size or
 * each other.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class MelsaTraSummaryEntity {

    private final List<CorporateCardEntity> cards;
    private final int cardsTotalCount;
    private final int cardsShown;
    private final int page;

    public MelsaTraSummaryEntity(List<CorporateCardEntity> cards, int cardsTotalCount, int cardsShown, int page) {
        this.cards = cards;
        this.cardsTotalCount = cardsTotalCount;
        this.cardsShown = cardsShown;
        this.page = page;
    }

    public List<CorporateCardEntity> getCards() {
        return cards;
    }

    public int getCardsShown() {
        return cardsShown;
    }

    public int getCardsTotalCount() {
        return cardsTotalCount;
    }

    public int getPage() {
        return page;
    }
}
