/*
 * Converts corporate summary records into corporate entities. map picks the identifying number and
 * unit by type: fuel records take the main card number and a fuel type, other records take the
 * IBAN and a currency. mapList filters before converting. It drops non-fuel records that are
 * inactive, and skips a record whose code and type match an entry already kept, so the first
 * occurrence wins. Reverse mapping throws.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.FuelType;
import ua.renlalix.cb.data.network.response.CorporatesSummaryResponse;

public class CorporateDataMapper extends Converter<CorporatesSummaryResponse.CorporateData, CorporateEntity> {

    private final CurrencyMapper accountStateMapper;
    private final CorporateTypeMapper corporateTypeMapper;
    private final FuelTypeMapper fuelTypeMapper;
    private final PrefixStringMapper cardNumberMapper;

    public CorporateDataMapper(CurrencyMapper accountStateMapper,
                               CorporateTypeMapper corporateTypeMapper,
                               FuelTypeMapper fuelTypeMapper,
                               PrefixStringMapper cardNumberMapper) {

        this.accountStateMapper = accountStateMapper;
        this.corporateTypeMapper = corporateTypeMapper;
        this.fuelTypeMapper = fuelTypeMapper;
        this.cardNumberMapper = cardNumberMapper;
    }

    /**
     * Matches the one-letter state code case-insensitively: "a" gives OPEN, "c" gives CLOSED, "l"
     * gives L. Null or any other value yields null, which map passes into the entity unchanged.
     */
    private CorporateEntity.AccountState parseAccountState(String value) {
        if ("a".equalsIgnoreCase(value)) {
            return CorporateEntity.AccountState.OPEN;
        } else if ("c".equalsIgnoreCase(value)) {
            return CorporateEntity.AccountState.CLOSED;
        } else if ("l".equalsIgnoreCase(value)) {
            return CorporateEntity.AccountState.L;
        }
        return null;
    }

    /**
     * A record counts as inactive when its state is missing or "c" in any case, or when it has no
     * IBAN. For example, state "A" with a null IBAN is inactive, while an unrecognised state with
     * an IBAN is not.
     */
    public boolean isInactive(CorporatesSummaryResponse.CorporateData value) {
        return value.getAccountState() == null ||
                "c".equalsIgnoreCase(value.getAccountState()) ||
                value.getIban() == null;
    }

    @Override
    public CorporateEntity map(final CorporatesSummaryResponse.CorporateData value) {

        // The resolved type decides which branch below fills its fields. For fuel records currency
        // stays null; for all others fuelType stays null.
        CorporateEntity.Type type = corporateTypeMapper.map(value.getCorpType());

        String number;
        CurrencyEntity currency = null;
        FuelType fuelType = null;

        if (type == CorporateEntity.Type.FUEL) {
            number = cardNumberMapper.map(value.getMainCardNumber());
            // The same ccy field is read as a fuel type here and as a currency in the other
            // branch.
            fuelType = fuelTypeMapper.map(value.getCcy());
        } else {
            number = value.getIban();
            currency = accountStateMapper.map(value.getCcy());
        }

        CorporateEntity.AccountState parsedAccountState = parseAccountState(value.getAccountState());

        return new CorporateEntity(
                value.getBranch(),
                value.getCode(),
                type,
                number,
                value.getCardName(),
                value.getBankName(),
                currency,
                fuelType,
                parsedAccountState);
    }

    @Override
    public CorporatesSummaryResponse.CorporateData reverseMap(final CorporateEntity value) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    @Override
    public List<CorporateEntity> mapList(final List<CorporatesSummaryResponse.CorporateData> sourceList) {

        final List<CorporateEntity> result = new ArrayList<>();

        for (CorporatesSummaryResponse.CorporateData corporateData : sourceList) {

            // The type is resolved here, ahead of map, because both the inactive filter and the
            // duplicate check need it before conversion.
            CorporateEntity.Type corporateType = corporateTypeMapper.map(corporateData.getCorpType());
            // Fuel records bypass the inactive check, so they are kept even when closed or without
            // an IBAN.
            if (corporateType != CorporateEntity.Type.FUEL) {
                if (isInactive(corporateData)) {
                    // Not show inactive corporates if it's not FUEL type
                    continue;
                }
            }

            // skip already added items
            boolean skip = false;
            // Linear scan over the entries kept so far, making the pass quadratic in list size. A
            // duplicate needs an equal code (TextUtils.equals treats two nulls as equal) and the
            // same type, so one code can appear once per type.
            for (CorporateEntity item : result) {
                if (TextUtils.equals(item.getCode(), corporateData.getCode())) {
                    if (item.getType() == corporateType) {
                        skip = true;
                        break;
                    }
                }
            }
            if (skip) continue;

            CorporateEntity corporateEntity = map(corporateData);
            result.add(corporateEntity);
        }
        return result;
    }
}
