/*
 * Converts stored payment tabs between their response form and PaymentsTab, linking each to a
 * PaymentsTabName by its remote name.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.PaymentsTab;
import ua.renlalix.cb.core.entity.PaymentsTabName;
import ua.renlalix.cb.data.network.response.PaymentTabResponse;

import app.util.Converter;

/**
 * Maps a stored payment tab by its server-side name; an unknown name gives a tab without a name.
 */
public class TabMapper extends Converter<PaymentTabResponse, PaymentsTab> {

    @Override
    public PaymentsTab map(PaymentTabResponse response) {
        // The enable flag is copied as is.
        return new PaymentsTab(findTabName(response.getName()), response.isEnable());
    }

    @Override
    public PaymentTabResponse reverseMap(PaymentsTab tab) {
        PaymentsTabName tabName = tab.getTabName();
        // A tab with no name is written back with a null remote name.
        return new PaymentTabResponse(tabName == null ? null : tabName.getRemoteName(), tab.isEnabled());
    }

    /**
     * A linear scan over every tab name. It compares case-sensitively, and the first match wins.
     */
    static PaymentsTabName findTabName(String remoteName) {
        for (PaymentsTabName name : PaymentsTabName.values()) {
            if (name.getRemoteName().equals(remoteName)) {
                return name;
            }
        }
        return null;
    }
}
