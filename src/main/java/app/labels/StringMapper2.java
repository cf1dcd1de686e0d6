package app.labels;

/**
 * Same two methods as StringMapper but a separate type, so the two are not interchangeable.
 */
public interface StringMapper2 {
    String map(String key);

    String mapValue(String mappedKey);
}
