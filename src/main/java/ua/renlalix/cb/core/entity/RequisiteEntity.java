package ua.renlalix.cb.core.entity;

/**
 * <p/>
 * Базовый интерфейс для сущности, хранящей реквизиты.
 *
 */
public interface RequisiteEntity {

}
