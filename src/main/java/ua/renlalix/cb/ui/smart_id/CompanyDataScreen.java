/*
 * Navigation screen that carries a Company and a String payload to its destination; both values
 * are fixed in the constructor and are only read back afterwards.
 */
package ua.renlalix.cb.ui.smart_id;

import ru.terrakok.cicerone.Screen;

import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyDataScreen extends Screen {
    private final Company company;
    private final String payload;

    public CompanyDataScreen(Company company, String payload) {
        this.company = company;
        this.payload = payload;
    }

    public Company getCompany() {
        return company;
    }

    public String getPayload() {
        return payload;
    }
}
