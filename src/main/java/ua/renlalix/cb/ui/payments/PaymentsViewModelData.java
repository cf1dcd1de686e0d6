/*
 * Holds the company handed in at construction, which PaymentsViewModel reads to build its buttons
 * view model.
 */
package ua.renlalix.cb.ui.payments;

import ua.renlalix.cb.utils.rest.models.Company;

public class PaymentsViewModelData {

    private final Company company;

    public PaymentsViewModelData(Company company) {
        this.company = company;
    }

    public Company getCompany() {
        return company;
    }
}
