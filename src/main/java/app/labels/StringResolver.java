package app.labels;

/**
 * Resolves a key. resolveDefault is the separate path for the default value.
 */
public interface StringResolver {
    String resolve(String resolvedKey);

    String resolveDefault(String resolvedKey);
}
