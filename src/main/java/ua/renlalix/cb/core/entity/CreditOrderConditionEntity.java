/*
 * Two item conditions for a credit order: new or used.
 */
package ua.renlalix.cb.core.entity;

public enum CreditOrderConditionEntity {
	NEW,
	USED
}
