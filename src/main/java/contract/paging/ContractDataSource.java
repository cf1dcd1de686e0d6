/*
 * Loads contract pages for the paging library from the contracts client, filtered by the current
 * impex and period values. It reports progress through two shared status LiveData objects: one for
 * the first load and one for later pages. loadInitial always requests offset 0 and records the
 * limit from the response in lastRequestedPage, and loadRange then only fetches positions below
 * that number. Each request runs on the io scheduler, delivers on the main thread and is added to
 * the shared disposable container, so the owner of that container can cancel outstanding loads.
 */
package contract.paging;

import androidx.lifecycle.MutableLiveData;

import client.FeaContractsClient;

import app.util.Maybe;
import app.util.PagedList;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.ViewState;

import androidx.paging.PositionalDataSource;

public class ContractDataSource extends PositionalDataSource<FeaContractEntity> {

    private final FeaContractsClient api;
    private final MutableLiveData<ViewState> initialStatus;
    private final MutableLiveData<ViewState> pageStatus;

    private final io.reactivex.internal.disposables.DisposableContainer compositeDisposable;
    private final MutableLiveData<ImpexEntity> impexSource;
    private final MutableLiveData<PeriodEntity> periodSource;

    /**
     * Limit reported by the most recent initial load, also passed to the paging library as the
     * total count. It is zero until the first load completes, so loadRange requests nothing before
     * then.
     */
    private int lastRequestedPage;

    public ContractDataSource(FeaContractsClient api, MutableLiveData<ViewState> initialStatus, MutableLiveData<ViewState> pageStatus,
                              io.reactivex.internal.disposables.DisposableContainer compositeDisposable, MutableLiveData<ImpexEntity> impexSource,
                              MutableLiveData<PeriodEntity> periodSource) {
        this.api = api;
        this.initialStatus = initialStatus;
        this.pageStatus = pageStatus;
        this.compositeDisposable = compositeDisposable;
        this.impexSource = impexSource;
        this.periodSource = periodSource;
    }

    /**
     * Returns a new list without contracts whose type equals "z", ignoring case. It is used only
     * to choose the empty state, and the source list is left as it was.
     */
    private List<FeaContractEntity> withoutZType(List<FeaContractEntity> source) {
        List<FeaContractEntity> contracts = new ArrayList<>();
        for (FeaContractEntity contract : source) {
            if (!"z".equalsIgnoreCase(contract.getType())) {
                contracts.add(contract);
            }
        }

        return contracts;
    }

    private void onInitialLoaded(PositionalDataSource.LoadInitialCallback<FeaContractEntity> callback, PagedList<FeaContractEntity> result) throws Exception {
        List<FeaContractEntity> response = result.getItems();
        if (response.isEmpty()) {
            initialStatus.postValue(ViewState.EMPTY);
        } else {
            List<FeaContractEntity> contracts = withoutZType(response);
            // A page holding only z-type contracts counts as empty only when it was a full page.
            // With limit 20 and 20 such items the state is EMPTY, while 5 such items with limit 20
            // give SUCCESS.
            if (contracts.isEmpty() && result.getLimit() <= response.size()) {
                initialStatus.postValue(ViewState.EMPTY);
            } else {
                initialStatus.postValue(ViewState.SUCCESS);
            }
        }

        // The unfiltered items go to the paging library, and the limit becomes both the total
        // count and lastRequestedPage. For example, offset 0 and limit 20 make the list 20 long,
        // and later ranges starting at 20 or beyond are skipped.
        callback.onResult(response, result.getOffset(), lastRequestedPage = result.getLimit());
    }

    private void onInitialError(Throwable error) throws Exception {
        // The error's message and the throwable are both kept in the FAILED state for the
        // observer.
        initialStatus.postValue(new ViewState(ViewState.Status.FAILED, error.getMessage(), error));
    }

    private void onPageLoaded(PositionalDataSource.LoadRangeCallback<FeaContractEntity> callback, PagedList<FeaContractEntity> result) throws Exception {
        List<FeaContractEntity> pageData = result.getItems();
        pageStatus.postValue(ViewState.SUCCESS);

        callback.onResult(pageData);
    }

    private void onPageError(Throwable error) throws Exception {
        pageStatus.postValue(new ViewState(ViewState.Status.FAILED, error.getMessage(), error));
    }

    @Override
    public void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<FeaContractEntity> callback) {
        // Page status is reset to SUCCESS so that page progress or a page failure from before does
        // not stay shown while the new first load runs.
        pageStatus.postValue(ViewState.SUCCESS);
        initialStatus.postValue(ViewState.RUNNING);

        // The request parameters are ignored. The query always starts at offset 0, using the impex
        // value (wrapped with Maybe.ofNullable) and the period value as they are at this moment.
        compositeDisposable.add(api.getContracts(Maybe.ofNullable(impexSource.getValue()), 0, periodSource.getValue())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onInitialLoaded(callback, response),
                        this::onInitialError));
    }

    @Override
    public void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<FeaContractEntity> callback) {
        // Positions at or past the total from the initial load are not requested, and the method
        // returns without calling the callback.
        if (params.startPosition >= lastRequestedPage) {
            return;
        }

        pageStatus.postValue(ViewState.RUNNING);
        // The requested start position is sent as the offset, and the load size in params is not
        // sent.
        compositeDisposable.add(api.getContracts(Maybe.ofNullable(impexSource.getValue()), params.startPosition, periodSource.getValue())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onPageLoaded(callback, response),
                        this::onPageError));
    }

}
