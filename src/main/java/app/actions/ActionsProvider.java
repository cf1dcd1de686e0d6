/*
 * Builds the fixed catalogue of action tiles and the default company action records that the
 * repositories fall back to. getActions creates a fresh LabelActionItem for each id and leaves out
 * several ids when SessionData reports offline mode. getJalvoTor builds default
 * CompanyActionEntity records, and their list order becomes the display order when no saved
 * records exist. BaseActionsRepository joins the two by id, so an id used here must match the ids
 * in company action records.
 */
package app.actions;

import app.listitems.LabelActionItem;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.StringIds;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionData;
import app.context.AppContextProvider;
import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;

public class ActionsProvider {
    private final AppContextProvider config;
    /**
     * Read on every call to both methods, so each result reflects the offline flag at call time,
     * not at construction.
     */
    private final SessionData settings;

    public ActionsProvider(AppContextProvider config, SessionData settings) {
        this.config = config;
        this.settings = settings;
    }

    /**
     * Returns a new mutable list of new items on each call, so callers may reorder it and change
     * selection without affecting later calls. Online it holds ids 1 to 22, 22 items in all;
     * offline only 1, 2, 3, 7, 9, 10 and 13 remain, in that order. List order is the fallback
     * order when sorting finds no position for an id.
     */
    public List<AppActionItem> getActions() {
        ArrayList<AppActionItem> appActions = new ArrayList<>();

        // Ids 1 to 3 are also the ids getJalvoTor always returns, so they must stay in both the
        // online and offline lists for the defaults to match a tile.
        appActions.add(new LabelActionItem(
                1,
                DrawableIds.ic_action_payment_by_requisites,
                ColorIds.brightCyan,
                StringIds.action_text_payment_by_requisites
        ));
        appActions.add(new LabelActionItem(
                2,
                DrawableIds.ic_action_payment_on_account,
                ColorIds.lightishBlue,
                StringIds.action_text_payment_to_your_account_card
        ));
        appActions.add(new LabelActionItem(
                3,
                DrawableIds.ic_action_payment_to_budget,
                ColorIds.greenblue,
                StringIds.action_text_payment_to_budget
        ));

        // Ids 4, 5, 18 and 6 appear only online; 18 sits between 5 and 6 in list order although
        // its id is larger.
        if(!settings.isOffline()){
            appActions.add(new LabelActionItem(
                    4,
                    DrawableIds.ic_action_fea_sale,
                    ColorIds.temp,
                    StringIds.action_text_fea_sale
            ));
            appActions.add(new LabelActionItem(
                    5,
                    DrawableIds.ic_action_fea_buy,
                    ColorIds.melon,
                    StringIds.action_text_fea_buy
            ));
            // Built through the of factory, which takes a second string id after the label; the
            // label string is the same one used by id 5.
            appActions.add(LabelActionItem.of(
                    18,
                    DrawableIds.ic_action_fea_buy_obligations,
                    ColorIds.temp,
                    StringIds.action_text_fea_buy,
                    StringIds.without_obligation
                    ));
            appActions.add(new LabelActionItem(
                    6,
                    DrawableIds.ic_action_fea_convert,
                    ColorIds.temp,
                    StringIds.action_text_fea_convert
            ));
        }

        appActions.add(new LabelActionItem(
                7,
                DrawableIds.ic_action_deposit_open,
                ColorIds.purpleishBlue,
                StringIds.action_text_deposit_open
        ));

        if(!settings.isOffline()) {
            appActions.add(new LabelActionItem(
                    8,
                    DrawableIds.ic_document_tab_templates,
                    ColorIds.temp,
                    StringIds.menu_templates
            ));
        }

        appActions.add(new LabelActionItem(
                9,
                DrawableIds.ic_document_tab_statement,
                ColorIds.temp,
                StringIds.menu_statement
        ));
        appActions.add(new LabelActionItem(
                10,
                DrawableIds.ic_document_tab_payments,
                ColorIds.temp,
                StringIds.menu_payments
        ));
        if(!settings.isOffline()) {
            appActions.add(new LabelActionItem(
                    11,
                    DrawableIds.ic_document_tab_fea,
                    ColorIds.greenblue,
                    StringIds.menu_fea
            ));
            appActions.add(new LabelActionItem(
                    12,
                    DrawableIds.ic_document_tab_credits,
                    ColorIds.temp,
                    StringIds.menu_credits
            ));
        }
        appActions.add(new LabelActionItem(
                13,
                DrawableIds.ic_document_tab_deposits,
                ColorIds.purpleishBlue,
                StringIds.menu_deposits
        ));
        // The last online-only block adds ids 14 to 17 and 19 to 22, so these sit at the end of
        // the list.
        if(!settings.isOffline()) {
            appActions.add(new LabelActionItem(
                    14,
                    DrawableIds.ic_document_tab_documents,
                    ColorIds.temp,
                    StringIds.menu_docs
            ));
            appActions.add(new LabelActionItem(
                    15,
                    DrawableIds.ic_document_tab_requisites,
                    ColorIds.melon,
                    StringIds.menu_requisites
            ));
            appActions.add(new LabelActionItem(
                    16,
                    DrawableIds.ic_document_tab_corp_cards,
                    ColorIds.temp,
                    StringIds.menu_corp_cards
            ));
            appActions.add(new LabelActionItem(
                    17,
                    DrawableIds.ic_document_tab_electronic_reporting,
                    ColorIds.temp,
                    StringIds.menu_electronic_reporting
            ));
            // Id 19 is also added first by getJalvoTor and requested by id in
            // RemoteActionsRepository; changing it means changing those places too.
            appActions.add(new LabelActionItem(
                    19,
                    DrawableIds.ic_charity,
                    ColorIds.temp,
                    StringIds.charity
            ));
            appActions.add(new LabelActionItem(
                    20,
                    DrawableIds.ic_salary,
                    ColorIds.temp,
                    StringIds.salary_and_other_payouts
            ));
            appActions.add(new LabelActionItem(
                    21,
                    DrawableIds.ic_inquiry,
                    ColorIds.temp,
                    StringIds.inquiries
            ));
            appActions.add(new LabelActionItem(
                    22,
                    DrawableIds.ic_settlements_with_the_budget,
                    ColorIds.temp,
                    StringIds.settlements_with_the_budget
            ));
        }

        return appActions;
    }


    /**
     * Returns the default company action records used when a caller has none saved. Each record
     * gets the current list size as its second argument, so values run 0, 1, 2 in insertion order:
     * online the result is (19, 0), (1, 1), (2, 2), (3, 3); offline id 19 is skipped and ids 1, 2,
     * 3 get 0, 1, 2.
     */
    public List<CompanyActionEntity> getJalvoTor(){
        List<CompanyActionEntity> jalvoTor = new ArrayList<>();

        // Id 19 is added only online because getActions omits it offline, and a record with no
        // matching tile would be dropped by the repositories.
        if(!settings.isOffline()) {
            jalvoTor.add(new CompanyActionEntity(
                    19,
                    jalvoTor.size(),
                    true
            ));
        }

        jalvoTor.add(new CompanyActionEntity(
                1,
                jalvoTor.size(),
                true
        ));

        jalvoTor.add(new CompanyActionEntity(
                2,
                jalvoTor.size(),
                true
        ));

        jalvoTor.add(new CompanyActionEntity(
                3,
                jalvoTor.size(),
                true
        ));

        return jalvoTor;
    }
}
