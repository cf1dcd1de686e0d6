/*
 * Converts the transaction codes "CR" and "DB" to the credit and debit types, and back again.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.MelroToTransactionTypeEntity;

public class MelroToTransactionTypeMapper extends Converter<String, MelroToTransactionTypeEntity> {

    @Override
    public MelroToTransactionTypeEntity map(String source) {
        // A null code makes the string switch throw NullPointerException, so callers must pass a
        // non-null code. Any other code maps to null.
        switch (source) {
            case "CR":
                return MelroToTransactionTypeEntity.CREDIT;
            case "DB":
                return MelroToTransactionTypeEntity.DEBIT;
            default:
                return null;
        }
    }

    @Override
    public String reverseMap(MelroToTransactionTypeEntity source) {
        // Unlike map, this direction accepts null and returns null for it.
        if (source == null) return null;

        switch (source) {
            case CREDIT:
                return "CR";
            case DEBIT:
                return "DB";
            default:
                return null;
        }
    }
}
