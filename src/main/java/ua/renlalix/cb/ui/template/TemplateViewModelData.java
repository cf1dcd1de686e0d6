/*
 * Holds the company for the template view model; it is built from the fragment's arguments.
 */
package ua.renlalix.cb.ui.template;

import ua.renlalix.cb.utils.rest.models.Company;

public class TemplateViewModelData {

    private final Company company;

    public TemplateViewModelData(Company company) {
        this.company = company;
    }

    public Company getCompany() {
        return company;
    }
}
