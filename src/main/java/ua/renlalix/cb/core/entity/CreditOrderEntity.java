/*
 * One credit product offer: final descriptive data (names, product code, group, short conditions,
 * details, order fields, version condition) plus three mutable values. The constructor sets the
 * final data, while id, selected and enabled change later through setters and are not tied to each
 * other.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class CreditOrderEntity {

    /**
     * Not a constructor argument, so it stays null until setId is called.
     */
    private String id;
    /**
     * Starts false; setSelected changes it without checking selectable, which is fixed.
     */
    private boolean selected;
    /**
     * Starts true, unlike selected, so a new entity reports enabled until setEnabled(false) is
     * called.
     */
    private boolean enabled = true;

    private final String name;
    private final String extendName;
    private final CreditProductCode productCode;
    private final CreditOrderGroupEntity group;
    private final String shortConditions;
    private final CreditOrderDetailsEntity detailsEntity;
    private final boolean selectable;
    /**
     * Order fields with different value types, hence the wildcard; each CreditOrderField keeps its
     * own selection and error state.
     */
    private final List<CreditOrderField<?>> creditOrderFieldEntities;
    private final String versionCondition;

    public CreditOrderEntity(String name,
                             String extendName,
                             CreditProductCode productCode,
                             CreditOrderGroupEntity group,
                             String shortConditions,
                             CreditOrderDetailsEntity detailsEntity,
                             boolean selectable,
                             List<CreditOrderField<?>> creditOrderFieldEntities,
                             String versionCondition) {
        this.name = name;
        this.extendName = extendName;
        this.productCode = productCode;
        this.group = group;
        this.shortConditions = shortConditions;
        this.detailsEntity = detailsEntity;
        this.selectable = selectable;
        this.creditOrderFieldEntities = creditOrderFieldEntities;
        this.versionCondition = versionCondition;
    }

    public List<CreditOrderField<?>> getCreditOrderFieldEntities() {
        return creditOrderFieldEntities;
    }

    public CreditOrderDetailsEntity getDetailsEntity() {
        return detailsEntity;
    }

    public String getExtendName() {
        return extendName;
    }

    public CreditOrderGroupEntity getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CreditProductCode getProductCode() {
        return productCode;
    }

    public String getShortConditions() {
        return shortConditions;
    }

    public String getVersionCondition() {
        return versionCondition;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
