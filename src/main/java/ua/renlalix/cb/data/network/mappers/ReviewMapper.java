/*
 * Converts review settings between the network response and ReviewEntity, in both directions. The
 * review type goes through ReviewTypeMapper and the date through DateStringMapper. The enabled
 * flag and both day counts are copied unchanged.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Date;

import ua.renlalix.cb.core.entity.ReviewEntity;
import ua.renlalix.cb.core.entity.ReviewTypeEntity;
import ua.renlalix.cb.data.network.response.GetReviewResponse;
import app.util.Converter;

public class ReviewMapper extends Converter<GetReviewResponse, ReviewEntity> {

    private final ReviewTypeMapper reviewTypeMapper;
    private final DateStringMapper dateMapper;

    public ReviewMapper(ReviewTypeMapper reviewTypeMapper, DateStringMapper dateMapper) {
        this.reviewTypeMapper = reviewTypeMapper;
        this.dateMapper = dateMapper;
        // Fixes the pattern as day, month and four-digit year separated by dots, for both
        // directions. The pattern is set on the injected instance, so any other holder of the same
        // DateStringMapper sees this pattern too.
        dateMapper.setPattern("dd.MM.yyyy");
    }

    @Override
    public ReviewEntity map(GetReviewResponse input) {
        ReviewTypeEntity type = reviewTypeMapper.map(input.getReview());
        Date date = dateMapper.map(input.getDateReview());
        return new ReviewEntity(
                input.isEnabled(),
                type,
                date,
                input.getDayReviewNegative(),
                input.getDayReviewLater()
        );
    }

    @Override
    public GetReviewResponse reverseMap(ReviewEntity input) {
        String type = reviewTypeMapper.reverseMap(input.getType());
        String date = dateMapper.reverseMap(input.getDateReview());
        return new GetReviewResponse(
                input.isEnabled(),
                type,
                date,
                input.getDayReviewNegative(),
                input.getDayReviewLater()
        );
    }
}
