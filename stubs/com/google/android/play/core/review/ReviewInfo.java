// Stand-in for Play In-App Review (com.google.android.play:review, not served with the play-services 17 generation): ReviewInfo.
package com.google.android.play.core.review;

/**
 * Handle of a review flow that may be launched.
 */
public abstract class ReviewInfo {
}
