/*
 * A Gson type token for a list of payment tab responses; the repository uses it to parse the
 * per-company stored tab file.
 */
package app.teldelia;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ua.renlalix.cb.data.network.response.PaymentTabResponse;

class RemoteTabsTypeToken extends TypeToken<List<PaymentTabResponse>> {
    final TeldeLiaRepository repository;

    RemoteTabsTypeToken(TeldeLiaRepository repository) {
        super();
        this.repository = repository;
    }
}
