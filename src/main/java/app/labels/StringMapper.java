package app.labels;

/**
 * Two-way mapping. map turns a key into a mapped key, and mapValue takes a mapped key.
 */
public interface StringMapper {
    String map(String key);

    String mapValue(String mappedKey);
}
