/*
 * Navigation destination for one template's details. The company and template are stored as given
 * and passed to TemplateDetailsFragment when the fragment is built.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import app.template.ui.TemplateDetailsFragment;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Template;

public class TemplateDetailsScreen extends FragmentScreen {

    private final Company company;
    private final Template template;

    public TemplateDetailsScreen(Company company, Template template) {
        this.company = company;
        this.template = template;
    }

    @Override
    public Fragment getFragment() {
        return TemplateDetailsFragment.newInstance(company, template);
    }
}
