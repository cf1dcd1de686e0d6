/*
 * Turns payment settings into the flat string map of request parameters for a regular payment. The
 * "regular" flag is always written; the other keys are added only when the settings report ready.
 * Those keys take the bank code from the selected account, the amount according to the mode, and
 * the time and condition according to the frequency. Conversion runs one way only.
 */
package ua.renlalix.cb.ui.deposit_regular.mappers;

import app.payments.schedule.PaymentAmountMode;
import app.payments.schedule.PaymentTime;
import app.payments.schedule.RegularPaymentFrequency;
import app.util.Converter;

import java.util.HashMap;
import java.util.Map;

import ui.selectdialog.RegularType;

import payment.settings.PaymentSettings;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;

public class RegularPaymentRequestMapper<T extends PaymentSettings> extends Converter<T, Map<String, String>> {
    private final AmountFormatMapper bigDecimalMapper;
    private final DateStringMapper dateTimeMapper;

    public RegularPaymentRequestMapper(AmountFormatMapper bigDecimalMapper, DateStringMapper dateTimeMapper) {
        this.bigDecimalMapper = bigDecimalMapper;
        this.dateTimeMapper = dateTimeMapper;
    }

    @Override
    public Map<String, String> map(T value) {
        Map<String,String> result = new HashMap<>();
        // "Y" when ready and "N" otherwise; with "N" this is the only entry in the returned map.
        result.put("regular", value.isReady() ? "Y" : "N");
        if (value.isReady()) {
            AccountEntity account = value.getSelectedAccount();
            RegularType mode = value.getMode();
            RegularPaymentFrequency period = value.getPeriod();

            // When ready, the selected account, mode and period must all be non-null, since each
            // is read here without a check.
            result.put("bicCode", account.getMfo());
            result.put("regularType", (String) mode.value());
            // In REST_ON_ACC mode the amount is never read and "0" is sent instead; any other mode
            // sends the formatted amount from getAmount.
            if (mode != PaymentAmountMode.REST_ON_ACC) {
                result.put("regularAmt", bigDecimalMapper.map(value.getAmount()));
            }else{
                result.put("regularAmt", "0");
            }
            result.put("regularPeriod", period.value());
            // For EVERY_DAY the chosen option is a time and goes into regularTime, with an empty
            // regularCond. Any other period sends the fixed 9:00 time and puts its chosen option
            // into regularCond instead.
            if (period == RegularPaymentFrequency.EVERY_DAY) {
                result.put("regularTime", period.selectedOption().value());
                result.put("regularCond", "");
            }else{
                result.put("regularTime", PaymentTime.TIME_9_00.value());
                result.put("regularCond", period.selectedOption().value());
            }
            result.put("regularStartDate", dateTimeMapper.reverseMap(value.getDate()));
        }
        return result;
    }

    @Override
    public T reverseMap(Map<String, String> value) {
        throw new UnsupportedOperationException();
    }

}
