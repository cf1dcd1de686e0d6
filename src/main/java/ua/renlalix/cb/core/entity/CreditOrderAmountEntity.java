/*
 * Subtype of CreditOrderTextEntity that adds no members, giving the amount field a distinct type.
 */
package ua.renlalix.cb.core.entity;

public class CreditOrderAmountEntity extends CreditOrderTextEntity {
}
