package app.settings3;

import app.config.CookieStore;

import app.errors.ErrorTransformers;

import exceptions.RefreshRequiredException;

import ub.k_2;
import ub.m_2;

/**
 * Runs a shared source before each request, or skips it when the cookie store already holds the
 * key, and retries once after running the source again if the request fails with
 * RefreshRequiredException.
 */
public class FallbackSource<M> {
    private final k_2<M> source;
    private final ErrorTransformers transformers;
    private final CookieStore cookieStore;
    private final String key;
    private final M defaultValue;

    public FallbackSource(k_2<M> source, ErrorTransformers transformers, CookieStore cookieStore, M defaultValue, String key) {
        // Stored as D0() of the given source, and the retry path reuses this same stored instance.
        this.source = source.D0();
        this.transformers = transformers;
        this.cookieStore = cookieStore;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    /**
     * When the key is present the default value is emitted immediately instead of subscribing to
     * the real source.
     */
    private k_2<M> getSource() {
        if (cookieStore.hasKey(key)) {
            return k_2.m0(defaultValue);
        } else {
            return source;
        }
    }

    /**
     * The value from the source is discarded; it only gates when the request is subscribed.
     */
    public <T> k_2<T> fetch(k_2<T> from) {
        return getSource().V(m -> from).o(getErrorTransformer());
    }

    private <T> m_2<T, T> getErrorTransformer() {
        // On RefreshRequiredException the shared source is run again and the request is retried
        return t -> t.o(transformers.transformer(false))
                .r0(error -> error instanceof RefreshRequiredException ? source.V(m -> t) : k_2.Q(error));
    }
}
