/*
 * Builds a dynamic proxy over any interface and backs it with the caller's map. Setters and
 * getters share that map, and calls to any other method are counted there by name.
 */
package testsupport;

import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Map-backed fakes of the app's wide settings interfaces: getX/isX read key "X", setX(v) writes it,
 * and any other call is counted under its method name.
 */
public final class Fakes {

    private Fakes() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type, Map<String, Object> values) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            // A one-argument setX stores its argument under "X" and returns null.
            if (name.startsWith("set") && args != null && args.length == 1) {
                values.put(name.substring(3), args[0]);
                return null;
            }
            Object value = name.startsWith("get") ? values.get(name.substring(3))
                    : name.startsWith("is") ? values.get(name.substring(2)) : null;
            // Calls other than get or is are counted: the first call stores 1 and each later one
            // adds 1, in the same map as the values.
            if (value == null && !name.startsWith("get") && !name.startsWith("is")) {
                values.merge(name, 1, (a, b) -> (Integer) a + 1);
            }
            Class<?> r = method.getReturnType();
            // A null value for a primitive return type is replaced by false or zero, so unboxing
            // does not throw a NullPointerException.
            if (value == null && r.isPrimitive()) {
                return r == boolean.class ? false : r == void.class ? null : r == long.class ? 0L
                        : r == float.class ? 0f : r == double.class ? 0d : 0;
            }
            return value;
        });
    }
}
