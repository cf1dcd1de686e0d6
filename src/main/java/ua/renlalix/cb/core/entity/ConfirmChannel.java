/*
 * Confirmation channel values that ConfirmEntity uses for its channel and its alternate channel.
 */
package ua.renlalix.cb.core.entity;

public enum ConfirmChannel {
    CHANNELS,
    SMS,
    IVR;

}
