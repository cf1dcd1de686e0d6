/*
 * Navigation destination for one statement of a company. Both objects are stored as given and
 * passed to StatementFragment when the fragment is built.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import app.statement.view.StatementFragment;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Statement;

public class StatementScreen extends FragmentScreen {

    private final Company company;
    private final Statement statement;

    public StatementScreen(Company company, Statement statement) {
        this.company = company;
        this.statement = statement;
    }

    @Override
    public Fragment getFragment() {
        return StatementFragment.newInstance(company, statement);
    }
}
