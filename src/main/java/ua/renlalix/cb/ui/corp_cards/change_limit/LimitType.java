/*
 * Chooses which of a card's two limits the change-limit screen edits: cash or internet.
 */
package ua.renlalix.cb.ui.corp_cards.change_limit;

public enum LimitType {
    CASH,
    INTERNET
}
