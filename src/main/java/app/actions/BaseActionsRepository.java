/*
 * Joins company action records with the tiles from ActionsProvider by id, either ordering all
 * tiles by the records or keeping only the enabled ones. Both paths substitute getJalvoTor
 * defaults when the record list is empty, and records whose id has no tile are ignored.
 */
package app.actions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;

public abstract class BaseActionsRepository {

    private final ActionsProvider actionsProvider;

    public BaseActionsRepository(ActionsProvider actionsProvider) {
        this.actionsProvider = actionsProvider;
    }

    /**
     * Ids missing from order get Integer.MAX_VALUE, so they sort after every listed id; with order
     * [19, 1, 2, 3], tile 3 ranks at index 3 and tile 13 at MAX_VALUE.
     */
    private static int compareByOrder(List<Integer> order, AppActionItem o1, AppActionItem o2) {
        int index1 = order.indexOf(o1.getId());
        index1 = (index1 == -1) ? Integer.MAX_VALUE : index1;
        int index2 = order.indexOf(o2.getId());
        index2 = (index2 == -1) ? Integer.MAX_VALUE : index2;
        return Double.compare(index1, index2);
    }

    protected List<AppActionItem> sortActions(List<CompanyActionEntity> actions) {
        // Adds the defaults into the caller's list itself, so that list must be mutable and the
        // caller sees the added records.
        if (actions.isEmpty()) {
            actions.addAll(actionsProvider.getJalvoTor());
        }

        List<AppActionItem> appActions = actionsProvider.getActions();
        List<Integer> ids = new ArrayList<>();

        for (CompanyActionEntity companyAction : actions) {
            for (AppActionItem appAction : appActions) {
                if (appAction.getId() == companyAction.getId()) {
                    ids.add(appAction.getId());

                    boolean actionState = companyAction.isEnabled();
                    // Tiles with no matching record keep the selection state they were created
                    // with.
                    appAction.setSelected(actionState);
                    break;
                }
            }
        }

        // Collections.sort is stable, so tiles with no record keep their getActions order behind
        // the recorded ones.
        Collections.sort(appActions, (o1, o2) -> compareByOrder(ids, o1, o2));
        return appActions;
    }

    protected List<AppActionItem> filterEnabledActions(List<CompanyActionEntity> actions){
        if (actions.isEmpty()) {
            actions.addAll(actionsProvider.getJalvoTor());
        }

        List<AppActionItem> appActions = actionsProvider.getActions();
        List<AppActionItem> enabledAppActions = new ArrayList<>();

        for (CompanyActionEntity companyAction : actions) {
            // Output follows record order, not tile order, and disabled or unknown ids are
            // skipped.
            if (companyAction.isEnabled()) {
                for (AppActionItem appAction : appActions) {
                    if (appAction.getId() == companyAction.getId()) {
                        enabledAppActions.add(appAction);
                        break;
                    }
                }
            }
        }
        return enabledAppActions;
    }
}
