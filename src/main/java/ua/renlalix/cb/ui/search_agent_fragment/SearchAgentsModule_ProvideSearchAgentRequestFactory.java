package ua.renlalix.cb.ui.search_agent_fragment;

import qa.d_2;

import vc.a_2;

/**
 * Provides SearchAgentsRequest from the module, using the fragment supplied each time get is
 * called.
 */
public final class SearchAgentsModule_ProvideSearchAgentRequestFactory implements d_2<SearchAgentsRequest> {

    private final SearchAgentsModule module;
    private final a_2<SearchAgentsFragment> fragmentProvider;

    public SearchAgentsModule_ProvideSearchAgentRequestFactory(SearchAgentsModule module, a_2<SearchAgentsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static SearchAgentsModule_ProvideSearchAgentRequestFactory create(SearchAgentsModule module, a_2<SearchAgentsFragment> fragmentProvider) {
        return new SearchAgentsModule_ProvideSearchAgentRequestFactory(module, fragmentProvider);
    }

    public static SearchAgentsRequest provideSearchAgentRequest(SearchAgentsModule instance, SearchAgentsFragment fragment) {
        // Rejects a null result from the module with this message instead of passing it on.
        return qa.g_2.c(instance.provideSearchAgentRequest(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchAgentsRequest get() {
        return provideSearchAgentRequest(module, fragmentProvider.get());
    }
}
