/*
 * Supplies reference data for corporate card orders as Singles: regions, cities within a region,
 * branches filtered by region, city, delivery type and period, and a limit check keyed by card
 * type and subtype.
 */
package data.repository;

import java.util.List;

import ua.renlalix.cb.core.entity.CorporateCardBranchEntity;
import ua.renlalix.cb.core.entity.CorporateCardCheckLimitEntity;
import ua.renlalix.cb.core.entity.CorporateCardCityEntity;
import ua.renlalix.cb.core.entity.CorporateCardRegionEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;

import io.reactivex.Single;

public interface MelsaTraInfoStorage {

    Single<List<CorporateCardRegionEntity>> getRegions();

    Single<List<CorporateCardBranchEntity>> getBranches(String regionId, String cityId, int deliveryType, PeriodEntity period);

    Single<List<CorporateCardCityEntity>> getCities(String regionId);

    void clear();

    Single<CorporateCardCheckLimitEntity> getCheckLimit(int cardType, int cardSubtype);
}
