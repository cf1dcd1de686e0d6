/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package ua.renlalix.cb.core.entity;

public class SmartIdGenerateKeyResultEntity {

}
