/*
 * Page of companies read from the capitalised keys "Links", "TotalCount" and "WRN". The setters
 * let callers replace the list and count after parsing.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.Company;

public class CompaniesResponse {

    @SerializedName("Links")
    private List<Company> companies;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("TotalCount")
    private int totalCount;

    @SerializedName("WRN")
    private String wrn;

    public List<Company> getCompanies() {
        return companies;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getWrn() {
        return wrn;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
