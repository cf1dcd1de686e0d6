/*
 * Four group constants; ALL comes first, so its ordinal is zero.
 */
package ua.renlalix.cb.core.entity;

/**
 * Группы видов кредитования
 */
public enum CreditOrderGroupEntity {
	
   ALL,
   AVAILABLE_579,
   REPLENISHMENT_OF_WORKING_CAPITAL,
   ACQUISITION_OF_FIXED_ASSETS;

}
