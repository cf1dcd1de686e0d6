/*
 * Supplies a SubjectHolder from AuthModule.provideModelHolder, which takes no inputs. Each get()
 * returns a new holder, so two injections through this factory do not share one subject stream.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelHolderFactory implements Factory<SubjectHolder> {
  private final AuthModule module;

  public ModelHolderFactory(AuthModule module) {
    this.module = module;
  }

  public static ModelHolderFactory create(AuthModule module) {
    return new ModelHolderFactory(module);
  }

  public static SubjectHolder provide(AuthModule module) {
    return Preconditions.checkNotNull(module.provideModelHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubjectHolder get() {
    return provide(module);
  }
}
