/*
 * Enum with exactly two constants, VISA and MASTER_CARD.
 */
package ua.renlalix.cb.core.entity;

public enum PaymentSystemType {
	VISA, MASTER_CARD
}
