package ua.renlalix.cb.core.entity;

/**
 * Идентификация вида кредита
 */
public interface CreditProductCode {

   /**
    * Enums implementing this get name() for free.
    */
   String name();
}
