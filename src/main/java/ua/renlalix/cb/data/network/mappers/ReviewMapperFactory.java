/*
 * Dagger factory that creates a new ReviewMapper on each get from the two providers. The mapper's
 * constructor sets the date pattern on the DateStringMapper it receives. So each get also resets
 * that pattern on whatever instance the date provider returns.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewMapperFactory implements Factory<ReviewMapper> {
  private final Provider<ReviewTypeMapper> reviewTypeMapperProvider;
  private final Provider<DateStringMapper> dateMapperProvider;

  public ReviewMapperFactory(Provider<ReviewTypeMapper> reviewTypeMapperProvider,
      Provider<DateStringMapper> dateMapperProvider) {
    this.reviewTypeMapperProvider = reviewTypeMapperProvider;
    this.dateMapperProvider = dateMapperProvider;
  }

  @Override public ReviewMapper get() {
    return new ReviewMapper(reviewTypeMapperProvider.get(), dateMapperProvider.get());
  }

  public static ReviewMapperFactory create(Provider<ReviewTypeMapper> reviewTypeMapperProvider,
      Provider<DateStringMapper> dateMapperProvider) {
    return new ReviewMapperFactory(reviewTypeMapperProvider, dateMapperProvider);
  }
}
