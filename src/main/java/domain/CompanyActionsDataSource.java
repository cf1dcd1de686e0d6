/*
 * Remote reads and writes of two things keyed by companyId, the action list and a review; both
 * writes report only a Boolean outcome, while the reads return the entities.
 */
package domain;

import java.util.List;

import io.reactivex.Single;

import ua.renlalix.cb.core.entity.CompanyActionEntity;
import ua.renlalix.cb.core.entity.ReviewEntity;

/**
 * The marketplace's remote store of a company's action menu and its rating (implemented by
 * app.jalvotor.JalvoTorRepository; app.melsatra.ReviewRepository passes calls to it).
 */
public interface CompanyActionsDataSource {

    Single<List<CompanyActionEntity>> getActions(String companyId);

    Single<Boolean> setActions(String companyId, List<CompanyActionEntity> actions);

    Single<ReviewEntity> getReview(String companyId);

    Single<Boolean> addReview(String companyId, ReviewEntity review);
}
