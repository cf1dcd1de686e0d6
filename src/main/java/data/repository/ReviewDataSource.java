/*
 * Reads and saves a review and its list of company actions, each keyed by a review id string and
 * returned through a Single.
 */
package data.repository;

import java.util.List;

import ua.renlalix.cb.core.entity.CompanyActionEntity;
import ua.renlalix.cb.core.entity.ReviewEntity;

import io.reactivex.Single;

public interface ReviewDataSource {
    Single<ReviewEntity> getReview(String reviewId);

    Single<Boolean> saveReviewActions(String reviewId, List<CompanyActionEntity> entity);

    Single<List<CompanyActionEntity>> getReviewActions(String reviewId);

    Single<Boolean> saveReview(String reviewId, ReviewEntity entity);
}
