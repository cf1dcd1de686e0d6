/*
 * Declares loading of AppActionItem lists as RxJava Singles, either by user and token or by
 * company, user and admin flag in cached and remote variants, plus a refresh and a Boolean
 * validation of CompanyActionEntity lists.
 */
package company.actions;

import java.util.List;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.core.entity.CompanyActionEntity;

import io.reactivex.Single;

public interface JalvoTorService {

    Single<List<AppActionItem>> loadActions(String userId, String token);
    void refresh();

    Single<Boolean> validateActions(String userId, String userEmail, List<CompanyActionEntity> actions);

    Single<List<AppActionItem>> loadActionsCached(String companyId, String userId, boolean isAdmin);
    Single<List<AppActionItem>> loadActionsRemote(String companyId, String userId, boolean isAdmin);
}
