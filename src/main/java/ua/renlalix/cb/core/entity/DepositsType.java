/*
 * Sorts deposits into filter categories: each constant overrides isPresent to decide whether a
 * DepositEntity belongs to it. ALL and ARCHIVE accept any deposit, URGENT and CURRENT match the
 * deposit's type against a fixed list, and FOR_REFILL and FOR_WITH_DRAW return the deposit's
 * mutable availability flags. As a result, the last two give false unless the matching
 * DepositEntity setter has been called.
 */
package ua.renlalix.cb.core.entity;

import java.util.Arrays;
import java.util.List;

/**
 * Тип вкладов:
 * 1)все (обычные и срочные);
 * 2)срочные;
 * 3)обычные;
 * 4)в архиве;
 * 5)доступно для пополнения;
 * 6)доступно для частичного снятия.
 */
public enum DepositsType {
    ALL {
        @Override
        public boolean isPresent(DepositEntity depositEntity) {
            return true;
        }
    },

    URGENT {

        // contains compares by equals, so a deposit with a null type is not matched. Types outside
        // both lists, such as DSR, pass ALL but neither URGENT nor CURRENT.
        private final List<DepositTypeEntity> types = Arrays.asList(
                DepositTypeEntity.DSM,
                DepositTypeEntity.DSE
        );

        @Override
        public boolean isPresent(DepositEntity depositEntity) {
            return types.contains(depositEntity.getType());
        }
    },

    CURRENT {

        private final List<DepositTypeEntity> types = Arrays.asList(
                DepositTypeEntity.DTP,
                DepositTypeEntity.DTR
        );

        @Override
        public boolean isPresent(DepositEntity depositEntity) {
            return types.contains(depositEntity.getType());
        }
    },

    ARCHIVE {
        @Override
        public boolean isPresent(DepositEntity depositEntity) {
            return true;
        }
    },

    FOR_REFILL {
        @Override
        public boolean isPresent(DepositEntity depositEntity) {
            return depositEntity.isRefillAvailable();
        }
    },

    FOR_WITH_DRAW {
        @Override
        public boolean isPresent(DepositEntity depositEntity) {
            return depositEntity.isPartWithdrawAvailable();
        }
    };

    /**
     * Each constant must supply this; a new constant that does not override it will not compile.
     */
    public abstract boolean isPresent(DepositEntity depositEntity);
}
