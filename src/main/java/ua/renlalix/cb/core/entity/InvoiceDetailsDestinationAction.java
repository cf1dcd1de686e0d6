/*
 * Three constants, CREATE, EDIT and COPY, with no fields or methods.
 */
package ua.renlalix.cb.core.entity;

public enum InvoiceDetailsDestinationAction {
	CREATE, EDIT, COPY
}
