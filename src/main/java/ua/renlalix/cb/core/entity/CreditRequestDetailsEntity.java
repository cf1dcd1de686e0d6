/*
 * Immutable record of one stage of a credit request: its date as text, its state and the state's
 * display name, the owning side, and whether the stage passed or was rejected.
 */
package ua.renlalix.cb.core.entity;

public class CreditRequestDetailsEntity {
   private final String date;
   private final CreditRequestStateEntity state;
   private final String stateName;
   private final CreditStateOwnerEntity stateOwner;
   private final boolean isStagePassed;
   private final boolean isStageRejected;

   /**
    * Parameter order differs from field order: stateName comes before state, so callers must not
    * swap them.
    */
   public CreditRequestDetailsEntity(String date, String stateName, CreditRequestStateEntity state, CreditStateOwnerEntity stateOwner, boolean isStagePassed,
         boolean isStageRejected) {
      this.date = date;
      this.stateName = stateName;
      this.state = state;
      this.stateOwner = stateOwner;
      this.isStagePassed = isStagePassed;
      this.isStageRejected = isStageRejected;
   }

   public String getDate() {
      return date;
   }

   public CreditRequestStateEntity getState() {
      return state;
   }

   public String getStateName() {
      return stateName;
   }

   public CreditStateOwnerEntity getStateOwner() {
      return stateOwner;
   }

   public boolean isStagePassed() {
      return isStagePassed;
   }

   public boolean isStageRejected() {
      return isStageRejected;
   }
}
