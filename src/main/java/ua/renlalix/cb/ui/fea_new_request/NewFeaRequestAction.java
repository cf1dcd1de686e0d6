/*
 * Lists the two actions, SIGN and SAVE, for a new request.
 */
package ua.renlalix.cb.ui.fea_new_request;

public enum NewFeaRequestAction {SIGN, SAVE}
