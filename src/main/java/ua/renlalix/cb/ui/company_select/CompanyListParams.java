/*
 * Immutable pair of a page size and a loading flag, set once in the constructor and read through
 * getters.
 */
package ua.renlalix.cb.ui.company_select;

public class CompanyListParams {
    private final int pageSize;
    private final boolean loading;

    public CompanyListParams(int pageSize, boolean loading) {
        this.pageSize = pageSize;
        this.loading = loading;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLoading() {
        return loading;
    }
}
