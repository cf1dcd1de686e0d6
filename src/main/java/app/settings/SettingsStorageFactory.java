/*
 * A Dagger factory that builds a new SettingsStorage on each get(), taking the AppContextProvider
 * from the injected provider at that moment. The static create() method only wraps the
 * constructor.
 */
package app.settings;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsStorageFactory implements Factory<SettingsStorage>
{
   @Override
   public SettingsStorage get()
   {
      // Each call returns a separate instance, so the in-memory fields of one instance are not
      // seen by another.
      return new SettingsStorage(provider.get());
   }
   
   private final Provider<AppContextProvider> provider;
   
   public SettingsStorageFactory(final Provider<AppContextProvider> provider)
   {
      this.provider = provider;
   }
   
   public static SettingsStorageFactory create(final Provider<AppContextProvider> contextProvider)
   {
      return new SettingsStorageFactory(contextProvider);
   }
}
