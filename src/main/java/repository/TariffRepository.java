/*
 * Three declared calls, each a Single: the plans in the given language, the current tariff, and
 * switching to a tariff by id. The default methods only forward under the screen's names, so an
 * implementation needs just the three declared ones.
 */
package repository;

import java.util.List;

import io.reactivex.Single;

import ua.renlalix.cb.core.entity.CurrentTariffEntity;
import ua.renlalix.cb.core.entity.TariffPlanEntity;

/**
 * The company's tariff plans: the plans offered, the current one, and changing it (implemented by
 * app.tariff.TariffPlanRepositoryImpl). The default methods are the names the tariff screen uses.
 */
public interface TariffRepository {

    Single<List<TariffPlanEntity>> fetchTariffPlans(String lang);

    Single<CurrentTariffEntity> fetchCurrentTariff();

    Single<Boolean> setTariff(String tariffId);

    default Single<List<TariffPlanEntity>> getTariffPlans(String lang) {
        return fetchTariffPlans(lang);
    }

    default Single<CurrentTariffEntity> getCurrentTariff() {
        return fetchCurrentTariff();
    }

    default Single<Boolean> changeTariff(String tariffId) {
        return setTariff(tariffId);
    }
}
