/*
 * Two constants, SMART_ID and SMART_ID_STAMP, with nothing attached.
 */
package ua.renlalix.cb.core.entity;

public enum KeyType {
    SMART_ID,

    SMART_ID_STAMP
}
