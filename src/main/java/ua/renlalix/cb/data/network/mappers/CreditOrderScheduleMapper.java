/*
 * Turns schedule codes into options by matching each code case-insensitively against the names of
 * the schedule enum constants. Each match is paired with text from the schedule text mapper. Codes
 * that match no constant, and null codes, are dropped without error; output follows input order.
 * The reverse direction throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.core.entity.CreditOrderScheduleEntity;

public class CreditOrderScheduleMapper extends Converter<List<String>, List<CreditOrderFieldValueEntity<CreditOrderScheduleEntity>>> {

    private final CreditOrderScheduleTextMapper scheduleAmountMapper;

    public CreditOrderScheduleMapper(CreditOrderScheduleTextMapper scheduleAmountMapper) {
        this.scheduleAmountMapper = scheduleAmountMapper;
    }

    @Override
    public List<CreditOrderFieldValueEntity<CreditOrderScheduleEntity>> map(List<String> list) {
        final List<CreditOrderFieldValueEntity<CreditOrderScheduleEntity>> result = new ArrayList<>();
        for (String schedule : list) {
            // Every constant is checked for each code, so an input code repeated twice yields two
            // identical options.
            for (CreditOrderScheduleEntity e : CreditOrderScheduleEntity.values()) {
                if (e.name().equalsIgnoreCase(schedule)) {
                    String amount = scheduleAmountMapper.map(e);
                    result.add(new CreditOrderFieldValueEntity<>(amount, e));
                }
            }
        }
        return result;
    }

    @Override
    public List<String> reverseMap(List<CreditOrderFieldValueEntity<CreditOrderScheduleEntity>> list) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
