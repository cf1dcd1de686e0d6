/*
 * Builds UserModelMapper instances for dependency injection, taking the DocInfoModelMapper each
 * one needs from a provider on every get() call; newInstance lets a caller that already holds a
 * mapper skip the provider.
 */
package ua.renlalix.cb.data.disk.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModelMapper_Factory implements Factory<UserModelMapper>{
  private final Provider<DocInfoModelMapper> docInfoModelMapperProvider;

  public UserModelMapper_Factory(Provider<DocInfoModelMapper> docInfoModelMapperProvider) {  
    this.docInfoModelMapperProvider = docInfoModelMapperProvider;
  }

  public static UserModelMapper_Factory create(Provider<DocInfoModelMapper> docInfoModelMapperProvider) {  
    return new UserModelMapper_Factory(docInfoModelMapperProvider);
  }

  public static UserModelMapper newInstance(DocInfoModelMapper mapper) {
    return new UserModelMapper(mapper);
  }

  @Override
  public UserModelMapper get() {  
    // Nothing is cached here, so each call yields a fresh UserModelMapper.
    return new UserModelMapper(docInfoModelMapperProvider.get());
  }
}
