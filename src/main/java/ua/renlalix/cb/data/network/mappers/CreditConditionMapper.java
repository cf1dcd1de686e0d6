/*
 * Turns the pledges of a credit condition response into a list of field values, one per pledge
 * whose type CreditPledgeTypeMapper maps to a CreditOrderPledgeEntity, each pairing the
 * CreditPledgeEntityMapper result with that entity.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.core.entity.CreditOrderPledgeEntity;
import ua.renlalix.cb.data.network.response.CreditConditionResponse;
import ua.renlalix.cb.data.network.response.CreditPledgeResponse;
import ua.renlalix.cb.data.network.response.CreditPledgeTypeResponse;

public class CreditConditionMapper extends Converter<CreditConditionResponse, List<CreditOrderFieldValueEntity<CreditOrderPledgeEntity>>> {

    private final CreditPledgeTypeMapper pledgeTypeMapper;
    private final CreditPledgeEntityMapper pledgeMapper;

    public CreditConditionMapper(CreditPledgeTypeMapper pledgeTypeMapper,
                                 CreditPledgeEntityMapper pledgeMapper) {
        this.pledgeTypeMapper = pledgeTypeMapper;
        this.pledgeMapper = pledgeMapper;
    }

    @Override
    public List<CreditOrderFieldValueEntity<CreditOrderPledgeEntity>> map(CreditConditionResponse from) {
        final List<CreditOrderFieldValueEntity<CreditOrderPledgeEntity>> items = new ArrayList<>();

        // The pledge list is iterated directly, so it must not be null; an empty list gives an
        // empty result.
        for (CreditPledgeResponse response : from.getPledge()) {
            CreditPledgeTypeResponse creditPledgeTypeResponse = response.getPledgeType();

            // A pledge without a pledge type falls back to its leasing subject type, so leasing
            // entries go through the same type mapper.
            if (creditPledgeTypeResponse == null) {
                creditPledgeTypeResponse = response.getLeasingSubjectType();
            }

            CreditOrderPledgeEntity entity = pledgeTypeMapper.map(creditPledgeTypeResponse);

            // Pledges whose type maps to null are dropped, so the result can be shorter than the
            // input.
            if (entity != null) {
                items.add(new CreditOrderFieldValueEntity<>
                        (pledgeMapper.map(entity), entity));
            }
        }
        return items;
    }

    @Override
    public CreditConditionResponse reverseMap(List<CreditOrderFieldValueEntity<CreditOrderPledgeEntity>> to) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
