/*
 * Product code constants; each constant's built-in name() fulfils CreditProductCode's name method.
 */
package ua.renlalix.cb.core.entity;

public enum CreditProductCommonCode implements CreditProductCode {
   L2,
   L3,
   LN,
   LA,
   KD,
   KB,
   KA,
   KT,
   LZ,
   AK,
   BM,
   NL,
   TK,
   KZ,
   RL,
   LG,
   KG,
   NI,
   AI,
   KI,
   OV,
   BR,
   KO,
}
