package cardstatement;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.u_2;

import java.util.ArrayList;
import java.util.List;

import storage.CorporateCardsStorage;

import ua.renlalix.cb.core.entity.CorporateCardStatementEntity;
import ua.renlalix.cb.core.entity.CorporateCardSummaryStatementsEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.paging.CardStatementsDataSourceRequest;

import x0.e_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Page-keyed data source for card statements; the initial load goes through l and each further
 * page goes through n, and both report state through the given live data.
 */
class StatementPageDataSource extends e_2<Integer, CorporateCardStatementEntity> {
    private final CompositeDisposable disposables;
    private final CorporateCardsStorage service;
    private final CardStatementsDataSourceRequest request;
    private final u_2<Pair<ViewState, List<CorporateCardStatementEntity>>> statementsLiveData;
    private final u_2<ViewState> stateLiveData;

    /**
     * Pages start at 1 and only advance after a successful load whose portion is not final.
     */
    private int pageNumber = 1;
    private boolean finalPortionReached;
    private f_2<Integer> initialCallback;
    private a_2<CorporateCardStatementEntity> rangeCallback;

    public StatementPageDataSource(
            CorporateCardsStorage service,
            CardStatementsDataSourceRequest request,
            u_2<Pair<ViewState, List<CorporateCardStatementEntity>>> statementsLiveData,
            u_2<ViewState> stateLiveData,
            CompositeDisposable disposables) {
        this.service = service;
        this.request = request;
        this.statementsLiveData = statementsLiveData;
        this.stateLiveData = stateLiveData;
        this.disposables = disposables;
    }

    public void retry() {
        // Repeats the last initial load with the stored params and callback; both are null if l
        // has never run.
        l(initialCallback, rangeCallback);
    }

    @Override
    public void l(f_2<Integer> params, a_2<CorporateCardStatementEntity> callback) {
        initialCallback = params;
        rangeCallback = callback;

        // Once the final portion has been seen, an initial load returns an empty list without
        // calling the service.
        if (finalPortionReached) {
            callback.a(new ArrayList<>());
            return;
        }

        disposables.c(service.getCardStatements(request.getCorporateEntity(),
                request.getCardEntity(),
                request.getPeriod(),
                params.a)
                .k(this::showInitialLoading)
                .H(sc.a_2.c())
                .w(AndroidSchedulers.a())
                .F(entity -> loadInitialSuccess(callback, entity),
                        this::loadInitialError));
    }

    /**
     * Loads the next page at pageNumber; the key passed in params is ignored.
     */
    @Override
    public void n(e_3<Integer> params, c_2<CorporateCardStatementEntity> callback) {
        disposables.c(service.getCardStatements(request.getCorporateEntity(),
                request.getCardEntity(),
                request.getPeriod(),
                pageNumber)
                .k(this::showAfterLoading)
                .H(sc.a_2.c())
                .w(AndroidSchedulers.a())
                .F(entity -> loadAfterSuccess(callback, entity),
                        this::loadAfterError));

    }

    /**
     * Every item reports the current pageNumber as its key, whichever page it came from.
     */
    @Override
    public Integer k(@NonNull CorporateCardStatementEntity item) {
        return pageNumber;
    }

    @Override
    public void m(f_2<Integer> params, a_2<CorporateCardStatementEntity> callback) {

    }

    private void loadAfterSuccess(c_2<CorporateCardStatementEntity> callback, CorporateCardSummaryStatementsEntity summaryStatements) throws Exception {
        List<CorporateCardStatementEntity> statementEntities = summaryStatements.getStatementEntities();
        if (statementEntities.isEmpty()) {
            statementsLiveData.p(Pair.create(ViewState.EMPTY, statementEntities));
        } else {
            statementsLiveData.p(Pair.create(ViewState.SUCCESS, statementEntities));
        }

        callback.a(statementEntities);
        // The callback runs before the page advances, so the page just loaded is delivered under
        // the old number.
        advancePage(summaryStatements);
    }

    private void loadAfterError(Throwable e) throws Exception {
        // A failed later page reports its error with a null list and does not change pageNumber,
        // so the next load asks for the same page.
        statementsLiveData.p(Pair.create(ViewState.failed(e), null));
    }

    private void advancePage(CorporateCardSummaryStatementsEntity summaryStatements) {
        if (summaryStatements.isFinalPortion()) {
            finalPortionReached = true;
        } else {
            pageNumber++;
        }
    }

    private void showInitialLoading(Disposable disposable) throws Exception {
        // m is used here while the other handlers use p.
        stateLiveData.m(ViewState.RUNNING);
    }

    private void loadInitialSuccess(a_2<CorporateCardStatementEntity> callback, CorporateCardSummaryStatementsEntity summaryStatements) throws Exception {
        List<CorporateCardStatementEntity> statementEntities = summaryStatements.getStatementEntities();
        if (statementEntities.isEmpty()) {
            stateLiveData.p(ViewState.EMPTY);
        } else {
            stateLiveData.p(ViewState.SUCCESS);
        }

        callback.a(statementEntities);
        advancePage(summaryStatements);
    }

    private void loadInitialError(Throwable throwable) throws Exception {
        stateLiveData.p(ViewState.failed(throwable));
    }

    private void showAfterLoading(Disposable disposable) throws Exception {
        statementsLiveData.m(Pair.create(ViewState.RUNNING, null));
    }
}
