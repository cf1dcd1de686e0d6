package ua.renlalix.cb.core.entity;

/**
 * Reporting period types. NONE means no period is given.
 */
public enum ValviVelDocumentPeriodType {
    NONE, // Не указан
    YEAR, // Календоарный год
    QUARTER, // Календарный квартал
    MONTH; // Месяц

}
