package ua.renlalix.cb.core.entity;

/**
 * Цели кредитования
 */
public class CreditOrderGoalsEntity extends CreditOrderTextEntity {

}
