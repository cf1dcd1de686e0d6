/*
 * Exposes a map from reflected types to cached instance objects.
 */
package app.config;

import java.lang.reflect.Type;
import java.util.Map;

public interface TypeAdapterCache {
    Map<Type, Object> getInstanceCache();
}
