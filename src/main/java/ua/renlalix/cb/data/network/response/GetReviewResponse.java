/*
 * Holds review state: an enabled flag matched by field name, a rating string, its date and two day
 * counts read from the keys day_n and day_l.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class GetReviewResponse {

    /**
     * enabled has no SerializedName and is set only through the constructor or mapping by field name.
     */
    private boolean enabled;
    @SerializedName("rating")
    private String review;

    @SerializedName("date_rating")
    private String dateReview;

    /**
     * The day counts are int, so an absent key reads as 0, which cannot be told apart from an
     * explicit zero.
     */
    @SerializedName("day_n")
    private int dayReviewNegative;

    @SerializedName("day_l")
    private int dayReviewLater;

    /**
     * Gson does not call this constructor while parsing, since the class has no no-argument
     * constructor; it serves to build instances directly in code.
     */
    public GetReviewResponse(boolean enabled, String review, String dateReview, int dayReviewNegative, int dayReviewLater) {
        this.enabled = enabled;
        this.review = review;
        this.dateReview = dateReview;
        this.dayReviewNegative = dayReviewNegative;
        this.dayReviewLater = dayReviewLater;
    }

    public String getDateReview() {
        return dateReview;
    }

    public int getDayReviewLater() {
        return dayReviewLater;
    }

    public int getDayReviewNegative() {
        return dayReviewNegative;
    }

    public String getReview() {
        return review;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
