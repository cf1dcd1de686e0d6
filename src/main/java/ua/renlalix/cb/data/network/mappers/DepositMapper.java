/*
 * Converts one deposit response into a DepositEntity. Three injected mappers turn the type, state
 * and currency codes into enum values, and the remaining fields are copied into the constructor in
 * order. The close-today text and the refill and withdraw Booleans become plain flags, and only an
 * explicit no turns a flag off.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.data.network.response.DepositResponse;

/**
 * A one-way mapper from a deal of the deposit list to its entity; reverse mapping is not
 * supported. The availability flags follow DepositInfoMapper: a missing flag counts as allowed.
 */
public class DepositMapper extends Converter<DepositResponse, DepositEntity> {

    private final DepositTypeMapper typeMapper;
    private final DepositStateMapper stateMapper;
    private final CurrencyNameMapper currencyMapper;

    public DepositMapper(final DepositTypeMapper typeMapper,
                         final DepositStateMapper stateMapper,
                         final CurrencyNameMapper currencyMapper) {
        this.typeMapper = typeMapper;
        this.stateMapper = stateMapper;
        this.currencyMapper = currencyMapper;
    }

    @Override
    public DepositEntity map(final DepositResponse value) {
        // Only "n" or "N" blocks closing today; null, empty or any other text gives true. Calling
        // equalsIgnoreCase on the constant avoids dereferencing a null value.
        boolean canCloseToday = !"n".equalsIgnoreCase(value.getCanCloseToday());
        // The arguments must stay in the DepositEntity constructor's order. A currency code the
        // enum lacks makes currencyMapper throw IllegalArgumentException, which aborts the whole
        // mapping.
        DepositEntity entity = new DepositEntity(
                value.getDlr(),
                value.getBrnm(),
                value.getAcc_d(),
                value.getAcc_d_iban(),
                typeMapper.map(value.getDlp()),
                stateMapper.map(value.getPr_s()),
                currencyMapper.map(value.getCcy()),
                value.getRat(),
                value.getOkv_d(),
                value.getDat_s(),
                value.getMdt(),
                value.getMind(),
                value.getIfqp(),
                value.getBal(),
                canCloseToday
        );
        // getCanRefill is a Boolean. The null check runs first, so the unboxing on the right never
        // sees null.
        entity.setRefillAvailable(value.getCanRefill() == null || value.getCanRefill());
        entity.setPartWithdrawAvailable(value.getCanWithdraw() == null || value.getCanWithdraw());
        return entity;
    }

    @Override
    public DepositResponse reverseMap(final DepositEntity value) {
        throw new UnsupportedOperationException();
    }
}
