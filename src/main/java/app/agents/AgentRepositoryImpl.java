/*
 * Implements the accounts API on top of the Retrofit BankApi, turning responses into entities with
 * the injected mappers and sending errors through the NetworkErrorConverter's transformer. Card,
 * account and balance calls are short chains of request, map and error transform. Agent search
 * does more: getAgents derives an in-bank flag and encodes the optional filters. mapAgentsResponse
 * then either raises an API error, returns an empty list, or deduplicates the agents on the
 * computation scheduler before mapping them. Deduplication sets the analyzed flag on the response
 * objects themselves.
 */
package app.agents;

import io.reactivex.functions.Function;

import android.text.TextUtils;

import exceptions.ApiException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.schedulers.AppSchedulers;

import rest.errors.NetworkErrorConverter;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.core.entity.CardEntity;
import ua.renlalix.cb.data.network.mappers.AccountMapper;
import ua.renlalix.cb.data.network.mappers.AgentMapper;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.CardMapper;
import ua.renlalix.cb.data.network.request.CardInfoRequest;
import ua.renlalix.cb.data.network.response.AccountBalanceResponse;
import ua.renlalix.cb.data.network.response.AgentResponse;
import ua.renlalix.cb.data.network.response.AgentsResponse;
import ua.renlalix.cb.data.network.response.ListResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import api.AccountsApi;

public class AgentRepositoryImpl implements AccountsApi {
  private final NetworkErrorConverter errorConverter;
  private final BankApi api;
  private final AccountMapper accountMapper;
  private final AmountFormatMapper cardMapper;
  private final CardMapper agentMapper;
  private final AgentMapper agentsMapper;

  public AgentRepositoryImpl(final NetworkErrorConverter errorConverter, final BankApi api,
      final AccountMapper accountMapper, final AmountFormatMapper cardMapper,
      final CardMapper agentMapper, final AgentMapper agentsMapper) {
    this.errorConverter = errorConverter;
    this.api = api;
    this.accountMapper = accountMapper;
    this.cardMapper = cardMapper;
    this.agentMapper = agentMapper;
    this.agentsMapper = agentsMapper;
  }

  private SingleTransformer<List<AgentResponse>, List<AgentResponse>> analyzeFunction(
      final String focusField) {
    return new SingleTransformer<List<AgentResponse>, List<AgentResponse>>() {
      @Override
      public SingleSource apply(Single single) {
        return AgentRepositoryImpl.this.filterAgentsWith(focusField, single);
      }
    };
  }

  /**
   * Returns "N" in two cases: focus "c" with an empty numberCard, or focus "a" with both values
   * empty. Everything else, including focus "n", gives "Y". TextUtils.isEmpty treats null and ""
   * alike, so focus "a" with a null numberCard and an "" accountNumber yields "N".
   */
  private String resolveFlag(String numberCard, String accountNumber, String focusField) {
    boolean cardFocusWithoutCard = ("c".equals(focusField)) && (TextUtils.isEmpty(numberCard));
    boolean accountFocusWithoutNumbers = ("a".equals(focusField)) && (TextUtils.isEmpty(numberCard)) && (TextUtils.isEmpty(accountNumber));
    return (cardFocusWithoutCard || accountFocusWithoutNumbers) ? "N" : "Y";
  }

  // Keeps one agent per OKPO ("c"/"n") or per account ("a"), preferring the latest date.
  private List filterDuplicates(String focusField, List data) throws Exception {
    ArrayList<AgentResponse> uniqueAgents = new ArrayList<>();

    AgentResponse mainElement;
    AgentResponse mainTempElement;

    if (data.size() == 1) {
      uniqueAgents.add((AgentResponse) data.get(0));
    } else {
      // The outer loop stops before the last element, which is handled after the loop. An empty
      // list runs neither part and yields an empty result.
      for (int i = 0; i < data.size() - 1; i++) {
        mainElement = (AgentResponse) data.get(i);

        if (!mainElement.isAnalyzed()) {
          mainTempElement = mainElement;

          for (int j = i + 1; j < data.size(); j++) {
            AgentResponse tempElement = (AgentResponse) data.get(j);

            if (!tempElement.isAnalyzed()) {
              // && binds tighter than ||, so a match is either the same OKPO_B under focus "c" or
              // "n", or the same ACC_B under focus "a". Any other focus never matches, so every
              // element is kept.
              if (tempElement.getOKPO_B().equals(mainTempElement.getOKPO_B())
                  && ("c".equals(focusField) || "n".equals(focusField))
                  || tempElement.getACC_B().equals(mainTempElement.getACC_B()) && "a"
                  .equals(focusField)) {
                tempElement.setAnalyzed(true);
                try {
                  // Only a strictly later date replaces the candidate, so on a tie the earlier
                  // element stays. A date that fails to parse is swallowed by the empty catch, and
                  // the candidate stays.
                  if (this.parseDate(tempElement.getBPL_DAT_OD_P())
                      .after(this.parseDate(mainTempElement.getBPL_DAT_OD_P()))) {
                    mainTempElement = tempElement;
                  }
                } catch (Exception ignore) {
                }
              }
            }
          }

          if (i == 0) {
            mainElement.setAnalyzed(true);
          }

          // Example with focus "c": A and B share OKPO_B and B has the later date, while C
          // differs. At i = 0, B is flagged and becomes the candidate, so B is added. At i = 1, B
          // is skipped. The loop then ends and the unflagged C is appended, giving [B, C].
          uniqueAgents.add(mainTempElement);
        }
      }

      if (!data.isEmpty()) {
        mainElement = (AgentResponse) data.get(data.size() - 1);
        if (!mainElement.isAnalyzed()) {
          uniqueAgents.add(mainElement);
        }
      }
    }

    return uniqueAgents;
  }

  /**
   * subscribeOn moves this chain's subscription, and so the deduplication in map, onto the
   * computation scheduler.
   */
  private SingleSource filterAgentsWith(String focusField, Single single) {
    return single.map((Function<List, List>) data -> AgentRepositoryImpl.this.filterDuplicates(focusField, data))
        .subscribeOn(AppSchedulers.computation());
  }

  private SingleSource mapAgentsResponse(final String focusField, final AgentsResponse agentsResponse)
          throws Exception {

    List<AgentResponse> agents = agentsResponse.getAgents();

    // A null agents list means one of two things. If there is an error code, it becomes an
    // ApiException with status 400, the service message and that code. Otherwise the result is an
    // empty list.
    if (agents != null) {
      return Single.just(agents)
              .compose(analyzeFunction(focusField))
              .map(agentsMapper::mapList);
    } else {
      String errCode = agentsResponse.getErrCode();
      String errorMessage = agentsResponse.getErrMes();

      if (errCode != null) {
        return Single.error(new ApiException(400, errorMessage, errCode));
      }

      return Single.just(Collections.emptyList());
    }
  }

  private static String encodeQuery(String value) {
    if (value == null) {
      return null;
    }
    try {
      // URLEncoder uses "+" for spaces, so swapping in "%20" changes only spaces, because a
      // literal plus is already "%2B". The result goes out unaltered because searchAgents declares
      // its queries as encoded. Every Java platform supports UTF-8, so the catch is not expected
      // to run.
      return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  private Date parseDate(String dateString) throws ParseException {
    // A fresh formatter per call means no SimpleDateFormat is shared between threads. Input must
    // be day-month-year separated by dashes.
    return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(dateString);
  }

  @Override
  public Single<List<CardEntity>> getCards() {
    // Mapping comes before compose, so mapper failures also pass through the error transformer.
    return api.getCards()
            .map(agentMapper::mapList)
            .compose(errorConverter.defaultErrorTransformer());
  }

  @Override
  public Single<String> getAccountBalance(String accountNumber, String companyId) {
    // Errors are converted first, then any failure in the chain becomes "-", so subscribers always
    // get a string and never an error.
    return api.getAccountBalance(accountNumber, companyId)
            .compose(errorConverter.defaultErrorTransformer())
            .map(AccountBalanceResponse::getBalance)
            .map(cardMapper::map)
            .onErrorReturnItem("-");
  }

  @Override
  public Single<List<AccountEntity>> getAccounts() {
    // A null company id leaves company_id out of the request, because Retrofit drops null query
    // values.
    return getAccountsFor(null);
  }

  @Override
  public Single<List<AccountEntity>> getAccountsFor(String str) {
    return api.getAccounts(str)
            .map(ListResponse::getList)
            .map(accountMapper::mapList)
            .compose(errorConverter.defaultErrorTransformer());
  }

  @Override
  public Single<String> getBalance(String str) {
    return getAccountBalance(str, null);
  }

  @Override
  public Single<CardEntity> getCardInfo(String cardId) {
    return api.postCardInfo(new CardInfoRequest(cardId))
            .map(agentMapper::map)
            .compose(errorConverter.defaultErrorTransformer());
  }

  @Override
  public Single<List<AgentEntity>> getAgents(
      final String ecpId,
      final String focusField,
      final String payAgent,
      final String payCompanyName,
      final String payAccount) {

    final String flInBank = this.resolveFlag(payAgent, payAccount, focusField);
    // Empty filters become null so Retrofit omits those parameters, and present ones are encoded
    // here. The flag is computed from the raw, unencoded values.
    final String recipientNceo = !TextUtils.isEmpty(payAgent) ? encodeQuery(payAgent) : null;
    final String paymentNaming =
        !TextUtils.isEmpty(payCompanyName) ? encodeQuery(payCompanyName) : null;
    final String recipientAccount =
        !TextUtils.isEmpty(payAccount) ? encodeQuery(payAccount) : null;

    // ecpId goes into the path as given. The transformer sits before flatMap, so an ApiException
    // from mapAgentsResponse reaches the subscriber without passing through it.
    return this.api.searchAgents(ecpId, focusField, flInBank, recipientNceo, paymentNaming,
            recipientAccount)
        .compose(errorConverter.defaultErrorTransformer())
        .flatMap(agentsResponse -> AgentRepositoryImpl.this.mapAgentsResponse(focusField, agentsResponse));
  }
}
