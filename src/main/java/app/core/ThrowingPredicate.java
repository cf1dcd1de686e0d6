/*
 * A predicate whose test may throw ValidationException, with validate simply delegating to test.
 */
package app.core;

import validation.ValidationException;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws ValidationException;

    default boolean validate(T t) throws ValidationException {
        return test(t);
    }
}
