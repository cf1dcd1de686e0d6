/*
 * Describes a tariff plan: a code, a title, the company types it is available for, a list of
 * tariff codes linked to a commission on changing tariff, a main and an additional Maintenance
 * entry, and a list of Description entries. All fields are final and set in one constructor. The
 * nested classes are immutable in the same way. The lists are kept as passed in rather than
 * copied.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, together with the nested Maintenance and Description classes, so a plan that
 * holds them can be serialized as a whole.
 */
public class TariffPlanEntity implements Serializable{

    private final String code;
    private final List<String> availableForCompanyTypes;
    /**
     * Stores tariff codes as plain strings. This class only holds them and applies no commission
     * logic itself.
     */
    private final List<String> commissionWhenChangingTariffToCodeList;
    private final String       title;
    /**
     * Both maintenance fields share the Maintenance type, so which entry counts as main depends
     * only on the order of the constructor arguments.
     */
    private final Maintenance  mainMaintenance;
    private final Maintenance  additionalMaintenance;
    private final List<Description> descriptions;

    /**
     * Has the same three string fields as Maintenance but is a separate type, so a Description
     * cannot be passed where a Maintenance is expected.
     */
    public static class Description implements Serializable {

        private final String title;
        private final String value;
        private final String additionalValue;

        public Description(String title, String value, String additionalValue) {
            this.title = title;
            this.value = value;
            this.additionalValue = additionalValue;
        }

        public String getAdditionalValue() {
            return additionalValue;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * A title, a value and an additional value, all fixed at construction; the plan uses this type
     * for both of its maintenance fields.
     */
    public static class Maintenance implements Serializable {

        private final String title;
        private final String value;
        private final String additionalValue;

        public Maintenance(String title, String value, String additionalValue) {
            this.title = title;
            this.value = value;
            this.additionalValue = additionalValue;
        }

        public String getAdditionalValue() {
            return additionalValue;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
    
    /**
     * Stores every argument exactly as given. Null lists or entries are accepted here, and the
     * getters then return null.
     */
    public TariffPlanEntity(String code, List<String> availableForCompanyTypes, List<String> commissionWhenChangingTariffToCodeList, String title, Maintenance mainMaintenance, Maintenance additionalMaintenance, List<Description> descriptions) {
        this.code = code;
        this.availableForCompanyTypes = availableForCompanyTypes;
        this.commissionWhenChangingTariffToCodeList = commissionWhenChangingTariffToCodeList;
        this.title = title;
        this.mainMaintenance = mainMaintenance;
        this.additionalMaintenance = additionalMaintenance;
        this.descriptions = descriptions;
    }

    public Maintenance getAdditionalMaintenance() {
        return additionalMaintenance;
    }

    public List<String> getAvailableForCompanyTypes() {
        return availableForCompanyTypes;
    }

    public String getCode() {
        return code;
    }

    public List<String> getCommissionWhenChangingTariffToCodeList() {
        return commissionWhenChangingTariffToCodeList;
    }

    public List<Description> getDescriptions() {
        return descriptions;
    }

    public Maintenance getMainMaintenance() {
        return mainMaintenance;
    }

    public String getTitle() {
        return title;
    }
}
