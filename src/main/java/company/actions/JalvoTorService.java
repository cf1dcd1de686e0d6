package company.actions;

import java.util.List;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;

import ub.p_2;

/**
 * Loads and validates company actions; the cached and remote loaders share one signature, so
 * callers choose the source explicitly.
 */
public interface JalvoTorService {

    p_2<List<AppActionItem>> loadActions(String userId, String token);
    void refresh();

    p_2<Boolean> validateActions(String userId, String userEmail, List<CompanyActionEntity> actions);

    p_2<List<AppActionItem>> loadActionsCached(String companyId, String userId, boolean isAdmin);
    p_2<List<AppActionItem>> loadActionsRemote(String companyId, String userId, boolean isAdmin);
}
