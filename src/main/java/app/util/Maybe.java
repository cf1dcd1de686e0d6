/*
 * Holds an optional value: empty() hands out one shared EMPTY instance, of wraps any value and
 * ofNullable picks between them. Presence means a non-null value in an instance other than EMPTY,
 * so of(null) also reports absent and get throws NoSuchElementException.
 */
package app.util;

import java.io.Serializable;
import java.util.NoSuchElementException;

public class Maybe<T> implements Serializable {

    private static final Maybe<?> EMPTY = new Maybe<>(EmptyHolder.instance);
    private T value;

    protected Maybe(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> empty() {
        return (Maybe<T>) EMPTY;
    }

    public static <T> Maybe<T> of(T value) {
        return new Maybe<>(value);
    }

    public static <T> Maybe<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public T get() throws NoSuchElementException {
        if (!isPresent())
            throw new NoSuchElementException();
        return value;
    }

    public boolean isPresent() {
        return value != null && this != EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass()) return false;

        Maybe<?> maybe = (Maybe<?>) other;
        // Equality is by class and value, so of(x) equals of(y) when x.equals(y).
        return value == maybe.value || (value != null && value.equals(maybe.value));
    }

    public T orElse(T other) {
        return isPresent() ? value : other;
    }

    /**
     * A deserialized empty copy is a new object whose value is a non-null EmptyHolder, so without
     * this swap back to EMPTY it would count as present.
     */
    private Object readResolve() {
        return value instanceof EmptyHolder ? EMPTY : this;
    }

    private static class EmptyHolder implements Serializable {
        private static final EmptyHolder instance = new EmptyHolder();
    }

}
