/*
 * Checks the details of a new currency exchange request before it is sent and reports each problem
 * as an exception carrying a message from string resources, most of them tagged with the field at
 * fault. validateDetails gathers every failing rule into one list instead of stopping at the
 * first. isNotValidAmount and isNotValidCommission2 each return at most one error wrapped in
 * Maybe, which is empty when the check passes. Rate-dependent limits come from the rates entity,
 * with the sale or purchase map chosen by request type.
 */
package ua.renlalix.cb.ui.fea_new_request;

import validation.ValidationException;

import app.util.Maybe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.FeaExchangeRate;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestDetailsData;
import ua.renlalix.cb.ui.fea_new_request.base.NewFeaRequestType;
import ua.renlalix.cb.ui.fea_new_request.di.NewFeaRequestScope;

import app.util2.StringUtils;

@NewFeaRequestScope
public class NewFeaRequestValidator {

    public static final double MIN_DESTINATION_LENGTH = 5.0D; //The minimum length of the purpose of the payment

    public static final double MAX_AMOUNT_VALUE = 1E11; //Upper bound for the entered exchange rate

    private final ResourceProvider resProvider;

    private final AmountFormatMapper amountMapper;

    public NewFeaRequestValidator(ResourceProvider resProvider, AmountFormatMapper amountMapper) {
        this.resProvider = resProvider;
        this.amountMapper = amountMapper;
    }

    /**
     * Buy requests read the sale rates and sale requests read the purchase rates. CONVERT or any
     * other type returns null, and so does a currency missing from the chosen map.
     */
    private FeaExchangeRate getFeaExchangeRate(FeaExchangeRatesEntity rates, NewFeaRequestType requestType, String ccy) {
        Map<String, FeaExchangeRate> rateMap = null;
        FeaExchangeRate feaExchangeRate = null;

        if (requestType == NewFeaRequestType.BUY || requestType == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) {
            // get buy rates
            rateMap = rates.getSaleRates();
        } else if (requestType == NewFeaRequestType.SALE) {
            // get sell rates
            rateMap = rates.getPurchaseRates();
        }

        if (rateMap != null) {
            feaExchangeRate = rateMap.get(ccy);
        }

        return feaExchangeRate;
    }

    /**
     * Applies only to BUY_WITHOUT_OBLIGATION: the source amount is converted to euros through the
     * NBU rates and must not exceed 100 000. Example: 120 000 at NBU rate 40 with a EUR rate of 44
     * gives 120000 * 40 / 44 ≈ 109 091, so an error is returned. If either rate is missing the
     * check passes. For a EUR source both lookups return the same rate, so the amount is compared
     * as is.
     */
    public Maybe<Exception> isNotValidAmount(NewFeaRequestDetailsData data, FeaExchangeRatesEntity rates) {
        if (data.getNewFeaRequestType() == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) {
            float amount = data.getSourceAmount().getDecimalValue().floatValue();
            String sourceCurrency = data.getSourceAmount().getCurrency();
            FeaExchangeRate sourceRate = getFeaExchangeRate(rates, data.getNewFeaRequestType(), sourceCurrency); // NBU rate of the source currency
            FeaExchangeRate exchangeRateEur = getFeaExchangeRate(rates, data.getNewFeaRequestType(), CurrencyEntity.EUR.name());

            if (sourceRate != null && exchangeRateEur != null) {   // if both rates are present
                float amountEur = (amount * sourceRate.getNbuRate().floatValue()) /  exchangeRateEur.getNbuRate().floatValue();
                if (amountEur > 100_000f) {
                    return Maybe.of(new ValidationException(resProvider.getString(R.string.fea_amount_on_eur), "TAG_AMOUNT"));
                }
            }
        }
        return Maybe.empty();
    }

    public Maybe<Exception> isNotValidCommission2(NewFeaRequestDetailsData data) {
        // Fails only when commission2 validation is requested and no tariff is set. This error is
        // a NewFeaRequestException with no field tag, unlike the other checks.
        if (data.isNeedValidateCommission2() && data.getTariff() == null) {
            return Maybe.of(new NewFeaRequestException(resProvider.getString(R.string.fea_commission2_error)));
        }
        return Maybe.empty();
    }

    // validates the entered request details
    public List<ValidationException> validateDetails(NewFeaRequestDetailsData data, FeaExchangeRatesEntity rates, boolean forceValidate) {
        List<ValidationException> errors = new ArrayList<>();

        NewFeaRequestType requestType = data.getNewFeaRequestType();

        if (data.getSourceAccount() == null) {
            errors.add(new ValidationException(resProvider.getString(R.string.select_account_for_debiting), "TAG_ACCOUNT_PAYER"));
        }

        if (data.getDestinationAccount() == null) {
            errors.add(new ValidationException(resProvider.getString(R.string.select_account_for_crediting), "TAG_ACCOUNT_RECIPIENT"));
        }

        // compareTo(...) < 1 means the value is zero or negative. The result amount is checked
        // only when the source amount passes, so this pair adds at most one error.
        if (data.getSourceAmount().getDecimalValue().compareTo(BigDecimal.ZERO) < 1) {
            errors.add(new ValidationException(resProvider.getString(R.string.payment_validation_amount), "TAG_AMOUNT"));
        } else if (data.getResultAmount().getDecimalValue().compareTo(BigDecimal.ZERO) < 1) {
            errors.add(new ValidationException(resProvider.getFormattedString(R.string.fea_min_result_amoun_validation_text,
                    data.getResultAmountTitle().toLowerCase(),
                    "0.01",
                    data.getResultAmount().getCurrency()), "TAG_RESULT_AMOUNT"));
        }

        // Order size limits apply only during an extended trade session and are skipped when
        // forceValidate is true. The map choice matches getFeaExchangeRate, so CONVERT requests
        // and currencies without a rate skip both limits, and a null minimum or maximum skips that
        // one limit.
        if (rates != null && rates.getFeaSessionState() != null
                && rates.getFeaSessionState().isTradeSessionExtended() && !forceValidate) {
            String ccy = data.getSourceAmount().getCurrency();
            BigDecimal sum = data.getSourceAmount().getDecimalValue();
            Map<String, FeaExchangeRate> rateMap = null;
            FeaExchangeRate feaExchangeRate = null;

            if (requestType == NewFeaRequestType.BUY || requestType == NewFeaRequestType.BUY_WITHOUT_OBLIGATION) {
                // get buy rates
                rateMap = rates.getSaleRates();
            } else if (requestType == NewFeaRequestType.SALE) {
                // get sell rates
                rateMap = rates.getPurchaseRates();
            }

            if (rateMap != null) {
                feaExchangeRate = rateMap.get(ccy);
            }

            BigDecimal maxSum = feaExchangeRate != null ? feaExchangeRate.getMaxOrderSum() : null;
            if (maxSum != null && sum.compareTo(maxSum) > 0) {
                // A sum equal to the maximum passes; only a strictly larger sum fails.
                errors.add(new ValidationException(String.format("%s %s - %s %s",
                        resProvider.getString(R.string.maximum_she_prefix),
                        data.getSourceAmountTitle().toLowerCase(),
                        amountMapper.map(maxSum),
                        ccy), "TAG_AMOUNT"));
            }

            BigDecimal minSum = feaExchangeRate != null ? feaExchangeRate.getMinOrderSum() : null;
            if (minSum != null && sum.compareTo(minSum) < 0) {
                // Likewise only a sum strictly below the minimum fails, so a sum equal to it
                // passes.
                errors.add(new ValidationException(String.format("%s %s - %s %s",
                        resProvider.getString(R.string.minimum_she_prefix),
                        data.getSourceAmountTitle().toLowerCase(),
                        amountMapper.map(minSum),
                        ccy), "TAG_AMOUNT"));
            }
        }

        // Text containing Cyrillic is rejected first. Only otherwise is the trimmed length
        // compared with MIN_DESTINATION_LENGTH, so 4 characters fail and 5 pass.
        if (StringUtils.containsCyrillic(data.getDestination().get())) {
            errors.add(new ValidationException(resProvider.getString(R.string.please_fill_in_the_information_in_ukrainian), "TAG_DESTINATION"));
        } else if (data.getDestination().get().trim().length() < MIN_DESTINATION_LENGTH) {
            errors.add(new ValidationException(resProvider.getString(R.string.payment_validation_destination), "TAG_DESTINATION"));
        }

        // Only conversions must carry a positive exchange rate; for other types a zero rate is not
        // flagged here.
        if (requestType == NewFeaRequestType.CONVERT) {
            if (data.getExchangeRate().getDecimalValue().compareTo(BigDecimal.ZERO) < 1) {
                errors.add(new ValidationException(resProvider.getString(R.string.fea_order_validation_exchange_rate), "TAG_EX_RATE"));
            }
        }

        // Applies to every request type. The rate is compared as a double, so exactly 1E11 passes
        // and only larger values fail.
        if (data.getExchangeRate().getDecimalValue().doubleValue() > MAX_AMOUNT_VALUE) {
            errors.add(new ValidationException(resProvider.getFormattedString(
                    R.string.maximum_value,
                    "99 999 999 999.9999999"), "TAG_EX_RATE"));
        }

        return errors;
    }
}
