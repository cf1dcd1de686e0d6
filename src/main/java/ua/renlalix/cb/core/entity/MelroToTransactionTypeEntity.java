/*
 * Direction of a MelroToEntity entry: DEBIT or CREDIT.
 */
package ua.renlalix.cb.core.entity;

public enum MelroToTransactionTypeEntity {
    DEBIT,
    CREDIT
}
