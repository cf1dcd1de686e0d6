/*
 * Three schedule constants with no fields, ordered ADAPTED, PARTS, ANNUITY.
 */
package ua.renlalix.cb.core.entity;

/**
 * График погашения
 */
public enum CreditOrderScheduleEntity {
	
   ADAPTED,
   PARTS,
   ANNUITY;

}
