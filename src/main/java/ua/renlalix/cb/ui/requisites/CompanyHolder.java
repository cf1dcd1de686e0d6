/*
 * Carries one Company, which RequisitesViewModel reads once in its constructor.
 */
package ua.renlalix.cb.ui.requisites;

import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyHolder {
    private Company company;

    public CompanyHolder(Company company) {
        this.company = company;
    }

    public Company getCompany() {
        return company;
    }
}
