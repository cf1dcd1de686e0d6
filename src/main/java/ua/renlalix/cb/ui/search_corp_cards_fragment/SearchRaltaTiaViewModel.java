/*
 * Searches a corporate entity's cards locally. On init it prepares two shared, lazily started
 * loaders, one for active and one for closed cards; each fetches every page and caches the full
 * list in a field. A search picks the list for the current show type, using the cached copy when
 * present or the shared loader otherwise. It keeps cards whose number, holder name, alias or
 * mapped state name contain the query, ignoring case. Changing the show type stores it in live
 * data and sends a retry event so the search reruns, and without a corporate entity every search
 * returns an empty list.
 */
package ua.renlalix.cb.ui.search_corp_cards_fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;
import app.util.Maybe;
import app.util2.StringUtils;

import data.repository.MelsaTraStorage;

import java.util.Collections;
import java.util.List;

import io.reactivex.processors.BehaviorProcessor;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.MelsaTraSummaryEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.ShowCardsType;
import ua.renlalix.cb.data.network.mappers.CorporateCardStateMapper;
import ua.renlalix.cb.ui.search_fragment.SearchViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;
import io.reactivex.Single;

class SearchRaltaTiaViewModel extends SearchViewModel<CorporateCardEntity> {

    private final Company company;
    private final MelsaTraStorage melsaTraStorage;
    private final CorporateCardStateMapper stateNameMapper;
    /**
     * Starts at ACTIVE; both the fragment's switch and getSearchSource read this value.
     */
    private final MutableLiveData<ShowCardsType> showCardsTypeMutableLiveData
            = new MutableLiveData<>(ShowCardsType.ACTIVE);

    /**
     * Set by the loaders' doOnNext and never cleared, so once a type has loaded, later searches of
     * that type reuse the list without a new request.
     */
    private List<CorporateCardEntity> activeCardEntities;
    private List<CorporateCardEntity> closedCardEntities;
    /**
     * Created in onInit and used while the matching cache is null, so onInit must run before the
     * first search.
     */
    private Observable<List<CorporateCardEntity>> activeListSource;
    private Observable<List<CorporateCardEntity>> closedListSource;
    private final CorporateEntity corporateEntity;

    public SearchRaltaTiaViewModel(ProfileAccountRouter rootRouter,
                                    Company company,
                                    Maybe<CorporateEntity> corporateEntityOptional,
                                    MelsaTraStorage melsaTraStorage,
                                    CorporateCardStateMapper stateNameMapper) {
        super(rootRouter);
        this.company = company;
        this.melsaTraStorage = melsaTraStorage;
        this.stateNameMapper = stateNameMapper;
        if (corporateEntityOptional.isPresent()) {
            // A missing entity leaves corporateEntity null, which getSearchSource and the fragment
            // both check.
            corporateEntity = corporateEntityOptional.get();
        } else {
            corporateEntity = null;
        }
    }


    private Single<List<CorporateCardEntity>> fetchItems(ShowCardsType cardsType) {
        // requests pages of 100 cards one after another until all cards are loaded
        BehaviorProcessor<Integer> pages = BehaviorProcessor.createDefault(0);
        // Each response feeds the next page number back into pages, so concatMap asks for a page
        // only after the previous one arrives, and toList finishes only when pages completes;
        // corporateEntity is read only at subscription.
        return pages
                .concatMap(page ->
                        melsaTraStorage.getCardsSummary(
                                corporateEntity.getCode(),
                                corporateEntity.getType(),
                                cardsType, 100,
                                page).toFlowable())
                .doOnNext(response -> {
                    int currentPage = response.getPage();
                    // Loading stops when 100 * page + shown reaches total; with 250 cards the last
                    // page is 2, since 200 + 50 = 250. Short pages or a changing total still end
                    // once the page offset passes the total.
                    if (100 * currentPage + response.getCardsShown() >= response.getCardsTotalCount()){
                        pages.onComplete();
                    } else {
                        // The next page is derived from the page number the response reports, not
                        // from a local counter.
                        currentPage++;
                        pages.onNext(currentPage);
                    }
                })
                .concatMapIterable(MelsaTraSummaryEntity::getCards)
                .toList();
    }

    /**
     * Fields are checked in order and the first match returns; the state is compared by its mapped
     * name, so a query matching that name finds every card in that state.
     */
    private boolean filter(CorporateCardEntity card, String query) {
        if (StringUtils.containsIgnoreCase(card.getNumber(), query)) {
            return true;
        }
        if (StringUtils.containsIgnoreCase(card.getHolderFullName(), query)) {
            return true;
        }
        if (StringUtils.containsIgnoreCase(card.getCardAlias(), query)) {
            return true;
        }
        if (StringUtils.containsIgnoreCase(stateNameMapper.map(card.getState()), query)) {
            return true;
        }
        return false;
    }

    @Override
    protected Single<List<CorporateCardEntity>> getSearchSource(String query) {
        // The show type is read once when getSearchSource is called, not at subscription, so a
        // search built before a toggle still filters the old list.
        return corporateEntity != null
                ? Single.just(getCurrentShowType())
                .flatMap(type -> {
                    if (type == ShowCardsType.ACTIVE) {
                        if (activeCardEntities != null) {
                            return Single.just(activeCardEntities);
                        } else {
                            // If a load of this type is already running, the shared loader lets
                            // this search join it instead of starting another request.
                            return activeListSource.singleOrError();
                        }
                    } else {
                        if (closedCardEntities != null) {
                            return Single.just(closedCardEntities);
                        } else {
                            return closedListSource.singleOrError();
                        }
                    }
                })
                .flattenAsObservable( it  -> it)
                .filter(card -> filter(card, query))
                .toList()
                : Single.just(Collections.emptyList());
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Both loaders are only built here; nothing is requested until a search of that type
        // subscribes, so closed cards are fetched only after the first switch to CLOSED.
        activeListSource = fetchItems(ShowCardsType.ACTIVE)
                .toObservable()
                .doOnNext(cards -> this.activeCardEntities = cards)
                .share();
        closedListSource = fetchItems(ShowCardsType.CLOSED)
                .toObservable()
                .doOnNext(cards -> this.closedCardEntities = cards)
                .share();
    }

    public void setCurrentShowType(ShowCardsType type) {
        // Setting the current type again does nothing; a new type sends a retry event so the
        // search reruns over the other list.
        if (getCurrentShowType() != type) {
            showCardsTypeMutableLiveData.setValue(type);
            sendRetryEvent();
        }
    }

    public ShowCardsType getCurrentShowType() {
        return showCardsTypeMutableLiveData.getValue();
    }

    public LiveData<ShowCardsType> getCurrentShowTypeLiveData() {
        return showCardsTypeMutableLiveData;
    }

    public Company getCompany() {
        return company;
    }

    public CorporateEntity getCorporateEntity() {
        return corporateEntity;
    }
}
