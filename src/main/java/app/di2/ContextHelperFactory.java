/*
 * Supplies an AndroidUtils by resolving a Context on each get() and passing it to
 * AuthModule.provideContextHelper on the held module instance. Each call yields a new helper, and
 * a null return is reported by checkNotNull as a NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.core.AndroidUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<AndroidUtils> {
  private final AuthModule module;

  private final Provider<Context> context;

  public ContextHelperFactory(AuthModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static ContextHelperFactory create(AuthModule module, Provider<Context> context) {
    return new ContextHelperFactory(module, context);
  }

  public static AndroidUtils provide(AuthModule module, Context context) {
    return Preconditions.checkNotNull(module.provideContextHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AndroidUtils get() {
    return provide(module, context.get());
  }
}
