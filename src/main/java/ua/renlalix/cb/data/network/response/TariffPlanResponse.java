/*
 * Models a tariff list as nested Gson classes. Each Tariff has a title object, a code, two string
 * lists, description rows and maintenance data with main and additional entries. None of the
 * fields carry annotations, so JSON keys must match field names exactly. Any absent list or object
 * stays null rather than empty, and the getters return it unchanged.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

public class TariffPlanResponse {

    private List<Tariff> tariffsList;

    public List<Tariff> getTariffsList() {
        return tariffsList;
    }

    public static class Tariff {

        /**
         * The title sits in its own object, so getTitleData() can return null even when the tariff
         * itself is present.
         */
        private TitleData titleData;
        private String code;
        /**
         * Plain strings as received; nothing here checks them against a known set of values.
         */
        private List<String> availableForCompanyTypes;
        private List<String> commissionWhenChangingTariffToCodeList;
        private List<DescriptionData> tariffDescriptionDataList;
        private MaintenanceData tariffMaintenanceData;

        public List<String> getAvailableForCompanyTypes() {
            return availableForCompanyTypes;
        }

        public String getCode() {
            return code;
        }

        public List<String> getCommissionWhenChangingTariffToCodeList() {
            return commissionWhenChangingTariffToCodeList;
        }

        public List<DescriptionData> getTariffDescriptionDataList() {
            return tariffDescriptionDataList;
        }

        public MaintenanceData getTariffMaintenanceData() {
            return tariffMaintenanceData;
        }

        public TitleData getTitleData() {
            return titleData;
        }

        public static class TitleData {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * A description row with title, value and additionalValue strings. It has the same shape
         * as Maintenance but is a separate class, so a change to one does not affect the other.
         */
        public static class DescriptionData {

            private String additionalValue;
            private String title;
            private String value;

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
         * Groups the main and additional maintenance entries; either may be null independently.
         */
        public static class MaintenanceData {

            private Maintenance additionalMaintenance;
            private Maintenance mainMaintenance;

            public Maintenance getAdditionalMaintenance() {
                return additionalMaintenance;
            }

            public Maintenance getMainMaintenance() {
                return mainMaintenance;
            }

            public static class Maintenance {
                private String additionalValue;
                private String title;
                private String value;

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
        }
    }
}
