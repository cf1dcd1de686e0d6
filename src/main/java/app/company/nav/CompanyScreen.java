/*
 * Navigation screen that carries a Company and an optional MethodChannel.Result. The one-argument
 * constructor leaves the result null, so callers of getResult must handle null.
 */
package app.company.nav;

import io.flutter.plugin.common.MethodChannel;

import ru.terrakok.cicerone.Screen;

import ua.renlalix.cb.utils.rest.models.Company;

public class CompanyScreen extends Screen {
    private final Company company;
    private final MethodChannel.Result result;

    public CompanyScreen(Company company) {
        this(company, null);
    }

    public CompanyScreen(Company company, MethodChannel.Result result) {
        this.company = company;
        this.result = result;
    }

    public Company getCompany() {
        return company;
    }

    public MethodChannel.Result getResult() {
        return result;
    }
}
