package ua.renlalix.cb.ui.corp_cards.cards;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import storage.CorporateCardsStorage;

import app.util.h_2;

import java.util.concurrent.TimeUnit;

import tc.a_2;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.corp_cards.cards.paging.CardsDataSourceFactory;
import ua.renlalix.cb.ui.corp_cards.cards.paging.DataSourceRequest;

import ub.k_2;

import x0.f_2;
import x0.i_2;

/**
 * Loads corporate cards page by page and reports the first-page and later-page load states
 * separately, so the screen can show a full-screen state for the first and a footer for the rest.
 */
public class CardsViewModel extends AppViewModel {

    private final CardsDataSourceFactory dataSourceFactory;
    private final f_2<Integer, CorporateCardEntity> pagedListBuilder;

    private final MediatorLiveData<i_2<CorporateCardEntity>> pagedListMediatorLiveData = new MediatorLiveData<>();
    private final MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> initialLoadStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<ViewState> paginatedLoadStateLiveData = new MutableLiveData<>();

    /**
     * The corporate is wrapped in h_2 so that "no corporate" can be pushed as a value; a null from
     * the wrapper then turns into DataSourceRequest.EMPTY.
     */
    private final a_2<h_2<CorporateEntity>> corporateEntitySubject = a_2.q1();
    private final a_2<ShowCardsType> showCardsTypeSubject = a_2.q1();

    private LiveData<i_2<CorporateCardEntity>> pagedListLiveData;

    public CardsViewModel(CorporateCardsStorage melsaTraStorage) {
        dataSourceFactory = new CardsDataSourceFactory(melsaTraStorage,
                initialLoadStateLiveData,
                paginatedLoadStateLiveData);

        i_2.e_2 config = new i_2.e_2.a_2()
                .d(30)
                .b(false)
                .c(30)
                .e(5)
                .a();

        pagedListBuilder = new f_2<>(dataSourceFactory, config);
    }

    public CorporateEntity getCorporate() {
        // Returns null until setCorporate has been called, or when it was called with null.
        return corporateEntitySubject.s1().g(null);
    }

    public LiveData<Pair<ViewState, MelsaTraSummaryEntity>> getInitialLoadStateLiveData() {
        return initialLoadStateLiveData;
    }

    public LiveData<i_2<CorporateCardEntity>> getPagedListLiveData() {
        return pagedListMediatorLiveData;
    }

    public LiveData<ViewState> getPaginatedLoadStateLiveData() {
        return paginatedLoadStateLiveData;
    }

    @Override protected void onCleared() {
        super.onCleared();
        dataSourceFactory.clearDisposables();
    }

    @Override protected void onInit() {
        super.onInit();
        // Builds a new data source request whenever a retry, the corporate or the card type changes
        untilCleared(k_2
                .k(retryPublisher.I(),
                        corporateEntitySubject.i0().u(200, TimeUnit.MILLISECONDS).C(h_2::equals),
                        showCardsTypeSubject.i0().u(400, TimeUnit.MILLISECONDS).B(),
                        (o, corp, showType) -> {
                            CorporateEntity corporate = corp.g(null);
                            if (corporate != null) {
                                return new DataSourceRequest(corporate.getCode(), corporate.getType(), showType);
                            } else {
                                return DataSourceRequest.EMPTY;
                            }
                        })
                .p0(xb.a_2.a())
                .K0(request -> {
                    // The request is stored before any source is made or invalidated, so the next
                    // source the factory builds already reads it.
                    dataSourceFactory.setRequest(request);
                    // The paged LiveData is built only on the first request; later requests only
                    // invalidate the current source, so observers of pagedListMediatorLiveData
                    // stay attached and get the new list.
                    if (pagedListLiveData != null) {
                        dataSourceFactory.invalidateSource();
                    } else {
                        LiveData<i_2<CorporateCardEntity>> pagedListLiveData = pagedListBuilder.a();
                        this.pagedListLiveData = pagedListLiveData;
                        pagedListMediatorLiveData.addSource(pagedListLiveData, pagedListMediatorLiveData::p);
                    }
                }));
        // Seeds the retry stream, since combining emits nothing until every input has a value,
        // retry included.
        sendRetryEvent();
    }

    public void reloadData() {
        sendRetryEvent();
    }

    public void retryPagination() {
        dataSourceFactory.retryLoad();
    }

    public void setCorporate(CorporateEntity corporate) {
        corporateEntitySubject.n(h_2.f(corporate));
    }

    /**
     * Puts the first-page state back to RUNNING with no summary, so a stale SUCCESS or FAILED is
     * not replayed when the fragment observes again.
     */
    public void setInitialLoadStateWorkAround() {
        initialLoadStateLiveData.p(Pair.create(ViewState.RUNNING, null));
    }

    public void setShowCardsType(ShowCardsType showCardsType) {
        showCardsTypeSubject.n(showCardsType);
    }
}
