/*
 * Turns FEA screen events into SessionClient.storeSecret calls, always under category FEA with an
 * action name and a label. Request events use the request's model type as the label, and section
 * opens join the entry source name and the trade session state.
 */
package fea;

import app.analytics.SessionClient;
import app.util.Maybe;
import ua.renlalix.cb.core.entity.FeaSessionState;
import ua.renlalix.cb.core.entity.MenuEntrySource;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

/**
 * Analytics events of the FEA (currency exchange) section.
 */
public class FeaAnalytics {

    private static final String CATEGORY = "FEA";

    private final SessionClient analytics;

    public FeaAnalytics(SessionClient analytics) {
        this.analytics = analytics;
    }

    public void onRequestCreated(ExchangeRequest request) {
        analytics.storeSecret(CATEGORY, "CreateRequest", request.getModelType());
    }

    public void onRequestSigned(ExchangeRequest request) {
        analytics.storeSecret(CATEGORY, "SignRequest", request.getModelType());
    }

    /**
     * Logs an open of the FEA section from the given place, with the trade session state (open,
     * extended or closed) when it is known.
     */
    public void logFeaSession(MenuEntrySource source, Maybe<FeaSessionState> state) {
        // Extended is tested before open, so a session that reports both reads "Extended". For
        // example, a present state with extended false and open true gives "Open", and an absent
        // state gives "Unknown".
        String session = !state.isPresent() ? "Unknown"
                : state.get().isTradeSessionExtended() ? "Extended"
                : state.get().isTradeSessionOpen() ? "Open" : "Closed";
        analytics.storeSecret(CATEGORY, "OpenSection", source.getName() + ", " + session);
    }
}
