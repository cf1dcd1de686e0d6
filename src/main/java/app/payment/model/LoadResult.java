/*
 * Bundles loaded items with an optional error and the total and loaded counts; isSuccess is true
 * exactly when no error is set.
 */
package app.payment.model;

import java.util.List;

import app.resources.ResourceProvider;

public class LoadResult<T> {

    private final Throwable error;

    private final List<T> items;

    private final int total;

    private final int loaded;

    public LoadResult(List<T> items, Throwable error, int total, int loaded) {
        this.items = items;
        this.error = error;
        this.total = total;
        this.loaded = loaded;
    }

    public Throwable getError() {
        return error;
    }

    public List<T> getItems() {
        return items;
    }

    public int getLoaded() {
        return loaded;
    }

    public boolean isSuccess() {
        return error == null;
    }

    /**
     * Passes the missing count twice, then the total, then the error text, so total 10 and loaded
     * 7 give 3, 3, 10. The error must be non-null here.
     */
    public String formatError(ResourceProvider resProvider, int errorResId) {
        return resProvider.getQuantityString(
                errorResId,
                total - loaded,
                total - loaded,
                total,
                error.getMessage()
        );
    }
}
