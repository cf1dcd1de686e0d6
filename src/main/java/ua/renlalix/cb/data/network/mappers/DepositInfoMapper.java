/*
 * Builds a DepositInfoEntity from a deposit info response. Account fields are copied as they are,
 * and loosely typed flags are turned into booleans. Only this one direction is supported.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.DepositInfoEntity;
import ua.renlalix.cb.data.network.response.DepositInfoResponse;
import app.util.Converter;

public class DepositInfoMapper extends Converter<DepositInfoResponse, DepositInfoEntity> {

    @Override
    public DepositInfoEntity map(DepositInfoResponse depositInfoResponse) {
        // Capitalization is on only for "y" in either case. A null or any other value gives false.
        boolean capitalization = "y".equalsIgnoreCase(depositInfoResponse.getCapFL());
        // A missing refill or withdraw flag counts as allowed, and only an explicit false forbids
        // it.
        boolean canRefill = depositInfoResponse.getCanRefill() == null || depositInfoResponse.getCanRefill();
        boolean canWithdraw = depositInfoResponse.getCanWithdraw() == null || depositInfoResponse.getCanWithdraw();
        // Closing today is allowed unless the value is "n" in either case, so a null value also
        // allows it.
        boolean canCloseToday = !"n".equalsIgnoreCase(depositInfoResponse.getCanCloseToday());
        return new DepositInfoEntity(depositInfoResponse.getAcc_b(),
                depositInfoResponse.getAcc_b_iban(),
                depositInfoResponse.getIfq(),
                capitalization,
                depositInfoResponse.getOkv_b(),
                depositInfoResponse.getAcc_3(),
                canRefill,
                canWithdraw,
                canCloseToday
        );
    }

    @Override
    public DepositInfoResponse reverseMap(DepositInfoEntity depositInfoEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
