/*
 * Loads credit conditions, totals order amounts in UAH and submits new credit orders. Every
 * backend call goes through clientInfo.authorize and the converter's defaultErrorTransformer.
 * calculateTotal sums amount fields per currency, then either formats a UAH-only total directly or
 * fetches exchange rates and converts. applyOrders sends one request per order, collects the
 * successes and keeps the last failure in a shared one-element array that buildResult puts into
 * the final result.
 */
package credit.order;

import app.analytics.SessionClient;
import app.config.CompanySession;
import client.CreditOrdersClient;
import app.credits.CreditsAuthClient;
import app.schedulers.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rest.errors.NetworkErrorConverter;

import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.core.entity.CreditOrderFieldAmountEntity;
import ua.renlalix.cb.core.entity.ExchangeRate;
import ua.renlalix.cb.core.entity.MultipleActionResult;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.CreditOrderRequestMapper;
import ua.renlalix.cb.data.network.mappers.RenviNorMapper;
import ua.renlalix.cb.data.network.mappers.ExchangeRateMapper;
import ua.renlalix.cb.data.network.request.CreditConditionsRequest;
import ua.renlalix.cb.data.network.response.CreditConditionsResponse;
import ua.renlalix.cb.data.network.response.CreditNewOrderResponse;
import ua.renlalix.cb.data.network.response.ListResponse;

/**
 * Loads credit conditions, calculates order totals and applies credit orders
 */
public class CreditOrderRepository implements CreditOrdersClient {

    private final CreditsAuthClient clientInfo;
    private final RenviNorMapper creditConditionMapper;
    private final CreditOrderRequestMapper creditOrderRequestMapper;
    private final ExchangeRateMapper exchangeRateMapper;
    private final AmountFormatMapper amountMapper;
    private final CreditsService creditsService;
    private final CompanySession settingsProvider;
    private final NetworkErrorConverter schedulers;
    private final SessionClient analytics;

    public CreditOrderRepository(
            CreditsAuthClient clientInfo,
            RenviNorMapper creditConditionMapper,
            CreditOrderRequestMapper creditOrderRequestMapper,
            ExchangeRateMapper exchangeRateMapper,
            AmountFormatMapper amountMapper,
            CreditsService creditsService,
            CompanySession settingsProvider,
            NetworkErrorConverter schedulers,
            SessionClient analytics
    ) {
        this.clientInfo = clientInfo;
        this.creditConditionMapper = creditConditionMapper;
        this.creditOrderRequestMapper = creditOrderRequestMapper;
        this.exchangeRateMapper = exchangeRateMapper;
        this.amountMapper = amountMapper;
        this.creditsService = creditsService;
        this.settingsProvider = settingsProvider;
        this.schedulers = schedulers;
        this.analytics = analytics;

        // Set once here, so every total formatted by calculateTotal and totalInUah uses a minimum
        // of zero fraction digits.
        amountMapper.setMinFractionDigits(0);
    }

    /**
     * The amount text is taken from each amount field's getName and parsed as a BigDecimal, so
     * non-numeric text makes the chain fail; for example fields USD "100" and USD "50.5" give USD
     * 150.5, and non-amount fields are skipped.
     */
    private static Map<String, BigDecimal> sumAmountsByCurrency(List<CreditOrderEntity> orders) throws Exception {
        Map<String, BigDecimal> map = new HashMap<>();
        for (CreditOrderEntity order : orders) {
            for (CreditOrderField creditOrderField : order.getCreditOrderFieldEntities()) {
                if (creditOrderField instanceof CreditOrderFieldAmountEntity) {
                    CreditOrderFieldAmountEntity amountField = (CreditOrderFieldAmountEntity) creditOrderField;
                    BigDecimal prev = map.get(amountField.getCurrency());
                    if (prev != null) {
                        map.put(amountField.getCurrency(), prev.add(new BigDecimal(amountField.getName())));
                    } else {
                        map.put(amountField.getCurrency(), new BigDecimal(amountField.getName()));
                    }
                }
            }
        }
        return map;
    }

    /**
     * Multiplies each currency total by its rate and adds the results; for example USD 10 at rate
     * 38.5 adds 385. A currency missing from the rates list, UAH included, contributes nothing,
     * and a repeated currency in the list keeps its last rate.
     */
    private String convertToUah(Map<String, BigDecimal> totals, List<ExchangeRate> exchangeRates) throws Exception {
        BigDecimal total = BigDecimal.ZERO;
        Map<String, BigDecimal> ratesByCurrencyMap = new HashMap<>();
        for (ExchangeRate rate : exchangeRates) {
            ratesByCurrencyMap.put(rate.getCurrency(), rate.getRate());
        }
        for (Map.Entry<String, BigDecimal> entry : totals.entrySet()) {
            BigDecimal rate = ratesByCurrencyMap.get(entry.getKey());
            if (rate != null) {
                total = total.add(entry.getValue().multiply(rate));
            }
        }
        return amountMapper.map(total);
    }

    /**
     * Sums amounts from all credit orders and converts them to a UAH total if needed
     */
    @Override
    public Single<String> calculateTotal(List<CreditOrderEntity> renviNor) {
        // Summing runs on the computation scheduler; an empty order list gives an empty map, which
        // takes the rate-fetching path and formats a total of zero.
        return Single.just(renviNor)
                .map(CreditOrderRepository::sumAmountsByCurrency)
                .flatMap(this::totalInUah)
                .subscribeOn(AppSchedulers.computation());
    }

    /**
     * If UAH is the only currency in the input map, its total is formatted immediately,
     * otherwise exchange rates are fetched and all totals are converted to UAH.
     */
    private SingleSource<String> totalInUah(Map<String, BigDecimal> map) throws Exception {
        // For example {UAH: 100} is formatted at once, while {UAH: 100, USD: 5} or any map without
        // UAH fetches rates first.
        BigDecimal total = map.get("UAH");
        if (map.keySet().size() == 1 && total != null) {
            return Single.just(amountMapper.map(total));
        } else {
            return getExchangeRates()
                    .map(exchangeRates -> convertToUah(map, exchangeRates))
                    .subscribeOn(AppSchedulers.io());
        }

    }

    /**
     * Requests credit conditions for the current company.
     * Maps credit conditions to a list of CreditOrderEntity.
     */
    @Override
    public Single<List<CreditOrderEntity>> getConditions() {
        final String companyId = settingsProvider.getCompanyId();
        final CreditConditionsRequest postBody = new CreditConditionsRequest(companyId);
        return clientInfo.authorize(creditsService.conditions(postBody))
                .map(CreditConditionsResponse::getConditions)
                .map(this::mapConditions)
                .compose(schedulers.defaultErrorTransformer());
    }

    /**
     * Public so rates can be fetched on their own; totalInUah uses it for the multi-currency path.
     */
    public Single<List<ExchangeRate>> getExchangeRates() {
        return clientInfo.authorize(creditsService.exchangeRates())
                .map(ListResponse::getList)
                .map(exchangeRateMapper::mapList)
                .compose(schedulers.defaultErrorTransformer());
    }

    private List<CreditOrderEntity> mapConditions(List conditions) throws Exception {
        // The mapper is configured with the client's eligibility and segment before each call
        // because the map call below reads these settings.
        creditConditionMapper.setVipClient(clientInfo.isEligible());
        creditConditionMapper.selectIndex(clientInfo.getClientSegment());
        return creditConditionMapper.map(conditions);
    }

    /**
     * Applies credit orders to the backend and converts result to MultipleActionResult
     */
    @Override
    public Single<MultipleActionResult<CreditOrderEntity>> applyOrders(List<CreditOrderEntity> applied) {
        // One-element array used as a mutable holder shared by the request lambdas; only the last
        // recorded error survives if several orders fail.
        final Throwable[] generalError = new Throwable[1];
        return Observable.fromIterable(applied)
                .flatMap(order -> createOrder(generalError, order))
                .collectInto(new ArrayList<CreditOrderEntity>(), ArrayList::add)
                .map(models -> buildResult(generalError, applied, models))
                .toObservable()
                .singleOrError();
    }


    /**
     * Sends a new order request for one CreditOrderEntity and marks it as applied on success.
     * In case of error, returns completed observable for continuing to apply remaining orders.
     * Throwable is saved to an array and is added to the final result.
     */
    private ObservableSource<
            CreditOrderEntity> createOrder(
            Throwable[] generalError,
            CreditOrderEntity order
    ) throws Exception {
        // The error transformer comes before onErrorResumeNext, so the recorded error is the
        // transformed one, and a failed order ends without an item so the other orders continue.
        return clientInfo.authorize(creditsService.newOrder(creditOrderRequestMapper.map(order)))
                .map(orderResponse -> markApplied(order, orderResponse))
                .compose(schedulers.defaultErrorTransformer())
                .toObservable()
                .onErrorResumeNext((Throwable e) -> recordError(generalError, e));
    }

    /**
     * A response that reports no success fails the order, so it is recorded as an error and left
     * out of the success list.
     */
    private CreditOrderEntity markApplied(CreditOrderEntity order, CreditNewOrderResponse orderResponse) throws Exception {
        // Clearing the selection on success means ProductGroupFilter no longer counts the order as
        // selected afterwards.
        if (orderResponse.isSuccessfully()) {
            order.setId(orderResponse.getOrderId());
            order.setSelected(false);
            // Records the applied product code name under "Credit" / "ApplyingCredit" through the
            // analytics client.
            analytics.storeSecret("Credit", "ApplyingCredit", order.getProductCode().name());
        } else {
            // An unsuccessful response becomes an error so createOrder records it and leaves the
            // order out of the successes.
            throw new IllegalStateException();
        }
        return order;
    }

    private static ObservableSource recordError(Throwable[] generalError, Throwable e) throws Exception {
        generalError[0] = e;
        return Observable.empty();
    }

    private static MultipleActionResult<CreditOrderEntity> buildResult(Throwable[] generalError, List<CreditOrderEntity> applied, ArrayList<CreditOrderEntity> success) throws Exception {
        // Counts compare attempts with successes; for example 3 applied orders with 1 failure give
        // 3 and 2, plus the recorded error.
        return new MultipleActionResult<>(success, generalError[0], applied.size(), success.size());
    }
}
