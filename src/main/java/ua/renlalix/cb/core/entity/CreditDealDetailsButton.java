package ua.renlalix.cb.core.entity;

import serialization.ApiValue;

/**
 * The annotation names the value "repay" for REPAY, so renaming the constant does not change that
 * value.
 */
public enum CreditDealDetailsButton {
    @ApiValue("repay")
    REPAY
}
