/*
 * Pairs a list of corporate items with a card total count; the count is stored separately from the
 * list, so it need not equal the list size.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class CorporateSummaryEntity {

    private final List<CorporateEntity> corporates;
    private final int cardsTotalCount;

    public CorporateSummaryEntity(List<CorporateEntity> corporates, int count) {
        this.corporates = corporates;
        cardsTotalCount = count;
    }

    public int getCardsTotalCount() {
        return cardsTotalCount;
    }

    public List<CorporateEntity> getCorporates() {
        return corporates;
    }
}
