/*
 * An empty class: it declares no fields or methods.
 */
package ua.renlalix.cb.utils.rest.models;

public class GoogleMaps {
}
