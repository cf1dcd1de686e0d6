package cardstatement;

import android.util.Pair;

import androidx.lifecycle.u_2;

import java.util.List;

import storage.CorporateCardsStorage;

import ua.renlalix.cb.core.entity.CorporateCardStatementEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.paging.CardStatementsDataSourceRequest;

import x0.d_2;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Creates statement data sources that all share one request, both live data holders and one
 * disposable set.
 */
public class StatementDataSourceFactory extends d_2.a_2<Integer, CorporateCardStatementEntity> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CorporateCardsStorage service;
    private final u_2<Pair<ViewState, List<CorporateCardStatementEntity>>> statementsLiveData;
    private final u_2<ViewState> stateLiveData;

    private d_2<Integer, CorporateCardStatementEntity> dataSource;
    /**
     * Must be set before a() is called, because each new source captures the request at creation
     * time.
     */
    private CardStatementsDataSourceRequest request;

    public StatementDataSourceFactory(
            CorporateCardsStorage service,
            u_2<Pair<ViewState, List<CorporateCardStatementEntity>>> statementsLiveData,
            u_2<ViewState> stateLiveData) {

        this.service = service;
        this.statementsLiveData = statementsLiveData;
        this.stateLiveData = stateLiveData;
    }

    @Override
    public d_2<Integer, CorporateCardStatementEntity> a() {
        dataSource = new StatementPageDataSource(service, request, statementsLiveData, stateLiveData, disposables);
        return dataSource;
    }

    public void clearDisposables() {
        // Cancels in-flight loads while keeping the current source.
        disposables.d();
    }

    public void invalidateSource() {
        // Pending loads are cancelled before invalidation so a stale response cannot deliver into
        // the old source.
        disposables.d();
        if (dataSource != null) {
            dataSource.b();
        }
    }

    public void retry () {
        // Drops running loads first so the retried request is the only one left active.
        disposables.d();
        if (dataSource != null && dataSource instanceof StatementPageDataSource) {
            ((StatementPageDataSource) dataSource).retry();
        }
    }

    public void setRequest(CardStatementsDataSourceRequest request) {
        this.request = request;
    }
}
