/*
 * Dagger factory that yields SelectCompanyArgs by reading them from the CompanySelectFragment
 * given by its provider. proxyProvideArgs wraps the reader, so a null result fails at once with a
 * NullPointerException carrying the given message instead of passing null on.
 */
package ua.renlalix.cb.ui.company_select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCompanyArgsModuleFactory implements Factory<SelectCompanyArgs> {
  private final SelectCompanyArgsReader reader;

  private final Provider<CompanySelectFragment> fragmentProvider;

  public SelectCompanyArgsModuleFactory(SelectCompanyArgsReader reader,
      Provider<CompanySelectFragment> fragmentProvider) {
    this.reader = reader;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectCompanyArgs get() {
    // The fragment is fetched on every call, so its arguments are read again for each request.
    return proxyProvideArgs(reader, fragmentProvider.get());
  }

  public static SelectCompanyArgsModuleFactory create(SelectCompanyArgsReader reader,
      Provider<CompanySelectFragment> fragmentProvider) {
    return new SelectCompanyArgsModuleFactory(reader, fragmentProvider);
  }

  public static SelectCompanyArgs proxyProvideArgs(SelectCompanyArgsReader reader,
      CompanySelectFragment fragment) {
    return Preconditions.checkNotNull(reader.readArgs(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
