/*
 * Supplies a SearchAgentsRequest for injection by asking the module's readRequest() for one, built
 * from the current SearchAgentsFragment. get() takes the fragment from its provider and passes
 * both to the static provideSearchAgentRequest(). If readRequest() returns null, that method
 * throws a NullPointerException with the given message.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SearchAgentsModule_ProvideSearchAgentRequestFactory implements Factory<SearchAgentsRequest> {

    private final SearchAgentsRequestFactory module;
    private final Provider<SearchAgentsFragment> fragmentProvider;

    public SearchAgentsModule_ProvideSearchAgentRequestFactory(SearchAgentsRequestFactory module, Provider<SearchAgentsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static SearchAgentsModule_ProvideSearchAgentRequestFactory create(SearchAgentsRequestFactory module, Provider<SearchAgentsFragment> fragmentProvider) {
        return new SearchAgentsModule_ProvideSearchAgentRequestFactory(module, fragmentProvider);
    }

    public static SearchAgentsRequest provideSearchAgentRequest(SearchAgentsRequestFactory instance, SearchAgentsFragment fragment) {
        return Preconditions.checkNotNull(instance.readRequest(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchAgentsRequest get() {
        // The fragment is asked from the provider on every call, and no result is kept here.
        return provideSearchAgentRequest(module, fragmentProvider.get());
    }
}
