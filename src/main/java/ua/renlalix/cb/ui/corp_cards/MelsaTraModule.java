/*
 * Supplies a newly built card-type list each time its provider method runs.
 */
package ua.renlalix.cb.ui.corp_cards;

import corp.cards.tabs.CorporateTypeList;

public class MelsaTraModule {

    CorporateTypeList provideInstance() {
        return new CorporateTypeList();
    }
}
