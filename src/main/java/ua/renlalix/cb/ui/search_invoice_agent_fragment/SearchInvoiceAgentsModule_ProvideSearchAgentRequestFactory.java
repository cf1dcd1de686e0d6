/*
 * Dagger factory that supplies the SearchAgentsRequest by calling
 * SearchInvoiceAgentsModule.provideRequest on the fragment taken from its provider. Each get()
 * asks the provider for the fragment again and reads the arguments again.
 */
package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsRequest;

public final class SearchInvoiceAgentsModule_ProvideSearchAgentRequestFactory implements Factory<SearchAgentsRequest> {
  private final SearchInvoiceAgentsModule module;

  private final Provider<SearchInvoiceAgentsFragment> fragmentProvider;

  public SearchInvoiceAgentsModule_ProvideSearchAgentRequestFactory(
      SearchInvoiceAgentsModule module,
      Provider<SearchInvoiceAgentsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static SearchInvoiceAgentsModule_ProvideSearchAgentRequestFactory create(
      SearchInvoiceAgentsModule module,
      Provider<SearchInvoiceAgentsFragment> fragmentProvider) {
    return new SearchInvoiceAgentsModule_ProvideSearchAgentRequestFactory(module, fragmentProvider);
  }

  public static SearchAgentsRequest provideSearchAgentRequest(
      SearchInvoiceAgentsModule instance, SearchInvoiceAgentsFragment fragment) {
    // If the key is absent, getSerializable yields null and this check throws a
    // NullPointerException with this message at injection time. If the fragment has no arguments
    // at all, requireArguments throws an IllegalStateException before this point.
    return Preconditions.checkNotNull(instance.provideRequest(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchAgentsRequest get() {
    // The fragment is resolved only here, so the factory can be built before the fragment has its
    // arguments.
    return provideSearchAgentRequest(module, fragmentProvider.get());
  }
}
