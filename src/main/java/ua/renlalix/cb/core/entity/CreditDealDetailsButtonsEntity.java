/*
 * Wraps the list of action buttons as one credit deal detail item; the list is stored as given and
 * getButtons returns that same object.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class CreditDealDetailsButtonsEntity implements CreditDealDetailEntity {

    private List<CreditDealDetailsButton> buttons;

    public CreditDealDetailsButtonsEntity(List<CreditDealDetailsButton> buttons) {
        this.buttons = buttons;
    }

    public List<CreditDealDetailsButton> getButtons() {
        return buttons;
    }

}
