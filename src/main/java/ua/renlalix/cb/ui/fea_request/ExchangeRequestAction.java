/*
 * Actions that can be offered on an existing exchange request;
 * ExchangeRequestActionAvailableInteractor builds lists of them.
 */
package ua.renlalix.cb.ui.fea_request;

public enum ExchangeRequestAction {

    SEND_FROM_SIGN,

    SIGN,

    SEND,

    EDIT,

    CANCEL,

    REMOVE,
}
