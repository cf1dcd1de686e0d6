package app.errors;

import ub.m_2;

/**
 * Each transformer returns the same element type it receives and only changes error handling.
 */
public interface ErrorTransformers {

    <T> m_2<T, T> defaultTransformer();

    <T> m_2<T, T> transformer(boolean handleSessionExpired);

}
