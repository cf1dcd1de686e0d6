/*
 * Contract for RxJava transformers that map a stream's errors, with optional session-expiry
 * handling.
 */
package app.errors;

import io.reactivex.ObservableTransformer;

public interface ErrorTransformers {

    <T> ObservableTransformer<T, T> defaultTransformer();

    <T> ObservableTransformer<T, T> transformer(boolean handleSessionExpired);

}
