/*
 * Subtype of CreditOrderNumberEntity that adds no members, giving the employee count its own type.
 */
package ua.renlalix.cb.core.entity;

public class CreditOrderEmployeesCountEntity extends CreditOrderNumberEntity {
}
