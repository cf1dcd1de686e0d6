/*
 * Builds a core deposit statement entity from one statement entry of the deposit statements
 * response. Only this direction is implemented.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DepositStatementEntity;
import ua.renlalix.cb.data.network.response.DepositStatementsResponse;

public class DepositStatementMapper extends Converter<DepositStatementsResponse.DepositStatement, DepositStatementEntity> {

    @Override
    public DepositStatementEntity map(DepositStatementsResponse.DepositStatement depositDetail) {
        // The values are passed by position: date, sum, currency, detail info, account number,
        // document number. This order must match the entity constructor. A null entry throws
        // NullPointerException here.
        return new DepositStatementEntity(depositDetail.getDate(),
                depositDetail.getSum(),
                depositDetail.getCurrency(),
                depositDetail.getDetailInfo(),
                depositDetail.getAccountNumber(),
                depositDetail.getDocumentNumber());
    }

    @Override
    public DepositStatementsResponse.DepositStatement reverseMap(DepositStatementEntity depositDetailEntity) {
        // Always throws, so callers must never convert entities back into response entries.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
