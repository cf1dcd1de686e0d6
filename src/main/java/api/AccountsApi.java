/*
 * Single-returning calls for cards, accounts, balances and agents. AccountRepositoryImpl caches
 * getAccountsFor per company and fills in amounts by calling getAccountBalance or getBalance once
 * per account number.
 */
package api;

import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.core.entity.CardEntity;

import io.reactivex.Single;

/**
 * Accounts, balances, cards and payment agents of the current client (app/agents/BankApi on
 * v3_base_url), implemented by AgentRepositoryImpl.
 */
public interface AccountsApi {

    Single<List<CardEntity>> getCards();

    /**
     * Balances come back as strings and are stored on the entity without parsing.
     */
    Single<String> getAccountBalance(String accountNumber, String companyId);

    Single<List<AccountEntity>> getAccounts();

    Single<List<AccountEntity>> getAccountsFor(String companyId);

    Single<String> getBalance(String accountNumber);

    Single<CardEntity> getCardInfo(String cardId);

    Single<List<AgentEntity>> getAgents(String ecpId, String focusField, String payAgent,
                                        String payCompanyName, String payAccount);
}
