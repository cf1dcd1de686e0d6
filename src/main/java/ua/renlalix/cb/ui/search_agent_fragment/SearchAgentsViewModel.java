/*
 * Drives the agent search screen: it loads a default list and runs queries whose fields depend on
 * the focus (EDRPOU, name or account) of the preset agent in searchAgentsRequest.
 * getDefaultSource() picks a server lookup or the user's own accounts and cards, caching the first
 * result in defaultList. getSearchSource() runs a query and, when it returns fewer than MIN
 * results, adds a focus-only query whose new results form the other list. Server lookups go
 * through searchAgents(), which adjusts fields for account focus, maps known API errors to empty
 * or card results, and filters budget results; listController stores what the getters read.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import android.text.TextUtils;
import android.util.Pair;

import exceptions.ApiException;
import errors.MessageException;

import app.labels.LabelProvider;

import app.config.SessionData;

import app.navigation2.ProfileAccountRouter;

import app.util2.CardNumberUtils;
import app.util2.CardUtils;

import app.account2.CardAccountSource;

import app.payment.model.AgentFocus;

import api.AccountsApi;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.search_fragment.SearchViewModel;
import io.reactivex.schedulers.Schedulers;

public class SearchAgentsViewModel extends SearchViewModel<AgentEntity> {

    /**
     * Result count below which a search also runs the wider focus-only query in getSearchSource().
     */
    private final int MIN = 4;
    /**
     * Shared store for the default, main and other lists; the map methods write it and clearList()
     * empties it.
     */
    private final AgentsState listController = new AgentsState();
    private final SessionData config;
    /**
     * Cache of the first successful default load; once set, getDefaultSource() returns it without
     * a new request.
     */
    private List<AgentEntity> defaultList;
    private final CompanyEntity companyEntity;
    private final CardAccountSource accountsInteractor;
    private final AccountsApi accountsClient;
    private final LabelProvider newPaymentResources;

    protected final SearchAgentsRequest searchAgentsRequest;

    public SearchAgentsViewModel(
            ProfileAccountRouter profileRouter,
            CompanyEntity companyEntity,
            CardAccountSource accountsInteractor,
            AccountsApi accountsClient,
            SessionData config,
            SearchAgentsRequest request,
            LabelProvider newPaymentResources) {
        super(profileRouter);
        this.companyEntity = companyEntity;
        this.accountsInteractor = accountsInteractor;
        this.accountsClient = accountsClient;
        this.config = config;
        this.searchAgentsRequest = request;
        this.newPaymentResources = newPaymentResources;
    }

    private SingleTransformer<List<AccountEntity>, List<AccountEntity>> applyAccountsFilter() {
        // Sort order for own accounts: a mask's index in this list is its rank.
        final List<String> masks = Arrays.asList("2600", "2650", "2620");
        final String exclude = searchAgentsRequest.getSourceAccountNumber();
        // Keeps accounts with account state "a", state "1" and currency UAH, drops the request's
        // source account when one is given, then sorts by mask rank. Example: masks 2620, 9999 and
        // 2600 rank 2, MAX_VALUE and 0, so they come out as 2600, 2620, 9999.
        return p -> p.flatMap(accounts ->
                Observable.fromIterable(accounts)
                        .filter(a -> "a".equals(a.getAccountState()))
                        .filter(a -> "1".equals(a.getState()))
                        .filter(a -> "UAH".equals(a.getCurrency()))
                        .filter(a -> exclude != null ? !exclude.equals(a.getNumber()) : true)
                        // accounts whose mask is not listed go last
                        .toSortedList((a1, a2) -> {
                            double pos1 = masks.indexOf(a1.getAccountMask());
                            pos1 = pos1 == -1 ? Double.MAX_VALUE : pos1;
                            double pos2 = masks.indexOf(a2.getAccountMask());
                            pos2 = pos2 == -1 ? Double.MAX_VALUE : pos2;
                            return Double.compare(pos1, pos2);
                        })
                        .subscribeOn(Schedulers.computation())
        );
    }

    private SingleTransformer<List<CardEntity>, List<CardEntity>> applyCardsFilter() {
        // Only UAH cards are kept, in their original order.
        return p -> p.flatMap(cards ->
                Observable.fromIterable(cards)
                        .filter(c -> "UAH".equals(c.getCurrency()))
                        .toList()
                        .subscribeOn(Schedulers.computation()));
    }

    private AgentEntity cardToAgent(CardEntity entity) {
        // Builds an agent from a card lookup result, with the default label from
        // newPaymentResources as its label.
        return new AgentEntity(
                entity.getName(),
                entity.getNumber(),
                entity.getInn(),
                newPaymentResources.getDefaultLabel(),
                entity.getBankName(),
                "",
                false
        );
    }

    private boolean defaultListAvailableByAccountAndEDRPO() {
        // Account focus with a known INN: the default list is a server lookup by that INN.
        return searchAgentsRequest.getAgentFocus() == AgentFocus.ACCOUNT && !TextUtils.isEmpty(searchAgentsRequest.getAgentEntity().getInn());
    }

    private boolean defaultListAvailableByEDRPOU() {
        return searchAgentsRequest.getAgentFocus() == AgentFocus.EDRPOU;
    }

    private boolean defaultListAvailableByName() {
        return searchAgentsRequest.getAgentFocus() == AgentFocus.NAME;
    }

    /**
     * True when the request built by Request.Builder.get() also carried a non-focus field, so the
     * first search was narrowed and a focus-only search could find more. Example: focus NAME with
     * inn "123" gives true, but with inn and account both empty it gives false. A null or other
     * focus gives false.
     */
    private boolean getRequestByFocusAvailable(Request request) {
        if (searchAgentsRequest.getAgentFocus() == AgentFocus.EDRPOU)
            return !(TextUtils.isEmpty(request.getName()) && TextUtils.isEmpty(request.getAccount()));
        if (searchAgentsRequest.getAgentFocus() == AgentFocus.NAME)
            return !(TextUtils.isEmpty(request.getInn()) && TextUtils.isEmpty(request.getAccount()));
        if (searchAgentsRequest.getAgentFocus() == AgentFocus.ACCOUNT)
            return !(TextUtils.isEmpty(request.getName()) && TextUtils.isEmpty(request.getInn()));
        return false;
    }

    private SingleTransformer<CardEntity, CardEntity> handleCardInfoError() {
        // Turns an API error into a MessageException whose text is the label for its code name;
        // other errors pass through unchanged.
        return p -> p.onErrorResumeNext(throwable -> {
            if (throwable instanceof ApiException) {
                ApiException e = (ApiException) throwable;
                String code = e.getCodeName();
                String message = newPaymentResources.getErrorMessage(code);
                return Single.error(new MessageException(message));
            }
            return Single.error(throwable);
        });
    }

    @Override
    protected void clearList() {
        // listController holds lists apart from the base class, so it is emptied as well.
        super.clearList();
        listController.clear();
    }

    protected boolean defaultListAvailableByAccount() {
        // Account focus with no INN, for a non-budget request only: the default list is the user's
        // own accounts and cards. A budget request in this case falls through to the base class
        // source.
        return searchAgentsRequest.getAgentFocus() == AgentFocus.ACCOUNT && TextUtils.isEmpty(searchAgentsRequest.getAgentEntity().getInn()) && !searchAgentsRequest.isBudget();
    }

    @Override
    protected void doOnSearch(List<AgentEntity> agentsList) {
        networkState.postValue(ViewState.SUCCESS);
    }

    /**
     * Эта функция исключает дублирование данных. То есть если данный код уже есть в списке агентов.
     * Поиск происходит по совпадению инн, имени и номера. Все три поля должны совопасть.
     * @param agentsList - Список уже имеющихся агентов.
     * @param otherAgentsList - Список других агентов с сервера.
     * @return возвращает список с уникальными только данными от otherAgentsList.
     * */
    protected List<AgentEntity> filterOtherList(List<AgentEntity> agentsList, List<AgentEntity> otherAgentsList) {
        List<AgentEntity> uniqueOthers = new ArrayList<>();
        boolean skip;

        // TextUtils.equals treats two nulls as equal, so agents missing the same fields still
        // count as duplicates; repeats within otherAgentsList itself are all kept.
        for (AgentEntity other : otherAgentsList) {
            skip = false;
            for (AgentEntity agent : agentsList) {
                if (TextUtils.equals(agent.getInn(), other.getInn()) && TextUtils.equals(agent.getName(), other.getName()) && TextUtils.equals(agent.getNumber(), other.getNumber())) {
                    skip = true;
                    break;
                }
            }
            if (!skip)
                uniqueOthers.add(other);
        }

        return uniqueOthers;
    }

    protected Single<List<AgentEntity>> getAccountsAndCards() {
        // Own accounts come first, then cards; each account agent carries the company's
        // getEdrpouOrZero() value and the account's MFO.
        return accountsInteractor.getAccounts()
                .compose(applyAccountsFilter())
                .map(accounts -> {
                    List<AgentEntity> accountAgents = new ArrayList<>();
                    for (AccountEntity a : accounts) {
                        accountAgents.add(
                                new AgentEntity.AccountAgentEntity(
                                        a.getName(),
                                        a.getNumber(),
                                        companyEntity.getEdrpouOrZero(),
                                        "",
                                        a.getMfo()
                                )
                        );
                    }
                    return accountAgents;
                }).flatMap(accountAgents -> getCardsSource()
                        .compose(applyCardsFilter())
                        .onErrorReturnItem(new ArrayList<>())
                        .map(cards -> {
                            List<AgentEntity> cardAgents = new ArrayList<>();
                            for (CardEntity c : cards) {
                                cardAgents.add(
                                        new AgentEntity.CardAgentEntity(
                                                c.getName(),
                                                c.getNumber(),
                                                c.getInn(),
                                                c.getBankName(),
                                                ""
                                        )
                                );
                            }
                            // Cards are appended after the accounts in the same list that is
                            // returned.
                            accountAgents.addAll(cardAgents);
                            return accountAgents;
                        }));
    }

    public AgentFocus getAgentFocus() {
        return searchAgentsRequest.getAgentFocus();
    }

    protected Single<List<AgentEntity>> getAgents(final AgentFocus agentFocus, final Request request) {
        // Same lookup as getAgentsWithRequest(), but the request is dropped from the result.
        return searchAgents(agentFocus, request.getInn(), request.getName(), request.getAccount())
                .map(agents -> agents);
    }

    public List<AgentEntity> getAgentsList() {
        return listController.getDefaultAgents();
    }

    protected Single<Pair<List<AgentEntity>, Request>> getAgentsWithRequest(AgentFocus agentFocus, Request request) {
        // The request is paired with the results so getSearchSource() can check which fields were
        // sent.
        return searchAgents(agentFocus, request.getInn(), request.getName(), request.getAccount())
                .map(agents -> new Pair<>(agents, request));
    }

    protected Single<List<CardEntity>> getCardsSource() {
        // Offline, cards are skipped without any call to the interactor.
        if (config.isOffline()) {
            return Single.just(new ArrayList<>());
        }
        return accountsInteractor.getCards();
    }

    public List<AgentEntity> getDefaultAgents() {
        return listController.getAgentsList();
    }

    @Override
    protected Single<List<AgentEntity>> getDefaultSource() {
        // The first default load fills defaultList in doOnSuccess, before mapping; a failed load
        // leaves it null, so the next call asks again.
        if (defaultList == null) {
            final AgentEntity agentEntity = searchAgentsRequest.getAgentEntity();
            final AgentFocus agentFocus = searchAgentsRequest.getAgentFocus();

            if (defaultListAvailableByName()) {
                // For name and EDRPOU focus, getLast() clears every field, so the lookup sends
                // inn, name and account all as null.
                return getAgents(agentFocus, Request.newBuilder()
                        .setInn(agentEntity.getInn())
                        .setName(agentEntity.getName())
                        .setAccount(agentEntity.getNumber())
                        .setAgentFocus(agentFocus)
                        .getLast()).doOnSuccess(agentEntities -> {
                    defaultList = new ArrayList<>();
                    defaultList.addAll(agentEntities);
                }).map(this::mapDefaultList);
            } else if (defaultListAvailableByEDRPOU()) {
                return getAgents(agentFocus, Request.newBuilder()
                        .setInn(agentEntity.getInn())
                        .setName(agentEntity.getName())
                        .setAccount(agentEntity.getNumber())
                        .setAgentFocus(agentFocus)
                        .getLast()).doOnSuccess(agentEntities -> {
                    defaultList = new ArrayList<>();
                    defaultList.addAll(agentEntities);
                }).map(this::mapDefaultList);
            } else if (defaultListAvailableByAccountAndEDRPO()) {
                // getAllAccounts() keeps inn and name; searchAgents() then drops the name unless
                // the inn is the zero value. Example: inn "12345678" and name "X" send the inn
                // alone.
                return getAgents(agentFocus, Request.newBuilder()
                        .setInn(agentEntity.getInn())
                        .setName(agentEntity.getName())
                        .setAccount(agentEntity.getNumber())
                        .setAgentFocus(agentFocus)
                        .getAllAccounts()).doOnSuccess(agentEntities -> {
                    defaultList = new ArrayList<>();
                    defaultList.addAll(agentEntities);
                }).map(this::mapDefaultList);
            } else if (defaultListAvailableByAccount()) {
                return getAccountsAndCards().doOnSuccess(agentEntities -> {
                    defaultList = new ArrayList<>();
                    defaultList.addAll(agentEntities);
                }).map(this::mapDefaultList);
            }
            // No mode matched, for example account focus with no INN on a budget request: the base
            // class source is used, and its result is not cached in defaultList.
            return super.getDefaultSource().map(this::mapDefaultList);
        } else {
            return Single.just(defaultList).map(this::mapDefaultList);
        }
    }

    /**
     * Searches with only the focused field, set to the query; this is the wider second search.
     */
    protected Single<List<AgentEntity>> getOnlyByFocus(String query) {
        final AgentEntity agentEntity = searchAgentsRequest.getAgentEntity();
        final AgentFocus agentFocus = searchAgentsRequest.getAgentFocus();
        return getAgents(agentFocus, Request.newBuilder()
                .setInn(agentEntity.getInn())
                .setName(agentEntity.getName())
                .setAccount(agentEntity.getNumber())
                .setQuery(query)
                .setAgentFocus(agentFocus)
                .getOnlyByFocus());
    }

    public List<AgentEntity> getOtherAgents() {
        return listController.getOtherAgents();
    }

    @Override
    protected Single<List<AgentEntity>> getSearchSource(String query) {
        final AgentEntity agentEntity = searchAgentsRequest.getAgentEntity();
        final AgentFocus agentFocus = searchAgentsRequest.getAgentFocus();
        return getAgentsWithRequest(agentFocus, Request.newBuilder()
                .setInn(agentEntity.getInn())
                .setName(agentEntity.getName())
                .setAccount(agentEntity.getNumber())
                .setQuery(query)
                .setAgentFocus(agentFocus)
                .get())
                .flatMap(pair -> {
                    List<AgentEntity> list = pair.first;
                    Request request = pair.second;

                    // Example: focus NAME, query "Ivan", preset inn "123": the first search sends
                    // inn and name. If it returns 2 agents, the second sends name "Ivan" alone,
                    // and its results minus those already found become the other list, while the
                    // first list is stored as the main list.
                    if (list.size() < MIN && getRequestByFocusAvailable(request)) {
                        return getOnlyByFocus(query).map(otherList -> filterOtherList(list, otherList)).map(otherList -> {
                            // The main list is stored for its side effect, and the stream emits
                            // the other list.
                            mapList(list);
                            return mapOtherList(otherList);
                        });
                    } else {
                        return Single.just(list).map(this::mapList);
                    }
                });
    }

    protected SingleTransformer<List<AgentEntity>, List<AgentEntity>> handleAgentError(String query) {
        // Code 3003 with a valid card number in query becomes a card lookup that returns one
        // agent. Code 3003 otherwise, or 3006, becomes an empty list; all other errors pass on.
        return p -> p.onErrorResumeNext(throwable -> {
            if (throwable instanceof ApiException) {
                ApiException e = (ApiException) throwable;
                String code = e.getCodeName();
                if ("3003".equals(code) && CardUtils.isValid(query)) {
                    return accountsClient.getCardInfo(query)
                            .compose(handleCardInfoError())
                            .map(cardEntity -> Collections.singletonList(cardToAgent(cardEntity)))
                            .subscribeOn(Schedulers.io());
                } else if ("3003".equals(code) || "3006".equals(code)) {
                    return Single.just(new ArrayList<>());
                }
            }
            return Single.error(throwable);
        }).onErrorResumeNext(throwable -> {
            if (throwable instanceof MessageException && TextUtils.isEmpty(throwable.getMessage()))
                return Single.just(Collections.emptyList());
            return Single.error(throwable);
        });
    }

    public boolean isBudget() {
        return searchAgentsRequest.isBudget();
    }

    public boolean isDefaultEnabled() {
        return listController.isDefaultEnabled();
    }

    protected List<AgentEntity> mapDefaultList(List<AgentEntity> agentEntities) {
        // Marks the default list as shown and returns it as now held in listController.
        listController.setDefaultEnabled(true);
        listController.setAgentsList(agentEntities);
        return listController.getAgentsList();
    }

    protected List<AgentEntity> mapList(List<AgentEntity> list) {
        // Marks the default list as not shown and stores this list as the main search result.
        listController.setDefaultEnabled(false);
        listController.setDefaultAgents(list);
        return listController.getDefaultAgents();
    }

    protected List<AgentEntity> mapOtherList(List<AgentEntity> list) {
        listController.setDefaultEnabled(false);
        listController.setOtherAgents(list);
        return listController.getOtherAgents();
    }

    @Override
    protected void onInit() {
        // The preset agent's field that matches the focus becomes the first search query; a null
        // field or another focus leaves it unset.
        String firstQuery = null;

        AgentEntity agent = searchAgentsRequest.getAgentEntity();
        AgentFocus focus = searchAgentsRequest.getAgentFocus();

        if (focus == AgentFocus.EDRPOU) {
            firstQuery = agent.getInn();
        } else if (focus == AgentFocus.NAME) {
            firstQuery = agent.getName();
        } else if (focus == AgentFocus.ACCOUNT) {
            firstQuery = agent.getNumber();
        }

        if (firstQuery != null)
            setFirstSearchQuery(firstQuery);

        super.onInit();
    }

    protected Single<List<AgentEntity>> searchAgents(AgentFocus agentFocus, String inn, String name, String accountNumber) {
        // by account, a zero INN is replaced by the name, any other INN is sent without the name
        if (agentFocus == AgentFocus.ACCOUNT) {
            if ("0000000000".equals(inn)) {
                inn = null;
            } else {
                name = null;
            }
        }
        // handleAgentError receives the account number, so only an account value can trigger the
        // card lookup fallback.
        return accountsClient.getAgents(
                companyEntity.getId(),
                agentFocus.getCode(),
                inn,
                name,
                accountNumber
        ).compose(handleAgentError(accountNumber))
                .flatMap(agentEntities -> {
                    // For budget requests, each agent's account and MFO come from the card number
                    // when it has card format, else from its number and bank code. Only agents
                    // whose account starts with 3 and whose MFO starts with 8 are kept. Non-budget
                    // results pass unchanged.
                    if (searchAgentsRequest.isBudget()) {
                        return Observable.fromIterable(agentEntities)
                                .filter(agentEntity -> {
                                    String account;
                                    String mfo;
                                    if (CardNumberUtils.isCardNumberFormat(agentEntity.getNumber())) {
                                        account = CardNumberUtils.extractAccountTail(agentEntity.getNumber());
                                        mfo = CardNumberUtils.getBankCode(agentEntity.getNumber());
                                    } else {
                                        account = agentEntity.getNumber();
                                        mfo = agentEntity.getBankCode();
                                    }
                                    return account != null && account.startsWith("3") && mfo != null && mfo.startsWith("8");
                                })
                                .toList().subscribeOn(Schedulers.computation());
                    }
                    return Single.just(agentEntities);
                });
    }
}
