/*
 * Lets the user search for a payment recipient ("agent") by code, account or name, then hands back
 * either the picked agent or the typed text through a fragment result under REQUEST_KEY and
 * navigates back. createAdapter builds three sub-adapters and an empty ConcatAdapter.
 * onViewCreated sets up the search input for the view model's AgentFocus and subscribes to the
 * adapters' selection streams. applyNetworkState then decides which sub-adapters the ConcatAdapter
 * holds. onViewCreated dereferences all three sub-adapters, so createAdapter must have run before
 * it.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ConcatAdapter;

import javax.inject.Inject;

import app.util2.StringUtils;

import app.payment.recipient.AgentListAdapter;
import app.payment.recipient.AgentResultsAdapter;
import app.payment.recipient.CoincidenceListAdapter;

import app.config.SessionData;

import app.text.format.WhitespaceFilter;

import app.payment.model.AgentFocus;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.search_fragment.SearchFragment;
import ua.renlalix.cb.utils.rest.models.Company;

import kotlin.Unit;
import com.jakewharton.rxbinding3.view.RxView;

public class SearchAgentsFragment extends SearchFragment<SearchAgentsViewModel, ConcatAdapter> {

    public static final String REQUEST_KEY = SearchFragment.TAG + ":request_key_search_agent";
    public static final String RESULT_AGENT_KEY = SearchFragment.TAG + ":key_result_agent";
    public static final String RESULT_AGENT_TEXT_KEY = SearchFragment.TAG + ":key_result_agent_text";
    public static final String RESULT_AGENT_FOCUS_KEY = SearchFragment.TAG + ":key_result_agent_focus";

    @Inject protected SessionData config;

    AgentListAdapter defaultAgentsAdapter;
    AgentResultsAdapter agentsListAdapter;
    CoincidenceListAdapter otherAgentsAdapter;

    /**
     * Sends the raw text under RESULT_AGENT_TEXT_KEY, never an agent, so the receiver tells the
     * two outcomes apart by which key is present; the focus goes along so it knows which field the
     * text belongs to.
     */
    private void returnText(final String agentText) {
        final Bundle result = new Bundle();
        result.putSerializable(RESULT_AGENT_TEXT_KEY, agentText);
        result.putSerializable(RESULT_AGENT_FOCUS_KEY, viewModel.getAgentFocus());
        requireActivity().getSupportFragmentManager().setFragmentResult(REQUEST_KEY, result);
        router.navigateBack();
    }

    /**
     * Mirrors returnText but puts the selected entity under RESULT_AGENT_KEY; the entity must be
     * Serializable to fit in the Bundle.
     */
    private void returnAgent(final AgentEntity agentEntity) {
        final Bundle result = new Bundle();
        result.putSerializable(RESULT_AGENT_KEY, agentEntity);
        result.putSerializable(RESULT_AGENT_FOCUS_KEY, viewModel.getAgentFocus());
        requireActivity().getSupportFragmentManager().setFragmentResult(REQUEST_KEY, result);
        router.navigateBack();
    }

    /**
     * Pushes the current query to all three adapters, including the ones not attached at the
     * moment, so a group that is added later already highlights the right text.
     */
    private void setHighlightText(final String searchQuery){
        defaultAgentsAdapter.setHighlightText(searchQuery);
        agentsListAdapter.setHighlightText(searchQuery);
        otherAgentsAdapter.setHighlightText(searchQuery);
    }

    /**
     * While loading or after a failure, every group is detached and emptied so stale results never
     * show. On SUCCESS the default flag picks one of two layouts: only the default agents, or the
     * results followed by the other matches.
     */
    private void applyNetworkState(final ViewState networkState) {
        switch (networkState.getStatus()) {
            case RUNNING:
            case FAILED:
                adapter.removeAdapter(defaultAgentsAdapter);
                adapter.removeAdapter(agentsListAdapter);
                adapter.removeAdapter(otherAgentsAdapter);
                defaultAgentsAdapter.clearAgents();
                agentsListAdapter.clearAgents();
                otherAgentsAdapter.clearAgents();
                break;
            case SUCCESS:
                if (viewModel.isDefaultEnabled()) {
                    adapter.removeAdapter(agentsListAdapter);
                    adapter.removeAdapter(otherAgentsAdapter);
                    adapter.addAdapter(defaultAgentsAdapter);
                    defaultAgentsAdapter.addAgents(viewModel.getDefaultAgents());
                } else {
                    adapter.removeAdapter(defaultAgentsAdapter);
                    // ConcatAdapter shows its children in the order they were added, so the
                    // results list sits above the other matches.
                    adapter.addAdapter(agentsListAdapter);
                    adapter.addAdapter(otherAgentsAdapter);
                    agentsListAdapter.addAgents(viewModel.getAgentsList());
                    otherAgentsAdapter.addAgents(viewModel.getOtherAgents());
                }
                break;
        }
    }

    /**
     * Returns the search view's text as it stands, without the digit stripping that
     * applySearchQuery does for EDRPOU.
     */
    private void onSearchClicked(Unit clickEvent) throws Exception {
        final String agentText = binding.searchView.getQuery().toString();
        returnText(agentText);
    }

    /**
     * The request goes under SearchAgentsRequest.TAG, which SearchAgentsRequestFactory reads back;
     * the company goes in as Serializable under CompanyEntity.TAG.
     */
    public static SearchAgentsFragment newInstance(final CompanyEntity company, final SearchAgentsRequest request) {
        final Bundle args = new Bundle();
        args.putSerializable(CompanyEntity.TAG, company);
        args.putSerializable(SearchAgentsRequest.TAG, request);
        final SearchAgentsFragment fragment = new SearchAgentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as newInstance, except that the older Company model is stored as a Parcelable
     * under Company.TAG.
     */
    @Deprecated
    public static SearchAgentsFragment newLegacyInstance(final Company company, final SearchAgentsRequest request) {
        final Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        args.putSerializable(SearchAgentsRequest.TAG, request);
        final SearchAgentsFragment fragment = new SearchAgentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view model must already exist here, because every sub-adapter reads its focus. The
     * ConcatAdapter starts empty; children are attached only in applyNetworkState.
     */
    @Override
    protected ConcatAdapter createAdapter() {
        defaultAgentsAdapter = createDefaultAgentsAdapter();
        agentsListAdapter = createAgentsListAdapter();
        // Unlike the other two groups, this adapter has no overridable factory method, so
        // subclasses cannot replace it.
        otherAgentsAdapter = new CoincidenceListAdapter(this.themeManager, viewModel.getAgentFocus());
        return new ConcatAdapter();
    }

    protected @NonNull AgentListAdapter createDefaultAgentsAdapter() {
        return new AgentListAdapter(themeManager, viewModel.getAgentFocus(), viewModel.isBudget());
    }

    protected @NonNull AgentResultsAdapter createAgentsListAdapter() {
        return new AgentResultsAdapter(themeManager, viewModel.getAgentFocus());
    }

    @Override
    protected SearchAgentsViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(SearchAgentsViewModel.class);
    }

    protected void setNoticeText(int resId) {
        binding.noticeText.setText(resId);
    }

    @Override
    protected void hideEmptyState() {
        binding.emptyState.setVisibility(View.GONE);
    }

    /**
     * With EDRPOU focus, the query goes through StringUtils.replaceNonDigits with an empty
     * replacement before the base class gets it. Other focuses pass it through unchanged.
     */
    @Override
    protected void applySearchQuery(final String searchQuery) {
        final String query;
        if (viewModel.getAgentFocus() == AgentFocus.EDRPOU) {
            query = StringUtils.replaceNonDigits(searchQuery, "");
        } else {
            query = searchQuery;
        }
        super.applySearchQuery(query);
    }

    @Override
    protected void onQuerySubmitted(String query) {
        returnText(query);
    }

    @Override
    protected void setEmptyStateText(CharSequence text) {
        binding.noticeText.setText(text);
    }

    @Override
    protected void showEmptyState() {
        binding.emptyState.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getIllustrationRes() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each focus sets its own hint, depending on whether the view model is in budget mode, and
        // its own input filters. EDRPOU also sets a numeric keyboard; ACCOUNT and NAME also set a
        // notice text. Any other focus leaves the input as the base class set it.
        final AgentFocus agentFocus = viewModel.getAgentFocus();
        if (agentFocus == AgentFocus.EDRPOU) {
            setSearchInputType(InputType.TYPE_CLASS_NUMBER);
            if (viewModel.isBudget()) {
                setSearchQueryHint(getString(R.string.erdpou));
            } else {
                setSearchQueryHint(getString(R.string.erdpou_inn));
            }
            setSearchInputFilters(new InputFilter[]{
                new InputFilter.LengthFilter(getEdrpouMaxLength())
            });
        } else if (agentFocus == AgentFocus.ACCOUNT) {
            if (viewModel.isBudget()) {
                setSearchQueryHint(getString(R.string.recipient_acc));
            } else {
                setSearchQueryHint(getString(R.string.recipient_accCardNum));
            }
            // The filters run in array order: whitespace is handled first, then input is capped at
            // 29 characters and upper-cased.
            setSearchInputFilters(new InputFilter[] {
                new WhitespaceFilter(),
                new InputFilter.LengthFilter(29),
                new InputFilter.AllCaps()
            });
            setNoticeText(R.string.enter_the_account_number_or_card_notice);
        } else if (agentFocus == AgentFocus.NAME) {
            if (viewModel.isBudget()) {
                setSearchQueryHint(getString(R.string.hint_recipient));
            } else {
                setSearchQueryHint(getString(R.string.hint_recipient_name));
            }
            // Names are capped at 140 characters and upper-cased.
            setSearchInputFilters(new InputFilter[] {
                new InputFilter.LengthFilter(140),
                new InputFilter.AllCaps()
            });
            setNoticeText(R.string.enter_the_name_notice);
        }
        viewModel.getSearchQuery().observe(getViewLifecycleOwner(), this::setHighlightText);
        // Picking an agent in any group ends the screen through returnAgent; each subscription is
        // disposed when the view is destroyed.
        unsubscribeOnDestoyView(defaultAgentsAdapter.getSelectionStream().subscribe(this::returnAgent));
        unsubscribeOnDestoyView(agentsListAdapter.getSelectionStream().subscribe(this::returnAgent));
        unsubscribeOnDestoyView(otherAgentsAdapter.getSelectionStream().subscribe(this::returnAgent));
        setSearchImeOptions(6);
        // The network state observer drives applyNetworkState. The loading indicator is switched
        // on at once and stays until the base class hides it.
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), this::applyNetworkState);
        setLoadingVisible(true);
        unsubscribeOnDestoyView(RxView.clicks(binding.searchButton).subscribe(this::onSearchClicked));
    }

    /**
     * Overridable cap for EDRPOU input, 10 characters by default, read only by onViewCreated.
     */
    protected int getEdrpouMaxLength() {
        return 10;
    }
}
