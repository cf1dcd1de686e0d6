/*
 * Paging factory that builds a StatementPageDataSource for the currently set request. Every source
 * it creates shares one CompositeDisposable and both LiveData objects. The factory keeps the
 * latest source so that the caller can invalidate it, which lets the paging library ask create for
 * a fresh source with whatever request is set then, or ask it to retry. clearDisposables,
 * invalidateSource and retry each clear the shared disposables first, cancelling every in-flight
 * load.
 */
package cardstatement;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateCardStatementEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.paging.CardStatementsDataSourceRequest;

import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

public class StatementDataSourceFactory extends DataSource.Factory<Integer, CorporateCardStatementEntity> {

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so later sources
     * can keep adding to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MelsaTraStorage service;
    private final MutableLiveData<Pair<ViewState, List<CorporateCardStatementEntity>>> statementsLiveData;
    private final MutableLiveData<ViewState> stateLiveData;

    /**
     * This holds only the most recently created source and stays null until create first runs.
     */
    private DataSource<Integer, CorporateCardStatementEntity> dataSource;
    /**
     * Must be set before create() is called, because each new source captures the request at creation
     * time.
     */
    private CardStatementsDataSourceRequest request;

    public StatementDataSourceFactory(
            MelsaTraStorage service,
            MutableLiveData<Pair<ViewState, List<CorporateCardStatementEntity>>> statementsLiveData,
            MutableLiveData<ViewState> stateLiveData) {

        this.service = service;
        this.statementsLiveData = statementsLiveData;
        this.stateLiveData = stateLiveData;
    }

    @Override
    public DataSource<Integer, CorporateCardStatementEntity> create() {
        dataSource = new StatementPageDataSource(service, request, statementsLiveData, stateLiveData, disposables);
        return dataSource;
    }

    public void clearDisposables() {
        disposables.clear();
    }

    public void invalidateSource() {
        disposables.clear();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }

    public void retry () {
        // Clearing first cancels any request still running, so the repeated load is the only one
        // feeding the LiveData.
        disposables.clear();
        if (dataSource != null && dataSource instanceof StatementPageDataSource) {
            ((StatementPageDataSource) dataSource).retry();
        }
    }

    public void setRequest(CardStatementsDataSourceRequest request) {
        this.request = request;
    }
}
