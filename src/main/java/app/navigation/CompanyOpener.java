/*
 * Contract for opening the screens of a given company.
 */
package app.navigation;

import ua.renlalix.cb.utils.rest.models.Company;

public interface CompanyOpener {
    void openCompany(Company company);
}
