/*
 * Builds payment tab entries from the tab names in a TeldeLiaResponse, resolving each name through
 * TabMapper.findTabName and keeping the response order. Only the forward direction exists;
 * reverseMap throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.PaymentsTab;
import ua.renlalix.cb.core.entity.PaymentsTabName;
import ua.renlalix.cb.data.network.response.TeldeLiaResponse;

import app.util.Converter;

/**
 * Turns the server's list of shown payment tabs into enabled tabs, in the server's order; unknown
 * names are skipped. The fixed ALL and ERRORS tabs are not movable, so saving drops them and
 * loading adds them once. The list is mutable, so missing tabs can be appended.
 */
public class ContentRow extends Converter<TeldeLiaResponse, List<PaymentsTab>> {

    @Override
    public List<PaymentsTab> map(TeldeLiaResponse response) {
        List<PaymentsTab> tabs = new ArrayList<>();
        // A null tab list yields an empty list, never null.
        if (response.getTabs() != null) {
            for (String remoteName : response.getTabs()) {
                PaymentsTabName name = TabMapper.findTabName(remoteName);
                if (name != null) {
                    // The second argument is always true, and the third is the negation of
                    // isFixedPosition(), so a fixed-position name gets false. Repeated names each
                    // add their own entry.
                    tabs.add(new PaymentsTab(name, true, !name.isFixedPosition()));
                }
            }
        }
        return tabs;
    }

    @Override
    public TeldeLiaResponse reverseMap(List<PaymentsTab> tabs) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
