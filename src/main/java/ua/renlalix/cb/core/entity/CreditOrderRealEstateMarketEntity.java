/*
 * Two constants, PRIMARY and SECONDARY, carrying no extra state.
 */
package ua.renlalix.cb.core.entity;

/**
 * Рынок жилья
 */
public enum CreditOrderRealEstateMarketEntity {
   PRIMARY,
   SECONDARY;
}
