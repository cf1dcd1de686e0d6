/*
 * Ten pledge kind constants with no fields, in declaration order.
 */
package ua.renlalix.cb.core.entity;

public enum CreditOrderPledgeEntity {
   SHT_S,
   EQUIPMENT,
   VEHICLE,
   COMM_VEHICLE,
   SHT_P,
   SPECIAL_EQUIPMENT,
   RAILWAY_CARS,
   RESIDENTIAL,
   UNINHABITED,
   PRODUCT
}
