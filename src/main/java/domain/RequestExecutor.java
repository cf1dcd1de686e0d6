/*
 * execute is only an alias for authorize, so both wrap a Single the same way and implementers
 * override only authorize.
 */
package domain;

import io.reactivex.Single;

/**
 * Runs a request inside an authorised module session (implemented by app.auth.BaseAuth).
 */
public interface RequestExecutor {

    /** Signs in first when the session is not alive; a failure caused by the session retries. */
    <T> Single<T> authorize(Single<T> source);

    default <T> Single<T> execute(Single<T> source) {
        return authorize(source);
    }
}
