package ua.renlalix.cb.data.disk.mappers;

import qa.d_2;

import vc.a_2;

/**
 * Builds a UserModelMapper for the injection graph; every get() returns a new mapper, none is
 * cached here.
 */
public final class UserModelMapper_Factory implements d_2<UserModelMapper>{
  private final a_2<DocInfoModelMapper> docInfoModelMapperProvider;

  public UserModelMapper_Factory(a_2<DocInfoModelMapper> docInfoModelMapperProvider) {  
    this.docInfoModelMapperProvider = docInfoModelMapperProvider;
  }

  public static UserModelMapper_Factory create(a_2<DocInfoModelMapper> docInfoModelMapperProvider) {  
    return new UserModelMapper_Factory(docInfoModelMapperProvider);
  }

  public static UserModelMapper newInstance(DocInfoModelMapper mapper) {
    return new UserModelMapper(mapper);
  }

  @Override
  public UserModelMapper get() {  
    // The DocInfoModelMapper is pulled from its provider on each call, so its own scoping decides
    // whether mappers share it.
    return new UserModelMapper(docInfoModelMapperProvider.get());
  }
}
