package app.labels;

/**
 * Single-method string rewrite, usable as a lambda.
 */
public interface StringTransform {
    String transform(String input);
}
