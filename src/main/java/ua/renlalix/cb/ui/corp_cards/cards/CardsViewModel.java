/*
 * Keeps a paged list of corporate cards in step with the selected corporate and card display type.
 * setCorporate and setShowCardsType push values into behavior subjects. onInit combines those
 * values with retry events into a DataSourceRequest and hands it to CardsDataSourceFactory on the
 * main thread. The first request builds the paged LiveData and wires it into a mediator; each
 * later request invalidates the current source instead. The factory also writes the two load-state
 * LiveData objects, which the view observes beside the list.
 */
package ua.renlalix.cb.ui.corp_cards.cards;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import data.repository.MelsaTraStorage;

import app.util.Maybe;

import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.BehaviorSubject;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.ui.corp_cards.cards.paging.CardsDataSourceFactory;
import ua.renlalix.cb.ui.corp_cards.cards.paging.DataSourceRequest;

import io.reactivex.Observable;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public class CardsViewModel extends AppViewModel {

    private final CardsDataSourceFactory dataSourceFactory;
    private final LivePagedListBuilder<Integer, CorporateCardEntity> pagedListBuilder;

    /**
     * Returned by getPagedListLiveData so observers can attach before the real list LiveData
     * exists, which is built only when the first request arrives.
     */
    private final MediatorLiveData<PagedList<CorporateCardEntity>> pagedListMediatorLiveData = new MediatorLiveData<>();
    /**
     * Pairs the initial load state with its summary; the summary is null in the RUNNING value set
     * by setInitialLoadStateWorkAround.
     */
    private final MutableLiveData<Pair<ViewState, MelsaTraSummaryEntity>> initialLoadStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<ViewState> paginatedLoadStateLiveData = new MutableLiveData<>();

    /**
     * The corporate is wrapped in Maybe so that "no corporate" can be pushed as a value; a null from
     * the wrapper then turns into DataSourceRequest.EMPTY.
     */
    private final BehaviorSubject<Maybe<CorporateEntity>> corporateEntitySubject = BehaviorSubject.create();
    private final BehaviorSubject<ShowCardsType> showCardsTypeSubject = BehaviorSubject.create();

    /**
     * Null until the first request; once set, later requests invalidate the source instead of
     * building a new list.
     */
    private LiveData<PagedList<CorporateCardEntity>> pagedListLiveData;

    public CardsViewModel(MelsaTraStorage melsaTraStorage) {
        dataSourceFactory = new CardsDataSourceFactory(melsaTraStorage,
                initialLoadStateLiveData,
                paginatedLoadStateLiveData);

        // Pages of 30 with placeholders off, so the list holds only loaded cards; the next page is
        // asked for once the user is within 5 items of the loaded end.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(30)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(30)
                .setPrefetchDistance(5)
                .build();

        pagedListBuilder = new LivePagedListBuilder<>(dataSourceFactory, config);
    }

    public CorporateEntity getCorporate() {
        Maybe<CorporateEntity> corp = corporateEntitySubject.getValue();
        // Null both before any corporate was pushed and when an empty Maybe was pushed.
        return corp != null ? corp.orElse(null) : null;
    }

    public LiveData<Pair<ViewState, MelsaTraSummaryEntity>> getInitialLoadStateLiveData() {
        return initialLoadStateLiveData;
    }

    public LiveData<PagedList<CorporateCardEntity>> getPagedListLiveData() {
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
        untilCleared(Observable
                .combineLatest(retryPublisher.toObservable(),
                        corporateEntitySubject.hide().debounce(200, TimeUnit.MILLISECONDS).distinctUntilChanged(Maybe::equals),
                        showCardsTypeSubject.hide().debounce(400, TimeUnit.MILLISECONDS).distinctUntilChanged(),
                        (o, corp, showType) -> {
                            // combineLatest emits only after each source has emitted once, so
                            // nothing is requested until a corporate (even an empty one), a card
                            // type and a retry event have all arrived. Two types set 100 ms apart
                            // yield only the second, after 400 ms of quiet, and an equal repeat is
                            // then dropped.
                            CorporateEntity corporate = corp.orElse(null);
                            if (corporate != null) {
                                return new DataSourceRequest(corporate.getCode(), corporate.getType(), showType);
                            } else {
                                return DataSourceRequest.EMPTY;
                            }
                        })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(request -> {
                    // The request is stored first because both invalidating and building make the
                    // paging builder ask the factory for a data source. The observeOn above
                    // matters because debounce delivers on a background scheduler, while addSource
                    // must run on the main thread.
                    dataSourceFactory.setRequest(request);
                    if (pagedListLiveData != null) {
                        dataSourceFactory.invalidateSource();
                    } else {
                        LiveData<PagedList<CorporateCardEntity>> pagedListLiveData = pagedListBuilder.build();
                        this.pagedListLiveData = pagedListLiveData;
                        // Forwards each PagedList into the mediator; this branch runs once, as the
                        // field is never reset.
                        pagedListMediatorLiveData.addSource(pagedListLiveData, pagedListMediatorLiveData::setValue);
                    }
                }));
        sendRetryEvent();
    }

    public void reloadData() {
        sendRetryEvent();
    }

    public void retryPagination() {
        dataSourceFactory.retryLoad();
    }

    public void setCorporate(CorporateEntity corporate) {
        corporateEntitySubject.onNext(Maybe.ofNullable(corporate));
    }

    public void setInitialLoadStateWorkAround() {
        initialLoadStateLiveData.setValue(Pair.create(ViewState.RUNNING, null));
    }

    public void setShowCardsType(ShowCardsType showCardsType) {
        showCardsTypeSubject.onNext(showCardsType);
    }
}
