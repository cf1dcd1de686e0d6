/*
 * A Dagger Factory that creates a new UserStorage on each get() from the AppContextProvider
 * supplied at that moment. The static create() method wraps the constructor.
 */
package app.prefs;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStorageFactory implements Factory<UserStorage> {
  private final Provider<AppContextProvider> contextProvider;

  public UserStorageFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStorage get() {
    // Separate instances share the same preferences, but each holds its own in-memory user.
    return new UserStorage(contextProvider.get());
  }

  public static UserStorageFactory create(Provider<AppContextProvider> contextProvider) {
    return new UserStorageFactory(contextProvider);
  }
}
