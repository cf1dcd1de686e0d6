/*
 * Serializable document type. id, code and name are fixed by the constructor, while the period
 * type, three selection flags and the period list are filled in later through setters. The class
 * does not enforce any link between the flags, periodType and periods.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.List;

public class ValviVelDocumentTypeEntity implements Serializable {
    private final String id;
    private final String code;
    private final String name;

    /**
     * Null until setPeriodType runs.
     */
    private ValviVelDocumentPeriodType periodType;

    /**
     * All three flags default to false, and each is stored independently of the others and of
     * periods.
     */
    private boolean needSelectPeriod;
    private boolean needSelectTypePeriod;
    private boolean needSelectTypePeriodYear;

    /**
     * Null until setPeriods runs. The list is kept by reference, not copied.
     */
    private List<ValviVelDocumentTypePeriodEntity> periods;

    /**
     * Only the identity fields are set here, leaving periodType and periods null and the flags
     * false.
     */
    public ValviVelDocumentTypeEntity(String id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ValviVelDocumentPeriodType getPeriodType() {
        return periodType;
    }

    public List<ValviVelDocumentTypePeriodEntity> getPeriods() {
        return periods;
    }

    public boolean isNeedSelectPeriod() {
        return needSelectPeriod;
    }

    public boolean isNeedSelectTypePeriod() {
        return needSelectTypePeriod;
    }

    public boolean isNeedSelectTypePeriodYear() {
        return needSelectTypePeriodYear;
    }

    public void setNeedSelectPeriod(boolean needSelectPeriod) {
        this.needSelectPeriod = needSelectPeriod;
    }

    public void setNeedSelectTypePeriod(boolean needSelectTypePeriod) {
        this.needSelectTypePeriod = needSelectTypePeriod;
    }

    public void setNeedSelectTypePeriodYear(boolean needSelectTypePeriodYear) {
        this.needSelectTypePeriodYear = needSelectTypePeriodYear;
    }

    public void setPeriodType(ValviVelDocumentPeriodType periodType) {
        this.periodType = periodType;
    }

    public void setPeriods(List<ValviVelDocumentTypePeriodEntity> periods) {
        this.periods = periods;
    }
}
