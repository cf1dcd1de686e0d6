/*
 * Formats a credit order condition as text by handing the whole entity to the injected
 * CreditOrderLabels. No parsing happens here, and reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditOrderLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderConditionEntity;

public class CreditOrderConditionMapper extends Converter<CreditOrderConditionEntity, String>{

    private final CreditOrderLabels formatter;

    public CreditOrderConditionMapper(CreditOrderLabels formatter){
        this.formatter = formatter;
    }

    @Override
    public String map(CreditOrderConditionEntity creditOrderConditionEntity) {
        // The output text and any null handling depend entirely on CreditOrderLabels.format.
        return formatter.format(creditOrderConditionEntity);
    }

    @Override
    public CreditOrderConditionEntity reverseMap(String s) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
