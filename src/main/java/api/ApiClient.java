/*
 * Holds one thread-safe map from Type to adapter instance. getInstanceCache returns that same map
 * to every caller, so an entry written by one converter is seen by all of them.
 */
package api;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.config.SessionData;
import app.config.TypeAdapterCache;

/**
 * The root component's adapter cache: one adapter instance per type, shared by the app's
 * converters for the session's lifetime.
 */
public class ApiClient implements TypeAdapterCache {
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    private final Map<Type, Object> instanceCache = new ConcurrentHashMap<>();
    private final SessionData sessionData;

    public ApiClient(SessionData sessionData) {
        this.sessionData = sessionData;
    }

    @Override
    public Map<Type, Object> getInstanceCache() {
        return instanceCache;
    }
}
