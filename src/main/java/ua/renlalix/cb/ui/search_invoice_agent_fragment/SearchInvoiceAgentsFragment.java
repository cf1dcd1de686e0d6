/*
 * Invoice variant of the agent search screen, built on SearchAgentsFragment. newInstance stores
 * the request in the fragment arguments under SearchAgentsRequest.TAG, and
 * SearchInvoiceAgentsModule reads it back from there as the SearchAgentsRequest dependency. The
 * overrides swap in SearchInvoiceAgentsViewModel, the account adapters and a length limit of 12,
 * and they set account-specific hint and notice texts for ACCOUNT focus.
 */
package ua.renlalix.cb.ui.search_invoice_agent_fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.config.SessionData;
import app.account.search.AccountNumberAdapter;
import app.account.search.AccountSearchAdapter;
import app.payment.recipient.AgentListAdapter;
import app.payment.recipient.AgentResultsAdapter;
import app.payment.model.AgentFocus;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsFragment;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsRequest;

public class SearchInvoiceAgentsFragment extends SearchAgentsFragment {

    protected SessionData sessionData;

    /**
     * putSerializable keeps the request in the argument Bundle, so it is restored with the
     * fragment, and subclass fields such as isSupplier travel with it.
     */
    public static SearchInvoiceAgentsFragment newInstance(SearchAgentsRequest agentsRequest) {
        Bundle args = new Bundle();
        args.putSerializable(SearchAgentsRequest.TAG, agentsRequest);
        SearchInvoiceAgentsFragment fragment = new SearchInvoiceAgentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only ACCOUNT focus changes these texts, and because this runs after super.onViewCreated
        // it overrides any texts set there.
        if (viewModel.getAgentFocus() == AgentFocus.ACCOUNT) {
            setSearchQueryHint(getString(R.string.recipient_acc));
            setNoticeText(R.string.enter_the_account_number_notice);
        }
    }

    @Override
    protected SearchInvoiceAgentsViewModel createViewModel() {
        // ViewModelProviders gives back the instance already stored for this fragment if one
        // exists, so the ViewModel outlives configuration changes.
        return ViewModelProviders.of(this, viewModelFactory).get(SearchInvoiceAgentsViewModel.class);
    }

    @Override
    protected int getIllustrationRes() {
        return 0;
    }

    @Override
    protected int getEdrpouMaxLength() {
        return 12;
    }

    @Override
    protected AgentListAdapter createDefaultAgentsAdapter() {
        return new AccountNumberAdapter(themeManager, viewModel.getAgentFocus(), viewModel.isBudget());
    }

    @Override
    protected AgentResultsAdapter createAgentsListAdapter() {
        return new AccountSearchAdapter(themeManager, viewModel.getAgentFocus());
    }
}
