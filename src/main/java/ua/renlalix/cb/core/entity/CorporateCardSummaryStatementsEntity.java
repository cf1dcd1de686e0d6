/*
 * One portion of corporate card statement lines plus a finalPortion flag that marks whether it is
 * the last portion. The list is kept by reference and may be null.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class CorporateCardSummaryStatementsEntity {

    private final List<CorporateCardStatementEntity> statementEntities;
    private final boolean finalPortion;

    public CorporateCardSummaryStatementsEntity(List<CorporateCardStatementEntity> statementEntities, boolean finalPortion) {
        this.statementEntities = statementEntities;
        this.finalPortion = finalPortion;
    }

    public List<CorporateCardStatementEntity> getStatementEntities() {
        return statementEntities;
    }

    public boolean isFinalPortion() {
        return finalPortion;
    }

}
