/*
 * Paging state for the company list: the current page of companies, the offset, whether another
 * page exists, and the total count. getCompaniesRequestBody turns the stored offset into the next
 * request.
 */
package ua.renlalix.cb.domain.models;

import java.util.List;

import ua.renlalix.cb.utils.rest.models.Company;

public class CompaniesPage {

    private List<Company> companies;
    private int offset;
    private boolean hasNext;
    private int totalCount;

    public List<Company> getCompanies() {
        return companies;
    }

    /**
     * The page size is fixed at 20 and the offset is used as stored; an offset of 40 gives limit
     * 20, offset 40. Nothing in this class advances the offset.
     */
    public CompaniesRequestBody getCompaniesRequestBody() {
        return new CompaniesRequestBody(20, offset);
    }

    public int getOffset() {
        return offset;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean hasNext() {
        return hasNext;
    }

    /**
     * Starts paging again from offset 0 with hasNext set to true. The companies list and
     * totalCount keep their old values.
     */
    public void resetFirstPage() {
        this.setHasNext(true);
        this.setOffset(0);
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
