package app.melsatra;

import domain.ReviewStorage;

import java.util.List;

import ua.renlalix.cb.core.entity.CompanyActionEntity;
import ua.renlalix.cb.core.entity.ReviewEntity;

import ub.p_2;

import remote.ReviewApi;

/**
 * Passes every call straight to the api with no caching.
 */
public class ReviewRepository implements ReviewStorage {
    private final ReviewApi api;

    public ReviewRepository(ReviewApi api) {
        this.api = api;
    }

    @Override
    public p_2<ReviewEntity> getReview(String code) {
        return api.getReview(code);
    }

    @Override
    public p_2<Boolean> saveReview(String code, ReviewEntity reviewEntity) {
        return api.saveReview(code, reviewEntity);
    }

    @Override
    public p_2<Boolean> saveActions(String code, List<CompanyActionEntity> list) {
        // Also serves as the remote store behind company actions.
        return api.saveActions(code, list);
    }

    @Override
    public p_2<List<CompanyActionEntity>> getActions(String code) {
        return api.getActions(code);
    }
}
