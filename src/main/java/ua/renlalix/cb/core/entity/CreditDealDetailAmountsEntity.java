/*
 * Groups several amount rows into one credit deal detail item, so the whole list can sit among
 * other CreditDealDetailEntity items.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class CreditDealDetailAmountsEntity  implements CreditDealDetailEntity {
    List<CreditDealDetailAmountEntity> entities;
    public CreditDealDetailAmountsEntity(List<CreditDealDetailAmountEntity> entities) {
        this.entities = entities;
    }

    public List<CreditDealDetailAmountEntity> getEntities() {
        return entities;
    }
}
