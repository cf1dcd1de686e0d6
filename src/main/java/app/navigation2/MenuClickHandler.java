/*
 * Turns a company menu click into navigation. handleMenuClick compares the entry against a chain
 * of small numeric codes and R.id menu ids. Most codes open a company menu section through
 * openMenuEntry, some ids launch a dedicated screen through the router, and the payments tab
 * settings id first checks the company's customer restrictions. openMenuEntry reports the selected
 * menu to menuEntries, saves menuState and then asks the router to show the company, and it keeps
 * that order for every section it opens. An entry that matches nothing is treated as a menu id and
 * opened as a section.
 */
package app.navigation2;

import app.company.nav.CompanyScreen;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.SessionData;
import app.dialog.MenuCallback;
import app.mapper.CompanyMapper;
import app.resources.ResourceProvider;

import java.io.Serializable;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.MenuEntity;
import ua.renlalix.cb.core.entity.MenuEntrySource;
import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabScreen;
import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateScreen;
import ua.renlalix.cb.ui.smart_id.CompanyQrScreen;
import ua.renlalix.cb.ui.smart_id_settings.SmartIdSettingsFragmentScreen;
import ua.renlalix.cb.ui.tariff_plan.TariffPlanScreen;
import ua.renlalix.cb.utils.rest.models.Company;

public class MenuClickHandler {

    private final SessionData dialogs;
    private final ProfileAccountRouter router;
    private final ResourceProvider resources;
    private final CompanySession companyHolder;
    private final CookieStore menuState;
    private final MenuCallback menuEntries;
    private final CompanyMapper companyMapper;

    public MenuClickHandler(SessionData dialogs,
                            ProfileAccountRouter router,
                            ResourceProvider resources,
                            CompanySession companyHolder,
                            CookieStore menuState,
                            MenuCallback menuEntries,
                            CompanyMapper companyMapper) {
        this.dialogs = dialogs;
        this.router = router;
        this.resources = resources;
        this.companyHolder = companyHolder;
        this.menuState = menuState;
        this.menuEntries = menuEntries;
        this.companyMapper = companyMapper;
    }

    /**
     * entry is the section the router shows and defaultMenuId is the menu recorded as selected;
     * the two differ only for code 22, where the docs section opens with the budget docs menu
     * marked.
     */
    private void openMenuEntry(Company company, int entry, int defaultMenuId, String defaultMenuName) {
        menuEntries.accept(new MenuEntity(defaultMenuId, MenuEntrySource.LABEL));
        menuState.saveChanges();
        router.showCompany(company, entry, defaultMenuName);
    }

    private void openMenuEntryById(Company company, int entry, String defaultMenuName) {
        openMenuEntry(company, entry, entry, defaultMenuName);
    }

    public void handleMenuClick(Company company, int entry, String defaultMenuName, Serializable entity) {
        // Small numeric codes select a company menu section; other values are menu ids
        if (entry == 8) {
            // For example, entry 9 records menu_id_statement as selected and shows the company on
            // that same section.
            openMenuEntryById(company, R.id.menu_id_templates, defaultMenuName);
        } else if (entry == 9) {
            openMenuEntryById(company, R.id.menu_id_statement, defaultMenuName);
        } else if (entry == 10) {
            openMenuEntryById(company, R.id.menu_id_payments, defaultMenuName);
        } else if (entry == 11) {
            openMenuEntryById(company, R.id.menu_id_fea, defaultMenuName);
        } else if (entry == 12) {
            openMenuEntryById(company, R.id.menu_id_credits, defaultMenuName);
        } else if (entry == 13) {
            openMenuEntryById(company, R.id.menu_id_deposits, defaultMenuName);
        } else if (entry == 14) {
            openMenuEntryById(company, R.id.menu_id_docs, defaultMenuName);
        } else if (entry == 15) {
            openMenuEntryById(company, R.id.menu_id_requisites, defaultMenuName);
        } else if (entry == 16) {
            openMenuEntryById(company, R.id.menu_id_corp_cards, defaultMenuName);
        } else if (entry == R.id.menu_id_payments_tab_settings) {
            // A restricted company gets an explanatory dialog instead of the payments tab; a
            // restricted company that is none of types A, B or C gets no response at all.
            if (company.isCustomerRestrict()) {
                if (company.isCustomerRestrictTypeA() || company.isCustomerRestrictTypeB()) {
                    // Types A and B share one message and link to the business relations refusal
                    // URL from session data, while type C links to the law text URL; all dialog
                    // texts come from resources.
                    router.showMessageDetails(
                            resources.getString(R.string.dear_client),
                            resources.getString(R.string.company_restrict_type_b_simple),
                            resources.getString(R.string.fea_extend_session_button_text),
                            resources.getString(R.string.close),
                            dialogs.getBusinessRelationsRefusalUrl());
                } else if (company.isCustomerRestrictTypeC()) {
                    router.showMessageDetails(
                            resources.getString(R.string.dear_client),
                            resources.getString(R.string.company_restrict_type_c_simple),
                            resources.getString(R.string.fea_extend_session_button_text),
                            resources.getString(R.string.close),
                            dialogs.getLawTextUrl());
                }
            } else {
                // The mapped company is stored in companyHolder before PaymentsTabScreen is
                // executed, so it is already set when that command runs.
                companyHolder.setCompany(companyMapper.map(company));
                router.executeCommand(new PaymentsTabScreen());
            }
        } else if (entry == R.id.menu_id_new_smart_id_key) {
            // The same settings screen serves both key and stamp: the boolean is false for the key
            // and true for the stamp.
            router.executeCommand(new SmartIdSettingsFragmentScreen(company, false));
        } else if (entry == R.id.menu_id_new_smart_id_stamp) {
            router.executeCommand(new SmartIdSettingsFragmentScreen(company, true));
        } else if (entry == R.id.menu_id_tariff_plan) {
            router.executeCommand(new TariffPlanScreen(company));
        } else if (entry == 17) {
            openMenuEntryById(company, R.id.menu_id_electronic_reporting, defaultMenuName);
        } else if (entry == R.id.menu_id_create_smart_id) {
            router.executeCommand(new CompanyScreen(company));
        } else if (entry == 20) {
            openMenuEntryById(company, R.id.menu_id_salary_payouts, defaultMenuName);
        } else if (entry == 21) {
            openMenuEntryById(company, R.id.menu_id_inquiries, defaultMenuName);
        } else if (entry == 22) {
            openMenuEntry(company, R.id.menu_id_docs, R.id.menu_id_budget_docs, defaultMenuName);
        } else if (entry == R.id.menu_id_sign_smart_id) {
            // entity is cast to SmartIdQrDataEntity only here; a payload of another type throws
            // ClassCastException, while a null payload is passed through.
            router.executeCommand(new CompanyQrScreen(company, (SmartIdQrDataEntity) entity));
        } else if (entry == R.id.menu_id_electronic_reporting_create) {
            // Opens the electronic reporting section first, then runs the create screen with the
            // mapped company, in that order.
            openMenuEntryById(company, R.id.menu_id_electronic_reporting, defaultMenuName);
            router.executeCommand(new ValviVelCreateScreen(companyMapper.map(company)));
        } else {
            // Unmatched entries are used directly as menu ids; e.g. an id with no special case
            // opens that section and is itself recorded as the selected menu.
            openMenuEntryById(company, entry, defaultMenuName);
        }
    }
}
