/*
 * Declares the text lookups that credit-request code asks for, so the strings come from whatever
 * class implements it rather than being fixed here. All methods but one take no argument and
 * return a String. The exception is getTermToWorkDays, which turns a day count into text.
 */
package ua.renlalix.cb.core.resources;

/**
 * An implementer must supply every method, so adding a state or request code here makes each
 * implementation add a matching string.
 */
public interface CreditRequestsResources {

    /**
     * Takes no code argument, so one string serves every request type it is used for.
     */
    String getRequestNameForUnknownType();
    /**
     * Receives the term as a whole number of days and returns text; the int has no bound here, so
     * the implementation decides how zero or negative counts read.
     */
    String getTermToWorkDays(int termDays);

    /**
     * One getter per state code, with the code spelled in the method name; a code can only get a
     * string if it has its own method here.
     */
    String getNameForCreditRequestStateC();
    String getNameForCreditRequestStateON();
    String getNameForCreditRequestStateOM();
    String getNameForCreditRequestStateOP();
    String getNameForCreditRequestStateRI();
    String getNameForCreditRequestStateDA();
    String getNameForCreditRequestStateSB();
    String getNameForCreditRequestStateSC();
    String getNameForCreditRequestStateFA();
    String getNameForCreditRequestStateFD();
    String getNameForCreditRequestStateAM();
    String getNameForCreditRequestStateAP();
    String getNameForCreditRequestStateE();
    String getNameForCreditRequestStateZB();
    String getNameForCreditRequestStatePO();
    String getNameForCreditRequestStatePP();
    String getNameForCreditRequestStateOF();
    String getNameForCreditRequestStateKA();
    String getNameForCreditRequestStatePU();
    String getNameForCreditRequestStatePR();
    String getNameForCreditRequestStateOD();
    String getNameForCreditRequestStateOR();
    String getNameForCreditRequestStateVD();
    String getNameForCreditRequestStateOX();
    String getNameForCreditRequestStateOS();
    String getNameForCreditRequestStatePD();
    String getNameForCreditRequestStateJM();
    String getNameForCreditRequestStateMP();
    String getNameForCreditRequestStateOZ();
    String getNameForCreditRequestStateJS();
    String getNameForCreditRequestStateJA();
    String getNameForCreditRequestStateJR();
    String getNameForCreditRequestStateJT();
    String getNameForCreditRequestStateZO();
    String getNameForCreditRequestStateCD();
    String getNameForCreditRequestStateKP();
    String getNameForCreditRequestStateZP();
    String getNameForCreditRequestStateZZ();
    String getNameForCreditRequestStatePA();
    String getNameForCreditRequestStatePZ();
    String getNameForCreditRequestStateNA();
    String getNameForCreditRequestStateCZ();
    String getNameForCreditRequestStateKV();
    String getNameForCreditRequestStatePM();
    String getNameForCreditRequestStateRM();
    String getNameForCreditRequestStateS();
    String getNameForCreditRequestStateUO();
    String getNameForCreditRequestStateZD();

    /**
     * Request names are grouped by the prefix in each method name, Vip or Msb, followed by a code.
     * The same code can appear under both prefixes, as KD, LA, LN and NL do, and each pair has two
     * separate methods.
     */
    String getRequestNameForVipKD();
    String getRequestNameForVipLA();
    String getRequestNameForVipLN();
    String getRequestNameForVipNL();
    String getRequestNameForMsbOV();
    String getRequestNameForMsbL2();
    String getRequestNameForMsbL3();
    String getRequestNameForMsbBM();
    String getRequestNameForMsbBR();
    String getRequestNameForMsbRL();
    String getRequestNameForMsbAI();
    String getRequestNameForMsbLA();
    String getRequestNameForMsbNI();
    String getRequestNameForMsbKI();
    String getRequestNameForMsbLN();
    String getRequestNameForMsbKG();
    String getRequestNameForMsbNL();
    String getRequestNameForMsbKB();
    String getRequestNameForMsbTK();
    String getRequestNameForMsbKD();
    String getRequestNameForMsbKT();
    String getRequestNameForMsbAK();
    String getRequestNameForMsbKZ();
    String getRequestNameForMsbLZ();

    String getRequestNameForMsbLG();

    String getRequestNameForMsbKA();

}
