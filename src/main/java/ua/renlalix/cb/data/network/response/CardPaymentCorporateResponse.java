/*
 * Declares nothing of its own, so it parses exactly as CorporatesSummaryResponse under another
 * type name.
 */
package ua.renlalix.cb.data.network.response;

public class CardPaymentCorporateResponse extends CorporatesSummaryResponse {}
