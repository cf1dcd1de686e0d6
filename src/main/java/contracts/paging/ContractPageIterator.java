/*
 * Pages through exchange contracts from the repository: each next() builds an Observable for the
 * page at the current offset, and each response moves offset on by 20 and refreshes total. A
 * loading flag, set on subscribe and cleared after terminate, makes hasNext false while a request
 * runs.
 */
package contracts.paging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.FeaRepository;

import ua.renlalix.cb.utils.rest.models.ExchangeContract;
import ua.renlalix.cb.utils.rest.models.json.ExchangeContractsResponse;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

public class ContractPageIterator implements Iterator<Observable<List<ExchangeContract>>> {
    private final FeaRepository api;
    private int offset = 0;
    /**
     * Starting at 20 lets the first hasNext pass before any real total is known.
     */
    private int total = 20;
    private boolean loading;

    public ContractPageIterator(FeaRepository api) {
        this.api = api;
    }

    // Pages are requested 20 contracts at a time
    private void onPageLoaded(ExchangeContractsResponse response) {
        total = response.getTotal();
        offset += 20;
    }

    // Contracts of type "z" are left out of the result
    private static List<ExchangeContract> filterOutZContracts(List<ExchangeContract> contracts) {
        List<ExchangeContract> filtered = new ArrayList<>();
        for (ExchangeContract contract : contracts) {
            if (!"z".equalsIgnoreCase(contract.getType())) {
                filtered.add(contract);
            }
        }
        return filtered;
    }

    private void onRequestStarted(Disposable disposable) {
        loading = true;
    }

    private void onRequestFinished() {
        loading = false;
    }

    @Override
    public boolean hasNext() {
        // With total 45, pages at offsets 0, 20 and 40 load, then offset 60 ends paging.
        return !loading && offset < total;
    }

    @Override
    public Observable<List<ExchangeContract>> next() {
        // Offset moves only when a response is emitted, so two next() calls before either arrives
        // request the same offset.
        return api.getContracts(offset)
                .doOnNext(this::onPageLoaded)
                .map(ExchangeContractsResponse::getExchangeContracts)
                .map(ContractPageIterator::filterOutZContracts)
                .doOnSubscribe(this::onRequestStarted)
                .doAfterTerminate(this::onRequestFinished);
    }

    /**
     * Total keeps its last value.
     */
    public void reset() {
        offset = 0;
        loading = false;
    }
}
