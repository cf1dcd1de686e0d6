/*
 * Turns a NewDepositModel into the string map sent as a new-deposit request. It starts from the
 * map built by the regular-payment mapper, then adds the deal type, currency, formatted amount,
 * term in days, creation date, fixed flags, client account number and signer id. Keys written
 * later overwrite same-named keys from the base map. Mapping only goes one way, because reverseMap
 * throws UnsupportedOperationException.
 */
package ua.renlalix.cb.ui.deposit_new;

import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.util.Converter;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.ui.deposit_regular.mappers.RegularPaymentRequestMapper;

public class NewDepositRequestMapper extends Converter<NewDepositModel, Map<String, String>> {
    private final RegularPaymentRequestMapper<NewDepositModel> paymentRequestMapper;
    private final AmountFormatMapper bigDecimalMapper;
    private final DateStringMapper dateTimeMapper;

    public NewDepositRequestMapper(RegularPaymentRequestMapper<NewDepositModel> paymentRequestMapper, AmountFormatMapper bigDecimalMapper, DateStringMapper dateTimeMapper) {
        this.paymentRequestMapper = paymentRequestMapper;
        this.bigDecimalMapper = bigDecimalMapper;
        this.dateTimeMapper = dateTimeMapper;
    }

    @Override
    public Map<String, String> map(NewDepositModel newDepositModel) {
        Map<String, String> paymentMap = paymentRequestMapper.map(newDepositModel);
        AccountEntity account = newDepositModel.getSelectedAccount();
        DepositRatesEntity ratesEntity = newDepositModel.getDepositRatesEntity();

        // The capitalization flag is sent only for DSM deposits; other types omit the key
        // entirely.
        if (ratesEntity.getDepositTypeEntity() == DepositTypeEntity.DSM) {
            paymentMap.put("capFl", newDepositModel.isCapitalizePercents() ? "Y" : "N");
        }

        paymentMap.put("dealType", ratesEntity.getDepositTypeEntity().name());
        paymentMap.put("dealCcy", ratesEntity.getCurrencyEntity().name());
        paymentMap.put("dealAmt", bigDecimalMapper.map(newDepositModel.getPaymentSum()));

        try {
            long durationInMillis = newDepositModel.getCloseDate().getTime() - newDepositModel.getStartDate().getTime();
            // Adds the change in local UTC offset so a daylight-saving shift does not lose a day.
            // For example, 30 local days across a spring-forward change differ by 30 days minus
            // one hour, which toDays would truncate to 29; adding the one-hour offset difference
            // restores 30.
            durationInMillis += TimeZone.getDefault().getOffset(newDepositModel.getCloseDate().getTime())
                    - TimeZone.getDefault().getOffset(newDepositModel.getStartDate().getTime());
            long durationInDays = TimeUnit.MILLISECONDS.toDays(durationInMillis);
            paymentMap.put("dealTerm", String.valueOf((int) durationInDays));

        } catch (Exception ignored) {
            // Any failure while computing the term, such as a missing start or close date, sends a
            // term of zero instead of aborting the whole request.
            paymentMap.put("dealTerm", "0");
        }

        paymentMap.put("innCrf", "");
        // Uses the start date as the creation date, formatted through the date mapper's reverse
        // direction.
        paymentMap.put("createDate", dateTimeMapper.reverseMap(newDepositModel.getStartDate()));
        paymentMap.put("contacts", "");
        paymentMap.put("duble", "Y");
        paymentMap.put("longate", "Y");

        paymentMap.put("clientAcc", account.getNumber());
        paymentMap.put("signerId", newDepositModel.getSignerId());

        return paymentMap;
    }

    @Override
    public NewDepositModel reverseMap(Map<String, String> stringStringMap) {
        throw new UnsupportedOperationException();
    }
}
