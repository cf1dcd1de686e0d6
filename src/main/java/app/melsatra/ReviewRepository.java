package app.melsatra;

import data.repository.ReviewDataSource;

import java.util.List;

import ua.renlalix.cb.core.entity.CompanyActionEntity;
import ua.renlalix.cb.core.entity.ReviewEntity;

import io.reactivex.Single;

import data.repository.CompanyActionDataSource;

/**
 * Passes every call straight to the api with no caching.
 */
public class ReviewRepository implements ReviewDataSource {
    private final CompanyActionDataSource api;

    public ReviewRepository(CompanyActionDataSource api) {
        this.api = api;
    }

    @Override
    public Single<ReviewEntity> getReview(String code) {
        return api.getReview(code);
    }

    @Override
    public Single<Boolean> saveReview(String code, ReviewEntity reviewEntity) {
        return api.saveReview(code, reviewEntity);
    }

    @Override
    public Single<Boolean> saveActions(String code, List<CompanyActionEntity> list) {
        // Also serves as the remote store behind company actions.
        return api.saveActions(code, list);
    }

    @Override
    public Single<List<CompanyActionEntity>> getActions(String code) {
        return api.getActions(code);
    }
}
