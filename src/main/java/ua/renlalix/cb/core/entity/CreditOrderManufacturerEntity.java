/*
 * Two constants, IMPORT then DOMESTIC, holding no extra state.
 */
package ua.renlalix.cb.core.entity;

/**
 * Источник оборудования
 */
public enum CreditOrderManufacturerEntity {
	
   IMPORT,
   DOMESTIC;

}
