/*
 * Pages through exchange requests for the current payment type, contract and search text, 20 at a
 * time. A caller checks hasNext and subscribes to the Observable from next. Each response updates
 * the server total and advances the offset. isLoading keeps hasNext false while a request is in
 * flight, and the setters change the filter between pages.
 */
package ua.renlalix.cb.domain.fetchers;

import java.util.Iterator;
import java.util.List;

import app.payment.model.PaymentStatus;

import app.account.FeaRepository;

import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.json.ExchangeRequestsResponse;

import io.reactivex.Observable;

public class FeaRequestsFetcher implements Iterator<Observable<List<ExchangeRequest>>> {
    public FeaRequestsFetcher(FeaRepository feaService) {
        this.feaService = feaService;
    }

    @Override
    public boolean hasNext() {
        // The initial total of 20 lets the first page through. For example, a server total of 45
        // allows offsets 0, 20 and 40, then 60 stops.
        return !isLoading && offset < total;
    }

    public void reset() {
        offset = 0;
        total = 20;
        // Also clears the search text, which the filter setters leave in place.
        isLoading = false;
        searchData = null;
    }

    public void setContract(ExchangeContract contract) {
        this.contract = contract;
        // Changing the filter restarts from the first page and allows one page until the next
        // response arrives.
        offset = 0;
        total = 20;
    }

    public void setPaymentType(PaymentStatus paymentType) {
        this.paymentType = paymentType;
        offset = 0;
        total = 20;
    }

    public void setSearchData(String data) {
        // Unlike the other setters, this keeps offset and total, so the new text applies from the
        // current offset.
        this.searchData = data;
    }

    @Override
    public Observable<List<ExchangeRequest>> next() {
        // Nothing changes until the Observable is subscribed, since only its callbacks update
        // isLoading, offset and total; sorting is newest edit date first within each page only.
        return feaService.getRequests(paymentType, offset, contract, searchData).doOnNext(response -> {
            total = response.getTotal();
            offset += 20;
        }).map(ExchangeRequestsResponse::getExchangeRequests).flatMap(exchangeRequests ->
                Observable.fromIterable(exchangeRequests)
                        // newest edit date first
                        .sorted((o1, o2) -> Long.compare(o2.getPayment().getEditDate(), o1.getPayment().getEditDate()))
                        .toList()
                        .toObservable()
        ).doOnSubscribe(disposable -> isLoading = true).doAfterTerminate(() -> isLoading = false);
    }

    private final FeaRepository feaService;
    private ExchangeContract contract;
    private PaymentStatus paymentType;
    private boolean isLoading;
    /**
     * offset is the start of the next page; total is the count from the last response, starting at
     * 20.
     */
    private int offset = 0;
    private int total = 20;
    private String searchData;
}
