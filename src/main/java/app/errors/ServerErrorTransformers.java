package app.errors;

import ub.m_2;

/**
 * The String is a prefix for messages; see ServerErrorMapper.
 */
public interface ServerErrorTransformers {

    <T> m_2<T, T> defaultTransformer();

    <T> m_2<T, T> transformer(String s);

}
