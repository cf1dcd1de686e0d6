/*
 * Renders an amount from a statement response as display text: the amount with its dashes removed,
 * followed by a currency name, or by a fuel name for fuel corporate types. Two setters choose the
 * behaviour before map runs. setCorporateType picks fuel or currency decoding of the code fields,
 * and setUseOriginal picks the original amount and its code over the regular pair. Both are plain
 * fields on the instance, so a mapper shared between callers keeps the last values set.
 */
package ua.renlalix.cb.data.network.mappers;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.FuelType;
import ua.renlalix.cb.data.network.response.BaseRaltaTiaStatementResponse;
import app.labels.FuelLabels;
import app.util.Converter;

public class RaltaTiaStatementMapper extends Converter<BaseRaltaTiaStatementResponse, String> {

    private final FuelLabels fuelFormatter;
    private final CurrencyNameMapper currencyMapper;
    private final CurrencyMapper fallbackCurrencyMapper;
    private final FuelTypeMapper fuelMapper;

    /**
     * False until set, so the regular amount and its code are used by default; corporateType below
     * is null until set, which takes the currency path.
     */
    private boolean useOriginal;
    private CorporateEntity.Type corporateType;

    public RaltaTiaStatementMapper(CurrencyNameMapper currencyMapper, CurrencyMapper fallbackCurrencyMapper,
                                    FuelTypeMapper fuelMapper, FuelLabels fuelFormatter) {
        this.currencyMapper = currencyMapper;
        this.fallbackCurrencyMapper = fallbackCurrencyMapper;
        this.fuelMapper = fuelMapper;
        this.fuelFormatter = fuelFormatter;
    }

    /**
     * Strips every dash, not only a leading sign, so "-250.00" becomes "250.00"; null stays null.
     */
    private String removeDashes(String amount) {
        return amount != null ? amount.replace("-", "") : null;
    }

    private String formatAmount(String amount, CurrencyEntity currency, FuelType fuel) {
        String result = removeDashes(amount);
        // A currency takes precedence over a fuel, and a missing amount shows as "-" before the
        // unit. With neither unit, the stripped amount is returned alone and may be null.
        if (currency != null) {
            result = (result == null ? "-" : result) + " " + currency.name();
        } else if (fuel != null) {
            String fuelName = fuelFormatter.fuelName(fuel);
            result = (result == null ? "-" : result) + " " + fuelName;
        }
        return result;
    }

    @Override
    public String map(BaseRaltaTiaStatementResponse raltaTiaStatementResponse) {
        CurrencyEntity originalCurrency = null;
        CurrencyEntity currency = null;
        FuelType originalFuel = null;
        FuelType fuel = null;
        if (corporateType == CorporateEntity.Type.FUEL) {
            originalFuel = fuelMapper.map(raltaTiaStatementResponse.getOriginalCurrencyCode());
            fuel = fuelMapper.map(raltaTiaStatementResponse.getAmountCurrencyCode());
        } else {
            // When the primary currency mapper throws, the fallback mapper decodes the same code
            // instead; each of the two codes falls back on its own.
            try {
                originalCurrency = currencyMapper.map(raltaTiaStatementResponse.getOriginalCurrencyCode());
            } catch (Exception e) {
                originalCurrency = fallbackCurrencyMapper.map(raltaTiaStatementResponse.getOriginalCurrencyCode());
            }
            try {
                currency = currencyMapper.map(raltaTiaStatementResponse.getAmountCurrencyCode());
            } catch (Exception e) {
                currency = fallbackCurrencyMapper.map(raltaTiaStatementResponse.getAmountCurrencyCode());
            }
        }
        if (useOriginal) {
            return formatAmount(raltaTiaStatementResponse.getOriginalAmount(), originalCurrency, originalFuel);
        } else {
            return formatAmount(raltaTiaStatementResponse.getAmount(), currency, fuel);
        }
    }

    @Override
    public BaseRaltaTiaStatementResponse reverseMap(String s) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public void setUseOriginal(boolean useOriginal) {
        this.useOriginal = useOriginal;
    }

    public void setCorporateType(CorporateEntity.Type corporateType) {
        this.corporateType = corporateType;
    }
}
