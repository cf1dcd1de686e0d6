/*
 * Enum of offline service kinds; TEMPLATES is its only constant.
 */
package ua.renlalix.cb.core.entity;

public enum OfflineServiceEntity {
	TEMPLATES
}
