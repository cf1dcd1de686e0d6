/*
 * Implements TariffRepository on top of TariffPlanApi, mapping responses to entities. The tariff
 * list is fetched directly, while the current-tariff and set-tariff calls are first wrapped by
 * sessionStore.authorize. Each chain ends with errorConverter.errorTransformer(true) after the map
 * step, so exceptions thrown while mapping go through the same conversion as network errors.
 */
package app.tariff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rest.errors.NetworkErrorConverter;

import retrofit2.Response;

import ua.renlalix.cb.core.entity.CurrentTariffEntity;
import ua.renlalix.cb.core.entity.TariffPlanEntity;
import ua.renlalix.cb.data.network.mappers.TariffPlanMapper;
import ua.renlalix.cb.data.network.response.CurrentTariffPlanResponse;
import ua.renlalix.cb.data.network.response.TariffPlanResponse;

import io.reactivex.Single;

import app.auth.TariffPlanAuth;

import repository.TariffRepository;

public class TariffPlanRepositoryImpl implements TariffRepository {

    private final TariffPlanApi api;
    /**
     * The error converter, whose transformer is applied to every call.
     */
    private final NetworkErrorConverter errorConverter;
    private final TariffPlanMapper mapper;
    /**
     * Wraps the calls that need a session and supplies the rights that mapCurrentTariff reads.
     */
    private final TariffPlanAuth sessionStore;

    public TariffPlanRepositoryImpl(TariffPlanAuth sessionStore, TariffPlanApi api,
                                    NetworkErrorConverter errorMapper,
                                    TariffPlanMapper mapper) {
        this.sessionStore = sessionStore;
        this.api = api;
        this.errorConverter = errorMapper;
        this.mapper = mapper;
    }

    @Override
    public Single<List<TariffPlanEntity>> fetchTariffPlans(String lang) {
        return api.getTariffPlans(lang)
                .map(this::mapTariffPlans)
                .compose(errorConverter.errorTransformer(true));
    }

    @Override
    public Single<CurrentTariffEntity> fetchCurrentTariff() {
        return sessionStore.authorize(api.getCurrentTariff())
                .map(this::mapCurrentTariff)
                .compose(errorConverter.errorTransformer(true));
    }

    private CurrentTariffEntity mapCurrentTariff(CurrentTariffPlanResponse response) throws Exception {
        // Rights come from the session store, not the response; if none are held, requireNonNull
        // throws and the Single fails with that error.
        TariffPlanAuth.TariffPlanRights rights = sessionStore.getRights();
        Objects.requireNonNull(rights);
        return new CurrentTariffEntity(response.getTariff_id(), rights.getCanView(), rights.getCanChange());
    }

    @Override
    public Single<Boolean> setTariff(String tariffId) {
        // The request body carries one entry, "tariff_id".
        Map<String, String> setTariffReq = new HashMap<>();
        setTariffReq.put("tariff_id", tariffId);
        return sessionStore
                .authorize(api.setTariffRequest(setTariffReq))
                .map(TariffPlanRepositoryImpl::alwaysTrue)
                .compose(errorConverter.errorTransformer(true));
    }

    private List<TariffPlanEntity> mapTariffPlans(TariffPlanResponse tariffPlanResponse) throws Exception {
        // A response without a list yields an empty list instead of failing in the mapper.
        return tariffPlanResponse.getTariffsList() != null
                ? mapper.mapList(tariffPlanResponse.getTariffsList())
                : new ArrayList<>();
    }

    /**
     * Any Response that reaches map becomes true, whatever its status code; only errors emitted by
     * the Single skip this step.
     */
    private static Boolean alwaysTrue(Response response) throws Exception {
        return true;
    }
}
