package app.settings3;

import app.config.CookieStore;

import app.errors.ErrorTransformers;

import exceptions.RefreshRequiredException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Runs a shared source before each request, or skips it when the cookie store already holds the
 * key, and retries once after running the source again if the request fails with
 * RefreshRequiredException.
 */
public class FallbackSource<M> {
    private final Observable<M> source;
    private final ErrorTransformers transformers;
    private final CookieStore cookieStore;
    private final String key;
    private final M defaultValue;

    public FallbackSource(Observable<M> source, ErrorTransformers transformers, CookieStore cookieStore, M defaultValue, String key) {
        // Stored as share() of the given source, and the retry path reuses this same stored instance.
        this.source = source.share();
        this.transformers = transformers;
        this.cookieStore = cookieStore;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    /**
     * When the key is present the default value is emitted immediately instead of subscribing to
     * the real source.
     */
    private Observable<M> getSource() {
        if (cookieStore.hasKey(key)) {
            return Observable.just(defaultValue);
        } else {
            return source;
        }
    }

    /**
     * The value from the source is discarded; it only gates when the request is subscribed.
     */
    public <T> Observable<T> fetch(Observable<T> from) {
        return getSource().flatMap(m -> from).compose(getErrorTransformer());
    }

    private <T> ObservableTransformer<T, T> getErrorTransformer() {
        // On RefreshRequiredException the shared source is run again and the request is retried
        return t -> t.compose(transformers.transformer(false))
                .onErrorResumeNext(error -> error instanceof RefreshRequiredException ? source.flatMap(m -> t) : Observable.error(error));
    }
}
