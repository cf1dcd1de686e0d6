/*
 * Builds a SwiftRequisitesEntity from the response's bank name, SWIFT code and per-currency
 * correspondent lists. Each list goes through RequisiteBankMapper.mapList into a new HashMap under
 * the same currency key.
 */
package app.rest.mapping;

import app.util.Converter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.cb.core.entity.RequisiteBankEntity;
import ua.renlalix.cb.core.entity.SwiftRequisitesEntity;
import ua.renlalix.cb.utils.rest.models.BankCorrespondent;
import ua.renlalix.cb.utils.rest.models.json.SwiftRequisitesResponse;

public class SwiftRequisitesMapper extends Converter<SwiftRequisitesResponse, SwiftRequisitesEntity> {
    @Override
    public SwiftRequisitesEntity map(SwiftRequisitesResponse swiftRequisitesResponse) throws Exception {
        Map<String, List<BankCorrespondent>> currencyMapFarBank = swiftRequisitesResponse.getCurrency();
        RequisiteBankMapper bankMapper = new RequisiteBankMapper();
        Map<String, List<RequisiteBankEntity>> currentMap = new HashMap<>();
        // An empty currency map yields an empty result map. Any exception thrown by mapList
        // propagates out of map unchanged.
        for (Map.Entry<String, List<BankCorrespondent>> entry : currencyMapFarBank.entrySet()) {
            currentMap.put(entry.getKey(), bankMapper.mapList(entry.getValue()));
        }
        return new SwiftRequisitesEntity(swiftRequisitesResponse.getBankName(),
                swiftRequisitesResponse.getSwiftCode(), currentMap);
    }

    @Override
    public SwiftRequisitesResponse reverseMap(SwiftRequisitesEntity targetObject) {
        throw new UnsupportedOperationException();
    }
}
