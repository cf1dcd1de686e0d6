/*
 * Two constants, IMPORT and EXPORT, held by FeaContractEntity.
 */
package ua.renlalix.cb.core.entity;

public enum ImpexEntity {
	IMPORT, EXPORT
}
