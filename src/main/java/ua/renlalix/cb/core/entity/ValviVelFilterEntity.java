/*
 * Two constants, CURRENT and ACCEPTED, with no fields or methods.
 */
package ua.renlalix.cb.core.entity;

public enum ValviVelFilterEntity {
	CURRENT,

	ACCEPTED
}
