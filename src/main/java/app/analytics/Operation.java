/*
 * Immutable holder pairing a request id with two strings and two optional values, a Maybe<String>
 * and a Maybe<Throwable>. Its four constructors fill in fewer and fewer of these. Any optional a
 * constructor does not take is set to Maybe.empty(), and the two-argument form leaves the
 * remaining string null.
 */
package app.analytics;

import app.util.Maybe;

public class Operation {
    private final String stringResults;
    private final String token;
    private final Maybe<Throwable> secret;
    private final String requestId;
    private final Maybe<String> errors;

    /**
     * Returns the Maybe<String> passed as the results argument, or an empty Maybe when the
     * constructor takes none.
     */
    public Maybe<String> getStringResults() {
        return errors;
    }

    /**
     * Returns the stringResults field: the third constructor argument, or null after the
     * two-argument constructor.
     */
    public String getToken() {
        return stringResults;
    }

    /**
     * Returns the Maybe<Throwable> from the five-argument constructor; every other constructor
     * leaves it empty.
     */
    public Maybe<Throwable> getErrors() {
        return secret;
    }

    public Operation(String requestId, String secret) {
        this.requestId = requestId;
        this.token = secret;
        this.stringResults = null;
        this.errors = Maybe.empty();
        this.secret = Maybe.empty();
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Returns the token field, which every constructor fills from its second argument.
     */
    public String getSecret() {
        return token;
    }

    public Operation(String requestId, String secret, String token, Maybe<String> results, Maybe<Throwable> errors) {
        this.requestId = requestId;
        this.token = secret;
        this.stringResults = token;
        this.errors = results;
        this.secret = errors;
    }

    public Operation(String requestId, String secret, String token, Maybe<String> results) {
        this.requestId = requestId;
        this.token = secret;
        this.stringResults = token;
        this.errors = results;
        this.secret = Maybe.empty();
    }

    public Operation(String requestId, String token, String results) {
        this.requestId = requestId;
        this.token = token;
        this.stringResults = results;
        this.errors = Maybe.empty();
        this.secret = Maybe.empty();
    }
}
