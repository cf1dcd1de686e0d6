/*
 * Implements ReviewDataSource by passing each call to CompanyActionsDataSource without caching:
 * getReview goes to getReview, saveReview to addReview, saveReviewActions to setActions and
 * getReviewActions to getActions. CompanyActionRepository reaches the action calls through
 * ReviewDataSource.
 */
package app.melsatra;

import data.repository.ReviewDataSource;

import java.util.List;

import ua.renlalix.cb.core.entity.CompanyActionEntity;
import ua.renlalix.cb.core.entity.ReviewEntity;

import io.reactivex.Single;

import domain.CompanyActionsDataSource;

public class ReviewRepository implements ReviewDataSource {
    private final CompanyActionsDataSource api;

    public ReviewRepository(CompanyActionsDataSource api) {
        this.api = api;
    }

    @Override
    public Single<ReviewEntity> getReview(String code) {
        return api.getReview(code);
    }

    @Override
    public Single<Boolean> saveReview(String code, ReviewEntity reviewEntity) {
        return api.addReview(code, reviewEntity);
    }

    @Override
    public Single<Boolean> saveReviewActions(String code, List<CompanyActionEntity> list) {
        // The returned Boolean is whatever setActions emits; CompanyActionRepository stores the
        // list on any success, true or false.
        return api.setActions(code, list);
    }

    @Override
    public Single<List<CompanyActionEntity>> getReviewActions(String code) {
        return api.getActions(code);
    }
}
