/*
 * Builds a TeldeLiaSaveRequest listing the remote names of the payment tabs that are enabled;
 * mapping back throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.PaymentsTab;
import ua.renlalix.cb.data.network.request.TeldeLiaSaveRequest;

public class TeldeLiaSaveRequestMapper extends Converter<List<PaymentsTab>, TeldeLiaSaveRequest> {

    @Override
    public TeldeLiaSaveRequest map(List<PaymentsTab> object) {
        List<String> list = new ArrayList<>();
        // Input order is kept and disabled tabs are dropped; e.g. tabs A on, B off and C on give
        // the remote names of A and C. An empty input gives a request with an empty list.
        for (PaymentsTab paymentsTab : object) {
            if (paymentsTab.isEnabled()) {
                list.add(paymentsTab.getTabName().getRemoteName());
            }
        }
        return new TeldeLiaSaveRequest(list);
    }

    @Override
    public List<PaymentsTab> reverseMap(TeldeLiaSaveRequest object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
