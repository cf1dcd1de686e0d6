package app.analytics;

import io.reactivex.Observable;
import app.util.Maybe;

import java.util.Map;

/**
 * Contract for sign-in, credential storage and result reporting; implementations are not shown
 * here, so callers should rely only on these signatures.
 */
public interface SessionClient {
    void retry(Operation op);

    void reportError(Throwable error, String message);

    void removeSession(String login);

    /** Records an event labelled with the company type. */
    void trackEvent(String category, String action);

    Observable<Operation> observeResults();

    Observable<String> requestToken(Options options);

    void configure(Options options);

    Observable<String> signIn(String login, String pwd, String requestId, Maybe<String> initialMessage, Maybe<Throwable> err);

    Observable<Options> observeSettings();

    void updateHeaders(String login, String pwd, Map<String, String> headers);

    void submitResult(Operation op);

    void notifyResult(Operation op);

    void storeSecret(String key, String initPwd, String login);

    /** Sends an event with extra parameters (as updateHeaders does). */
    default void trackEventWithParams(String category, String action, Map<String, String> params) {
        updateHeaders(category, action, params);
    }

    /** Records that a section was opened from the menu, with the place it was opened from. */
    default void trackMenuOpen(String entrySource, String section) {
        trackEvent(section, entrySource);
    }

    /** Sends an analytics event; the result and any failure are ignored. */
    default void trackEvent(String category, String action, String label) {
        signIn(category, action, label, Maybe.empty(), Maybe.empty()).subscribe(result -> {
        }, error -> {
        });
    }
}
