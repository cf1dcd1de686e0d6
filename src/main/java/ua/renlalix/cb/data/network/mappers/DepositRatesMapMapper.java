/*
 * Converts deposit rates from a nested response map into a map from currency entity to rate
 * entities. The rates sit under the "depositRates" key and are keyed by currency name. Each name
 * goes through CurrencyNameMapper, and the currency is then set on the rates mapper before that
 * currency's list is mapped. Because the rates mapper holds the currency between calls,
 * setCurrency must stay right before mapList.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.data.network.response.DepositRatesResponse;
import app.util.Converter;

public class DepositRatesMapMapper extends Converter<Map<String, Map<String, List<DepositRatesResponse>>>, Map<CurrencyEntity, List<DepositRatesEntity>>> {

    private final DepositRatesMapper depositRatesMapper;
    private final CurrencyNameMapper currencyMapper;

    public DepositRatesMapMapper(DepositRatesMapper depositRatesMapper, CurrencyNameMapper currencyMapper) {
        this.depositRatesMapper = depositRatesMapper;
        this.currencyMapper = currencyMapper;
    }

    @Override
    public Map<CurrencyEntity, List<DepositRatesEntity>> map(Map<String, Map<String, List<DepositRatesResponse>>> input) throws Exception {
        // Any other top-level keys are ignored. A missing key gives an empty map.
        Map<String, List<DepositRatesResponse>> inputMap = input.get("depositRates");
        Map<CurrencyEntity, List<DepositRatesEntity>> result = new HashMap<>();
        if (inputMap != null) {
            for (String key : inputMap.keySet()) {
                List<DepositRatesResponse> responseList = inputMap.get(key);
                // A currency whose list is null is skipped and gets no entry.
                if (responseList != null) {
                    CurrencyEntity currency = currencyMapper.map(key);
                    depositRatesMapper.setCurrency(currency);
                    List<DepositRatesEntity> ratesEntities = depositRatesMapper.mapList(responseList);
                    // put replaces an existing entry. If two names map to the same currency
                    // entity, the one visited later wins, and the order of visits is not defined.
                    result.put(currency, ratesEntities);
                }
            }
        }
        return result;
    }

    @Override
    public Map<String, Map<String, List<DepositRatesResponse>>> reverseMap(Map<CurrencyEntity, List<DepositRatesEntity>> depositRatesEntityMap) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
