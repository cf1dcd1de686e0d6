/*
 * Converts one deposit order from the network response into a DepositOrderEntity. Deal type,
 * status, order type and currency go through the four injected mappers, and the start and end
 * values become Date objects. The remaining fields pass through unchanged. Only this direction is
 * supported, and reverseMap throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Date;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.data.network.response.DepositOrdersResponse;

public class DepositOrderMapper extends Converter<DepositOrdersResponse.Order, DepositOrderEntity> {

    private final DepositTypeMapper dealTypeMapper;
    private final DepositStatusMapper statusMapper;
    private final DepositOrderTypeMapper typeMapper;
    private final CurrencyNameMapper currencyMapper;

    public DepositOrderMapper(final DepositTypeMapper dealTypeMapper,
                              final DepositStatusMapper statusMapper,
                              final DepositOrderTypeMapper typeMapper,
                              final CurrencyNameMapper currencyMapper) {
        this.dealTypeMapper = dealTypeMapper;
        this.statusMapper = statusMapper;
        this.typeMapper = typeMapper;
        this.currencyMapper = currencyMapper;
    }

    @Override
    public DepositOrderEntity map(final DepositOrdersResponse.Order value) {

        final DepositTypeEntity type = dealTypeMapper.map(value.getDealType());
        final DepositOrderEntity.Status status = statusMapper.map(value.getStatus());
        final DepositOrderEntity.Type orderType = typeMapper.map(value.getType());
        final CurrencyEntity currencyEntity = currencyMapper.map(value.getCurrency());
        // new Date(long) reads its argument as milliseconds since the epoch, so the response
        // values must already be in milliseconds; a value of 0 gives the epoch itself.
        final Date startDate = new Date(value.getStartDate());
        final Date endDate = new Date(value.getEndDate());

        // The arguments are positional, so their order must match the DepositOrderEntity
        // constructor exactly. Id, name, amount, rate, the signing flag and the error code are
        // copied as given.
        return new DepositOrderEntity(
                value.getId(),
                value.getFullName(),
                type,
                status,
                orderType,
                startDate,
                endDate,
                value.getAmount(),
                currencyEntity,
                value.getRate(),
                value.isShouldBeSignedByCurrentUser(),
                value.getErrorCode()
        );
    }


    @Override
    public DepositOrdersResponse.Order reverseMap(final DepositOrderEntity value) {
        throw new UnsupportedOperationException();
    }
}
