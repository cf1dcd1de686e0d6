/*
 * Dagger factory for ApiClient. Each get() pulls SessionData and builds a new ApiClient, so two
 * calls produce two separate adapter caches unless the binding is scoped.
 */
package api;

import app.config.SessionData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ApiClient> {

  private final Provider<SessionData> sessionDataProvider;

  public ApiClientFactory(final Provider<SessionData> sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  public static ApiClientFactory create(final Provider<SessionData> sessionDataProvider) {
    return new ApiClientFactory(sessionDataProvider);
  }

  @Override
  public ApiClient get() {
    return new ApiClient(sessionDataProvider.get());
  }
}
