/*
 * Fixed set of deposit type codes; DepositsType groups DSM and DSE as URGENT and DTP and DTR as
 * CURRENT.
 */
package ua.renlalix.cb.core.entity;

public enum DepositTypeEntity {
    DTP, DTR, DSM, DSR, DSE, DTC, DSI, DSQ, DTH
}
