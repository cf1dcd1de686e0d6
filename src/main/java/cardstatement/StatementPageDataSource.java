/*
 * Item-keyed paging source that fetches card statements page by page, using the request's
 * corporate entity, card and period. Every item's key is the current page counter. After each
 * successful response the counter advances, unless the response is marked as the final portion;
 * after that, appends return an empty list without a call. loadInitial reports through
 * statementsLiveData as a state plus items, while loadAfter reports through stateLiveData as a
 * state only. The params and callback of the last append are kept so retry can send it again.
 * loadBefore does nothing, so the list grows only at the end.
 */
package cardstatement;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateCardStatementEntity;
import ua.renlalix.cb.core.entity.CorporateCardSummaryStatementsEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.paging.CardStatementsDataSourceRequest;

import androidx.paging.ItemKeyedDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class StatementPageDataSource extends ItemKeyedDataSource<Integer, CorporateCardStatementEntity> {
    private final CompositeDisposable disposables;
    private final MelsaTraStorage service;
    private final CardStatementsDataSourceRequest request;
    private final MutableLiveData<Pair<ViewState, List<CorporateCardStatementEntity>>> statementsLiveData;
    private final MutableLiveData<ViewState> stateLiveData;

    /**
     * This starts at 1 and changes only in advancePage. Example: loadInitial fetches page 1, and a
     * non-final response moves the counter to 2, so getKey on the last item yields 2 and the next
     * loadAfter requests page 2.
     */
    private int pageNumber = 1;
    /**
     * Once this is set it is never cleared in this instance; only a new source from the factory
     * starts again at page 1.
     */
    private boolean finalPortionReached;
    /**
     * Despite the names, these hold the params and callback of the latest loadAfter.
     */
    private LoadParams<Integer> initialCallback;
    private LoadCallback<CorporateCardStatementEntity> rangeCallback;

    public StatementPageDataSource(
            MelsaTraStorage service,
            CardStatementsDataSourceRequest request,
            MutableLiveData<Pair<ViewState, List<CorporateCardStatementEntity>>> statementsLiveData,
            MutableLiveData<ViewState> stateLiveData,
            CompositeDisposable disposables) {
        this.service = service;
        this.request = request;
        this.statementsLiveData = statementsLiveData;
        this.stateLiveData = stateLiveData;
        this.disposables = disposables;
    }

    public void retry() {
        // Repeats the last initial load with the stored params and callback; both are null if l
        // has never run, and then nothing is repeated.
        if (initialCallback == null || rangeCallback == null) {
            return;
        }
        loadAfter(initialCallback, rangeCallback);
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<CorporateCardStatementEntity> callback) {
        // They are stored before the final-portion check, so retry still has something to repeat
        // after the end is reached.
        initialCallback = params;
        rangeCallback = callback;

        if (finalPortionReached) {
            // An empty result tells the paging library there is nothing more to append.
            callback.onResult(new ArrayList<>());
            return;
        }

        // doOnSubscribe sits above subscribeOn, so its hook runs on the io thread, which is why
        // the loading state is posted. Results arrive on the main thread. On error the callback is
        // never called, so the page stays pending until retry.
        disposables.add(service.getCardStatements(request.getCorporateEntity(),
                request.getCardEntity(),
                request.getPeriod(),
                params.key)
                .doOnSubscribe(this::showInitialLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> loadInitialSuccess(callback, entity),
                        this::loadInitialError));
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<CorporateCardStatementEntity> callback) {
        // The requested key and size in params are ignored, and the page counter is used instead,
        // which is 1 for a fresh source.
        disposables.add(service.getCardStatements(request.getCorporateEntity(),
                request.getCardEntity(),
                request.getPeriod(),
                pageNumber)
                .doOnSubscribe(this::showAfterLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> loadAfterSuccess(callback, entity),
                        this::loadAfterError));

    }

    @Override
    public Integer getKey(@NonNull CorporateCardStatementEntity item) {
        return pageNumber;
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<CorporateCardStatementEntity> callback) {

    }

    /**
     * This handles the loadInitial response: an empty first page is reported as EMPTY, and either
     * state carries the list itself.
     */
    private void loadAfterSuccess(LoadInitialCallback<CorporateCardStatementEntity> callback, CorporateCardSummaryStatementsEntity summaryStatements) throws Exception {
        List<CorporateCardStatementEntity> statementEntities = summaryStatements.getStatementEntities();
        if (statementEntities.isEmpty()) {
            statementsLiveData.setValue(Pair.create(ViewState.EMPTY, statementEntities));
        } else {
            statementsLiveData.setValue(Pair.create(ViewState.SUCCESS, statementEntities));
        }

        callback.onResult(statementEntities);
        advancePage(summaryStatements);
    }

    private void loadAfterError(Throwable e) throws Exception {
        // The failure is paired with a null list, so observers must check the state before reading
        // the items.
        statementsLiveData.setValue(Pair.create(ViewState.failed(e), null));
    }

    /**
     * Exactly one branch runs, so the final page never bumps the counter.
     */
    private void advancePage(CorporateCardSummaryStatementsEntity summaryStatements) {
        if (summaryStatements.isFinalPortion()) {
            finalPortionReached = true;
        } else {
            pageNumber++;
        }
    }

    private void showInitialLoading(Disposable disposable) throws Exception {
        // The state is posted rather than set, because this runs on the io scheduler's thread.
        stateLiveData.postValue(ViewState.RUNNING);
    }

    /**
     * This handles the loadAfter response: only the state is reported here, and the items reach
     * the list through the callback.
     */
    private void loadInitialSuccess(LoadCallback<CorporateCardStatementEntity> callback, CorporateCardSummaryStatementsEntity summaryStatements) throws Exception {
        List<CorporateCardStatementEntity> statementEntities = summaryStatements.getStatementEntities();
        if (statementEntities.isEmpty()) {
            stateLiveData.setValue(ViewState.EMPTY);
        } else {
            stateLiveData.setValue(ViewState.SUCCESS);
        }

        callback.onResult(statementEntities);
        advancePage(summaryStatements);
    }

    private void loadInitialError(Throwable throwable) throws Exception {
        stateLiveData.setValue(ViewState.failed(throwable));
    }

    private void showAfterLoading(Disposable disposable) throws Exception {
        // The RUNNING state carries a null list and is posted because it is also called on the io
        // thread.
        statementsLiveData.postValue(Pair.create(ViewState.RUNNING, null));
    }
}
