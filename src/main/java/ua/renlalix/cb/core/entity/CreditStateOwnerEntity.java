/*
 * Owning side of a request stage, as stored in CreditRequestDetailsEntity.
 */
package ua.renlalix.cb.core.entity;

public enum CreditStateOwnerEntity {
	
   BANK,
   CLIENT;

}
