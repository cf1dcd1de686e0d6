/*
 * A Gson type token for a list of payment tab responses; the repository uses it to parse the
 * bundled tab JSON.
 */
package app.teldelia;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ua.renlalix.cb.data.network.response.PaymentTabResponse;

class LocalTabsTypeToken extends TypeToken<List<PaymentTabResponse>> {
    final TeldeLiaRepository repository;

    LocalTabsTypeToken(TeldeLiaRepository repository) {
        super();
        this.repository = repository;
    }
}
