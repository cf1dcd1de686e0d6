package app.company.nav;

import io.flutter.plugin.common.k_2;

import ru.terrakok.cicerone.g_2;

import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Navigation screen carrying a company and an optional result handle; the single-argument
 * constructor leaves the result null, so callers must check it.
 */
public class CompanyScreen extends g_2 {
    private final Company company;
    private final k_2.d_2 result;

    public CompanyScreen(Company company) {
        this(company, null);
    }

    public CompanyScreen(Company company, k_2.d_2 result) {
        this.company = company;
        this.result = result;
    }

    public Company getCompany() {
        return company;
    }

    public k_2.d_2 getResult() {
        return result;
    }
}
