/*
 * Immutable value holder that carries the corporate entity, the card and the statement period
 * together as one request. All three fields are final and set only in the constructor. The getters
 * return them exactly as passed, with no copying or null checks, so nulls pass through unchanged.
 */
package ua.renlalix.cb.ui.corp_cards.card_dialog.statement.paging;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;

public class CardStatementsDataSourceRequest {

    private final CorporateEntity corporateEntity;
    private final CorporateCardEntity cardEntity;
    private final PeriodEntity period;

    public CardStatementsDataSourceRequest(CorporateEntity corporateEntity,
                                           CorporateCardEntity cardEntity,
                                           PeriodEntity period) {
        this.corporateEntity = corporateEntity;
        this.cardEntity = cardEntity;
        this.period = period;
    }

    public CorporateCardEntity getCardEntity() {
        return cardEntity;
    }

    public CorporateEntity getCorporateEntity() {
        return corporateEntity;
    }

    public PeriodEntity getPeriod() {
        return period;
    }
}
