/*
 * Navigation destination for editing a payment template in NewPaymentByRequisitesFragment. It
 * chooses between the budget template instance and the regular one.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.payment.model.PaymentInternalType;
import app.base.FragmentScreen;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Template;

import app.payment.injection.NewPaymentByRequisitesFragment;

public class EditTemplateScreen extends FragmentScreen {

    private final Company company;
    private final Template template;

    public EditTemplateScreen(Company company, Template template) {
        this.company = company;
        this.template = template;
    }

    @Override
    public Fragment getFragment() {
        // A template is treated as budget when its internal type is BUDGET or BUDGET_STRUCT, or
        // when isBudget() returns true. A null template skips all three checks and takes the
        // regular branch.
        if (template != null && (template.getInternalType() == PaymentInternalType.BUDGET
                || template.getInternalType() == PaymentInternalType.BUDGET_STRUCT
                || template.isBudget())) {
            // The true flag marks the template instance as budget.
            return NewPaymentByRequisitesFragment.newTemplateInstanceWithFlag(company, template, true);
        } else {
            return NewPaymentByRequisitesFragment.newTemplateInstance(company, template);
        }
    }

    @Override
    public String getScreenKey() {
        return "edit template screen";
    }
}
