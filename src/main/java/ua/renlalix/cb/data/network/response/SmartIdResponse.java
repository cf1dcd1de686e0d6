/*
 * Declares no fields, so deserializing JSON into it keeps no data.
 */
package ua.renlalix.cb.data.network.response;

public class SmartIdResponse {
}
