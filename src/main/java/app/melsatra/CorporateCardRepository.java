/*
 * Answers corporate card queries for regions, cities, branches and check limits by delegating to
 * the API, passing the session's app language on every call. Regions, and the cities of each
 * region, are cached in memory after the first successful load and are dropped together by clear.
 * Branch lists and check limits are fetched on every call.
 */
package app.melsatra;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.config.SessionData;

import data.repository.MelsaTraInfoStorage;

import ua.renlalix.cb.core.entity.CorporateCardBranchEntity;
import ua.renlalix.cb.core.entity.CorporateCardCheckLimitEntity;
import ua.renlalix.cb.core.entity.CorporateCardCityEntity;
import ua.renlalix.cb.core.entity.CorporateCardRegionEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;

import io.reactivex.Single;

import app.api.RaltaTiaRepository;

public class CorporateCardRepository implements MelsaTraInfoStorage {
    private final RaltaTiaRepository api;
    private final SessionData sessionData;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final List<CorporateCardRegionEntity> regions = new ArrayList<>();
    private final Map<String, List<CorporateCardCityEntity>> cityCache = new HashMap<>();

    public CorporateCardRepository(RaltaTiaRepository api, SessionData sessionData) {
        this.api = api;
        this.sessionData = sessionData;
    }

    @Override
    public Single<List<CorporateCardRegionEntity>> getRegions() {
        // An empty region list counts as not loaded, so an empty response is requested again on
        // the next call.
        return !regions.isEmpty() ? Single.just(regions) :
                api.getRegions(sessionData.getAppLanguage())
                        .map(list -> setRegions(list));
    }

    @Override
    public Single<List<CorporateCardBranchEntity>> getBranches(String regionCode, String cityCode, int page, PeriodEntity period) {
        // Only the period start is sent, formatted as year-month-day with the US locale.
        String formatStart = dateFormat.format(period.getStart());
        return api.getBranches(regionCode, cityCode, page, formatStart, sessionData.getAppLanguage());
    }

    @Override
    public Single<List<CorporateCardCityEntity>> getCities(String regionCode) {
        // Unlike regions, an empty city list is cached and reused for that region code.
        return cityCache.containsKey(regionCode) ? Single.just(cityCache.get(regionCode)) :
                api.getCities(regionCode, sessionData.getAppLanguage())
                        .map(list -> cacheCities(regionCode, list));
    }

    @Override
    public void clear() {
        regions.clear();
        cityCache.clear();
    }

    @Override
    public Single<CorporateCardCheckLimitEntity> getCheckLimit(int cardOrder, int matureId) {
        return api.checkLimit(cardOrder, matureId, sessionData.getAppLanguage());
    }

    private List<CorporateCardCityEntity> cacheCities(String regionCode, List<CorporateCardCityEntity> list) throws Exception {
        cityCache.put(regionCode, list);
        return list;
    }

    /**
     * Refills the shared list and returns that same instance, so subscribers receive the cached
     * list itself and see it emptied by clear.
     */
    private List<CorporateCardRegionEntity> setRegions(List<CorporateCardRegionEntity> list) throws Exception {
        regions.clear();
        regions.addAll(list);
        return regions;
    }
}
