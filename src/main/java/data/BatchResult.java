/*
 * An immutable result of a batch save, where success means only that no error was kept.
 * getErrorMessage picks a plural form from the number of failed items.
 */
package data;

import java.util.List;

import app.resources.ResourceProvider;

/**
 * The outcome of saving a batch: the items saved, how many of how many, and the last error of the
 * items that failed (null when all were saved).
 */
public class BatchResult<T> {

    private final List<T> items;
    private final Throwable error;
    private final int total;
    private final int count;

    public BatchResult(List<T> items, Throwable error, int total, int count) {
        this.items = items;
        this.error = error;
        this.total = total;
        this.count = count;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public List<T> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public Throwable getError() {
        return error;
    }

    /**
     * The plural is chosen by the number of failed items; its argument is the error's message.
     */
    public String getErrorMessage(ResourceProvider resources, int pluralResId) {
        // The number of failures is total minus count. For example, total 5 and count 3 selects
        // the plural for 2, with the error's message as the format argument. On success the
        // quantity is 0 and the argument is null.
        return resources.getQuantityString(pluralResId, total - count, error != null ? error.getMessage() : null);
    }
}
