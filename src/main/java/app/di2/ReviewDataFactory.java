/*
 * Supplies a ReviewManager by resolving the Application and five collaborators and passing them to
 * the static AppModule.provideReviewData. That method opens the private app_review_data
 * preferences from the Application's context, so the Application provider is the route to the
 * review store. Every get() builds a new ReviewManager over the same named preferences file.
 */
package app.di2;

import android.app.Application;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.core.ReviewManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.melsatra.ReviewRepository;
import javax.inject.Provider;
import app.navigation2.ProfileAccountRouter;
import ua.renlalix.cb.data.network.mappers.ReviewMapper;

public final class ReviewDataFactory implements Factory<ReviewManager> {
  private final Provider<Application> application;

  private final Provider<ReviewRepository> reviewRepository;

  private final Provider<SessionData> sessionData;

  private final Provider<SessionClient> sessionClient;

  private final Provider<ProfileAccountRouter> router;

  private final Provider<ReviewMapper> reviewMapper;

  public ReviewDataFactory(Provider<Application> application,
      Provider<ReviewRepository> reviewRepository, Provider<SessionData> sessionData,
      Provider<SessionClient> sessionClient, Provider<ProfileAccountRouter> router,
      Provider<ReviewMapper> reviewMapper) {
    this.application = application;
    this.reviewRepository = reviewRepository;
    this.sessionData = sessionData;
    this.sessionClient = sessionClient;
    this.router = router;
    this.reviewMapper = reviewMapper;
  }

  public static ReviewDataFactory create(Provider<Application> application,
      Provider<ReviewRepository> reviewRepository, Provider<SessionData> sessionData,
      Provider<SessionClient> sessionClient, Provider<ProfileAccountRouter> router,
      Provider<ReviewMapper> reviewMapper) {
    return new ReviewDataFactory(application, reviewRepository, sessionData, sessionClient, router, reviewMapper);
  }

  /**
   * The Application is used only to reach the preferences file; the other five go to the
   * ReviewManager constructor in this order, with the preferences inserted just before
   * reviewMapper.
   */
  public static ReviewManager provide(Application application,
      ReviewRepository reviewRepository, SessionData sessionData, SessionClient sessionClient,
      ProfileAccountRouter router, ReviewMapper reviewMapper) {
    return Preconditions.checkNotNull(AppModule.provideReviewData(application, reviewRepository, sessionData, sessionClient, router, reviewMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReviewManager get() {
    // Resolves the application first and reviewMapper last; a failing provider stops the call
    // before any preferences are opened.
    return provide(application.get(), reviewRepository.get(), sessionData.get(), sessionClient.get(), router.get(), reviewMapper.get());
  }
}
