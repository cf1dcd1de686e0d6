/*
 * Converts condition field responses into value entities in one direction only. For each response
 * in turn, map compares its name with every CreditOrderConditionEntity constant, and each hit
 * takes its value from the injected CreditOrderConditionMapper; reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.CreditOrderConditionEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.data.network.response.CreditOrderFieldConditionResponse;
import app.util.Converter;

/**
 * Keeps only the responses whose name matches an entity constant, ignoring case, each titled by
 * the condition mapper. The output keeps the input order.
 */
public class ConditionMapper extends Converter<List<CreditOrderFieldConditionResponse>, List<CreditOrderFieldValueEntity<CreditOrderConditionEntity>>> {

    private final CreditOrderConditionMapper conditionMapper;

    public ConditionMapper(CreditOrderConditionMapper conditionMapper) {
        this.conditionMapper = conditionMapper;
    }

    @Override
    public List<CreditOrderFieldValueEntity<CreditOrderConditionEntity>> map(List<CreditOrderFieldConditionResponse> input) {
        // A fresh list is built on every call. An empty input gives an empty list, while a null
        // input list makes the for-each throw.
        List<CreditOrderFieldValueEntity<CreditOrderConditionEntity>> values = new ArrayList<>();
        for (CreditOrderFieldConditionResponse response : input) {
            for (CreditOrderConditionEntity entity : CreditOrderConditionEntity.values()) {
                // The comparison ignores case, so, for example, 'abc' and 'ABC' match.
                if (entity.name().equalsIgnoreCase(response.name())) {
                    values.add(new CreditOrderFieldValueEntity<>(conditionMapper.map(entity), entity));
                }
            }
        }
        return values;
    }

    @Override
    public List<CreditOrderFieldConditionResponse> reverseMap(List<CreditOrderFieldValueEntity<CreditOrderConditionEntity>> items) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
