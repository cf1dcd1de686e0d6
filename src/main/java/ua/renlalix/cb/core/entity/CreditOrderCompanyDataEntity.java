/*
 * Two company profile choices for a credit order: business or startup.
 */
package ua.renlalix.cb.core.entity;

public enum CreditOrderCompanyDataEntity {
	BUSINESS,
	STARTUP
}
