/*
 * Marker subtype; CreditOrderFieldTextEntity checks for it to default null text to "0".
 */
package ua.renlalix.cb.core.entity;

public class CreditOrderNumberEntity extends CreditOrderTextEntity {

}
