/*
 * Holds review settings: an enabled flag, a ReviewTypeEntity, a date, and two day counts fixed at
 * construction. The flag, type and date can be replaced through setters. Because the class is
 * Serializable, its Date and enum fields are written along with it.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.Date;

public class ReviewEntity implements Serializable {

    private boolean        isEnabled;
    private ReviewTypeEntity type;
    private Date           dateReview;
    /**
     * Final and without a setter, unlike the enabled flag, type and date; the same holds for
     * dayReviewLater below.
     */
    private final int      dayReviewNegative;
    private final int      dayReviewLater;

    public ReviewEntity(boolean isEnabled, ReviewTypeEntity type, Date dateReview,
            int dayReviewNegative, int dayReviewLater) {
        this.isEnabled = isEnabled;
        this.type = type;
        this.dateReview = dateReview;
        this.dayReviewNegative = dayReviewNegative;
        this.dayReviewLater = dayReviewLater;
    }

    public Date getDateReview() {
        return dateReview;
    }

    public int getDayReviewLater() {
        return dayReviewLater;
    }

    public int getDayReviewNegative() {
        return dayReviewNegative;
    }

    public ReviewTypeEntity getType() {
        return type;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setDateReview(Date dateReview) {
        this.dateReview = dateReview;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setType(ReviewTypeEntity type) {
        this.type = type;
    }

}
