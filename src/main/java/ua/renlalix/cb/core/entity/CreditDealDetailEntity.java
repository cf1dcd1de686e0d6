/*
 * Marker type without methods that lets different credit deal detail items share one list.
 */
package ua.renlalix.cb.core.entity;

public interface CreditDealDetailEntity {
}
