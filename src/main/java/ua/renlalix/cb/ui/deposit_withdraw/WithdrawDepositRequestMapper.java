/*
 * Converts a filled WithdrawDepositModel into the flat string map sent with a withdrawal request.
 * The map combines the deposit identifiers, the chosen client account, the formatted amount and
 * the signer id, and the reverse direction is refused.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import java.util.HashMap;
import java.util.Map;

import app.util.Converter;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;

public class WithdrawDepositRequestMapper extends Converter<WithdrawDepositModel, Map<String, String>> {
    private final AmountFormatMapper bigDecimalMapper;

    public WithdrawDepositRequestMapper(AmountFormatMapper bigDecimalMapper) {
        this.bigDecimalMapper = bigDecimalMapper;
    }

    /**
     * The deposit and the selected account must be non-null, or dereferencing them throws. The
     * view model runs the validator, which checks both, before it calls this.
     */
    @Override
    public Map<String, String> map(WithdrawDepositModel withdrawDepositModel) {
        DepositEntity deposit = withdrawDepositModel.getDeposit();
        AccountEntity selectedAccount = withdrawDepositModel.getSelectedAccount();

        Map<String, String> params = new HashMap<>();
        params.put("dealRef", deposit.getReferenceId());
        params.put("dealType", deposit.getType().name());
        params.put("dealBranch", deposit.getBranch());
        params.put("clientAcc", selectedAccount.getNumber());
        params.put("amt", bigDecimalMapper.map(withdrawDepositModel.getAmount()));
        params.put("signerId", withdrawDepositModel.getSignerId());

        return params;
    }

    @Override
    public WithdrawDepositModel reverseMap(Map<String, String> map) {
        // Only the forward mapping is supported; any reverse call throws IllegalStateException.
        throw new IllegalStateException("unsupported operation");
    }
}
