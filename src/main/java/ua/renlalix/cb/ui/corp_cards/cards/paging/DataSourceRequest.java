/*
 * Holds the corporate code, corporate type and card visibility option that CardsDataSource sends
 * with every page fetch. EMPTY marks the state in which there is nothing to load, and the factory
 * recognizes it by reference rather than by its field values.
 */
package ua.renlalix.cb.ui.corp_cards.cards.paging;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;

public class DataSourceRequest {

    /**
     * An instance of a private subclass with every field null. No equals is defined, so a request
     * built with the same null values still does not count as EMPTY.
     */
    public static final DataSourceRequest EMPTY = new EmptyDataSourceRequest(null, null, null);

    private final String code;
    private final CorporateEntity.Type type;
    private final ShowCardsType showCards;

    public DataSourceRequest(String corporateCode, CorporateEntity.Type type, ShowCardsType showCards) {
        this.code = corporateCode;
        this.type = type;
        this.showCards = showCards;
    }

    public String getCorporateCode() {
        return code;
    }

    public ShowCardsType getShowCards() {
        return showCards;
    }

    public CorporateEntity.Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "DataSourceRequest{" +
                "corporateCode='" + code + '\'' +
                ", type=" + type +
                "', showCards=" + showCards +
                '}';
    }

    /**
     * Private, so EMPTY stays the only object of this type.
     */
    private static class EmptyDataSourceRequest extends DataSourceRequest {

        private EmptyDataSourceRequest(String corporateCode, CorporateEntity.Type type, ShowCardsType showCards) {
            super(corporateCode, type, showCards);
        }
    }
}
