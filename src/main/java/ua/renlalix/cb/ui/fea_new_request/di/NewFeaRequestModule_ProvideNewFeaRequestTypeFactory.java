/*
 * Generated provider for the request kind. Each get takes the fragment from its provider and reads
 * the kind through NewFeaRequestModule.provideNewFeaRequestType. The static helper rejects a null
 * result.
 */
package ua.renlalix.cb.ui.fea_new_request.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.fea_new_request.fragments.NewFeaRequestFragment;

import javax.inject.Provider;

public final class NewFeaRequestModule_ProvideNewFeaRequestTypeFactory implements Factory<NewFeaRequestType> {
  private final NewFeaRequestModule module;

  private final Provider<NewFeaRequestFragment> fragmentProvider;

  public NewFeaRequestModule_ProvideNewFeaRequestTypeFactory(NewFeaRequestModule module,
      Provider<NewFeaRequestFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewFeaRequestType get() {
    // No caching: the kind is read from the fragment arguments on every call.
    return provideNewFeaRequestType(module, fragmentProvider.get());
  }

  public static NewFeaRequestModule_ProvideNewFeaRequestTypeFactory create(NewFeaRequestModule module,
      Provider<NewFeaRequestFragment> fragmentProvider) {
    return new NewFeaRequestModule_ProvideNewFeaRequestTypeFactory(module, fragmentProvider);
  }

  public static NewFeaRequestType provideNewFeaRequestType(NewFeaRequestModule instance,
      NewFeaRequestFragment fragment) {
    // This is where a fragment opened without a NewFeaRequestType.TAG argument fails, with
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideNewFeaRequestType(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
