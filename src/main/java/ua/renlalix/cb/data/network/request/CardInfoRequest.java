package ua.renlalix.cb.data.network.request;

import l8.c_2;

/**
 * Single-field body with the card under key card.
 */
public class CardInfoRequest {

    @c_2("card")
    private final String card;

    public CardInfoRequest(String card) {
        this.card = card;
    }
}
