/*
 * Supplies an NdsFormatter built by AuthModule.provideContextService from a Context resolved on
 * every get(). It has the same shape and inputs as ContextHelperFactory, so both receive whatever
 * Context object their provider returns at the time of the call.
 */
package app.di2;

import android.content.Context;

import app.core.NdsFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<NdsFormatter> {
  private final AuthModule module;

  private final Provider<Context> context;

  public ContextServiceFactory(AuthModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static ContextServiceFactory create(AuthModule module, Provider<Context> context) {
    return new ContextServiceFactory(module, context);
  }

  public static NdsFormatter provide(AuthModule module, Context context) {
    return Preconditions.checkNotNull(module.provideContextService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NdsFormatter get() {
    return provide(module, context.get());
  }
}
