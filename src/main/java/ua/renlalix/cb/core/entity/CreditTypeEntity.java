package ua.renlalix.cb.core.entity;

public enum CreditTypeEntity {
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
   OV,
   BR,
   NI,
   KI,
   AI,
   /**
    * Credit kinds with no further business logic map here.
    */
   UNKNOWN // тип кредита по которому дальнейшая бизнес-логика не требуется
}
