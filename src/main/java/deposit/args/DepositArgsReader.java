/*
 * Reads the deposit passed to LongateDepositFragment from its argument bundle under
 * DepositEntity.TAG and casts it to DepositEntity.
 */
package deposit.args;

import deposit2.LongateDepositFragment;

import ua.renlalix.cb.core.entity.DepositEntity;

public class DepositArgsReader {

    DepositEntity getDepositFrom(LongateDepositFragment fragment) {
        return (DepositEntity) fragment.getArguments().getSerializable(DepositEntity.TAG);
    }
}
