/*
 * Invoice variant of the agent search ViewModel. It passes every constructor argument unchanged to
 * SearchAgentsViewModel and overrides three behaviours: the by-account default list, the card
 * source and the handling of agent search errors.
 */
package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import app.labels.LabelProvider;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsRequest;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsViewModel;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import app.navigation2.ProfileAccountRouter;
import app.account2.CardAccountSource;
import app.config.SessionData;
import api.AccountsApi;

public class SearchInvoiceAgentsViewModel extends SearchAgentsViewModel {

    public SearchInvoiceAgentsViewModel(ProfileAccountRouter rootRouter, CompanyEntity companyEntity, CardAccountSource accountsInteractor, AccountsApi accountsClient, SessionData config, SearchAgentsRequest searchAgentsRequest, LabelProvider newPaymentResources) {
        super(rootRouter, companyEntity, accountsInteractor, accountsClient, config, searchAgentsRequest, newPaymentResources);
    }

    @Override
    protected boolean defaultListAvailableByAccount() {
        // True only for a SearchInvoiceAgentsRequest whose isSupplier is true. A plain
        // SearchAgentsRequest, or a supplier flag of false, gives false.
        return searchAgentsRequest instanceof SearchInvoiceAgentsRequest && ((SearchInvoiceAgentsRequest) searchAgentsRequest).isSupplier();
    }

    @Override
    protected Single<List<CardEntity>> getCardsSource() {
        // No cards are offered here. The Single always emits a new empty list.
        return Single.just(new ArrayList<>());
    }

    @Override
    protected SingleTransformer<List<AgentEntity>, List<AgentEntity>> handleAgentError(String query) {
        // The query is ignored, and any error from the agent search stream becomes an empty list,
        // so downstream subscribers see no results instead of an error.
        return agentsListSingle -> agentsListSingle.onErrorResumeNext(throwable -> Single.just(new ArrayList<>()));
    }
}
