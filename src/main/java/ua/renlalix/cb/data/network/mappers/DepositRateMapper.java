/*
 * Turns one deposit rate from the network response into a DepositRateEntity, normalizing the range
 * type text and copying the optional range bounds.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.DepositRangeEntity;
import ua.renlalix.cb.core.entity.DepositRateEntity;
import ua.renlalix.cb.data.network.response.DepositRatesResponse;
import app.util.Converter;

public class DepositRateMapper extends Converter<DepositRatesResponse.DepositRate, DepositRateEntity> {
    @Override
    public DepositRateEntity map(DepositRatesResponse.DepositRate depositRate) {
        DepositRateEntity.RangeType rangeType;
        // Matching ignores case, so "Day" or "DAY" gives DAY; null, empty or unknown text falls
        // back to MONTH, the same as "month".
        if ("month".equalsIgnoreCase(depositRate.getRangeType())) {
            rangeType = DepositRateEntity.RangeType.MONTH;
        } else if ("day".equalsIgnoreCase(depositRate.getRangeType())) {
            rangeType = DepositRateEntity.RangeType.DAY;
        } else {
            rangeType = DepositRateEntity.RangeType.MONTH;
        }

        DepositRatesResponse.DepositRate.DepositRange range = depositRate.getRange();
        // A missing range gives a null DepositRangeEntity rather than one with empty bounds, and
        // the start and end pass through unchecked.
        DepositRangeEntity depositRange = range != null
                ? new DepositRangeEntity(range.getRangeStart(), range.getRangeEnd())
                : null;
        return new DepositRateEntity(depositRate.getRate(), rangeType, depositRange);
    }

    @Override
    public DepositRatesResponse.DepositRate reverseMap(DepositRateEntity depositRateEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
