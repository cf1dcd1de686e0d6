/*
 * Turns a filled-in RefillDepositModel into the string request parameters for a refill. The
 * regular-payment mapper supplies the base map, and this class adds the deal and client-account
 * fields. Only the forward direction exists; reverseMap throws UnsupportedOperationException.
 */
package ua.renlalix.cb.ui.deposit_refill;

import java.util.Map;

import app.util.Converter;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.ui.deposit_regular.mappers.RegularPaymentRequestMapper;

public class RefillDepositRequestMapper extends Converter<RefillDepositModel, Map<String, String>> {

    private final RegularPaymentRequestMapper<RefillDepositModel> paymentRequestMapper;
    private final AmountFormatMapper bigDecimalMapper;

    public RefillDepositRequestMapper(RegularPaymentRequestMapper<RefillDepositModel> paymentRequestMapper, AmountFormatMapper bigDecimalMapper) {
        this.paymentRequestMapper = paymentRequestMapper;
        this.bigDecimalMapper = bigDecimalMapper;
    }

    @Override public Map<String, String> map(RefillDepositModel model) {
        // The returned map is written into below, so it must be mutable. Any key set below
        // replaces a same-named entry from the base map.
        Map<String, String> params = paymentRequestMapper.map(model);

        // Both a selected deposit and a selected account are required; if either is null, the puts
        // below throw a NullPointerException.
        DepositEntity depositEntity = model.getSelectedDeposit();
        AccountEntity accountModel = model.getSelectedAccount();

        params.put("dealRef", depositEntity.getReferenceId());
        params.put("dealType", depositEntity.getType().name());
        params.put("dealBranch", depositEntity.getBranch());
        params.put("clientAcc", accountModel.getNumber());
        // Uses the sum stored by setSum, which stays null if setSum was never called.
        params.put("amt", bigDecimalMapper.map(model.getSum()));
        return params;
    }

    @Override
    public RefillDepositModel reverseMap(Map<String, String> params) {
        throw new UnsupportedOperationException();
    }
}
