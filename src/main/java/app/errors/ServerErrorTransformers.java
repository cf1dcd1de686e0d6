/*
 * Contract for server-error transformers: a default one, one labelled by a string, and one that
 * reports a fixed message.
 */
package app.errors;

import io.reactivex.ObservableTransformer;

public interface ServerErrorTransformers {

    <T> ObservableTransformer<T, T> defaultTransformer();

    <T> ObservableTransformer<T, T> transformer(String s);

    <T> ObservableTransformer<T, T> withErrorMessage(String message);

}
