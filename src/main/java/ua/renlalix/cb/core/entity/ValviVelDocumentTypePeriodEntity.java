/*
 * Serializable period choice for a document type. The type and values map are fixed at
 * construction, while name, year, month and quarter can change later through setters. There are
 * two constructors: a year-only form, and a full form that takes every field, including the map.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public class ValviVelDocumentTypePeriodEntity implements Serializable {
    private final ValviVelDocumentPeriodType type;

    private String name;
    private String year;
    private String month;
    private String quarter;

    /**
     * Final and has no setter. Its contents are either the empty map from the short constructor or
     * whatever map the full constructor received.
     */
    private final Map<String, String> values;

    /**
     * Sets name, month and quarter to null and values to Collections.emptyMap(). That map is
     * immutable, so calling put on getValues() throws UnsupportedOperationException.
     */
    public ValviVelDocumentTypePeriodEntity(ValviVelDocumentPeriodType type, String year) {
        this.type = type;
        this.name = null;
        this.year = year;
        this.month = null;
        this.quarter = null;
        this.values = Collections.emptyMap();
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getQuarter() {
        return quarter;
    }

    public ValviVelDocumentPeriodType getType() {
        return type;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public String getYear() {
        return year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Includes every field. values is printed through its own toString, for example {} for the
     * empty map.
     */
    @Override
    public String toString() {
        return "ValviVelDocumentTypePeriodEntity{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", year='" + year + '\'' +
                ", month='" + month + '\'' +
                ", quarter='" + quarter + '\'' +
                ", values=" + values +
                '}';
    }

    /**
     * Stores the values map by reference, with no copy or null check, so a null argument makes
     * getValues return null.
     */
    public ValviVelDocumentTypePeriodEntity(ValviVelDocumentPeriodType type, String name, String year, String month, String quarter, Map<String, String> values) {
        this.type = type;
        this.name = name;
        this.year = year;
        this.month = month;
        this.quarter = quarter;
        this.values = values;
    }
}
