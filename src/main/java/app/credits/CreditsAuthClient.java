/*
 * Two synchronous getters sit beside one wrapper that takes a request Single and returns a Single
 * of the same type, so callers can chain it in place of the original request.
 */
package app.credits;

import io.reactivex.Single;

/**
 * Login to the credits module: runs requests once logged in and tells the client's segment.
 */
public interface CreditsAuthClient {

    /** Runs the request after the module login; the login is made first when needed. */
    <T> Single<T> authorize(Single<T> source);

    /** Whether the client's segment counts as VIP (segments 3 and 4). */
    boolean isEligible();

    int getClientSegment();
}
