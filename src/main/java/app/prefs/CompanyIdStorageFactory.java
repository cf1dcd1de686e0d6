/*
 * A Dagger Factory that creates a new CompanyIdStorage on each get() from the AppContextProvider
 * supplied at that moment. The static create() method wraps the constructor.
 */
package app.prefs;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyIdStorageFactory implements Factory<CompanyIdStorage> {
  private final Provider<AppContextProvider> contextProvider;

  public CompanyIdStorageFactory(Provider<AppContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompanyIdStorage get() {
    // A new instance each time, but every instance reads and writes the same default preferences
    // file.
    return new CompanyIdStorage(contextProvider.get());
  }

  public static CompanyIdStorageFactory create(Provider<AppContextProvider> contextProvider) {
    return new CompanyIdStorageFactory(contextProvider);
  }
}
